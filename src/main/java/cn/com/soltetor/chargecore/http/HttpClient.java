/*
 * Fetches a URL and returns its body as UTF-8 text, sending Constant.token as the Authorization
 * header. sendPOSTRequestForInputStream issues the request as a GET, whatever its name says. It
 * stores the connection in the static conn field, and closeConnection disconnects whichever
 * connection was opened last.
 */
package cn.com.soltetor.chargecore.http;

import android.util.Log;

import cn.com.soltetor.chargecore.global.Constant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    private static HttpURLConnection conn = null;


    public static String sendPOSTRequestForInputStream(String Url, String word) throws Exception {
        StringBuilder sb = new StringBuilder("");

        URL url = new URL(Url);
        Log.e("url",url.toString());
        conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Authorization", Constant.token);
        // Any status other than 200, including other 2xx codes, returns null without reading the
        // body.
        if (conn.getResponseCode() == 200) {
            return inputStream2String(conn.getInputStream());
        }
        return null;
    }

    public static void closeConnection(){
        if(conn != null){
            conn.disconnect();
        }

    }

    /**
     * 将输入流转换为字符串
     *
     * @param in
     * @return
     * @throws IOException
     */
    public static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        // Decoding all buffered bytes at once means a multi-byte UTF-8 character split across two
        // 4096-byte reads still decodes correctly.
        return out.toString("UTF-8");
    }

}
