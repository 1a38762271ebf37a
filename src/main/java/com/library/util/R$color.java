/*
 * Integer identifiers for named colour resources, held as constants so other code refers to them
 * by name.
 */
package com.library.util;

public final class R$color
{
		public static final int black = 0x7f070001;
		public static final int gray = 0x7f070004;
		public static final int red = 0x7f070003;
		public static final int setting_item_desc_text = 0x7f070006;
		public static final int setting_item_text = 0x7f070005;
		public static final int transparent = 0x7f070000;
		public static final int white = 0x7f070002;
}
