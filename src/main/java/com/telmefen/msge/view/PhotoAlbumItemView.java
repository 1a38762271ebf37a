/*
 * Grid cell for a photo album picker that inflates a layout holding the photo and a selection
 * marker. It implements Checkable so list or grid choice handling can drive it. The checked flag
 * lives only in this view, and setChecked is the one place that updates both the flag and the
 * marker drawable.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.msge.R;

public class PhotoAlbumItemView extends RelativeLayout implements Checkable  {
	private ImageView imgView,selectView;
	private Context context;
	private boolean checked;
	
	public PhotoAlbumItemView(Context context) {
		// Passes null attributes and style 0, so the inflated layout alone defines the look.
		this(context, null, 0);
	}

	public PhotoAlbumItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		layoutInflater.inflate(R.layout.photoalbum_gridview_item,this);
		imgView = (ImageView)findViewById(R.id.photo_img_view);
		selectView = (ImageView)findViewById(R.id.photo_select);
	}

	public ImageView getImgView() {
		return imgView;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		selectView
				.setBackgroundDrawable(checked ? 
						getResources().getDrawable(R.drawable.select_photo_check_select):
							getResources().getDrawable(R.drawable.select_photo_check));
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
	
	public void setImgResID(int imgResId){
		// Skips the call if the layout had no photo_img_view.
		if (imgView != null) {
			imgView.setBackgroundResource(imgResId);
		}
	}

}
