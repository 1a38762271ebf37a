/*
 * Four attribute sets, each an int array of attribute ids in a fixed order. Each Name_attr
 * constant is the position of that attribute inside the Name array, so a typed-attribute lookup
 * made with the array is read back at that index. An index constant must keep matching its array
 * order, or reads return the wrong attribute.
 */
package com.library.util;

public final class R$styleable
{
		/**
		 * Indices 0 to 7 below select activeColor, inactiveColor, radius, spacing, centered,
		 * fadeOut, inactiveType and activeType, in that order. For example, radius is 2 and picks
		 * 0x7f010003.
		 */
		public static final int[] CircleFlowIndicator = {
					0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
		};
		public static final int CircleFlowIndicator_activeColor = 0;
		public static final int CircleFlowIndicator_activeType = 7;
		public static final int CircleFlowIndicator_centered = 4;
		public static final int CircleFlowIndicator_fadeOut = 5;
		public static final int CircleFlowIndicator_inactiveColor = 1;
		public static final int CircleFlowIndicator_inactiveType = 6;
		public static final int CircleFlowIndicator_radius = 2;
		public static final int CircleFlowIndicator_spacing = 3;
		public static final int SettingGroupItem_desc = 2;
		public static final int SettingGroupItem_item = 5;
		public static final int SettingGroupItem_leftimg = 0;
		public static final int SettingGroupItem_radiolayout = 7;
		public static final int SettingGroupItem_radionum = 6;
		public static final int SettingGroupItem_rightimg = 1;
		public static final int SettingGroupItem_text = 3;
		public static final int SettingGroupItem_title_desc = 4;
		/**
		 * This array is declared after its index constants. SettingGroupItem_leftimg (0) picks
		 * 0x7f010014, and SettingGroupItem_radiolayout (7) picks 0x7f01001b.
		 */
		public static final int[] SettingGroupItem = {
					0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
		};
		public static final int TitleFlowIndicator_clipPadding = 1;
		public static final int TitleFlowIndicator_customTypeface = 10;
		public static final int TitleFlowIndicator_footerColor = 8;
		public static final int TitleFlowIndicator_footerLineHeight = 7;
		public static final int TitleFlowIndicator_footerTriangleHeight = 9;
		public static final int TitleFlowIndicator_selectedBold = 3;
		public static final int TitleFlowIndicator_selectedColor = 2;
		public static final int TitleFlowIndicator_selectedSize = 4;
		public static final int TitleFlowIndicator_textColor = 5;
		public static final int TitleFlowIndicator_textSize = 6;
		public static final int TitleFlowIndicator_titlePadding = 0;
		/**
		 * Eleven entries, indices 0 to 10. TitleFlowIndicator_customTypeface is 10 and selects
		 * 0x7f010013, the last entry.
		 */
		public static final int[] TitleFlowIndicator = {
					0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
					0x7f010011, 0x7f010012, 0x7f010013
		};
		public static final int ViewFlow_sidebuffer = 0;
		/**
		 * A single entry, so ViewFlow_sidebuffer must be 0.
		 */
		public static final int[] ViewFlow = {
					0x7f010000
		};
}
