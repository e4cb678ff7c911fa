/*
 * Holds one page of records: six int paging counters and a list of nested ListBean entries. Each
 * entry has fourteen fields: eight Strings, two ints, two doubles and two untyped Objects. Both
 * classes are plain mutable holders. Their state lives only in private fields reached through
 * get/set pairs, and no method computes, checks or links one value to another. A field reads as
 * its Java default (0, 0.0 or null) until its setter runs, so reading early returns that default
 * rather than failing.
 */
package com.ralmetec.hongdou.ui.task.bean;

public class AuthenticationBean {

    /**
     * The six paging counters are independent. Nothing here keeps TotalPageCount in step with
     * TotalItemCount and PageSize, so each holds whatever was last set, or 0.
     */
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    private int StartItemIndex;
    private int TotalItemCount;
    private int TotalPageCount;
    /**
     * Null until setList is called. getList returns this same reference, so changes a caller makes
     * to the returned list are seen by every later reader of this bean.
     */
    private java.util.List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field. Every setter here whose parameter matches its field depends on
     * this.
     */
    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getEndItemIndex() {
        return EndItemIndex;
    }

    public void setEndItemIndex(int EndItemIndex) {
        this.EndItemIndex = EndItemIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getStartItemIndex() {
        return StartItemIndex;
    }

    public void setStartItemIndex(int StartItemIndex) {
        this.StartItemIndex = StartItemIndex;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested class, so an entry can be built without an outer AuthenticationBean instance
     * and keeps no link back to the page that lists it.
     */
    public static class ListBean {

        /**
         * Declared as Object, like ZSXM, so it accepts a value of any type. Code that reads it
         * must check the runtime type before casting.
         */
        private Object ActivedTime;
        private String ActualName;
        private String HeadIcon;
        /**
         * IsRZ is kept as a String, not a boolean, so any test of it compares text and must allow
         * for null.
         */
        private String IsRZ;
        private String Name;
        private String NiName;
        /**
         * RecommendNumber and TeamNumber are ints with no range check, so a negative value is
         * stored as given.
         */
        private int RecommendNumber;
        private String RegisterTime;
        private String RoleOID;
        /**
         * SelfPerformance and TeamPerformance are the only double fields in an entry. Like the
         * other numbers, each reads 0.0 until set.
         */
        private double SelfPerformance;
        private int TeamNumber;
        private double TeamPerformance;
        private String Tel;
        private Object ZSXM;

        public Object getActivedTime() {
            return ActivedTime;
        }

        public void setActivedTime(Object ActivedTime) {
            this.ActivedTime = ActivedTime;
        }

        public String getActualName() {
            return ActualName;
        }

        public void setActualName(String ActualName) {
            this.ActualName = ActualName;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }

        public void setHeadIcon(String HeadIcon) {
            this.HeadIcon = HeadIcon;
        }

        public String getIsRZ() {
            return IsRZ;
        }

        public void setIsRZ(String IsRZ) {
            this.IsRZ = IsRZ;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNiName() {
            return NiName;
        }

        public void setNiName(String NiName) {
            this.NiName = NiName;
        }

        public int getRecommendNumber() {
            return RecommendNumber;
        }

        public void setRecommendNumber(int RecommendNumber) {
            this.RecommendNumber = RecommendNumber;
        }

        public String getRegisterTime() {
            return RegisterTime;
        }

        public void setRegisterTime(String RegisterTime) {
            this.RegisterTime = RegisterTime;
        }

        public String getRoleOID() {
            return RoleOID;
        }

        public void setRoleOID(String RoleOID) {
            this.RoleOID = RoleOID;
        }

        public double getSelfPerformance() {
            return SelfPerformance;
        }

        public void setSelfPerformance(int SelfPerformance) {
            this.SelfPerformance = SelfPerformance;
        }

        public int getTeamNumber() {
            return TeamNumber;
        }

        public void setTeamNumber(int TeamNumber) {
            this.TeamNumber = TeamNumber;
        }

        public double getTeamPerformance() {
            return TeamPerformance;
        }

        public void setTeamPerformance(int TeamPerformance) {
            this.TeamPerformance = TeamPerformance;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public Object getZSXM() {
            return ZSXM;
        }

        public void setZSXM(Object ZSXM) {
            this.ZSXM = ZSXM;
        }
    }
}
