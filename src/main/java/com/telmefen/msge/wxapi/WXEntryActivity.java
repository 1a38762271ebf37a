/*
 * Hands each incoming intent to WeixinShareActivity unchanged; the override adds no behavior of
 * its own.
 */
package com.telmefen.msge.wxapi;

import com.baidu.cloudsdk.social.share.handler.WeixinShareActivity;

public class WXEntryActivity extends WeixinShareActivity {
	@Override
	protected boolean handleIntent() {
		return super.handleIntent();
	}

}
