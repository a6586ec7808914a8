/*
 * Generic response envelope holding a message, a string return code and a typed bizData payload.
 * isSuccess and isExpires classify a response by comparing rtnCode with the static codes.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class BaseResult<T> {
    public static String SUCCESS_CODE = "200";
    public static String TOKEN_OVERDUE_CODE = "401";
    /**
     * 服务器返回消息
     */
    public String msg;
    /**
     * 服务器返回code
     */
    public String rtnCode;

    /**
     * 泛型对象
     */
    public T bizData;

    public void setBizData(T bizData) {
        this.bizData = bizData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public T getBizData() {
        return bizData;
    }

    /**
     * The constant is the receiver of equals, so a null rtnCode makes this return false without
     * throwing, and isExpires behaves the same way.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(rtnCode);
    }

    public boolean isExpires() {
        return TOKEN_OVERDUE_CODE.equals(rtnCode);
    }
}
