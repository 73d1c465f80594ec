/*
 * Serializable model of an article detail response, split into the article with its publisher, a
 * list of related projects, a list of other articles and the share details. Each part is a static
 * nested class that also implements Serializable, so serializing the outer object carries the
 * whole tree. There are only getters and setters, and any list or object that is not set stays
 * null.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯详情（information/article_detail）：文章、相关项目、其他资讯和分享信息
 */
public class InformationDetailData implements Serializable {

    /**
     * article_info nests publisher_info, so reaching the publisher name takes two null checks: one
     * on getArticle_info() and one on getPublisher_info().
     */
    private Article_info article_info;
    /**
     * Both lists may be null rather than empty when not set, so callers must check before
     * iterating or calling size().
     */
    private List<Project_info> project_info;
    private List<Other_article_info> other_article_info;
    /**
     * share_info is a single object, not a list, and may be null like the other parts.
     */
    private Share_info share_info;

    public Article_info getArticle_info() {
        return article_info;
    }

    public void setArticle_info(Article_info article_info) {
        this.article_info = article_info;
    }

    public List<Project_info> getProject_info() {
        return project_info;
    }

    public void setProject_info(List<Project_info> project_info) {
        this.project_info = project_info;
    }

    public List<Other_article_info> getOther_article_info() {
        return other_article_info;
    }

    public void setOther_article_info(List<Other_article_info> other_article_info) {
        this.other_article_info = other_article_info;
    }

    public Share_info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_info share_info) {
        this.share_info = share_info;
    }

    /**
     * Holds the article itself: its text fields are strings, and three int fields hold like and
     * collect state and the like count.
     */
    public static class Article_info implements Serializable {

        private String title;
        private String article_url;
        /**
         * release_time is kept as a string, so any formatting or parsing is left to the caller.
         */
        private String release_time;
        private String editor_message;
        private String origin_name;
        /**
         * is_liked and is_collect are ints rather than booleans, and this code gives their values
         * no meaning, so callers decide what counts as set.
         */
        private int is_liked;
        /**
         * like_num_count is a separate int, so changing is_liked does not update it; a caller that
         * toggles a like must adjust both.
         */
        private int like_num_count;
        private int is_collect;
        private Publisher_info publisher_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getEditor_message() {
            return editor_message;
        }

        public void setEditor_message(String editor_message) {
            this.editor_message = editor_message;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getLike_num_count() {
            return like_num_count;
        }

        public void setLike_num_count(int like_num_count) {
            this.like_num_count = like_num_count;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public Publisher_info getPublisher_info() {
            return publisher_info;
        }

        public void setPublisher_info(Publisher_info publisher_info) {
            this.publisher_info = publisher_info;
        }
    }

    /**
     * Holds the publisher shown for an article as three strings, each null until set.
     */
    public static class Publisher_info implements Serializable {

        private String name;
        private String avatar;
        private String slogan;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }
    }

    /**
     * A related project that, unlike Project in the country detail model, has no id field, only a
     * title, an image and a label.
     */
    public static class Project_info implements Serializable {

        private String project_title;
        private String project_img;
        private String label;

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getProject_img() {
            return project_img;
        }

        public void setProject_img(String project_img) {
            this.project_img = project_img;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * id is an int, so an absent id reads as 0 rather than null.
     */
    public static class Other_article_info implements Serializable {

        private int id;
        private String title;
        private String thumb;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * Share details as four strings, with share_images held as one String rather than a list.
     */
    public static class Share_info implements Serializable {

        private String share_title;
        private String share_content;
        private String share_images;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_images() {
            return share_images;
        }

        public void setShare_images(String share_images) {
            this.share_images = share_images;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
