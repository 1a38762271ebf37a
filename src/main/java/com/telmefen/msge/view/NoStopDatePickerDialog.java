/*
 * Date picker dialog whose onStop override is empty and does not call super, so none of
 * DatePickerDialog's own stop handling runs.
 */
package com.telmefen.msge.view;

import android.app.DatePickerDialog;
import android.content.Context;

public class NoStopDatePickerDialog extends DatePickerDialog {

    public NoStopDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStop() {

    }
}
