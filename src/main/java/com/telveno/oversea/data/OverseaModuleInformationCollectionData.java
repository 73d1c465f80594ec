/*
 * Holds one page of collected items: a list of Information_Collection entries plus next_url,
 * next_page and count, each set and read through plain accessors with no checks or copying. Each
 * item is a non-static inner class, so it keeps a hidden reference to the page object it was
 * created through and can only be built as page.new Information_Collection(). Both classes are
 * Serializable, so serializing a single item also writes its enclosing page and that page's whole
 * list. Besides the stored values, each item carries a selection flag that only setChecked
 * changes.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 *海外模块得到的资讯收藏数据的数据模型
 */
public class OverseaModuleInformationCollectionData implements Serializable {

    /**
     * The reference is stored and returned as given, not copied, so edits made through getList
     * change this page's list. It is null until setList runs, so callers must check it before
     * iterating. Java serialization of the page works only if the concrete list passed in is
     * itself serializable.
     */
    private List<Information_Collection> list;
    private String next_url;
    private String next_page;
    /**
     * Reads 0 when never set, and nothing here ties it to the list size, so count can read 20
     * while the list holds 10 items.
     */
    private int count;

    public void setList(List<Information_Collection> list) {
        this.list = list;
    }

    public List<Information_Collection> getList() {
        return list;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
    /**
     * Neither class overrides equals or hashCode, so two items with the same id are still
     * different objects in list and set lookups.
     */
    public class Information_Collection implements Serializable {
        private int id;
        private int article_id;
        private int user_id;
        /**
         * add_time is an int while release_time below is a String, so the two can't be compared or
         * copied into each other without a conversion.
         */
        private int add_time;
        private String title;
        private int views;
        private int img_count;
        private int tag_count;
        private String thumb;
        private int liked;
        private int status;
        private String share_title;
        private String share_content;
        private String share_url;
        private String share_images;
        private String release_time;//显示在资讯的发布时间

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getClick_num_str() {
            return click_num_str;
        }

        public void setClick_num_str(String click_num_str) {
            this.click_num_str = click_num_str;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public void setPublisher_name(String publisher_name) {
            this.publisher_name = publisher_name;
        }

        /**
         * These fields are declared after the accessors that use them; Java resolves fields
         * regardless of their position, so moving them changes nothing.
         */
        private String click_num_str;//点击量
        private String publisher_name;//发布者姓名

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * The initializer sets false on construction, and a boolean field defaults to false
         * anyway, so an item created without running initializers also starts unchecked. isChecked
         * and setChecked together form the bean property "checked", not "isChecked".
         */
        private boolean isChecked = false;//是否被选中

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getViews() {
            return views;
        }

        public void setImg_count(int img_count) {
            this.img_count = img_count;
        }

        public int getImg_count() {
            return img_count;
        }

        public void setTag_count(int tag_count) {
            this.tag_count = tag_count;
        }

        public int getTag_count() {
            return tag_count;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return thumb;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getLiked() {
            return liked;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_images(String share_images) {
            this.share_images = share_images;
        }

        public String getShare_images() {
            return share_images;
        }
    }

}
