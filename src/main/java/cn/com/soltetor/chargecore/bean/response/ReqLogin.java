package cn.com.soltetor.chargecore.bean.response;

/**
 * Reply of login/login and login/refresh: the token sent as Authorization afterwards.
 */
public class ReqLogin {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
