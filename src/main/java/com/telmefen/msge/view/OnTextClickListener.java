/*
 * Callback that hands the selected or clicked text to the receiver.
 */
package com.telmefen.msge.view;

public interface OnTextClickListener {
	public void onClick(String selectText);
}
