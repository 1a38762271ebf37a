package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

/**
 * Profile data. The fields are public, so the accessors below add no checks; any change to a field
 * shows through them at once.
 */
public class PersonalUserInfoMode extends BaseMode implements Serializable {

    private static final long serialVersionUID = 1L;

    public String autograph;

    public String avatar;
    /**
     * The verify image width and height are kept as strings; parse them before using them as pixel
     * sizes.
     */
    public String verify_img_height;
    public String verify_img_width;

    /**
     * birthday, gender, location and nickname have no accessors and are reached only through the
     * public fields.
     */
    public String birthday;
    /**
     * fans_cnt and follow_cnt are strings; a missing value stays null rather than becoming 0.
     */
    public String fans_cnt;

    public String follow_cnt;
    public String gender;
    public String location;
    public String nickname;

    /**
     * p_bests is a string count and can be null; parse it before doing arithmetic.
     */
    public String p_bests;

    /**
     * Meaning of relation values is not checked here; compare them as strings.
     */
    public String relation;

    public String uid;

    public String uname;

    public String verify;

    public String verify_img;

    /**
     * @return the autograph
     */
    public String getAutograph() {
        return autograph;
    }

    /**
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @return the fans_cnt
     */
    public String getFans_cnt() {
        return fans_cnt;
    }

    /**
     * @return the follow_cnt
     */
    public String getFollow_cnt() {
        return follow_cnt;
    }

    /**
     * @return the p_bests
     */
    public String getP_bests() {
        return p_bests;
    }

    /**
     * @return the relation
     */
    public String getRelation() {
        return relation;
    }

    /**
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * @return the uname
     */
    public String getUname() {
        return uname;
    }

    /**
     * @return the verify
     */
    public String getVerify() {
        return verify;
    }

    /**
     * @return the verify_img
     */
    public String getVerify_img() {
        return verify_img;
    }

    /**
     * @return the verify_img_height
     */
    public String getVerify_img_height() {
        return verify_img_height;
    }

    /**
     * @return the verify_img_width
     */
    public String getVerify_img_width() {
        return verify_img_width;
    }

    /**
     * @param autograph
     *            the autograph to set
     */
    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * @param avatar
     *            the avatar to set
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @param fans_cnt
     *            the fans_cnt to set
     */
    public void setFans_cnt(String fans_cnt) {
        this.fans_cnt = fans_cnt;
    }

    /**
     * @param follow_cnt
     *            the follow_cnt to set
     */
    public void setFollow_cnt(String follow_cnt) {
        this.follow_cnt = follow_cnt;
    }

    /**
     * @param p_bests
     *            the p_bests to set
     */
    public void setP_bests(String p_bests) {
        this.p_bests = p_bests;
    }

    /**
     * @param relation
     *            the relation to set
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * @param uid
     *            the uid to set
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * @param uname
     *            the uname to set
     */
    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * @param verify
     *            the verify to set
     */
    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * @param verify_img
     *            the verify_img to set
     */
    public void setVerify_img(String verify_img) {
        this.verify_img = verify_img;
    }

    /**
     * @param verify_img_height
     *            the verify_img_height to set
     */
    public void setVerify_img_height(String verify_img_height) {
        this.verify_img_height = verify_img_height;
    }

    /**
     * @param verify_img_width
     *            the verify_img_width to set
     */
    public void setVerify_img_width(String verify_img_width) {
        this.verify_img_width = verify_img_width;
    }

}
