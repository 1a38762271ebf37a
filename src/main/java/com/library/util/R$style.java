/*
 * Integer identifiers for four style and theme resources, referred to by name.
 */
package com.library.util;

public final class R$style
{
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090001;
		public static final int Theme_Dialog = 0x7f090002;
		public static final int small_black_text = 0x7f090003;
}
