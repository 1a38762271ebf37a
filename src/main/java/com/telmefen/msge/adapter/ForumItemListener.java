/*
 * Callback for row-level actions on forum items; ForumBlankTouchListener calls it and ignores the
 * result it returns.
 */
package com.telmefen.msge.adapter;

import com.jalretix.ForumItemMode;

public interface ForumItemListener {
	public boolean onItemAction(int position, ForumItemMode item);
}
