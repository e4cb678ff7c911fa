/*
 * Pairs one InfoBean summary with a list of ListBean records. The summary holds two int counters
 * and a double total; each record holds five String fields and an int Second. All three classes
 * are plain mutable holders with get/set pairs over private fields and no logic. Any relation
 * between the summary figures and the list entries is left to the code that fills them.
 */
package com.ralmetec.hongdou.ui.task.bean;

public class TaskCompleteBean {

    /**
     * Null until setInfo is called. A missing summary shows up as null, while the int and double
     * fields inside InfoBean default to zero.
     */
    private InfoBean Info;
    private java.util.List<ListBean> List;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested holder. InfoBean and ListBean can each be created without an outer
     * TaskCompleteBean instance.
     */
    public static class InfoBean {

        private int BrowsevideoCount;
        private double TotalGold;
        /**
         * Differs from BrowsevideoCount only by its lower-case my prefix. Each field has its own
         * accessor pair, and getMyBrowsevideoCount reads this one.
         */
        private int myBrowsevideoCount;

        public int getBrowsevideoCount() {
            return BrowsevideoCount;
        }

        public void setBrowsevideoCount(int BrowsevideoCount) {
            this.BrowsevideoCount = BrowsevideoCount;
        }

        public int getMyBrowsevideoCount() {
            return myBrowsevideoCount;
        }

        public void setMyBrowsevideoCount(int myBrowsevideoCount) {
            this.myBrowsevideoCount = myBrowsevideoCount;
        }

        public double getTotalGold() {
            return TotalGold;
        }

        public void setTotalGold(double TotalGold) {
            this.TotalGold = TotalGold;
        }
    }

    public static class ListBean {

        private String CreateTime;
        private String MemberName;
        private String MemberOID;
        private String NewsOID;
        private String OID;
        private int Second;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getOID() {
            return OID;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment targets
         * the field without this.
         */
        public void setOID(String oid) {
            OID = oid;
        }

        public String getMemberOID() {
            return MemberOID;
        }

        public void setMemberOID(String MemberOID) {
            this.MemberOID = MemberOID;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getNewsOID() {
            return NewsOID;
        }

        public void setNewsOID(String NewsOID) {
            this.NewsOID = NewsOID;
        }

        public int getSecond() {
            return Second;
        }

        public void setSecond(int Second) {
            this.Second = Second;
        }
    }
}
