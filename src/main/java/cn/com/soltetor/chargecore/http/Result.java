/*
 * Response holder in which code and msg never read back as null: both start empty, setters store
 * null as empty, and getters map null to empty. The body field has no such guard.
 */
package cn.com.soltetor.chargecore.http;

public class Result {

    private String body;
    private String code = "";
    private String msg = "";



    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }
}
