/*
 * On each province wheel change, refills the popup's city wheel with that province's city names,
 * centers the selection and records the province index.
 */
package com.telmefen.msge.view;

import com.telmefen.msge.view.wheelview.ArrayWheelAdapter;
import com.telmefen.msge.view.wheelview.WheelView;

class ProvinceWheelListener implements com.telmefen.msge.view.wheelview.WheelChangeListener {
    final LocationPopupWindow popup;

    ProvinceWheelListener(LocationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 切换省份后刷新城市列表
        this.popup.cityWheel.setAdapter(new ArrayWheelAdapter<String>(this.popup.cityNames[newValue], this.popup.cityNames.length));
        // The middle city is chosen by integer halving: 5 cities select index 2, and 1 city
        // selects index 0.
        this.popup.cityWheel.setCurrentItem(this.popup.cityNames[newValue].length / 2);
        this.popup.provinceIndex = newValue;
    }
}
