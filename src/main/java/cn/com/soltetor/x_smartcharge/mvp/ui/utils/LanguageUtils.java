package cn.com.soltetor.x_smartcharge.mvp.ui.utils;

import java.util.Locale;

public class LanguageUtils {

    /**
     * The app's language code, the one of the default locale (for example "en"); never null.
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
