/*
 * Holds a hot-selling item's image, title and monthly sales, together with its takeout id and a
 * stopBusiness flag.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 热销
 */
public class GotSaleBean {
    private String image;
    private String title;
    private String monthlySales;
    private String takeoutId;
    /**
     * A primitive boolean, so it reads false until set. Its getter uses the is prefix rather than
     * get.
     */
    private boolean stopBusiness;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getTakeoutId() {
        return takeoutId;
    }

    public void setTakeoutId(String takeoutId) {
        this.takeoutId = takeoutId;
    }

    public boolean isStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(boolean stopBusiness) {
        this.stopBusiness = stopBusiness;
    }
}
