package com.telmefen.msge.view;

/**
 * Told when HotTypeGridView has laid out its rows again.
 */
public interface FreshListener {
	/**
	 * Takes no arguments; a listener reads what it needs from the view itself.
	 */
	void onFresh();
}
