/*
 * Adds nothing to ZhuantiListMode except its own serialVersionUID of 1.
 */
package com.jalretix;

public class SpecialListMode extends ZhuantiListMode {
	private static final long serialVersionUID = 1L;
}
