/*
 * Keeps the location popup's cityIndex in step with the city wheel by copying each new wheel
 * position into it, for the OK button to read.
 */
package com.telmefen.msge.view;

import com.telmefen.msge.view.wheelview.WheelView;

class CityWheelListener implements com.telmefen.msge.view.wheelview.WheelChangeListener {
    final LocationPopupWindow popup;

    CityWheelListener(LocationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.popup.cityIndex = newValue;
    }
}
