/*
 * Refresh indicator built from an inflated arrow image, a description text and a time text. The
 * RefreshHeader callbacks it overrides switch it among idle, pull, push-up, release, returning and
 * loading looks. Arrow flips use two 250 ms linear rotations about the image center that keep
 * their end angle. Loading swaps in a ring image, runs an animation loaded from resources and
 * shows the current time. Height and max-height requests are ignored.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.library.util.DateUtil;

import java.util.Calendar;

public class RotaLoadingLayout extends RefreshHeader {


    private ImageView arrowImage;
    private TextView descText;
    private TextView timeText;
    private RotateAnimation flipUpAnim, flipDownAnim;
    private Animation loadingAnim;


    public RotaLoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public RotaLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Height requests are ignored, so the layout keeps its inflated size.
     */
    @Override
    public void setHeight(int height) {
        //此处不做实现
    }

    @Override
    public void setMaxHeight(int height) {
        //此处不做实现
    }


    /**
     * Restores the arrow image that showLoading replaced with the ring. clearAnimation also drops
     * any flip angle left by fillAfter.
     */
    @Override
    public void showIdle() {
        arrowImage.setImageResource(R.drawable.down_arrow);
        arrowImage.clearAnimation();
        timeText.setVisibility(View.GONE);
        descText.setText("下拉刷新");
    }

    public void initView(Context context){

        loadingAnim = AnimationUtils.loadAnimation(context, R.anim.upload_img);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadingAnim.setInterpolator(linearInterpolator);

        // Flips turn about the image center for 250 ms at constant speed. With fillAfter they stay
        // at their end angle until cleared.
        flipUpAnim = new RotateAnimation(0F, 180F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        flipUpAnim.setInterpolator(linearInterpolator);
        flipUpAnim.setDuration(250L);
        flipUpAnim.setFillAfter(true);
        // Starts at -180 so the arrow turns back from its flipped position to upright.
        flipDownAnim = new RotateAnimation(- 180F, 0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        flipDownAnim.setInterpolator(linearInterpolator);
        flipDownAnim.setDuration(250L);
        flipDownAnim.setFillAfter(true);
        setGravity(Gravity.CENTER);

        // Attaches the children to this layout. The findViewById lookups below depend on this
        // running first.
        LayoutInflater.from(context).inflate(R.layout.rota_refresh_loading, this, true);
        arrowImage = (ImageView) findViewById(R.id.rota_img);
        descText = (TextView) findViewById(R.id.rota_desc);
        timeText = (TextView) findViewById(R.id.rota_time);

    }


    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        arrowImage.setImageResource(R.drawable.ring);
        // Cleared first so that a flip still holding its end angle does not linger under the
        // loading animation.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(loadingAnim);
        timeText.setVisibility(View.VISIBLE);
        descText.setText("加载中");
        timeText.setText("更新于"+DateUtil.formatDate(Calendar.getInstance().getTimeInMillis(),"MM-dd HH:mm"));
    }

    /**
     * Leaves the arrow as it is, so any flip angle kept by fillAfter stays visible.
     */
    @Override
    public void showPullHint() {
        timeText.setVisibility(View.GONE);
        descText.setText("下拉刷新");
    }

    @Override
    public void showPushUpHint() {
        timeText.setVisibility(View.GONE);
        descText.setText("上拉加载更多");
    }

    /**
     * 向下转
     */
    @Override
    public void showReturning() {
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipDownAnim);
        timeText.setVisibility(View.GONE);
        descText.setText("下拉刷新");
    }

    @Override
    public void showReleaseHint() {
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnim);
        timeText.setVisibility(View.GONE);
        descText.setText("释放更新");
    }
}
