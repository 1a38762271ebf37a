/*
 * Integer identifiers for the string resources: share results, platform names, relative-time
 * labels and network errors. Callers such as ShareListener pass these ids to code that resolves
 * the text, so the wording lives in resources rather than in code.
 */
package com.library.util;

public final class R$string
{
		public static final int app_name = 0x7f060017;
		public static final int auth_cancel = 0x7f060001;
		public static final int auth_error = 0x7f060002;
		public static final int auth_ok = 0x7f060000;
		public static final int cancel = 0x7f060004;
		public static final int check_net_error = 0x7f060019;
		public static final int email = 0x7f060015;
		public static final int fav_label = 0x7f060020;
		public static final int finish = 0x7f060005;
		public static final int hours_ago = 0x7f06001d;
		public static final int just_label = 0x7f060021;
		public static final int list_friends = 0x7f06000d;
		public static final int minutes_ago = 0x7f06001e;
		public static final int multi_share = 0x7f060009;
		public static final int network_err = 0x7f060018;
		public static final int qq = 0x7f060013;
		public static final int qzone = 0x7f060014;
		public static final int seconds_ago = 0x7f06001f;
		public static final int select_one_plat_at_least = 0x7f06000c;
		public static final int share = 0x7f060008;
		/**
		 * ShareListener.onCancel shows this entry, not the separately numbered share_canceled
		 * above.
		 */
		public static final int share_cancle = 0x7f06001c;
		public static final int share_canceled = 0x7f06000b;
		public static final int share_completed = 0x7f06000a;
		/**
		 * ShareListener.onError shows this entry.
		 */
		public static final int share_error = 0x7f06001b;
		public static final int share_failed = 0x7f06000e;
		/**
		 * Each of the three onComplete overloads in ShareListener shows this entry.
		 */
		public static final int share_ok = 0x7f06001a;
		public static final int share_to = 0x7f060007;
		public static final int shortmessage = 0x7f060016;
		public static final int sharing = 0x7f060006;
		public static final int sina_login_label = 0x7f060003;
		public static final int sinaweibo = 0x7f06000f;
		public static final int tencentweibo = 0x7f060010;
		public static final int wechat = 0x7f060011;
		public static final int wechatmoments = 0x7f060012;
}
