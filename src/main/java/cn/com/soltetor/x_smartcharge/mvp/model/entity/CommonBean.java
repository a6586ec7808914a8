/*
 * Serializable holder of many optional public fields, from charge point identifiers and message
 * text to version and link strings; any field left unfilled stays null or zero.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import java.io.Serializable;

public class CommonBean implements Serializable {

    public String cpNo;
    public int cpId;
    public String messageContent;
    public String imgUrl;
    public String title;
    public String language;
    public String id;
    public long createTime;
    public int isRead;

    public String version;
    public String description;
    public String url;
    public String downloadUrl;
    public String content;
    public String pushTitle;
    public String replyUrl;
    public String pdfUrl;
}
