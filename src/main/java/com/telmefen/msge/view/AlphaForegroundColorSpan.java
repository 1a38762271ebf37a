/*
 * Text span drawing its base RGB with an alpha from a float set by setAlpha, applied to the paint
 * in updateDrawState.
 */
package com.telmefen.msge.view;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class AlphaForegroundColorSpan extends ForegroundColorSpan {

	private float alpha;

	public AlphaForegroundColorSpan(int color) {
		super(color);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	private int computeAlphaColor() {
		int foregroundColor = getForegroundColor();
		// Alpha 0.5 gives 127; the field starts at 0, so text is invisible until setAlpha runs.
		return Color.argb((int) (255.0f * this.alpha), Color.red(foregroundColor), Color.green(foregroundColor), Color.blue(foregroundColor));
	}

	public void updateDrawState(TextPaint paint) {
		paint.setColor(computeAlphaColor());
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeFloat(this.alpha);
	}
}
