/*
 * Frame layout that, while attached, cycles drawables from resourceIds into its inflated image0
 * view, cross-fading each and panning and scaling it. Attaching posts AnimationRunnable, which
 * reposts itself every interval until detaching removes it; it reaches the view only through a
 * WeakReference. setResourceIds(String) instead loads one remote image into the same view through
 * Universal Image Loader.
 */
package com.telmefen.msge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 文答动画
 */
@SuppressLint("NewApi") 
public class KenBurnsView extends FrameLayout {

	/**
	 * A null or empty array makes a run return without reposting, so cycling stays stopped until
	 * the view is attached again.
	 */
	private int[] resourceIds;
	/**
	 * Starts at -1, so the first pick can come out as -1, which is clamped to 0.
	 */
	private int currentIndex = -1;
	private DisplayImageOptions options;
	private final Random random = new Random();
	private Runnable kenBurnsRunnable = new AnimationRunnable(this);
	private final Handler handler = new Handler();
	private ImageView imageView;
	private int interval = 1000 * 10;
	/**
	 * Cross-fade length in ms, also added to interval for the animation length.
	 */
	private int duration = 400;
	private float maxScale = 1.5f;
	private float minScale = 1.2f;
	private ImageLoader imageLoader ;

	public void setResourceIds(int... resourceIds) {
		this.resourceIds = resourceIds;
	}
	
	public void setResourceIds(String imageID) {
		loadImage(imageID);
	}

	public KenBurnsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KenBurnsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KenBurnsView(Context context) {
		this(context, null);
	}

	private void start() {
		handler.post(kenBurnsRunnable);
	}
	
	private void loadImage(String imageID) {
		options = ImageOptions.build(R.drawable.homepage_list_wenda_bg);
		imageLoader = ImageLoader.getInstance();
		// A null or empty id skips displaying, leaving imageView unchanged.
		if (imageID != null && imageID.length() > 0) {
			 imageLoader.displayImage(imageID, imageView, options);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(kenBurnsRunnable);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		inflate(getContext(), R.layout.view_kenburns, this);
		imageView = (ImageView) findViewById(R.id.image0);
	}

	private static class AnimationRunnable implements Runnable {

		private final WeakReference<KenBurnsView> reference;

		public AnimationRunnable(KenBurnsView kenBurnsView) {
			super();
			this.reference = new WeakReference<KenBurnsView>(kenBurnsView);
		}

		public void run() {
			KenBurnsView kenBurnsView = reference.get();
			if (kenBurnsView == null)
				return;
			int[] resourceIds = kenBurnsView.resourceIds;
			if (resourceIds == null || resourceIds.length == 0 || kenBurnsView.imageView == null)
				return;
			int length = resourceIds.length;
			// Moves ahead 0 to length/2 - 1 steps and wraps: with 4 ids and currentIndex 3,
			// nextInt(2) yields 3 or 4 % 4 = 0; one id always gives 0.
			int randomId = (kenBurnsView.currentIndex + kenBurnsView.random
					.nextInt(Math.max(length / 2, 1))) % length;
			randomId = randomId < 0 ? 0 : randomId;
			setImageResource(kenBurnsView, kenBurnsView.imageView, resourceIds[randomId]);
			kenBurnsView.currentIndex = randomId;
			// Reposts itself, so the loop runs until removed in onDetachedFromWindow or the checks
			// above fail.
			kenBurnsView.handler.postDelayed(kenBurnsView.kenBurnsRunnable, kenBurnsView.interval);
		}

		private void setImageResource(KenBurnsView kenBurnsView, ImageView imageView, int resId) {
			float maxScale = kenBurnsView.maxScale;
			float minScale = kenBurnsView.minScale;
			Drawable oldDrawable = imageView.getDrawable();
			int width = imageView.getWidth();
			int height = imageView.getHeight();
			// Random offset in the extra size: width 200 at scale 1.5 gives nextInt(101), so 0 to
			// 100 px; width 0 gives 0.
			int px = kenBurnsView.random.nextInt((int) (width * maxScale - width + 1));
			int py = kenBurnsView.random.nextInt((int) (height * maxScale - height + 1));
			Matrix matrix = new Matrix();
			// Lays the image out maxScale times larger and shifted by -px, -py, so it overflows
			// the frame.
			imageView.layout(-px, -py, (int) (maxScale * width - px),
					(int) (maxScale * height - py));
			matrix.setScale(maxScale, maxScale);
			imageView.setImageMatrix(matrix);
			imageView.setScaleType(ScaleType.MATRIX);

			Drawable newDrawable = imageView.getResources()
					.getDrawable(resId);

			// With no previous image, fades in from transparent.
			TransitionDrawable transitionDrawable = new TransitionDrawable(
					new Drawable[] { oldDrawable == null ? new ColorDrawable(
							Color.TRANSPARENT) : oldDrawable, newDrawable });
			transitionDrawable.setCrossFadeEnabled(true);
			imageView.setImageDrawable(transitionDrawable);
			// Pans up and left by half the extra size, e.g. -50 px for width 200 at scale 1.5.
			Animation translateAnimation = new TranslateAnimation(0, -(width
					* (maxScale - 1) / 2), 0, -(height * (maxScale - 1) / 2));
			translateAnimation.setFillAfter(false);
			AnimationSet animationSet = new AnimationSet(false);
			animationSet.addAnimation(translateAnimation);
			Animation scaleAnimation = new ScaleAnimation(1.0f, minScale, 1.0f, minScale);
			scaleAnimation.setFillAfter(false);
			animationSet.addAnimation(scaleAnimation);
			// Lasts interval + duration, 10400 ms, so the next run starts a new animation before
			// this one ends.
			animationSet.setDuration(kenBurnsView.interval + kenBurnsView.duration);
			animationSet.setFillAfter(true);
			imageView.startAnimation(animationSet);
			transitionDrawable.startTransition(kenBurnsView.duration);
		}
	}
}
