/*
 * A Serializable holder of four strings with plain accessors and no checks; each field is null
 * until its setter runs.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
 * renaming a field makes older serialized copies unreadable.
 */
public class AboutUsData implements Serializable{

    private String sina_title;
    private String sina_url;
    private String weixin_no;
    private String service_url;

    public String getSina_title() {
        return sina_title;
    }

    public void setSina_title(String sina_title) {
        this.sina_title = sina_title;
    }

    public String getSina_url() {
        return sina_url;
    }

    public void setSina_url(String sina_url) {
        this.sina_url = sina_url;
    }

    public String getWeixin_no() {
        return weixin_no;
    }

    public void setWeixin_no(String weixin_no) {
        this.weixin_no = weixin_no;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

}
