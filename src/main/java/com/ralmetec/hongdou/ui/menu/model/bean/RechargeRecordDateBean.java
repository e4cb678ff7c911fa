/*
 * Describes one page of recharge records: paging counters plus a List of ListBean entries. The
 * paging fields use mixed types: the counts and the current page are ints, while StartItemIndex,
 * EndItemIndex and PageSize are Strings.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.util.List;

public class RechargeRecordDateBean {

    /**
     * TotalPageCount, TotalItemCount and CurrentPageIndex are primitives, so an empty result and a
     * missing counter both read 0.
     */
    private int TotalPageCount;
    private int TotalItemCount;
    /**
     * StartItemIndex, EndItemIndex and PageSize are text, so comparing or adding them needs
     * parsing first: Integer.parseInt("20") gives 20, while null or non-numeric text throws
     * NumberFormatException.
     */
    private String StartItemIndex;
    private String EndItemIndex;
    private String PageSize;
    private int CurrentPageIndex;
    /**
     * This field is named like java.util.List; the getter returns this same list reference, which
     * is null until setList runs.
     */
    private List<ListBean> List;

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public String getStartItemIndex() {
        return StartItemIndex;
    }

    public void setStartItemIndex(String StartItemIndex) {
        this.StartItemIndex = StartItemIndex;
    }

    public String getEndItemIndex() {
        return EndItemIndex;
    }

    public void setEndItemIndex(String EndItemIndex) {
        this.EndItemIndex = EndItemIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Its seven String fields share their names with OldBillFlowBean.ListBean, which adds
     * FlowType, RewardName, Type, GoldOID and the double amounts.
     */
    public static class ListBean {

        private String GoldName;
        private String Remark;
        private String OrderType;
        /**
         * ChangeTime is plain text, so sorting entries by it gives chronological order only if
         * every value uses the same fixed-width format.
         */
        private String ChangeTime;
        private String ChangMoney;
        private String AfterMoney;
        private String OrderDetialOID;

        public String getGoldName() {
            return GoldName;
        }

        public void setGoldName(String GoldName) {
            this.GoldName = GoldName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getChangeTime() {
            return ChangeTime;
        }

        public void setChangeTime(String ChangeTime) {
            this.ChangeTime = ChangeTime;
        }

        public String getChangMoney() {
            return ChangMoney;
        }

        public void setChangMoney(String ChangMoney) {
            this.ChangMoney = ChangMoney;
        }

        public String getAfterMoney() {
            return AfterMoney;
        }

        public void setAfterMoney(String AfterMoney) {
            this.AfterMoney = AfterMoney;
        }

        public String getOrderDetialOID() {
            return OrderDetialOID;
        }

        public void setOrderDetialOID(String OrderDetialOID) {
            this.OrderDetialOID = OrderDetialOID;
        }
    }
}
