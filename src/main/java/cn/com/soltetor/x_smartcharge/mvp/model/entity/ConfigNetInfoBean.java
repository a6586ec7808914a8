/*
 * Holds a deviceId, an int model, a patten string, a useSocket flag and a nested SocketInfoBean
 * with socket URL, port, user and password strings.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

public class ConfigNetInfoBean {
    public String deviceId;

    public int model;
    public String patten;
    public SocketInfoBean socketInfoBean;
    public boolean useSocket;

    public static class SocketInfoBean {
        public String socketUrl;
        public String socketPort;
        public String socketUser;
        public String socketPassword;
    }
}
