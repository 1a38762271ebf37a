/*
 * Updates TagPopupView's two page dots from the selected index. An index of -1 marks the left dot,
 * 1 marks the right dot, and any other value leaves both dots unchanged.
 */
package com.telmefen.msge.view;

import com.telmefen.msge.R;

class HomeTypePageListener implements OnIndexSelectListener {

	final TagPopupView popup;

	HomeTypePageListener(TagPopupView tagPopup) {
		popup = tagPopup;
	}

	@Override
	public void onIndexSelected(int index) {
		if (index == -1) {
			popup.leftDot.setBackgroundResource(R.drawable.dot_selected);
			popup.rightDot.setBackgroundResource(R.drawable.dot);
		} else if (index == 1) {
			popup.leftDot.setBackgroundResource(R.drawable.dot);
			popup.rightDot.setBackgroundResource(R.drawable.dot_selected);
		}
	}
}
