/*
 * ListView that declines to intercept a drag once its summed sideways movement exceeds its summed
 * vertical movement. On release it turns the linked PullToRefreshView's sliding back on.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ViewPageListView extends ListView{

    private float sumDx,sumDy;
    private float lastX,lastY;

    private PullToRefreshView refreshView;

    public ViewPageListView(Context context, AttributeSet attr){
        super(context,attr);
    }

    /**
     * 拦截触碰事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE: //处理viewpage的滑动和listview的滑动的冲突，将其分割成X、Y轴上移动量对比
                float currentX = ev.getX();
                float currentY = ev.getY();
                sumDx+=Math.abs(currentX-lastX);
                sumDy+=Math.abs(currentY-lastY);
                lastX = currentX;
                lastY = currentY;
                // Totals are absolute sums since DOWN. Moving from (100, 100) to (130, 110) gives
                // sumDx 30 against sumDy 10, so the list returns false instead of taking the
                // gesture.
                if(sumDx>sumDy){
                    return false;
                }

                break;
            case MotionEvent.ACTION_DOWN: //按下重置数值
                sumDx = 0;
                sumDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP: //松开恢复刷新控件的滑动
                refreshView.setSlide(true);
                break;

        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 处理触碰事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){

            case MotionEvent.ACTION_UP:
                refreshView.setSlide(true);
                break;
        }

        return super.onTouchEvent(ev);

    }

    /**
     * Must be set before any gesture ends, as both ACTION_UP paths call refreshView directly.
     */
    public void setmRefresh(PullToRefreshView refreshView) {
        this.refreshView = refreshView;
    }
}
