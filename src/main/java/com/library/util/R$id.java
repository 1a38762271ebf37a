/*
 * Integer identifiers for views and other named items, declared as constants so code can look them
 * up by name. Every value in this table is distinct.
 */
package com.library.util;

public final class R$id
{
		public static final int dialog_msg = 0x7f0501b5;
		public static final int fill = 0x7f050001;
		public static final int progress_img = 0x7f0501b4;
		public static final int radio = 0x7f050005;
		public static final int stroke = 0x7f050000;
		public static final int textlink = 0x7f050003;
		public static final int textview = 0x7f050002;
		public static final int toggle = 0x7f050004;
		public static final int type_big = 0x7f0501f1;
		public static final int type_midd = 0x7f0501f0;
		public static final int type_small = 0x7f0501ef;
}
