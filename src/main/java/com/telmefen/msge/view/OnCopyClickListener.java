/*
 * A no-argument callback that AdInteractionView runs for its copy-link and other-browser actions.
 */
package com.telmefen.msge.view;

public interface OnCopyClickListener {
	public void onClick();
}
