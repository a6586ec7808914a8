/*
 * Holds APN, user id and password strings for 4G, all set by the single constructor.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class Net4GBean {
    public String apn4g;
    public String userId4g;
    public String password4g;

    public Net4GBean(String apn4g, String userId4g, String password4g) {
        this.apn4g = apn4g;
        this.userId4g = userId4g;
        this.password4g = password4g;
    }
}
