/*
 * Data holder that SearchImpl.handlerVersion delivers to UpdateVersionListener inside an
 * EvcResponse. The outer UpdateVersion only wraps one AndroidModelBean, which holds a version
 * string, an update summary, the integer VersionDate and Switch fields, an untyped AndroidUrl and
 * two flags. Nothing here validates or converts a value, so each getter returns exactly what was
 * last set, or the Java default.
 */
package com.ralmetec.hongdou.ui.activity.bean;

public class UpdateVersion {

    /**
     * Null until setAndroidModel is called, so callers must check it before reading the nested
     * fields.
     */
    private AndroidModelBean AndroidModel;

    public AndroidModelBean getAndroidModel() {
        return AndroidModel;
    }

    public void setAndroidModel(AndroidModelBean AndroidModel) {
        this.AndroidModel = AndroidModel;
    }

    public static class AndroidModelBean {

        /**
         * Held as an int, so only a value that fits in 32 bits can be stored here.
         */
        private int VersionDate;
        private String Version;
        private String UpdateSummary;
        /**
         * A plain int with no range check; what each value means is decided by the code that reads
         * getSwitch.
         */
        private int Switch;
        /**
         * Typed as Object rather than String, so callers must check the runtime type before
         * treating it as text.
         */
        private Object AndroidUrl;
        private String OID;
        private boolean IsCheckEnable;
        private boolean IsEncrypt;

        public int getVersionDate() {
            return VersionDate;
        }

        public void setVersionDate(int VersionDate) {
            this.VersionDate = VersionDate;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUpdateSummary() {
            return UpdateSummary;
        }

        public void setUpdateSummary(String UpdateSummary) {
            this.UpdateSummary = UpdateSummary;
        }

        public int getSwitch() {
            return Switch;
        }

        public void setSwitch(int Switch) {
            this.Switch = Switch;
        }

        public Object getAndroidUrl() {
            return AndroidUrl;
        }

        public void setAndroidUrl(Object AndroidUrl) {
            this.AndroidUrl = AndroidUrl;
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
