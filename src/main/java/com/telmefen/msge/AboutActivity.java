/*
 * Shows the About screen with a back button and a version line built from R.string.version
 * followed by the installed package's versionName; if the package lookup fails, the error is
 * printed and the version text keeps its layout value.
 */
package com.telmefen.msge;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.about_layout);

		titleView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.setting_about);

		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.selector_btn_back);

		try {
			TextView tv = (TextView) findViewById(R.id.version_id);
			tv.setText(AboutActivity.this.getString(R.string.version)
					+ this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}
