/*
 * Integer identifiers for the custom attributes used by view styleables, one constant per
 * attribute name. Code reads a styled value by passing these ids, or the index constants in
 * R$styleable, to the platform's attribute lookup.
 */
package com.library.util;

public final class R$attr
{
		public static final int activeColor = 2130771969;
		public static final int activeType = 2130771976;
		public static final int centered = 2130771973;
		public static final int clipPadding = 2130771978;
		public static final int customTypeface = 2130771987;
		public static final int desc = 2130771990;
		public static final int fadeOut = 2130771974;
		public static final int footerColor = 2130771985;
		public static final int footerLineHeight = 2130771984;
		public static final int footerTriangleHeight = 2130771986;
		public static final int inactiveColor = 2130771970;
		public static final int inactiveType = 2130771975;
		public static final int item = 2130771993;
		public static final int leftimg = 2130771988;
		public static final int radiolayout = 2130771995;
		public static final int radionum = 2130771994;
		public static final int radius = 2130771971;
		public static final int rightimg = 2130771989;
		public static final int selectedBold = 2130771980;
		public static final int selectedColor = 2130771979;
		public static final int selectedSize = 2130771981;
		/**
		 * These values are written in decimal. sidebuffer's 2130771968 is 0x7f010000, the sole
		 * entry of R$styleable.ViewFlow. activeColor's 2130771969 is 0x7f010001, the entry at
		 * CircleFlowIndicator_activeColor, index 0.
		 */
		public static final int sidebuffer = 2130771968;
		public static final int spacing = 2130771972;
		public static final int text = 2130771991;
		public static final int textColor = 2130771982;
		public static final int textSize = 2130771983;
		public static final int titlePadding = 2130771977;
		public static final int title_desc = 2130771992;
}
