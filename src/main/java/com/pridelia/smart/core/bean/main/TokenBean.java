/*
 * Holds the token and refreshToken strings; it has the same fields as LoginBean but is a separate
 * type, so values must be copied field by field between them.
 */
package com.pridelia.smart.core.bean.main;

/**
 * token 刷新返回
 */
public class TokenBean {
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
