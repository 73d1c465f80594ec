/*
 * A Serializable pair of strings, mtoken and type, with plain accessors; both stay null until set,
 * and nothing checks their content.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

public class CommitBindData implements Serializable {

    private String mtoken;
    private String type;

    public String getMtoken() {
        return mtoken;
    }

    public void setMtoken(String mtoken) {
        this.mtoken = mtoken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
