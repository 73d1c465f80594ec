/*
 * Holds one page of NormalList items with next_url, next_page and count, using the same paging
 * field names and types as the collection model but a different item class. NormalList is a
 * non-static inner Serializable class, so each item is created through a page instance and keeps a
 * hidden reference to it, and serializing one item also writes its page. Every accessor stores or
 * returns its value unchanged, with no copying or validation.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 *海外模块得到的资讯数据的数据模型
 */

public class OverseaModuleInformationNormalData implements Serializable {

    /**
     * Null until setList is called; the getter returns this same list, so changes made through it
     * alter the page.
     */
    private List<NormalList> list;
    private String next_url;
    private String next_page;
    /**
     * Set on its own and not derived from the list, so it can differ from the list's size.
     */
    private int count;

    public void setList(List<NormalList> list) {
        this.list = list;
    }

    public List<NormalList> getList() {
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
     * No equals or hashCode override, so items are compared by identity; two items with the same
     * id are distinct in sets and lookups.
     */
    public class NormalList implements Serializable {
        private int id;
        private String title;
        private String origin_name;
        private String origin_url;
        /**
         * origin_time, add_time, update_time and both recommend times are ints while release_time
         * is a String; nothing here converts between them.
         */
        private int origin_time;
        private int status;
        private int add_time;
        /**
         * Nothing here compares recommend_start_time and recommend_end_time with the current time
         * or with is_recomment; all three are stored independently.
         */
        private int is_recomment;
        private int recommend_start_time;
        private int recommend_end_time;
        private int publisher_id;
        /**
         * cover_pic, cover_type and cover_pic_arr are kept separately and nothing keeps them
         * consistent, so cover_pic_arr can be null while cover_pic is set; code that picks a cover
         * by cover_type must check the list for null.
         */
        private String cover_pic;
        private int update_time;
        private int channel_id;
        /**
         * Each real counter has a virtual_ partner, and no method adds the two, so with click_num
         * 5 and virtual_click 100, getClick_num() still returns 5 and any combined figure is up to
         * the caller.
         */
        private int click_num;
        private int virtual_click;
        private int like_num;
        private int virtual_like;
        private int share_num;
        private int virtual_share;
        private int cover_type;
        private String remark;
        private String release_time;
        /**
         * click_num_str is stored independently of click_num; setting one does not update the
         * other.
         */
        private String click_num_str;
        private String publisher_name;
        private String label;
        /**
         * Stored and returned by reference and null until set; Java serialization of an item works
         * only if the list passed in is serializable.
         */
        private List<String> cover_pic_arr;

        public List<String> getCover_pic_arr() {
            return cover_pic_arr;
        }

        public void setCover_pic_arr(List<String> cover_pic_arr) {
            this.cover_pic_arr = cover_pic_arr;
        }

        public int getCover_type() {
            return cover_type;
        }

        public void setCover_type(int cover_type) {
            this.cover_type = cover_type;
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

        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_time(int origin_time) {
            this.origin_time = origin_time;
        }

        public int getOrigin_time() {
            return origin_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setIs_recomment(int is_recomment) {
            this.is_recomment = is_recomment;
        }

        public int getIs_recomment() {
            return is_recomment;
        }

        public void setRecommend_start_time(int recommend_start_time) {
            this.recommend_start_time = recommend_start_time;
        }

        public int getRecommend_start_time() {
            return recommend_start_time;
        }

        public void setRecommend_end_time(int recommend_end_time) {
            this.recommend_end_time = recommend_end_time;
        }

        public int getRecommend_end_time() {
            return recommend_end_time;
        }

        public void setPublisher_id(int publisher_id) {
            this.publisher_id = publisher_id;
        }

        public int getPublisher_id() {
            return publisher_id;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setVirtual_click(int virtual_click) {
            this.virtual_click = virtual_click;
        }

        public int getVirtual_click() {
            return virtual_click;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setVirtual_like(int virtual_like) {
            this.virtual_like = virtual_like;
        }

        public int getVirtual_like() {
            return virtual_like;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setVirtual_share(int virtual_share) {
            this.virtual_share = virtual_share;
        }

        public int getVirtual_share() {
            return virtual_share;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setClick_num_str(String click_num_str) {
            this.click_num_str = click_num_str;
        }

        public String getClick_num_str() {
            return click_num_str;
        }

        public void setPublisher_name(String publisher_name) {
            this.publisher_name = publisher_name;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

    }
    
}
