/*
 * Callback interface with a single no-argument onClick.
 */
package com.telmefen.msge.adapter;

public interface OnChangeListener {
	public void onClick();
}
