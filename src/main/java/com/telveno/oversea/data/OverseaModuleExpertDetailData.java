/*
 * Serializable model of an expert detail response in two parts, the expert and the contact
 * details. Each part is a static nested class that also implements Serializable, so the whole
 * object serializes together. There are only getters and setters, and either part stays null if
 * not set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 专家详情 (ovsexpert/detail): the expert and the service's WeChat id and phone for the
 * consultation dialogs.
 */
public class OverseaModuleExpertDetailData implements Serializable {
    private Expert_info expert_info;
    private Online_info online_info;

    public Expert_info getExpert_info() {
        return expert_info;
    }

    public void setExpert_info(Expert_info expert_info) {
        this.expert_info = expert_info;
    }

    public Online_info getOnline_info() {
        return online_info;
    }

    public void setOnline_info(Online_info online_info) {
        this.online_info = online_info;
    }

    public static class Expert_info implements Serializable {
        /**
         * id is an int and reads as 0 when absent.
         */
        private int id;
        /**
         * The name, image and description are plain strings passed through unchanged, and nothing
         * here limits or trims expert_describe.
         */
        private String expert_name;
        private String expert_detail_img;   //详情大图
        private String expert_describe;     //详细介绍

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getExpert_detail_img() {
            return expert_detail_img;
        }

        public void setExpert_detail_img(String expert_detail_img) {
            this.expert_detail_img = expert_detail_img;
        }

        public String getExpert_describe() {
            return expert_describe;
        }

        public void setExpert_describe(String expert_describe) {
            this.expert_describe = expert_describe;
        }
    }

    /**
     * A separate type from the Online_info nested in OverseaModuleCountryDetailData, with the same
     * two fields in the other order; edits to one do not affect the other.
     */
    public static class Online_info implements Serializable {
        private String service_wx;      //客服微信号
        private String service_phone;   //客服电话

        public String getService_wx() {
            return service_wx;
        }

        public void setService_wx(String service_wx) {
            this.service_wx = service_wx;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }
}
