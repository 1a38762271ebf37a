/*
 * Static helpers for comparing and testing equality of values that may be null, and for converting
 * between boxed and primitive int and long arrays. The methods are independent of each other and
 * keep no state.
 */
package com.library.util;

public class ObjectUtils {
	/**
	 * A null sorts before any non-null value and two nulls compare equal, so compare(null, 5)
	 * gives -1, compare(3, null) gives 1 and compare(2, 5) defers to compareTo. A non-null
	 * oldValue must implement Comparable, or the cast throws ClassCastException.
	 */
	public static <V> int compare(V oldValue, V newValue) {
		int rtv = 0;
		if (oldValue == null)
			rtv = ((newValue == null) ? 0 : -1);
		else
			rtv = ((newValue == null) ? 1 : ((Comparable<V>) oldValue)
					.compareTo(newValue));
		return rtv;
	}

	/***
	 * @param oldObject
	 * @param newObject
	 * @return 值相等或引用相同都返回true;
	 */

	public static boolean isEquals(Object oldObject, Object newObject) {
		// The reference check also covers two nulls, and null against a non-null value gives
		// false.
		return oldObject == newObject
				|| (oldObject == null ? newObject == null : oldObject
						.equals(newObject));
	}

	/***
	 * 数组格式转换 Integer[]--->int[]
	 **/

	public static int[] transformIntArray(Integer[] integers) {
		int[] ints = new int[integers.length];
		for (int i = 0; i < integers.length; i++) {
			// Every element must be non-null, because unboxing a null throws NullPointerException.
			ints[i] = integers[i].intValue();
		}
		return ints;
	}

	/***
	 * 数组格式转换 int[]--->Integer[]
	 **/

	public static Integer[] transformIntArray(int[] ints) {
		Integer[] integers = new Integer[ints.length];
		for (int j = 0; j < ints.length; j++) {
			integers[j] = ints[j];
		}
		return integers;
	}

	/***
	 * 数组格式转换 Long[]--->long[]
	 **/

	public static long[] transformLongArray(Long[] boxed) {
		long[] longs = new long[boxed.length];
		for (int i = 0; i < boxed.length; i++) {
			// Unboxing has the same non-null rule as the int version.
			longs[i] = boxed[i].longValue();
		}
		return longs;
	}

	/***
	 * 数组格式转换 long[]--->Long[]
	 **/

	public static Long[] transformLongArray(long[] longs) {
		Long[] boxed = new Long[longs.length];
		for (int j = 0; j < longs.length; j++) {
			boxed[j] = longs[j];
		}
		return boxed;
	}
}
