/*
 * Plain data holder with no logic: an ADBean wraps one InfoBean, and every field is written and
 * read only through its paired setter and getter.
 */
package com.ralmetec.hongdou.ui.activity.bean;

public class ADBean {

    /**
     * Null until setInfo is called; nothing here creates a default InfoBean, so callers must check
     * getInfo before reading the nested fields.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Primitive fields default to 0 or false when never set, so a missing value reads the same
         * as an explicit zero or false.
         */
        private int Count;
        private String OID;
        private boolean IsCheckEnable;
        private boolean IsEncrypt;
        private boolean IsClose;

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean isClose) {
            IsClose = isClose;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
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
