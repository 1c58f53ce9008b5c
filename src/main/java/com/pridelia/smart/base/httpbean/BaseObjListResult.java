/*
 * Generic envelope for API responses whose obj is a list of T; obj stays null until set.
 */
package com.pridelia.smart.base.httpbean;

import java.util.List;

/**
 * 接口返回：{"code":200,"msg":"","obj":[T,...]}
 */
public class BaseObjListResult<T> {
    private int code;
    private String msg;
    private List<T> obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getObj() {
        return obj;
    }

    public void setObj(List<T> obj) {
        this.obj = obj;
    }
}
