/*
 * Serializable model of one page of an expert list: the experts plus a string marking the next
 * page. Both ExpertList and the outer type implement Serializable. There is no paging logic here,
 * so the caller reads next_page and decides whether to request more.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 专家列表 (ovsexpert/list): one page of experts and the next page token ("" after the last page).
 */
public class OverseaModuleExpertListData implements Serializable {
    private List<ExpertList> list;
    /**
     * next_page is a String, so a caller testing for the end should check for both null and empty,
     * for example with TextUtils.isEmpty, because an unset field stays null.
     */
    private String next_page;

    public List<ExpertList> getList() {
        return list;
    }

    public void setList(List<ExpertList> list) {
        this.list = list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public static class ExpertList implements Serializable {
        /**
         * id is an int that reads as 0 when absent, and it is the only non-string field in
         * ExpertList.
         */
        private int id;
        private String expert_name;
        private String expert_thumb;        //头像
        private String expert_speciality;   //擅长
        private String expert_summary;      //简介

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

        public String getExpert_thumb() {
            return expert_thumb;
        }

        public void setExpert_thumb(String expert_thumb) {
            this.expert_thumb = expert_thumb;
        }

        public String getExpert_speciality() {
            return expert_speciality;
        }

        public void setExpert_speciality(String expert_speciality) {
            this.expert_speciality = expert_speciality;
        }

        public String getExpert_summary() {
            return expert_summary;
        }

        public void setExpert_summary(String expert_summary) {
            this.expert_summary = expert_summary;
        }
    }
}
