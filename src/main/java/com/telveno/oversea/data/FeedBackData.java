/*
 * Serializable bean for the feedback page that holds a list of feedback types and one image
 * string. Type is nested and also implements Serializable, so the whole object serializes
 * together.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈页（rpcucenter/feedback_info）：反馈类型与顶部图片
 */
public class FeedBackData implements Serializable {
    private List<Type> type;
    private String img_url;

    public static class Type implements Serializable {
        private String type_id;
        private String type_name;
        /**
         * is_checked defaults to false, and its getter is named is_checked() rather than taking a
         * get prefix like the other two fields.
         */
        private boolean is_checked;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public boolean is_checked() {
            return is_checked;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }
    }

    public List<Type> getType() {
        return type;
    }

    public void setType(List<Type> type) {
        this.type = type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
