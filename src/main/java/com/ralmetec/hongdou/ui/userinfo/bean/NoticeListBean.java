/*
 * Holds one page of notice items with the paging counters that describe it: six int fields for
 * page index, page size, item range and totals, and a list of nested ListBean records. Each field
 * is reached only through its getter and setter pair. Nothing here computes or checks one counter
 * against another, so the numbers are only as consistent as whatever sets them. ListBean carries
 * the per-item fields as plain values, with times kept as strings and no parsing or formatting
 * done here.
 */
package com.ralmetec.hongdou.ui.userinfo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole page can go through Java serialization. Unset int fields read
 * as 0 and the list reads as null.
 */
public class NoticeListBean implements Serializable {
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    private int StartItemIndex;
    private int TotalItemCount;
    private int TotalPageCount;
    /**
     * The field is named List, like the type. Java keeps type names and variable names apart, so
     * List<ListBean> in the signatures below still means java.util.List, while a bare List in an
     * expression means this field.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public int getEndItemIndex() {
        return EndItemIndex;
    }

    public void setEndItemIndex(int endItemIndex) {
        EndItemIndex = endItemIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getStartItemIndex() {
        return StartItemIndex;
    }

    public void setStartItemIndex(int startItemIndex) {
        StartItemIndex = startItemIndex;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        TotalItemCount = totalItemCount;
    }

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        TotalPageCount = totalPageCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        List = list;
    }

    /**
     * Static nested, so an item holds no reference to the page that lists it and can be created on
     * its own.
     */
    public static class ListBean {
        private String OID;
        /**
         * Two identifiers sit side by side, OID as a string and ID as an int, and nothing here
         * ties one to the other.
         */
        private int ID;
        private String CreateTime;
        private String CreateUserOID;
        private String CreateUserName;
        private String ModifyTime;
        private String ModifyUserOID;
        private String ModifyUserName;
        /**
         * Booleans default to false and ints to 0 when never set, so an unset item looks neither
         * deleted nor audited and has zero counts.
         */
        private boolean IsDeleted;
        private String Description;
        private String Title;
        private String Summary;
        private String Author;
        private int ClickedCount;
        private int PraiseCount;
        private String CoverUrl;
        /**
         * Typed as Object, so any value can be stored, and callers have to check and cast it
         * before use.
         */
        private Object JsonContent;
        private String Tag;
        private int SortOrder;
        private String NewsType;
        private boolean IsAudit;
        private String ReleaseTime;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getCreateUserOID() {
            return CreateUserOID;
        }

        public void setCreateUserOID(String createUserOID) {
            CreateUserOID = createUserOID;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String modifyTime) {
            ModifyTime = modifyTime;
        }

        public String getModifyUserOID() {
            return ModifyUserOID;
        }

        public void setModifyUserOID(String modifyUserOID) {
            ModifyUserOID = modifyUserOID;
        }

        public String getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            ModifyUserName = modifyUserName;
        }

        /**
         * The getter name puts the is prefix in front of the field name IsDeleted, giving
         * isIsDeleted; isIsAudit below follows the same pattern.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            IsDeleted = isDeleted;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String summary) {
            Summary = summary;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public Object getJsonContent() {
            return JsonContent;
        }

        public void setJsonContent(Object jsonContent) {
            JsonContent = jsonContent;
        }

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int sortOrder) {
            SortOrder = sortOrder;
        }

        public String getNewsType() {
            return NewsType;
        }

        public void setNewsType(String newsType) {
            NewsType = newsType;
        }

        public boolean isIsAudit() {
            return IsAudit;
        }

        public void setIsAudit(boolean isAudit) {
            IsAudit = isAudit;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public int getClickedCount() {
            return ClickedCount;
        }

        public void setClickedCount(int clickedCount) {
            ClickedCount = clickedCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            PraiseCount = praiseCount;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            ReleaseTime = releaseTime;
        }
    }
}
