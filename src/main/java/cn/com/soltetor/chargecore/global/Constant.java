/*
 * Holds app-wide constants plus mutable static fields that start out null and are shared by any
 * code that sets or reads them. The token field is read as the Authorization header by HttpClient
 * and by two of the RetrofitUtils clients each time a request goes out.
 */
package cn.com.soltetor.chargecore.global;

public class Constant {

    public static final String PRIVACYURLCH = "http://203.0.113.10:9000/private-policy/zh-app.html";
    public static final String PRIVACYURLEN = "http://203.0.113.10:9000/private-policy/en-app.html";
    public static final String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKzH8tu+lGYMkT61r7FCdBZ/ez\n" +
            "lLg22grOvvuQ76NtwGPeAUklREWJqArQgd4U6RCx0vVCT6gtBOtXUK2NkSJvKjUW\n" +
            "BhRp6in5VJikMp1+KxyO2vgjIrKMDWzucuoeozBQ89LhhyoB2Sp3jpxKpb83/Pqu\n" +
            "p0gQXJmL39hJ3O+HlwIDAQAB\n";

    public static final Boolean DEBUG  = true;

    //    登录Token
    public static String token =  null;

    //    key
    public static String stripeKey =  null;

    public static String ephemeralKey =  null;

    public static String token3 = null;

    public static String connectorIdPk = null;

    public static String json = null;

}
