/*
 * Carries the share details for a special-topic article as four strings with plain getters and
 * setters, and implements Serializable so the object can go through Java serialization.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 专题文章的分享信息（rpchome/promote_share）
 */
public class ArticlePromoteData implements Serializable {

    private String spec_title;
    private String spec_url;
    /**
     * thumb is stored exactly as given, and each field stays null until set.
     */
    private String thumb;
    private String content;

    public String getSpec_title() {
        return spec_title;
    }

    public void setSpec_title(String spec_title) {
        this.spec_title = spec_title;
    }

    public String getSpec_url() {
        return spec_url;
    }

    public void setSpec_url(String spec_url) {
        this.spec_url = spec_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
