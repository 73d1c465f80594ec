/*
 * Holds one recommended article as flat fields with paired accessors and no logic; int fields read
 * 0 and string fields read null until set. It is a top-level class, so unlike the nested models it
 * is built directly with new and serializes without an enclosing object.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 *海外模块得到的资讯详情相关推荐数据的数据模型
 */
public class OverseaModuleInformationDetailRecommendData implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping a field changes it, and instances serialized under the old shape then
     * fail to read back.
     */
    private int id;
    private String title;
    private String thumb;
    private int views;
    private int liked;
    /**
     * status, is_recommend and article_type_id are plain ints with no range checks.
     */
    private int status;
    private int is_recommend;
    private int article_type_id;
    /**
     * The three id fields are raw strings; nothing here parses or splits them.
     */
    private String cata_ids;
    private String country_ids;
    private String project_ids;
    private int add_time;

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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setArticle_type_id(int article_type_id) {
        this.article_type_id = article_type_id;
    }

    public int getArticle_type_id() {
        return article_type_id;
    }

    public void setCata_ids(String cata_ids) {
        this.cata_ids = cata_ids;
    }

    public String getCata_ids() {
        return cata_ids;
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

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getAdd_time() {
        return add_time;
    }

}
