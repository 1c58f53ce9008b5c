/*
 * Generic envelope for paged API responses: rows holds the current page and total the full count,
 * so comparing the rows loaded so far with total shows whether more pages remain.
 */
package com.pridelia.smart.base.httpbean;

import java.util.List;

/**
 * 分页接口返回：{"code":200,"msg":"","rows":[T,...],"total":N}
 */
public class BaseRowsResult<T> {
    private int code;
    private String msg;
    private List<T> rows;
    /**
     * Stays 0 when never set.
     */
    private int total;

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

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
