/*
 * HTTP callback that parses each JSON reply through ResolveBaseData into the public resultCode,
 * data and success fields, which callers read after onSuccess. Code 200 sets success. Code 127
 * opens a re-login dialog unless the login screen is already on top, and that dialog's button runs
 * LoginRedirectClickListener. A network failure shows a toast and leaves the fields untouched.
 */
package com.account;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.telmefen.msge.LoginActivity;
import com.telmefen.msge.R;
import com.telmefen.msge.view.ReLoginDialog;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

public class ResponseCallback extends AjaxCallBack {
    private ReLoginDialog dialog;
    static Class loginActivityClass = LoginActivity.class;
    Context context;
    public int resultCode = 0;
    public String data;
    public boolean success = false;

    public ResponseCallback(Context ctx)
    {
        context = ctx;
    }

    private void showLoginDialog() {
        dialog = new ReLoginDialog(context, R.style.CommentSubmitDialog);
        dialog.setOnReLoginClickListener(retryListener);
        dialog.show();
    }

    /**
     * The field initializer runs before the constructor assigns context; this works because the
     * listener reads owner.context only when clicked.
     */
    View.OnClickListener retryListener = new LoginRedirectClickListener(this);

    public void parseResponse(String json)
    {
        super.onSuccess(json);
        ResolveBaseData response = new ResolveBaseData(json);
        this.resultCode = response.errCode;
        this.data = response.getData();

        if (this.resultCode != 200)
        {
            this.success = false;
            // 127: session no longer valid, ask the user to log in again unless already on the login screen
            if (response.errCode == 127)
            {
                ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningTasks(1) returns only the foreground task, whose topActivity is
                // compared by class name with the login screen.
                ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                if (loginActivityClass != null && !cn.getClassName().equals(loginActivityClass.getName()))
                {
                    showLoginDialog();
                }

            }
        }
        else
        {
            this.success = true;
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        CustomToast.showToast(context, R.string.network_err, 2000);
    }

    @Override
    public void onSuccess(Object t) {
        // The reply body must arrive as a String; any other type throws ClassCastException here.
        parseResponse((String)t);
    }
}
