/*
 * Holds the referral link, the referral code and the QR code URL for GetQRCodeListener.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

public class QRCodeDateBean {

    private String ReferralLink;
    private String ReferrCode;
    /**
     * The field is spelled qRCodeUrl while its accessors are getQRCodeUrl and setQRCodeUrl; both
     * read and write this one field.
     */
    private String qRCodeUrl;

    public String getQRCodeUrl() {
        return qRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.qRCodeUrl = QRCodeUrl;
    }

    public String getReferralLink() {
        return ReferralLink;
    }

    public void setReferralLink(String ReferralLink) {
        this.ReferralLink = ReferralLink;
    }

    public String getReferrCode() {
        return ReferrCode;
    }

    public void setReferrCode(String ReferrCode) {
        this.ReferrCode = ReferrCode;
    }
}
