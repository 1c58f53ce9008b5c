/*
 * Pairs a display name with a selection flag that starts unselected.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

public class TagBean implements Serializable {
    /**
     * Set to false explicitly, matching the primitive default.
     */
    private boolean xuanzhe=false;
    private String name;

    public boolean isXuanzhe() {
        return xuanzhe;
    }

    public void setXuanzhe(boolean xuanzhe) {
        this.xuanzhe = xuanzhe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
