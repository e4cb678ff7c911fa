/*
 * Shapes the member-info payload: Data holds one MemberBean with the profile, grade, role,
 * verification flag, referral and team figures, plus a list of wallet balances. MemberBean and
 * WalletListBean are Serializable, so a member can be kept or passed as one object;
 * IdentityAuthenticationActivity hands it to SPUtil.setUser.
 */
package com.ralmetec.hongdou.ui.fragment.model.bean;

import java.io.Serializable;
import java.util.List;

/** The logged-in member (Data of the member info call). */
public class UserInfoDateBean {

    private MemberBean Member;

    public MemberBean getMember() {
        return Member;
    }

    /**
     * Every field except IsRZ is read-only here, so a member's data changes only by reading a new
     * one.
     */
    public static class MemberBean implements Serializable {

        private String Tel;
        private String NiName;
        private String HeadIcon;
        private String Note;
        private String ReferrCode;
        private int Grade;
        private String Grade2Name;
        private int Grade3;
        private String Role;
        private String RoleName;
        /**
         * Real-name verification flag, the only field with a setter.
         * IdentityAuthenticationActivity finishes only when a freshly read member has it true.
         */
        private boolean IsRZ;
        private int RecommandNumber;
        private double TeamPerformance;
        /**
         * One entry per wallet, each pairing a MapKey with a double Balance.
         */
        private List<WalletListBean> WalletList;

        public String getTel() {
            return Tel;
        }

        public String getNiName() {
            return NiName;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getNote() {
            return Note;
        }

        public String getReferrCode() {
            return ReferrCode;
        }

        public int getGrade() {
            return Grade;
        }

        public String getGrade2Name() {
            return Grade2Name;
        }

        public int getGrade3() {
            return Grade3;
        }

        public String getRole() {
            return Role;
        }

        public String getRoleName() {
            return RoleName;
        }

        public boolean isIsRZ() {
            return IsRZ;
        }

        public void setIsRZ(boolean IsRZ) {
            this.IsRZ = IsRZ;
        }

        public int getRecommandNumber() {
            return RecommandNumber;
        }

        public double getTeamPerformance() {
            return TeamPerformance;
        }

        public List<WalletListBean> getWalletList() {
            return WalletList;
        }

        public static class WalletListBean implements Serializable {

            private String MapKey;
            private double Balance;

            public String getMapKey() {
                return MapKey;
            }

            public double getBalance() {
                return Balance;
            }
        }
    }
}
