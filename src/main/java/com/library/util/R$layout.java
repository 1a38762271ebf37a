/*
 * Integer identifiers for two layout resources, referred to by name.
 */
package com.library.util;

public final class R$layout
{
		public static final int progress_dialog = 0x7f03005d;
		public static final int setting_radio = 0x7f030070;
}
