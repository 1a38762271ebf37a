/*
 * Full-screen, focusable popup offering a choice of sex. The constructor inflates the layout and
 * routes clicks on both options, the sheet and the surrounding area to onClick. onClick passes 男
 * or 女 to the SexSelectListener and dismisses, or only dismisses for the surrounding area.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmefen.msge.R;

public class SexPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout sexLayout;
    private LinearLayout otherLayout;
    private TextView womanText;
    private TextView manText;
    private SexSelectListener listener;

    public SexPopupWindow(Context context) {
        super(context);
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        initView();
        bindListeners();
    }

    /**
     * Both options are looked up inside the sex layout, so their ids must sit under it in the
     * layout file.
     */
    private void initView() {
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.select_sex_popwindow_layout, null);
        sexLayout = (LinearLayout) contentLayout.findViewById(R.id.sex_layout);
        womanText  = (TextView) sexLayout.findViewById(R.id.woman_item_textview);
        manText  = (TextView) sexLayout.findViewById(R.id.man_item_textview);
        otherLayout = (LinearLayout) contentLayout.findViewById(R.id.select_sex_other_ly);

        this.setContentView(contentLayout);
    }

    private void bindListeners() {
        womanText.setOnClickListener(this);
        manText.setOnClickListener(this);
        // The sheet gets the listener so that taps on it are handled here. Its id falls to
        // default, which leaves the window open.
        sexLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
    }

    public void setSexSelectListener(SexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // setSexSelectListener must have been called before an option is tapped, since
            // listener is used directly. The window closes after the callback returns.
            case R.id.man_item_textview:
                listener.onClick("男");
                dismiss();
                break;
            case R.id.woman_item_textview:
                listener.onClick("女");
                dismiss();
                break;
            case R.id.select_sex_other_ly:
                dismiss();
                break;
            default:
                break;
        }
    }


}
