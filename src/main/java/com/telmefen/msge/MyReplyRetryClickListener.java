/*
 * Tapping the error layout requests page 1 again; if requestPage returns 1, the network error is
 * shown again rather than a loading state.
 */
package com.telmefen.msge;

import android.view.View;

class MyReplyRetryClickListener implements View.OnClickListener {
	final MyReplyFragment fragment;

	MyReplyRetryClickListener(MyReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.requestPage(1) == 1) {
			fragment.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
