/*
 * Callback that reports the toggle's new checked state as a boolean.
 */
package com.telmefen.msge.view;

public interface OnToggleListener {
     void onToggle(boolean isChecked);
}
