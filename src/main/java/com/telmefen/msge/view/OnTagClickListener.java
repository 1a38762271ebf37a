/*
 * A callback that TagPopupView calls with the type code and title of a tapped category.
 */
package com.telmefen.msge.view;

public interface OnTagClickListener {
	public void onClick(String type,String title);
}
