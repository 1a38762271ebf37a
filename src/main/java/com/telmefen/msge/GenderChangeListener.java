/*
 * Reacts to a gender choice: only when the chosen label differs from the shown gender text does it
 * send a code to updateUserInfo under "gender".
 */
package com.telmefen.msge;

import com.telmefen.msge.view.SexSelectListener;

class GenderChangeListener implements SexSelectListener {
    final BasicsInformationEditActivity activity;

    GenderChangeListener(BasicsInformationEditActivity basicsInformationEditActivity) {
        this.activity = basicsInformationEditActivity;
    }

    @Override
    public void onClick(String genderText) {
        if (!activity.genderView.getText().toString().equals(genderText)) {
            String gender;
            // The label 男 maps to "1"; any other label, including an unexpected one, maps to "2".
            if (genderText.equals("男")) {
                gender = "1";
            } else {
                gender = "2";
            }
            activity.updateUserInfo("gender", gender);
        }
    }
}
