/*
 * Gathers recharge data for GetHongDouListener in three parts: the recharge coin's settings in
 * RechargeCoinsBean, the shown balance in ShowCoinsBean, and a GoldList of Gold values. Each part
 * is a separate nested object, and every getter returns the stored reference, so any part is null
 * when it was never set.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.util.List;

public class RechargeDateBean {

    private RechargeCoinsBean RechargeCoins;
    private ShowCoinsBean ShowCoins;
    private List<GoldListBean> GoldList;

    public RechargeCoinsBean getRechargeCoins() {
        return RechargeCoins;
    }

    public void setRechargeCoins(RechargeCoinsBean RechargeCoins) {
        this.RechargeCoins = RechargeCoins;
    }

    public ShowCoinsBean getShowCoins() {
        return ShowCoins;
    }

    public void setShowCoins(ShowCoinsBean ShowCoins) {
        this.ShowCoins = ShowCoins;
    }

    public List<GoldListBean> getGoldList() {
        return GoldList;
    }

    public void setGoldList(List<GoldListBean> GoldList) {
        this.GoldList = GoldList;
    }

    public static class RechargeCoinsBean {

        private String CoinOID;
        private String CoinName;
        /**
         * UnitPrice is a double, so a price such as 0.1 is only approximated in binary;
         * multiplying it by 3 gives 0.30000000000000004.
         */
        private double UnitPrice;
        /**
         * Switch is a legal field name because Java keywords are lowercase and identifiers are
         * case-sensitive; its accessor is isSwitch.
         */
        private boolean Switch;

        public String getCoinOID() {
            return CoinOID;
        }

        public void setCoinOID(String CoinOID) {
            this.CoinOID = CoinOID;
        }

        public String getCoinName() {
            return CoinName;
        }

        public void setCoinName(String CoinName) {
            this.CoinName = CoinName;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public boolean isSwitch() {
            return Switch;
        }

        public void setSwitch(boolean Switch) {
            this.Switch = Switch;
        }
    }

    public static class ShowCoinsBean {

        private String CoinName;
        /**
         * Balance is an int while UnitPrice and Gold are doubles, and it reads 0 when unset.
         */
        private int Balance;

        public String getCoinName() {
            return CoinName;
        }

        public void setCoinName(String CoinName) {
            this.CoinName = CoinName;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int Balance) {
            this.Balance = Balance;
        }
    }

    public static class GoldListBean {

        private double Gold;

        public double getGold() {
            return Gold;
        }

        public void setGold(double Gold) {
            this.Gold = Gold;
        }
    }
}
