/*
 * Null-or-empty checks for strings; isNotEmpty just negates isEmpty, so null counts as empty.
 */
package cn.com.agree.commonlib;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
