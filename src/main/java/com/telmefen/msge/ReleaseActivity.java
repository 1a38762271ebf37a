/*
 * An activity whose click handler is empty, so clicks do nothing.
 */
package com.telmefen.msge;

import android.view.View;

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}

}
