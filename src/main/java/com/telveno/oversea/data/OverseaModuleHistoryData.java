/*
 * Models a paged history listing as three nested serializable classes: the outer object holds a
 * list of titled groups plus a count and next-page markers, each group holds a title string and
 * its list of entries, and each entry carries article details, share fields and a selection flag.
 * All state is plain fields read and written through getters and setters with no validation, so
 * fields left unset stay null for objects and zero for numbers.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

public class OverseaModuleHistoryData implements Serializable {
    /**
     * Never initialised here, so it is null until setList is called; callers iterating the groups
     * must check for null first.
     */
    private List<HistoryList> list;
    /**
     * Stored independently of list; nothing ties it to list.size(), so it can differ from the
     * number of groups actually held.
     */
    private int count;
    /**
     * Both paging markers are plain strings with no parsing here; null means no value was set.
     */
    private String next_page;
    private String next_url;

    public List<HistoryList> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public String getNext_page() {
        return next_page;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setList(List<HistoryList> list) {
        this.list = list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an enclosing
     * OverseaModuleHistoryData, so it must be created from one (outer.new HistoryList()), and
     * serializing a group also serializes that outer object.
     */
    public class HistoryList implements Serializable {
        private String title_str;
        /**
         * Null until setHistory_list is called, just like the outer list.
         */
        private List<History_list> history_list;


        public List<History_list> getHistory_list() {
            return history_list;
        }

        public String getTitle_str() {
            return title_str;
        }

        public void setHistory_list(List<History_list> history_list) {
            this.history_list = history_list;
        }

        public void setTitle_str(String title_str) {
            this.title_str = title_str;
        }


        /**
         * Also non-static, so each entry is tied to a HistoryList instance, which in turn is tied
         * to an outer object; Java serialization of a single entry carries that whole chain along.
         */
        public class History_list implements Serializable {
            private int id;
            private int user_id;
            private int article_id;
            private String title;
            private String origin_name;
            private String label;
            private String thumb;
            private int status;
            private String publisher_name;
            /**
             * Release time is kept as text while add_time below is an int; neither is converted or
             * checked here.
             */
            private String release_time;
            private String click_num_str;
            private int add_time;
            private String share_title;
            private String share_content;
            private String share_url;
            private String share_images;

            /**
             * Selection state for the entry, starting false and changed only through setChecked;
             * as a bean property it appears as "checked" because the getter is isChecked().
             */
            private boolean isChecked = false;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getOrigin_name() {
                return origin_name;
            }

            public String getLabel() {
                return label;
            }

            public String getThumb() {
                return thumb;
            }

            public int getStatus() {
                return status;
            }

            public String getPublisher_name() {
                return publisher_name;
            }

            public String getRelease_time() {
                return release_time;
            }

            public String getClick_num_str() {
                return click_num_str;
            }

            public int getAdd_time() {
                return add_time;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_images() {
                return share_images;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setOrigin_name(String origin_name) {
                this.origin_name = origin_name;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPublisher_name(String publisher_name) {
                this.publisher_name = publisher_name;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }

            public void setClick_num_str(String click_num_str) {
                this.click_num_str = click_num_str;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setShare_images(String share_images) {
                this.share_images = share_images;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Assigns the field named isChecked; the parameter is named checked, so it does not
             * shadow the field and no this. is needed.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
