/*
 * Applies a picked location: when content differs from the shown text, it displays content and
 * sends province and city to updateUserInfo under "location".
 */
package com.telmefen.msge;

import com.telmefen.msge.view.LocationSelectListener;

class LocationPickListener implements LocationSelectListener {
    final BasicsInformationEditActivity activity;

    LocationPickListener(BasicsInformationEditActivity basicsInformationEditActivity) {
        this.activity = basicsInformationEditActivity;
    }

    @Override
    public void onClick(String content, String province, String city) {
        if (!content.equals(activity.locationView.getText().toString())) {
            activity.locationView.setText(content);
            // For province "A" and city "B", the value sent is "A|B".
            activity.updateUserInfo("location", province + "|" + city);
        }
    }
}
