/*
 * Holds a single PHPSESSID string; the upper-case field name gives accessors named getPHPSESSID
 * and setPHPSESSID.
 */
package com.pridelia.smart.core.bean.user;

import java.io.Serializable;

public class PhpSessidBean implements Serializable {

    /**
     * PHPSESSID :
     */

    private String PHPSESSID;

    public String getPHPSESSID() {
        return PHPSESSID;
    }

    public void setPHPSESSID(String PHPSESSID) {
        this.PHPSESSID = PHPSESSID;
    }
}
