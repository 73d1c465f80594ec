/*
 * Holds one launch-screen ad as four plain strings with getters and setters and no logic, and it
 * implements Serializable.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 启动页大图广告：ad_code_exact 为普通屏图片，ad_code_long 为长屏图片
 */
public class AdBigImageData implements Serializable {
    /**
     * Every field stays null until set, and ad_link is stored beside the two image fields without
     * being checked or tied to either of them.
     */
    private String ad_name;
    private String ad_link;
    private String ad_code_exact;
    private String ad_code_long;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_code_exact() {
        return ad_code_exact;
    }

    public void setAd_code_exact(String ad_code_exact) {
        this.ad_code_exact = ad_code_exact;
    }

    public String getAd_code_long() {
        return ad_code_long;
    }

    public void setAd_code_long(String ad_code_long) {
        this.ad_code_long = ad_code_long;
    }
}
