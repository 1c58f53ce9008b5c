/*
 * Mutable serializable holder for an errand fee result: a default address and an arrived date as
 * text, the fee as a String, and a list of DetailsBean entries. Each accessor stores or returns
 * its field with no checks.
 */
package com.pridelia.smart.core.bean.errand;

import java.io.Serializable;
import java.util.List;

public class CalculateFeeBean implements Serializable {

    private String defaultAddress;
    private String arrivedDate;
    private String errandFee;
    /**
     * The getter hands back this same list reference, so changes made through it show up in the
     * bean.
     */
    private List<DetailsBean> details;

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }

    public void setArrivedDate(String arrivedDate) {
        this.arrivedDate = arrivedDate;
    }

    public String getErrandFee() {
        return errandFee;
    }

    public void setErrandFee(String errandFee) {
        this.errandFee = errandFee;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

}
