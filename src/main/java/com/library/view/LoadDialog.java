/*
 * Dialog that shows the library's progress_dialog layout. The constructor inflates the layout,
 * keeps its message view for setMessage and starts the loading image's animation if the image has
 * one.
 */
package com.library.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.util.R$id;
import com.library.util.R$layout;

/**
 * Progress dialog: the library's progress_dialog layout, with a loading image and a message.
 */
public class LoadDialog extends Dialog {

	/**
	 * Set once in the constructor, so setMessage can be called as soon as the dialog exists.
	 */
	private TextView msgText;

	public LoadDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R$layout.progress_dialog);
		msgText = (TextView) findViewById(R$id.dialog_msg);
		Drawable loading = ((ImageView) findViewById(R$id.progress_img)).getDrawable();
		// Only an AnimationDrawable is started; a still image is left as it is, and the cast is
		// never attempted on it.
		if (loading instanceof AnimationDrawable) {
			((AnimationDrawable) loading).start();
		}
	}

	public void setMessage(String msg) {
		msgText.setText(msg);
	}
}
