/*
 * Describes the newest release with text fields and an int force flag, each field unset until its
 * setter runs.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 最新版本信息
 */
public class VersionData implements Serializable {
    private String version;
    /**
     * A string, so comparing versions needs parsing: a plain string compare ranks "10" before "9".
     */
    private String version_num;
    private String desc;
    private String url;
    /**
     * An int that reads 0 when never set; nothing here says which values force an update.
     */
    private int is_force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
}
