/*
 * Integer identifiers for named dimension resources, such as font sizes, referred to by constant
 * name.
 */
package com.library.util;

public final class R$dimen
{
		public static final int large_font_size = 0x7f080000;
		public static final int login_font_size = 0x7f080002;
		public static final int middle_font_size = 0x7f080001;
		public static final int size_11 = 0x7f080005;
		public static final int small_font_size = 0x7f080003;
		public static final int smaller_font_size = 0x7f080004;
}
