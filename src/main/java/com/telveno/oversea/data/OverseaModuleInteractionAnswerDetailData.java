/*
 * Holds one question with its reply text and reply time, all strings that stay null until set.
 * reply_time is kept as text and is not parsed or formatted here.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 互动问答详情 (overseas/question_show)
 */
public class OverseaModuleInteractionAnswerDetailData implements Serializable {
    private String question;
    private String reply_cont;
    private String reply_time;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReply_cont() {
        return reply_cont;
    }

    public void setReply_cont(String reply_cont) {
        this.reply_cont = reply_cont;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
