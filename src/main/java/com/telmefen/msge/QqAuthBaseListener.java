/*
 * Base listener for QQ SDK UI callbacks on LoginActivity. Cancel and error both close the load
 * dialog, and error also shows a short toast with the detail. Completion casts the result to
 * JSONObject and hands it to onCompleteJson, which subclasses override.
 */
package com.telmefen.msge;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthBaseListener implements IUiListener {
    final LoginActivity activity;

    QqAuthBaseListener(LoginActivity activity) {
        this.activity = activity;
    }

    protected void onCompleteJson(JSONObject json) {
    }

    @Override
    public void onCancel() {
        this.activity.dismissLoadDialog();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(this.activity, "onError: " + error.errorDetail, 0).show();
        this.activity.dismissLoadDialog();
    }

    @Override
    public void onComplete(Object response) {
        this.onCompleteJson((JSONObject)response);
    }
}
