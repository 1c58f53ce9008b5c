/*
 * Pairs a dormitory building's id with its display name for selection lists.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 宿舍楼
 */
public class BuildingBean {
    private String id;
    private String buildingName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String toString() {
        // Returns the raw name, so an unset name gives null rather than the default object text.
        return buildingName;
    }
}
