/*
 * ImageView that sizes itself from its drawable's aspect ratio, or from a set ratio, once one
 * dimension is bounded by its parent. When width is exact or at-most, height follows width and is
 * capped by the available height. Otherwise, when height is bounded, width follows height. With
 * both dimensions unspecified, no drawable, or a zero intrinsic width, it uses ImageView's own
 * measuring.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrolor.personal.AppStyleables;

public class ScaleImageView extends ImageView {
	private ImageChangeListener imageChangeListener;
	private boolean widthExact = false;
	/**
	 * Height-to-width factor from attributes or setRatio. Zero keeps the drawable's own
	 * proportions.
	 */
	private float ratio = 0;

	public ScaleImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs, AppStyleables.ScaleImageView, 0, 0);
		// Index 0 of the styleable; a missing attribute gives 0.
		ratio = arr.getFloat(0, 0f);
		arr.recycle();
	}
	
	/**
	 * Set the aspect ratio for this view. 0 = original ratio; 1 = square shape.
	 */
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (imageChangeListener != null) {
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (imageChangeListener != null) {
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

	public ImageChangeListener getImageChangeListener() {
		return imageChangeListener;
	}

	public void setImageChangeListener(ImageChangeListener imageChangeListener) {
		this.imageChangeListener = imageChangeListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Width takes priority, so if it is bounded at all, height is derived from it.
		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
			widthExact = true;
		} else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
			widthExact = false;
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
			// ImageView (this) doesn't know its size yet, so defer
			// initialisation.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		if (widthExact) {
			// width is fixed, now scale height to match

			int w = getDrawable().getIntrinsicWidth();
			int h = getDrawable().getIntrinsicHeight();
			// Example: width 600 and a 400x300 drawable give a height of 600 * 300 / 400 = 450;
			// with ratio 1 the height becomes 600.
			int height = widthSize * h / w;

			if (this.ratio != 0) {
				height = (int) (widthSize * this.ratio);
			}

			// If the derived height exceeds a known limit, both sides are scaled from that limit
			// by the drawable's proportions. A limit of 400 with a 400x300 drawable gives width
			// 533 and height 400.
			if (heightSize > 0 && height > heightSize) {
				widthSize = heightSize * w / h;
				height = heightSize;
			}
			// Once sized this way the scale type becomes CENTER_CROP, and later passes do not set
			// it back.
			setScaleType(ScaleType.CENTER_CROP);
			setMeasuredDimension(widthSize, height);
		} else {
			// height is fixed, now scale width to match
			int paddingTop = 0;
			int paddingBottom = 0;
			
			// The grandparent's vertical padding is taken off the height.
			if (getParent() != null && getParent().getParent() != null) {
				if (getParent().getParent() instanceof RelativeLayout) {
					paddingTop += ((RelativeLayout) getParent().getParent()).getPaddingTop();
					paddingBottom += ((RelativeLayout) getParent().getParent()).getPaddingBottom();
				} else {
					paddingTop += ((View) getParent().getParent()).getPaddingTop();
					paddingBottom += ((View) getParent().getParent()).getPaddingBottom();
				}
			}
			
			// The ratio field is not used in this branch. Width comes from the full height, while
			// the measured height has the padding removed. Height 500, a 400x300 drawable and
			// padding 20 and 30 give 666 by 450.
			setMeasuredDimension(heightSize * getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight(),
					heightSize - (paddingTop + paddingBottom));
		}
	}
}
