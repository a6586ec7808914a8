package cn.com.soltetor.chargecore.http;

/**
 * A reply whose code is not success; msg is the server's message. Thrown by the converter, so
 * Retrofit hands it to RequestCallback.onFailure.
 */
public class ApiException extends RuntimeException {

    private final String msg;

    public ApiException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
