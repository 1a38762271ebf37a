/*
 * Callback that reports the selected position as a plain int index.
 */
package com.telmefen.msge.view;

public interface OnIndexSelectListener {
	public void onIndexSelected(int index);
}
