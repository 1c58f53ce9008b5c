/*
 * Holds one errand fee line, a fee and its desc, both as text; being Serializable, any field added
 * must be serializable too.
 */
package com.pridelia.smart.core.bean.errand;

import java.io.Serializable;

/**
 * 跑腿费用明细
 */
public class DetailsBean implements Serializable {
    private String fee;
    private String desc;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
