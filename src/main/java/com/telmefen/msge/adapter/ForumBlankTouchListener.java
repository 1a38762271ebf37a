/*
 * Bridges a DismissGuard callback from the image grid to the adapter's ForumItemListener, passing
 * the row's position and item.
 */
package com.telmefen.msge.adapter;

import com.telmefen.msge.view.DismissGuard;
import com.jalretix.ForumItemMode;

class ForumBlankTouchListener implements DismissGuard {
	
    final ForumAdapter adapter;
    private final int position;

	ForumBlankTouchListener(ForumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public boolean canDismiss() {
		// The item is fetched before the null check, so the position must still be valid even when
		// no listener is set.
		ForumItemMode item = adapter.items.get(position);
		if ( adapter.itemListener != null ) {
			adapter.itemListener.onItemAction(position, item);
		}		
		// Returns false every time; the boolean returned by the listener is ignored.
		return false;
	}
	
}
