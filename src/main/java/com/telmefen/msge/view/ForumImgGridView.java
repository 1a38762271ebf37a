/*
 * Grid that shows a forum item's small thumbnails three per row. setData stores the item and
 * rebinds: the grid is hidden when there are no thumbnails, otherwise its height is fixed to fit
 * all rows and a ForumImageGridAdapter fills it. A touch released on empty space can be handled by
 * an optional DismissGuard instead of the grid.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telmefen.msge.adapter.ForumImageGridAdapter;
import com.library.util.DensityUtil;
import com.jalretix.ForumItemMode;
import com.jalretix.ImageListMode;

import java.util.ArrayList;

public class ForumImgGridView extends GridView {

    private DismissGuard blankTouchListener;
    private boolean compact;
    ForumItemMode item;
    ArrayList<ImageListMode> imageList;
    Context context;

    public ForumImgGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public ForumImgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ForumImgGridView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
    }

    /**
     * 绑定图片列表
     */
    private void bindThumbs() {
        if (item.thumb_small != null) {
            int count = item.thumb_small.size();
            if (count > 0) {
                this.setVisibility(View.VISIBLE);
                int height = calcHeight(count);
                // Height is set explicitly, so the grid shows all rows without scrolling; the
                // LinearLayout params assume a LinearLayout parent.
                this.setNumColumns(3);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                this.setLayoutParams(param);

                this.setAdapter(new ForumImageGridAdapter(context, item.thumb_small, compact));
            } else {
                this.setVisibility(View.GONE);
            }
        } else {
            this.setVisibility(View.GONE);
        }
        // The click listener is attached whether or not the grid is shown.
        this.setOnItemClickListener(new ImgGridItemClickListener(this));
    }

    /**
     * 计算高度
     */
    private int calcHeight(int count) {
        // Rounds up to whole rows: 4 thumbnails give 4 % 3 = 1, so 2 rows and 260 dp.
        int rows = count % 3 > 0 ? count / 3 + 1 : count / 3;
        return rows * DensityUtil.dp2px(context, 130);
    }

    /**
     * Rebuilds imageList from the full thumb list of the current item, in order; an item without
     * thumb yields an empty list.
     */
    final void buildImageList() {
        imageList = new ArrayList<ImageListMode>();
        if (item.thumb != null) {
            for (String img : item.thumb) {
                imageList.add(imageList.size(), new ImageListMode(img));
            }
        }
    }

    /**
     * 设置数据
     *
     */
    public void setData(ForumItemMode mode, boolean compact) {
        this.item = mode;
        this.compact = compact;
        bindThumbs();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blankTouchListener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // 点在空白处（不在任何条目上）时交给监听器处理
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            // -1 means the release point hits no cell; the guard's answer then replaces the grid's
            // own handling.
            if (position == -1) {
                return blankTouchListener.canDismiss();
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchBlankPositionListener(DismissGuard listener) {
        blankTouchListener = listener;
    }
}
