/*
 * RelativeLayout that, when constructed, adds a center-cropped start image filling the whole
 * layout. The image is readable through getImage and replaceable with setImage. Touches get
 * RelativeLayout's default handling. Direction, controller and enabled state are kept in fields by
 * their setters.
 */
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

public class ShowRelativelayout extends RelativeLayout {

    private static int defaultSpacing = 6;

    private boolean enabled = true;
    private ShowController controller;

    private int direction = 0;
    private VelocityTracker velocityTracker = null;

    private ImageView image;

    public ShowRelativelayout(Context context) {
        super(context);
        initImage(context);
    }

    public ShowRelativelayout(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initImage(context);
    }

    private void initImage(Context context){

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.start_img);
        // Added in the constructor, before any XML children, so the image is child 0 and draws
        // beneath them.
        this.addView(image,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

    }


    public ImageView getImage() {
        return image;
    }


    /**
     * Passes every touch straight to RelativeLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

            return super.onTouchEvent(event);

    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setOnBtnclickListener(View.OnClickListener listener) {

    }

    public void setController(ShowController controller) {
        this.controller = controller;
    }



    /**
     * Replaces the picture on the same ImageView that getImage returns.
     */
    public void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    public void setState(boolean state){
        enabled = state;
    }


}
