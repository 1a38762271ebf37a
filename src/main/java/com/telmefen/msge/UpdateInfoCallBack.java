/*
 * Callback for a user-info update request that remembers the field name and value it was created
 * with. Either outcome first dismisses the activity's loading dialog if it is showing. A failure
 * shows the feedback error toast. A response is parsed with ResolveBaseData: errCode 200 makes the
 * activity apply the field through applyUserField, and any other code shows the text ErrorHashMap
 * gives for it.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class UpdateInfoCallBack extends AjaxCallBack<String> {
    final BasicsInformationEditActivity activity;
    /**
     * The name and value are kept so the activity applies the change only after the server answers
     * with code 200.
     */
    private final String fieldValue;
    private final String fieldName;

    UpdateInfoCallBack(BasicsInformationEditActivity basicsInformationEditActivity, String fieldName, String fieldValue) {
        this.activity = basicsInformationEditActivity;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        CustomToast.showToast(activity, R.string.feedback_error, 5000);
    }

    @Override
    public void onSuccess(String res) {
        handleResponse(res);
    }

    public void handleResponse(String res) {
        // The base success step runs inside handleResponse, so calling handleResponse directly
        // behaves like onSuccess.
        super.onSuccess(res);
        if (activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        ResolveBaseData item = new ResolveBaseData(res);
        if (item.errCode == 200) {
            activity.applyUserField(fieldName, fieldValue);
        } else {
            CustomToast.showToast(activity, ErrorHashMap.getString(item.errCode), 5000);
        }
    }
}
