/*
 * Generic envelope for API responses that carry a status code, a message and a single object of
 * type T in obj.
 */
package com.pridelia.smart.base.httpbean;

/**
 * 接口返回：{"code":200,"msg":"","obj":T}
 */
public class BaseObjResult<T> {
    private int code;
    private String msg;
    private T obj;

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

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
