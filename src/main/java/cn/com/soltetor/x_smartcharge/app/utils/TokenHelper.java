package cn.com.soltetor.x_smartcharge.app.utils;

import android.content.Context;

/**
 * The signed-in user's cpAm2 token, kept in the app's preferences. The sign-in puts it there and
 * every request reads it for its "token" header.
 */
public class TokenHelper {

    private static final String PREFERENCES = "x_smartcharge_user";
    private static final String KEY_TOKEN = "token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
