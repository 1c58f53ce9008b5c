/*
 * Holds a record made of two String amounts, an id, a second id, a String flag and a boolean, each
 * behind a getter and setter with no logic between them.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

public class ByTakeoutBean implements Serializable {

    private String id;
    private String takeoutId;
    /**
     * Nothing here checks that either amount parses as a number or how the two relate to each
     * other, so any comparison or subtraction must parse them first.
     */
    private String fullMoney;
    private String reductionMoney;
    private String disableFlag;
    /**
     * Starts false on a new instance, and isWithSpecial is its JavaBeans-style getter.
     */
    private boolean withSpecial;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTakeoutId() {
        return takeoutId;
    }

    public void setTakeoutId(String takeoutId) {
        this.takeoutId = takeoutId;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getReductionMoney() {
        return reductionMoney;
    }

    public void setReductionMoney(String reductionMoney) {
        this.reductionMoney = reductionMoney;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public boolean isWithSpecial() {
        return withSpecial;
    }

    public void setWithSpecial(boolean withSpecial) {
        this.withSpecial = withSpecial;
    }
}
