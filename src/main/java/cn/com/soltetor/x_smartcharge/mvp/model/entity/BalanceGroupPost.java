/*
 * Holds a group id, name, maxCurrent string and list of cps strings.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.util.List;

public class BalanceGroupPost {

    public String id;
    public List<String> cps;
    public String groupName;
    public String maxCurrent;


}
