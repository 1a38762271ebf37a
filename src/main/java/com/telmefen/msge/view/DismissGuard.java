/*
 * Single-method contract that reports whether something may be dismissed right now.
 */
package com.telmefen.msge.view;

public interface DismissGuard {
	boolean canDismiss();
}
