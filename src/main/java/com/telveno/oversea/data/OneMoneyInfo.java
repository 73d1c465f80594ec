/*
 * Plain bean for one new-user privilege entry: four strings with getters and setters and no
 * checks. It does not implement Serializable, and each field is null until set, so any test on url
 * is left to the caller.
 */
package com.telveno.oversea.data;

/**
 * 新用户特权（一元购等）：标题里含“元”，url 为空时不可点
 */
public class OneMoneyInfo {
    private String title;
    private String icon;
    private String info;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
