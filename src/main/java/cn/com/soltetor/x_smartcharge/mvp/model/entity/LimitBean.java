/*
 * Holds a key string and an int value; arrayLimitBeanFromData parses a JSON array of such objects
 * with Gson into an ArrayList.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LimitBean {

    /**
     * devKey : SmartWorkMode
     * devVal : 0
     */

    private String devKey;
    private int devVal;

    /**
     * A missing or null devVal leaves the int at 0, so absent and zero read the same; a null input
     * string yields null.
     */
    public static List<LimitBean> arrayLimitBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LimitBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getDevKey() {
        return devKey;
    }

    public void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    public int getDevVal() {
        return devVal;
    }

    public void setDevVal(int devVal) {
        this.devVal = devVal;
    }
}
