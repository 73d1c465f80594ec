/*
 * A Serializable record for one recommended information item, with numeric fields as int and text
 * fields as String, each with a plain setter and getter. Nothing is derived or checked here, so
 * related values such as click_num and click_num_str are kept apart and must be filled separately.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the fields, so adding, removing or
 * retyping a field makes copies serialized before the change fail to read back.
 */
public class InformationDetailRecommendData implements Serializable{

    /**
     * int fields start at 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int id;
    private String title;
    private String origin_name;
    private String origin_url;
    /**
     * Time fields here are int while release_time is a String; the class does no conversion
     * between the two forms.
     */
    private int origin_time;
    private int status;
    private int add_time;
    /**
     * Held as an int; nothing here limits it to particular values.
     */
    private int is_recomment;
    private int recommend_start_time;
    private int recommend_end_time;
    private int publisher_id;
    /**
     * cover_pic and thumb are separate strings, and neither falls back to the other when empty.
     */
    private String cover_pic;
    private int update_time;
    private int channel_id;
    /**
     * Each counter has a virtual_ partner (click, like, share); the class keeps them separate and
     * never sums them.
     */
    private int click_num;
    private int virtual_click;
    private int like_num;
    private int virtual_like;
    private int share_num;
    private int virtual_share;
    private String remark;
    private String release_time;
    private String thumb;
    /**
     * Set on its own as a String, not built from click_num.
     */
    private String click_num_str;
    private String publisher_name;
    private String label;

    /**
     * Setters assign without range checks, so any int, including a negative one, is stored as
     * given.
     */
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

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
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

    /**
     * Getters return fields directly; String fields are null until set.
     */
    public String getLabel() {
        return label;
    }
}
