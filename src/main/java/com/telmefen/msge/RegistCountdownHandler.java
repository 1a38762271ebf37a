/*
 * Drives the registration auth-code countdown. Message 1 is a one-second tick that decrements
 * countdownSeconds, relabels the button and schedules the next tick. Reaching 0 sends message 2,
 * which resets the count to 60, restores the label and deselects the button.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

class RegistCountdownHandler extends Handler {

    final NewRegistActivity activity;

    RegistCountdownHandler(NewRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.countdownSeconds--;
                // Example: at 2 a tick gives 1, shows "(1)" in the label and waits; the next tick
                // gives 0 and sends the stop message. countdownSeconds must be at least 1 when a
                // tick arrives.
                if (activity.countdownSeconds == 0) {
                    activity.countdownHandler.sendEmptyMessage(2);
                } else {
                    activity.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
                    activity.getAuthCodeButton.setText("(" + activity.countdownSeconds + ")重新获取");
                }
                break;
            case 2:
                activity.countdownSeconds = 60;
                activity.getAuthCodeButton.setText("获取验证码");
                activity.getAuthCodeButton.setSelected(false);
                break;
        }
    }
}
