/*
 * Sends a new nickname to updateUserInfo under "nickname" only when it differs from the shown
 * text; the view itself is not changed here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnTextClickListener;

class NicknameChangeListener implements OnTextClickListener {
    final BasicsInformationEditActivity activity;

    NicknameChangeListener(BasicsInformationEditActivity basicsInformationEditActivity) {
        this.activity = basicsInformationEditActivity;
    }

    @Override
    public void onClick(String nickname) {
        if (!activity.nicknameView.getText().toString().equals(nickname)) {
            activity.updateUserInfo("nickname", nickname);
        }
    }
}
