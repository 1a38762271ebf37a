/*
 * Retry tap on the error layout: reloads page 1 and shows the network error view when loadPage
 * returns 1.
 */
package com.telmefen.msge;

import android.view.View;

class ZhuantiRetryClickListener implements View.OnClickListener {
	final ZhuantiFragment fragment;

	ZhuantiRetryClickListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.loadPage(1, false) == 1) {
			fragment.errorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
