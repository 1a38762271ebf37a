/*
 * Builds a white vertical panel in code, with the share platforms three to a row and a full-width
 * cancel button under them. A tap on a cell hands that cell's CODES entry to the listener set
 * through setOnShareContentListener, and does nothing while no listener is set. The cancel
 * button's click is set separately through setCancelOnClickListener.
 */
package com.library.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.util.DensityUtil;
import com.library.util.R$drawable;
import com.library.util.R$string;

/**
 * Share-platform grid with a cancel button. A tap on a platform hands its share code (the
 * SocialShare media type) to the onShareContentListener.
 */
public class PlatformGridView extends LinearLayout {

	/**
	 * Cells per row; with the six platforms below this gives two full rows.
	 */
	private static final int COLUMNS = 3;

	/**
	 * CODES, ICONS and NAMES are parallel arrays read by the same index i, so they must keep the
	 * same length and order.
	 */
	private static final String[] CODES = { "sinaweibo", "qqweibo", "qqfriend", "qqdenglu", "weixin_friend",
			"weixin_timeline" };
	private static final int[] ICONS = { R$drawable.icon_sina, R$drawable.icon_tencent, R$drawable.icon_qq,
			R$drawable.icon_qzone, R$drawable.icon_wechat, R$drawable.icon_wechat_friend };
	private static final int[] NAMES = { R$string.sinaweibo, R$string.tencentweibo, R$string.qq, R$string.qzone,
			R$string.wechat, R$string.wechatmoments };

	private TextView cancelButton;

	private onShareContentListener mListener;

	public interface onShareContentListener {
		public void shareContent(String shareCode);
	}

	public PlatformGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		int pad = DensityUtil.dp2px(context, 10);
		setPadding(pad, pad, pad, pad);
		LinearLayout row = null;
		for (int i = 0; i < CODES.length; i++) {
			// A new row starts at i = 0 and i = 3. The row variable is never null at the addView
			// below, because index 0 always creates the first row.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(context);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			TextView item = new TextView(context);
			item.setGravity(Gravity.CENTER);
			item.setTextColor(Color.DKGRAY);
			item.setPadding(0, pad, 0, pad);
			item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
			item.setText(NAMES[i]);
			// Copied into a final local so that each anonymous listener captures its own cell's
			// code.
			final String code = CODES[i];
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so it may be set after the panel is
					// built.
					if (mListener != null) {
						mListener.shareContent(code);
					}
				}
			});
			// Width 0 with weight 1 shares each row evenly among its cells, giving a third of the
			// width each.
			row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		cancelButton = new TextView(context);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setPadding(0, pad, 0, pad);
		cancelButton.setBackgroundResource(R$drawable.buton_cancel);
		cancelButton.setText(R$string.cancel);
		addView(cancelButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setCancelOnClickListener(OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void setOnShareContentListener(onShareContentListener listener) {
		mListener = listener;
	}
}
