/*
 * Models one page of list items with a total, two next-page fields and a nested Page_info that
 * holds page numbers. The outer class and both nested classes are Serializable holders with no
 * logic: each setter stores what it is given and each getter returns it unchanged. The nested
 * classes are non-static inner classes, so each instance holds a hidden link to a page object and
 * is built as page.new Ovsadvice_advice() or page.new Page_info().
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 *海外模块得到的资讯数据的数据模型
 */
public class OverseaModuleInformationData implements Serializable {

    /**
     * Null until set and returned by reference, so changes made through the getter alter this
     * object's list.
     */
    private List<Ovsadvice_advice> ovsadvice_advice;
    private int total;
    /**
     * This next_page is a String, while Page_info.next_page is an int, so code that compares the
     * two must convert one of them first.
     */
    private String next_page;
    private String nextpage_url;
    /**
     * Null until set, so a chain such as getPage_info().getTotal_pages() needs a null check on the
     * first call.
     */
    private Page_info page_info;

    public void setOvsadvice_advice(List<Ovsadvice_advice> ovsadvice_advice) {
        this.ovsadvice_advice = ovsadvice_advice;
    }

    public List<Ovsadvice_advice> getOvsadvice_advice() {
        return ovsadvice_advice;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setNextpage_url(String nextpage_url) {
        this.nextpage_url = nextpage_url;
    }

    public String getNextpage_url() {
        return nextpage_url;
    }

    public void setPage_info(Page_info page_info) {
        this.page_info = page_info;
    }

    public Page_info getPage_info() {
        return page_info;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public class Ovsadvice_advice implements Serializable {
        private int id;
        private String title;
        private String thumb;
        private int views;
        private int liked;
        /**
         * country_ids and project_ids are kept as raw strings; this class does no splitting or
         * parsing of them.
         */
        private String country_ids;
        private String project_ids;
        private String name;
        private String project_title;
        private int article_type_id;

        public int getArticle_type_id() {
            return article_type_id;
        }

        public void setArticle_type_id(int article_type_id) {
            this.article_type_id = article_type_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return thumb;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getViews() {
            return views;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getLiked() {
            return liked;
        }

        public void setCountry_ids(String country_ids) {
            this.country_ids = country_ids;
        }

        public String getCountry_ids() {
            return country_ids;
        }

        public void setProject_ids(String project_ids) {
            this.project_ids = project_ids;
        }

        public String getProject_ids() {
            return project_ids;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getProject_title() {
            return project_title;
        }
    }

    public class Page_info implements Serializable {
        /**
         * curent_page and previous_page are Strings while next_page and total_pages are ints, so
         * working out the page after curent_page means parsing the string first, e.g. "3" to 3,
         * then adding 1 to get 4.
         */
        private String curent_page;
        private String previous_page;
        private int next_page;
        private int total_pages;

        public void setCurent_page(String curent_page) {
            this.curent_page = curent_page;
        }

        public String getCurent_page() {
            return curent_page;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setPrevious_page(String previous_page) {
            this.previous_page = previous_page;
        }

        public String getPrevious_page() {
            return previous_page;
        }

        public void setNext_page(int next_page) {
            this.next_page = next_page;
        }

        public int getNext_page() {
            return next_page;
        }
    }

}
