package com.telmefen.msge.view.stagger.pulltorefresh;

/**
 * Whether a pull from the top refreshes.
 */
public enum PullMode {
	/**
	 * DISABLED makes the wrapper ignore touches; PULL_FROM_START is the default.
	 */
	DISABLED, PULL_FROM_START
}
