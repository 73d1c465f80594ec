/*
 * Describes one information channel with three string fields, all null until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 资讯频道（information/navlist 的一项）：type 为 "1" 的是推荐页，其余按 id 取频道文章
 */
public class OverseaModuleInformationNavListData implements Serializable {

    private String id;
    private String name;
    /**
     * Kept as a string, so test it with "1".equals(type), which compares by text and also returns
     * false for null.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
