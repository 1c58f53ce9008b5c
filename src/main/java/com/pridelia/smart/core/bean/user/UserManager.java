/*
 * Reads and writes the user's login flag, phone, user id, session id, tokens and school name and
 * id in the store returned by SPUtils.userInstance(). It keeps no fields, so every instance sees
 * the same stored data. Most getters pass a fallback returned when the key is absent: false for
 * the login flag, "0" for the user id, an empty string for the rest except the phone.
 */
package com.pridelia.smart.core.bean.user;

import com.pridelia.smart.utils.SPUtils;

public class UserManager {

    /**
     * Builds a new object on each call; since the class has no state, any instance works the same.
     */
    public static UserManager getInstance() {
        return new UserManager();

    }

    /**
     * 退出登录
     */
    public void logout() {
        setLogin(false);
        //清空所有数据
        SPUtils.userInstance().clear();
    }

    /**
     * 设置是否登录
     *
     * @param isLogin 是否已登录
     */
    public void setLogin(boolean isLogin) {
        SPUtils.userInstance().put("isLogin", isLogin);
    }

    /**
     * 判断是否已登陆
     */
    public boolean isLogin() {
        return SPUtils.userInstance().getBoolean("isLogin", false);
    }

    /**
     * 设置用户手机号
     */
    public void setPhone(String phone) {
        SPUtils.userInstance().put("phone", phone);
    }

    /**
     * 获取用户手机号
     */
    public String getPhone() {
        // No fallback is passed here, so what an absent phone returns depends on SPUtils.
        return SPUtils.userInstance().getString("phone");
    }

    /**
     * 设置user_id
     */
    public void setUser_id(String user_id) {
        SPUtils.userInstance().put("user_id", user_id);
    }
    /**
     * 获取user_id
     */
    public String getUser_id() {
        return SPUtils.userInstance().getString("user_id", "0");
    }

    /**
     * 设置 phpSessionId
     */
    public void setPhpSessionId(String phpSessionId) {
        SPUtils.userInstance().put("phpSessionId", phpSessionId);
    }
    /**
     * 获取 phpSessionId
     */
    public String getPhpSessionId() {
        return SPUtils.userInstance().getString("phpSessionId", "");
    }

    /**
     * 设置 token
     */
    public void setToken(String token) {
        SPUtils.userInstance().put("token", token);
    }
    /**
     * 获取 token
     */
    public String getToken() {
        return SPUtils.userInstance().getString("token", "");
    }

    /**
     * 设置 refreshToken
     */
    public void setRefreshToken(String refreshToken) {
        SPUtils.userInstance().put("refreshToken", refreshToken);
    }
    /**
     * 获取 refreshToken
     */
    public String getRefreshToken() {
        return SPUtils.userInstance().getString("refreshToken", "");
    }
    /**
     * 设置 schoolName
     */
    public void setSchoolName(String schoolName) {
        // The key "school_nName" is shared with getSchoolName; changing it in one place only would
        // leave saved values unreadable.
        SPUtils.userInstance().put("school_nName", schoolName);
    }

    /**
     * 获取 schoolName
     */
    public String getSchoolName() {
        return SPUtils.userInstance().getString("school_nName", "");
    }


    /**
     * 设置 schoolId
     */
    public void setSchoolId(String schoolName) {
        // The argument, though named schoolName, is stored under the school_id key that
        // getSchoolId reads.
        SPUtils.userInstance().put("school_id", schoolName);
    }

    /**
     * 获取 schoolId
     */
    public String getSchoolId() {
        return SPUtils.userInstance().getString("school_id", "");
    }





}
