/*
 * Serializable answer record with int anonymous and state values, answer text, date, face, names
 * and verification fields, and a ProblemQuote in quot.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ProblemReviewItemMode extends BaseMode implements Serializable {

    private static final long serialVersionUID = 1L;

    public int anonymous;

    public String answer;

    public String date;

    public String face;

    public String nickname;

    public String pid;

    public ProblemQuote quot;

    public int state;

    public String uid;

    public String uname;

    public String verify;

    public String verify_img;
}
