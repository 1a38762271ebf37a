/*
 * Callback reporting a value change with both the previous and the new value.
 */
package com.telmefen.msge.view;

public interface ValueChangeListener
{
  void onValuesChanged(int oldValue, int newValue);
}
