/*
 * Tapping the error layout requests page 1 again; if requestPage returns 1, the network error is
 * shown again instead of any loading state.
 */
package com.telmefen.msge;

import android.view.View;

class MyAskRetryClickListener implements View.OnClickListener {
	final MyAskFragment fragment;

	MyAskRetryClickListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.requestPage(1) == 1) {
			fragment.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
