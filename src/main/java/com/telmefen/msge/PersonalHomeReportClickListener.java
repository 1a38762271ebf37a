/*
 * Opens the report-user screen for the profile being viewed. It passes a ReportUserInfo built from
 * the loaded user info under "report_user_info".
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.view.ReportClickListener;
import com.jalretix.ReportUserInfo;

class PersonalHomeReportClickListener implements ReportClickListener {

    final PersonalHomePageActivity activity;

    PersonalHomeReportClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent();
        // Reads activity.userInfoResolve, which PersonalHomeUserInfoCallback sets, so the profile
        // reply must have arrived before this click.
        intent.putExtra("report_user_info", new ReportUserInfo(activity.userInfoResolve.userInfo.uid,
                activity.userInfoResolve.userInfo.uname, activity.userInfoResolve.userInfo.nickname,
                activity.userInfoResolve.userInfo.autograph, activity.userInfoResolve.userInfo.verify_img,
                activity.userInfoResolve.userInfo.avatar));
        intent.setClass(activity, AddReportUserActivity.class);
        activity.startActivity(intent);
    }
}
