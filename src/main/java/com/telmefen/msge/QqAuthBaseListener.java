package com.telmefen.msge;

import android.widget.Toast;

import com.tencent.tauth.b;
import com.tencent.tauth.d;

import org.json.JSONObject;

class QqAuthBaseListener implements b {
    final LoginActivity activity;

    QqAuthBaseListener(LoginActivity activity) {
        this.activity = activity;
    }

    protected void onCompleteJson(JSONObject json) {
    }

    @Override
    public void a() {
        this.activity.dismissLoadDialog();
    }

    @Override
    public void a(d error) {
        Toast.makeText(this.activity, "onError: " + error.c, 0).show();
        this.activity.dismissLoadDialog();
    }

    @Override
    public void a(Object response) {
        this.onCompleteJson((JSONObject)response);
    }
}
