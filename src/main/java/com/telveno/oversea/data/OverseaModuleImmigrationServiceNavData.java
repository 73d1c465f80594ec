/*
 * Pairs a title fixed at construction with a selected flag that defaults to false; here the flag
 * field is named select rather than isSelect.
 */
package com.telveno.oversea.data;

/**
 * 移民服务页顶部导航的一项：标题和是否选中
 */
public class OverseaModuleImmigrationServiceNavData {
    private String name;
    private boolean select;

    public OverseaModuleImmigrationServiceNavData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
