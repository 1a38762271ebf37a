/*
 * Loads the 问答 banner into WendaFragment's topImage. When a reply parses with at least one entry,
 * only the first entry's image is shown, using the fragment's imageLoader and displayOptions. An
 * empty list, a failed parse or a network failure leaves the current image in place.
 */
package com.telmefen.msge;

import com.database.ZhuantiWendaTopResolve;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Response handler for the top banner inside the WendaFragment.
 */
class WendaTopBannerCallBack extends AjaxCallBack {
	final WendaFragment fragment;

	WendaTopBannerCallBack(WendaFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		ZhuantiWendaTopResolve responseResolve = new ZhuantiWendaTopResolve(response);
		if (responseResolve.mStatus) {
			// The null and size checks keep get(0) from failing on a reply that parses but holds
			// no entries.
			if (responseResolve.mList != null && responseResolve.mList.size() > 0) {
				fragment.imageLoader.displayImage(responseResolve.mList.get(0).image, fragment.topImage, fragment.displayOptions);
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
