/*
 * Integer identifiers for image and selector drawables, including share-platform icons, loading
 * images and button states. Code passes them to resource loaders such as
 * BitmapFactory.decodeResource.
 */
package com.library.util;

public final class R$drawable
{
		public static final int bottom = 0x7f020092;
		public static final int btn_pressed = 0x7f020095;
		public static final int btn_unpressed = 0x7f020098;
		public static final int buton_cancel = 0x7f02009a;
		public static final int button_cancel_mask = 0x7f02009b;
		public static final int confirm_dialog_load = 0x7f0200b2;
		public static final int custom_loading = 0x7f0200b5;
		public static final int frame = 0x7f0200d3;
		public static final int ic_launcher = 0x7f0200f4;
		public static final int icon_click_mask = 0x7f0200f6;
		public static final int icon_qq = 0x7f0200f7;
		public static final int icon_qzone = 0x7f0200f8;
		public static final int icon_share = 0x7f0200f9;
		public static final int icon_sina = 0x7f0200fa;
		public static final int icon_tencent = 0x7f0200fb;
		public static final int icon_wechat = 0x7f0200fc;
		public static final int icon_wechat_friend = 0x7f0200fd;
		/**
		 * ShareUtil uses loading_normal as its fallback image. It is the starting value of the
		 * mDefault field, and directShare always uses it when no bitmap is passed.
		 */
		public static final int loading_normal = 0x7f020115;
		public static final int mask = 0x7f02011e;
		public static final int progress_dialog_bg = 0x7f02014b;
		public static final int selector_btn_share_icon = 0x7f02018c;
		public static final int selector_share_btn = 0x7f0201a2;
		public static final int setting_radio_normal = 0x7f0201a6;
		public static final int setting_radio_select = 0x7f0201a7;
		public static final int setting_radio_selector = 0x7f0201a8;
		public static final int title_background = 0x7f0201b4;
		public static final int trans = 0x7f0201f0;
}
