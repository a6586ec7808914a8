/*
 * Delegates to the commonlib StringUtil, so both treat null and "" alike.
 */
package cn.com.soltetor.chargecore.utils;

import cn.com.agree.commonlib.StringUtil;

public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }
}
