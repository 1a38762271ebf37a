/*
 * Handles the birthday picked in a date dialog. It builds a Calendar from the picked year, month
 * and day and compares it with the activity's calendar. When they differ, it formats the date as
 * yyyy-MM-dd, turns that into a timestamp through DateUtil and renders the timestamp back as
 * display text. Only a text that differs from the shown birthday updates the view and sends the
 * timestamp to updateUserInfo under "birthday".
 */
package com.telmefen.msge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.library.util.DateUtil;
import com.library.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BasicsInformationEditActivity activity;

    BirthdayDateSetListener(BasicsInformationEditActivity basicsInformationEditActivity) {
        this.activity = basicsInformationEditActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // getInstance starts from the current moment, and only year, month and day are replaced
        // below, so the time-of-day fields keep their current values.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The picker's monthOfYear is zero-based like Calendar.MONTH, so it is passed unchanged.
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (activity.calendar.compareTo(cal) != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(cal.getTime());
            LogUtil.e("TAG", "TIME: " + time);
            long birthdayStamp = DateUtil.formatTimestamp(time);
            String ymdTime = DateUtil.formatYMDDate(birthdayStamp);

            if (!ymdTime.equals(activity.birthdayView.getText().toString())) {
                activity.birthdayView.setText(ymdTime);
                activity.updateUserInfo("birthday", birthdayStamp + "");
            }
        }
    }
}
