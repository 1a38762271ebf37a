/*
 * Quoted answer with an int anonymity flag, answer text, date, pid and author ids.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class ProblemQuote extends BaseMode {
	public int anonymous;
	public String answer;
	public String date;
	public String pid;
	public String uid;
	public String uname;
}
