/*
 * Holds one category label, fixed at construction, and a selected flag that starts false because a
 * boolean field defaults to false.
 */
package com.telveno.oversea.data;

/**
 * 首页分类导航的一项: 分类名和是否选中
 */
public class OverseaModuleHomeNavData {
    private String name;
    private boolean isSelect;

    public OverseaModuleHomeNavData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
