/*
 * STAND-IN for PictureSelector (com.luck.picture.lib), an outside library no registry serves: only the
 * members this app calls, written from its callers.
 */
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /** A length in milliseconds as minutes and seconds, e.g. 65000 -> "01:05". */
    public static String formatDurationTime(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
