/*
 * Carries the recommend page as two lists, slides and articles, each null until its setter runs.
 * Slides hold four label and link strings. Articles hold a numeric id, several display strings, an
 * int cover layout code and a list of cover picture strings.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯推荐页（information/index）：轮播图和推荐文章
 */
public class OverseaModuleInformationRecommendData implements Serializable {

    /**
     * Null until set; check for null as well as for an empty list before building the carousel.
     */
    private List<Slide_list> slide_list;
    private List<Article_list> article_list;

    public List<Slide_list> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(List<Slide_list> slide_list) {
        this.slide_list = slide_list;
    }

    public List<Article_list> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<Article_list> article_list) {
        this.article_list = article_list;
    }

    /**
     * One carousel slide; all four fields are plain strings taken without validation, and each
     * stays null until set.
     */
    public static class Slide_list implements Serializable {
        private String ad_title;
        private String ad_name;
        private String ad_code;
        private String ad_link;

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }
    }

    public static class Article_list implements Serializable {
        /**
         * A primitive int, so an id that was never set reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String label;
        private String publisher_name;
        /**
         * Click count is kept as preformatted text, not a number, so it cannot be summed or
         * compared numerically without parsing it first.
         */
        private String click_num_str;
        /**
         * Release time is kept as text; no date parsing or time zone handling happens in this
         * class.
         */
        private String release_time;
        /** 0 纯文字，1 单图，其他 三图 */
        private int cover_type;
        /**
         * Null until set; nothing in this class ties the size of this list to the value of
         * cover_type.
         */
        private List<String> cover_pic_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public void setPublisher_name(String publisher_name) {
            this.publisher_name = publisher_name;
        }

        public String getClick_num_str() {
            return click_num_str;
        }

        public void setClick_num_str(String click_num_str) {
            this.click_num_str = click_num_str;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public int getCover_type() {
            return cover_type;
        }

        public void setCover_type(int cover_type) {
            this.cover_type = cover_type;
        }

        public List<String> getCover_pic_arr() {
            return cover_pic_arr;
        }

        public void setCover_pic_arr(List<String> cover_pic_arr) {
            this.cover_pic_arr = cover_pic_arr;
        }
    }
}
