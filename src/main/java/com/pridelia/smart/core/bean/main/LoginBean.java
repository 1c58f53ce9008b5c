/*
 * Holds the token and refreshToken strings; it has the same fields as TokenBean, yet is a separate
 * type, so one cannot be passed where the other is expected.
 */
package com.pridelia.smart.core.bean.main;

/**
 * 登录、注册返回
 */
public class LoginBean {
    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
