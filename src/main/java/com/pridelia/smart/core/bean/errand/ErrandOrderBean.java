/*
 * Mutable serializable holder for an errand order: an arrived date, the fee as text, a list of
 * DetailsBean entries and a default address held as an AddressBean object. Accessors store and
 * return values unchecked.
 */
package com.pridelia.smart.core.bean.errand;

import com.pridelia.smart.core.bean.main.AddressBean;

import java.io.Serializable;
import java.util.List;

public class ErrandOrderBean implements Serializable {

    private String arrivedDate;
    /**
     * Unlike CalculateFeeBean, which keeps the default address as a String, this field holds a
     * structured AddressBean, so the two beans cannot pass this value to each other directly.
     */
    private AddressBean defaultAddress;
    private String errandFee;
    private List<DetailsBean> details;

    public String getArrivedDate() {
        return arrivedDate;
    }

    public void setArrivedDate(String arrivedDate) {
        this.arrivedDate = arrivedDate;
    }

    public AddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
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
