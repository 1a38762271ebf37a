package com.telmefen.msge.view.wheelview;

/**
 * Items of a WheelView, taken from an array. The length hint is not needed by the wheel.
 */
public class ArrayWheelAdapter<T> {
	private T[] items;

	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		// Shows the item's toString; a null item throws here.
		return items[index].toString();
	}
}
