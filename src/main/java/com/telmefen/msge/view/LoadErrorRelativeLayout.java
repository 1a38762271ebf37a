/*
 * Shared overlay for network loading with three states: a spinning loading image, hidden, and an
 * error panel with icon and text. The child views come from load_error_layout and are exposed as
 * public fields; the view starts in the loading state, and showLoading, hideLoading, showError and
 * showErrorOnly switch between states in any order.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.R;

/**
 * 网络加载错误重新加载，统一样式
 * 
 * 
 */
public class LoadErrorRelativeLayout extends RelativeLayout {

    public RelativeLayout  errorLayout;     //错误提示
    public ImageView loadingView; // 动画图片
    public TextView errorText; // 出错文字显示
    public ImageView errorIcon;
    private Animation loadingAnimation;

    public LoadErrorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public LoadErrorRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化view
     * 
     * 
     */
    public void initView(Context context) {
        // attachToRoot is true, so the inflated children belong to this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.load_error_layout, this,
                true);
        loadingAnimation = AnimationUtils.loadAnimation(context,
                R.anim.loading);
        loadingView = (ImageView) findViewById(R.id.load_init);
        errorLayout = (RelativeLayout) findViewById(R.id.load_error_layout);
        errorIcon = (ImageView) findViewById(R.id.load_error);

        errorText = (TextView) findViewById(R.id.load_error_text);
        errorLayout.setVisibility(GONE);

        // 启动加载动画
        loadingView.startAnimation(loadingAnimation);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 载入视图
     */
    public void showLoading() {
        // 禁止点击loadingView
        setEnabled(false);
        // Enabled is false while loading; only showError sets it back to true.
        setVisibility(View.VISIBLE);
        errorLayout.setVisibility(GONE);
        errorIcon.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(loadingAnimation);
    }

    /**
     * 隐藏视图
     */
    public void hideLoading() {
         // The animation is cleared only when the loading image is visible; the whole overlay is
         // hidden either way.
         if (loadingView.getVisibility() == View.VISIBLE) {
             loadingView.clearAnimation();
             loadingView.setVisibility(View.GONE);
         }
        setVisibility(View.GONE);
    }

    /**
     * 错误视图
     * 
     * @param textId  文字显示ID
     */
    public void showError(int textId, int icon) {
        // 可以点击loadingView
    	 setEnabled(true);
        // Stops the loading animation before showing the error panel, so the two never appear
        // together.
        setVisibility(View.VISIBLE);
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);

        errorLayout.setVisibility(VISIBLE);
        errorIcon.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(icon);
        errorText.setText(textId);
    }

    /**
     * Same as showError except that the enabled flag keeps whatever value it had, so after
     * showLoading it stays false.
     */
    public void showErrorOnly(int textId, int icon) {
        setVisibility(View.VISIBLE);
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);

        errorLayout.setVisibility(VISIBLE);
        errorIcon.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(icon);
        errorText.setText(textId);
    }
}
