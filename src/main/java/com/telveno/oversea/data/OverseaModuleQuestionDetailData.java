/*
 * Holds one question record with its reply: the asker, the time added, the question text, the
 * reply text, and a status as both an int code and a display name. Each member is a private field
 * behind a get/set pair that stores and returns the value unchanged.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 留言详情
 */

public class OverseaModuleQuestionDetailData implements Serializable {
    private int id;
    private int user_id;
    private String questioner;
    /**
     * add_time is a String with no format enforced, unlike the int add_time used in
     * OverseaModuleProjectCollectionData.
     */
    private String add_time;
    /**
     * The numeric status and status_name are set independently; nothing links the code to its
     * name, so updating one leaves the other as it was.
     */
    private int question_status;
    /**
     * reply_cont stays null until set.
     */
    private String reply_cont;
    private String question;
    private String status_name;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
    public int getUser_id() {
        return user_id;
    }
    
    public void setQuestioner(String questioner) {
        this.questioner = questioner;
    }
    public String getQuestioner() {
        return questioner;
    }
    
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }
    
    public void setQuestion_status(int question_status) {
        this.question_status = question_status;
    }
    public int getQuestion_status() {
        return question_status;
    }
    
    public void setReply_cont(String reply_cont) {
        this.reply_cont = reply_cont;
    }
    public String getReply_cont() {
        return reply_cont;
    }
    
    public void setQuestion(String question) {
        this.question = question;
    }
    public String getQuestion() {
        return question;
    }
    
    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
    public String getStatus_name() {
        return status_name;
    }

}
