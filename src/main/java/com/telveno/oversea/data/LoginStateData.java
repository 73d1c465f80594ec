/*
 * Holds one login flag, which is false until setIs_login is called.
 */
package com.telveno.oversea.data;

public class LoginStateData {
    private boolean is_login;

    public boolean getIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }
}
