/*
 * Holds customer-service data for GetServiceListener in one nested InfoBean: contact numbers plus
 * two flags and a count.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

public class ServiceDateBean {

    /**
     * This is null until setInfo runs, so callers must check it before reading any contact field.
     */
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        /**
         * The boolean getters are isIsCheckEnable and isIsEncrypt, the JavaBeans is prefix added
         * to fields that already start with Is; both read false when unset.
         */
        private boolean IsCheckEnable;
        private boolean IsEncrypt;
        private String OID;
        private String Phone;
        private String QQ;
        /**
         * SFZCount is an int, so it reads 0 when it was never set.
         */
        private int SFZCount;
        private String WeChat;

        public int getSFZCount() {
            return SFZCount;
        }

        public void setSFZCount(int SFZCount) {
            this.SFZCount = SFZCount;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public boolean isIsCheckEnable() {
            return IsCheckEnable;
        }

        public void setIsCheckEnable(boolean IsCheckEnable) {
            this.IsCheckEnable = IsCheckEnable;
        }

        public boolean isIsEncrypt() {
            return IsEncrypt;
        }

        public void setIsEncrypt(boolean IsEncrypt) {
            this.IsEncrypt = IsEncrypt;
        }
    }
}
