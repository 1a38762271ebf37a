/*
 * A no-argument callback that ImageSelectPanel runs for its camera and photo options.
 */
package com.telmefen.msge.view;

public interface SimpleClickListener {
	public void onClick();
}
