/*
 * Wraps the hot search word list; each entry holds a single word, and both the list and each word
 * stay null until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯热搜词（information/hotSearch）
 */
public class OverseaModuleInformationScrollListData implements Serializable {

    private List<ScrollList> list;

    public List<ScrollList> getList() {
        return list;
    }

    public void setList(List<ScrollList> list) {
        this.list = list;
    }

    public static class ScrollList implements Serializable {
        /**
         * The only field of an entry, so an entry whose word was never set carries nothing to
         * show.
         */
        private String hot_word;

        public String getHot_word() {
            return hot_word;
        }

        public void setHot_word(String hot_word) {
            this.hot_word = hot_word;
        }
    }
}
