/*
 * A no-argument callback that CommentPopup runs for its reply and delete options.
 */
package com.telmefen.msge.view;

public interface CommentActionListener {
	public void onClick();
}
