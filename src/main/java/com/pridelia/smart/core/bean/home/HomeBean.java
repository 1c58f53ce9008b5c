/*
 * Aggregates the home screen's content into five lists: banners, news items, functional modules,
 * school headlines and school activities. Each list is null until its setter runs and is handed
 * back by reference, so callers must null-check it, and edits through a getter change this object.
 * The three nested static classes are plain holders for the module, headline and activity entries.
 * Because they are static, they can be created without a HomeBean instance.
 */
package com.pridelia.smart.core.bean.home;

import com.pridelia.smart.core.bean.AdBean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeBean {
    /**
     * Entries are AdBean objects from the shared bean package rather than a nested class here.
     */
    private List<AdBean> bannerList;
    /**
     * 快讯（垂直滚动消息）
     */
    private List<NewsBean> newsList;
    /**
     * Each entry pairs a name and image with a jumpType and androidJumpUrl; this class gives no
     * meaning to a jumpType value.
     */
    private List<FunctionalModuleListBean> functionalModuleList;
    /**
     * Null until set; returned without copying, like every list here.
     */
    private List<SchoolHeadlinesListBean> schoolHeadlinesList;
    private List<SchoolActivitiesListBean> schoolActivitiesList;

    public List<AdBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<AdBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public List<FunctionalModuleListBean> getFunctionalModuleList() {
        return functionalModuleList;
    }

    public void setFunctionalModuleList(List<FunctionalModuleListBean> functionalModuleList) {
        this.functionalModuleList = functionalModuleList;
    }

    public List<SchoolHeadlinesListBean> getSchoolHeadlinesList() {
        return schoolHeadlinesList;
    }

    public void setSchoolHeadlinesList(List<SchoolHeadlinesListBean> schoolHeadlinesList) {
        this.schoolHeadlinesList = schoolHeadlinesList;
    }

    public List<SchoolActivitiesListBean> getSchoolActivitiesList() {
        return schoolActivitiesList;
    }

    public void setSchoolActivitiesList(List<SchoolActivitiesListBean> schoolActivitiesList) {
        this.schoolActivitiesList = schoolActivitiesList;
    }

    /**
     * Entry for one functional module; jumpType and androidJumpUrl are both plain text, and
     * nothing checks that a URL is present for a given jumpType.
     */
    public static class FunctionalModuleListBean {
        private String id;
        private String imageUrl;
        private String name;
        private String jumpType;
        private String androidJumpUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getAndroidJumpUrl() {
            return androidJumpUrl;
        }

        public void setAndroidJumpUrl(String androidJumpUrl) {
            this.androidJumpUrl = androidJumpUrl;
        }
    }

    /**
     * Entry for one headline; views and createTime are text, so counting or sorting needs parsing
     * by the caller. Compared as strings, "10" sorts before "9".
     */
    public static class SchoolHeadlinesListBean {
        private String id;
        private String imageUrl;
        private String title;
        private String briefIntroduction;
        private String views;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Entry for one activity, holding only an id and an image; unlike the headline entry it has no
     * title.
     */
    public static class SchoolActivitiesListBean {
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
