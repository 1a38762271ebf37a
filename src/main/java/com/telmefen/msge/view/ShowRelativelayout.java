package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.msge.R;

/**
 * Full-screen container that holds one center-cropped image; enabled, controller and direction are
 * only stored here.
 */
public class ShowRelativelayout extends RelativeLayout {

    private static int defaultSpacing = 6;

    private boolean enabled = true;
    private ShowController controller;

    private int direction = 0;
    private VelocityTracker velocityTracker = null;

    private ImageView image;

    public ShowRelativelayout(Context paramContext) {
        super(paramContext);
        initImage(paramContext);
    }

    public ShowRelativelayout(Context paramContext,
                             AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initImage(paramContext);
    }

    private void initImage(Context paramContext){

        image = new ImageView(paramContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.start_img);
        // The image is added in code, so any children from XML are drawn on top of it.
        this.addView(image,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

    }


    public ImageView getmImg() {
        return image;
    }


    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {

            return super.onTouchEvent(paramMotionEvent);

    }

    public void setDirection(int paramInt) {
        this.direction = paramInt;
    }

    /**
     * The listener passed in is ignored.
     */
    public void setOnBtnclickListener(View.OnClickListener mOnBtnclickListener) {

    }

    public void setmController(ShowController paramDragController) {
        this.controller = paramDragController;
    }



    public void setmImg(Drawable paramDrawable) {
        image.setImageDrawable(paramDrawable);
    }

    public void setmState(boolean state){
        enabled = state;
    }


}
