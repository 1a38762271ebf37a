/*
 * Reloads page 1 of the type list; only a loadPage return of 1 stops refreshing here, then hides
 * the error layout if items exist or shows the network error.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

class TypeRetryListener implements OnActionListener {
	final TypeListActivity activity;

	TypeRetryListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.loadPage(1, false) == 1) {
			activity.refreshView.stopRefreshing();
			if (activity.items.size() > 0) {
				activity.loadErrorLayout.setVisibility(View.GONE);
			} else {
				activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
			}
		}
	}
}
