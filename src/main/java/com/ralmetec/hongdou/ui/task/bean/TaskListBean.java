/*
 * Holds one page of records: the same six independent int paging counters as AuthenticationBean,
 * plus a list of nested ListBean entries with thirty-one fields each. An entry mixes String
 * identifiers, names and timestamps, int and double amounts and counts, two booleans and one
 * untyped Object. Both classes are plain mutable holders with a get/set pair per field and no
 * computation. Totals, counts and status values stay consistent only if the code filling them
 * keeps them so.
 */
package com.ralmetec.hongdou.ui.task.bean;

public class TaskListBean {

    /**
     * Each counter defaults to 0 and is never checked against the others. For example, a
     * CurrentPageIndex past TotalPageCount is stored as given.
     */
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    private int StartItemIndex;
    private int TotalItemCount;
    private int TotalPageCount;
    /**
     * Null until setList is called. getList returns this same reference, so a caller that changes
     * the list changes what every later reader sees.
     */
    private java.util.List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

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
     * Static nested holder. Entries need no outer TaskListBean instance and hold no reference back
     * to the page.
     */
    public static class ListBean {

        private String Code;
        private String CreateTime;
        private String CreateUserName;
        private String CreateUserOID;
        private String GoldName;
        /**
         * GoldOID, InvestOID and MemberOID are plain String values with no check that they match
         * any other record. Each is null until set.
         */
        private String GoldOID;
        private int ID;
        private boolean ISJS;
        private double InvestAmount;
        private int InvestGrade;
        private String InvestName;
        private String InvestOID;
        private String InvestTime;
        /**
         * The two boolean fields, IsDeleted and ISJS, are read through isIsDeleted and isISJS.
         * Both default to false.
         */
        private boolean IsDeleted;
        /**
         * IsGift, IsUp and Status are ints rather than booleans or enums, so any int is accepted.
         * StatusName is a separate String, and nothing ties it to Status.
         */
        private int IsGift;
        private int IsUp;
        /**
         * Declared as Object, so it holds whatever value was last set, or null. A reader must
         * check its runtime type before casting.
         */
        private Object JsonContent;
        private String MemberName;
        private String MemberOID;
        private String ModifyTime;
        private String ModifyUserName;
        private String ModifyUserOID;
        private String OID;
        /**
         * The four rebate values are stored independently, and no method multiplies, sums or
         * compares them. For example, setting RebateAmountOne to 2.5 and RebateCountTotal to 4
         * leaves RebateAmountTotal at 0.0 until it is set itself.
         */
        private double RebateAmountOne;
        private double RebateAmountTotal;
        private int RebateCountAlready;
        private int RebateCountTotal;
        private double RebateRatio;
        /**
         * InvestTime, RefundTime and the create and modify times are Strings, so no format is
         * enforced. Ordering them compares text unless a caller parses them first.
         */
        private String RefundTime;
        private int Status;
        private String StatusName;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUserOID() {
            return CreateUserOID;
        }

        public void setCreateUserOID(String CreateUserOID) {
            this.CreateUserOID = CreateUserOID;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }

        public String getModifyUserOID() {
            return ModifyUserOID;
        }

        public void setModifyUserOID(String ModifyUserOID) {
            this.ModifyUserOID = ModifyUserOID;
        }

        public String getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(String ModifyUserName) {
            this.ModifyUserName = ModifyUserName;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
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

        public void setOID(String oid) {
            OID = oid;
        }

        public String getCode() {
            return Code;
        }

        /**
         * The parameter differs from the field only in case, so the bare name on the left is the
         * field; setOID relies on the same difference.
         */
        public void setCode(String code) {
            Code = code;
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

        public String getGoldOID() {
            return GoldOID;
        }

        public void setGoldOID(String GoldOID) {
            this.GoldOID = GoldOID;
        }

        public String getGoldName() {
            return GoldName;
        }

        public void setGoldName(String GoldName) {
            this.GoldName = GoldName;
        }

        public double getInvestAmount() {
            return InvestAmount;
        }

        public void setInvestAmount(int InvestAmount) {
            this.InvestAmount = InvestAmount;
        }

        public double getRebateRatio() {
            return RebateRatio;
        }

        public void setRebateRatio(int RebateRatio) {
            this.RebateRatio = RebateRatio;
        }

        public double getRebateAmountOne() {
            return RebateAmountOne;
        }

        public void setRebateAmountOne(double RebateAmountOne) {
            this.RebateAmountOne = RebateAmountOne;
        }

        public int getRebateCountTotal() {
            return RebateCountTotal;
        }

        public void setRebateCountTotal(int RebateCountTotal) {
            this.RebateCountTotal = RebateCountTotal;
        }

        public int getRebateCountAlready() {
            return RebateCountAlready;
        }

        public void setRebateCountAlready(int RebateCountAlready) {
            this.RebateCountAlready = RebateCountAlready;
        }

        public double getRebateAmountTotal() {
            return RebateAmountTotal;
        }

        public void setRebateAmountTotal(double RebateAmountTotal) {
            this.RebateAmountTotal = RebateAmountTotal;
        }

        public String getInvestTime() {
            return InvestTime;
        }

        public void setInvestTime(String InvestTime) {
            this.InvestTime = InvestTime;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public Object getJsonContent() {
            return JsonContent;
        }

        public void setJsonContent(Object JsonContent) {
            this.JsonContent = JsonContent;
        }

        /**
         * Boolean accessor using the is prefix while keeping the field's upper-case letters, so
         * the getter reads isISJS.
         */
        public boolean isISJS() {
            return ISJS;
        }

        public void setISJS(boolean ISJS) {
            this.ISJS = ISJS;
        }

        public String getInvestOID() {
            return InvestOID;
        }

        public void setInvestOID(String InvestOID) {
            this.InvestOID = InvestOID;
        }

        public String getInvestName() {
            return InvestName;
        }

        public void setInvestName(String InvestName) {
            this.InvestName = InvestName;
        }

        public int getInvestGrade() {
            return InvestGrade;
        }

        public void setInvestGrade(int InvestGrade) {
            this.InvestGrade = InvestGrade;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getIsUp() {
            return IsUp;
        }

        public void setIsUp(int IsUp) {
            this.IsUp = IsUp;
        }
    }
}
