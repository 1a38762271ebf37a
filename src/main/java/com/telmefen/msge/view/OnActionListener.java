/*
 * Parameterless callback fired when some action happens; it carries no data.
 */
package com.telmefen.msge.view;

public interface OnActionListener {
	void onAction();
}
