/*
 * Carries an int IsReceive flag and a list of nested ListBean entries. Each entry has nineteen
 * fields mixing text identifiers and timestamps, int and double quantities, one boolean and an int
 * flag. Both classes are plain mutable holders: state sits in private fields exposed one-to-one by
 * get/set pairs, with no checks, derived values or links between fields. Any field not yet set
 * keeps its Java default of 0, 0.0, false or null.
 */
package com.ralmetec.hongdou.ui.task.bean;

public class ScrollStoreBean {

    /**
     * An int rather than a boolean, so any int value can be stored. Nothing here limits it to 0 or
     * 1.
     */
    private int IsReceive;
    /**
     * Null until setList runs. getList returns this exact reference, so the list is shared with
     * whoever reads it rather than copied.
     */
    private java.util.List<ListBean> List;

    public int getIsReceive() {
        return IsReceive;
    }

    public void setIsReceive(int IsReceive) {
        this.IsReceive = IsReceive;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested holder. Entries can be created on their own and keep no reference to an outer
     * ScrollStoreBean.
     */
    public static class ListBean {

        private String Contribution;
        private String CreateTime;
        private String CreateUserName;
        private String CreateUserOID;
        /**
         * DayCount, TotalCount and InvestCount are doubles, while Grade, MaxDay, ID and IsOpen are
         * ints. Each setter takes its field's own type, so nothing is narrowed or rounded on the
         * way in.
         */
        private double DayCount;
        private int Grade;
        private int ID;
        private boolean IsDeleted;
        /**
         * MaxBuyCount and Contribution are Strings. Any arithmetic on them must first parse the
         * text and handle null or non-numeric content.
         */
        private String MaxBuyCount;
        private int MaxDay;
        private String ModifyTime;
        private String ModifyUserName;
        private String ModifyUserOID;
        private String OID;
        private double TotalCount;
        private double InvestCount;
        private String InvestName;
        private String InvestCycle;
        private int IsOpen;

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

        public String getInvestName() {
            return InvestName;
        }

        public void setInvestName(String InvestName) {
            this.InvestName = InvestName;
        }

        public double getInvestCount() {
            return InvestCount;
        }

        public void setInvestCount(double InvestCount) {
            this.InvestCount = InvestCount;
        }

        public double getDayCount() {
            return DayCount;
        }

        public void setDayCount(double DayCount) {
            this.DayCount = DayCount;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getInvestCycle() {
            return InvestCycle;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare name on the left
         * already resolves to the field. setIsOpen and setMaxDay rely on the same difference.
         */
        public void setInvestCycle(String investCycle) {
            InvestCycle = investCycle;
        }

        public String getContribution() {
            return Contribution;
        }

        public void setContribution(String Contribution) {
            this.Contribution = Contribution;
        }

        public String getMaxBuyCount() {
            return MaxBuyCount;
        }

        public void setMaxBuyCount(String MaxBuyCount) {
            this.MaxBuyCount = MaxBuyCount;
        }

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

        /**
         * A boolean getter with an is prefix on a field that already starts with Is, giving
         * isIsDeleted. JavaBeans-style introspection therefore reports the property as isDeleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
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

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int isOpen) {
            IsOpen = isOpen;
        }

        public int getMaxDay() {
            return MaxDay;
        }

        public void setMaxDay(int maxDay) {
            MaxDay = maxDay;
        }
    }
}
