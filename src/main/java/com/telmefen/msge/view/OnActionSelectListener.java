/*
 * Receives a chosen action code; ThreeButtonSelectPopup passes 1, 2 or 3.
 */
package com.telmefen.msge.view;

public interface OnActionSelectListener {
	public void onClick(int action);
}
