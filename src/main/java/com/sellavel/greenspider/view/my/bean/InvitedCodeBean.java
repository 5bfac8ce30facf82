/*
 * Invite data: a QR code image address, a registration code and a tip text, all held as read-only
 * strings.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 我的邀请码 (User/my_invite_qrcode)
 */
public class InvitedCodeBean {

    private String qrcode_url;
    private String regcode;
    private String tips;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getRegcode() {
        return regcode;
    }

    public String getTips() {
        return tips;
    }
}
