/*
 * Wraps the list of top navigation buttons; each nested entry carries three strings that are
 * passed through as set, with no checking or defaults.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 首页顶部导航按钮 (overseas/buttons_info): 每个按钮是一张图和它的链接
 */
public class OverseaModuleHomeTopNavData implements Serializable {
    /**
     * Stays null until setButton_list is called, so readers must handle null as well as an empty
     * list.
     */
    private List<Button_list> button_list;

    public List<Button_list> getButton_list() {
        return button_list;
    }

    public void setButton_list(List<Button_list> button_list) {
        this.button_list = button_list;
    }

    /**
     * Serializable like its outer class, so a whole instance, list included, can go through Java
     * serialization as long as the list implementation is serializable too.
     */
    public static class Button_list implements Serializable {
        private String ad_name;
        private String ad_link;
        private String ad_code;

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

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }
    }
}
