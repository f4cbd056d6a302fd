/*
 * Caps a LinearLayout's measured size at an optional maximum width and height read from layout
 * attributes. onMeasure shrinks the size in each incoming MeasureSpec to its cap and keeps the
 * parent's mode. LinearLayout then measures its children against the smaller spec. A cap of zero
 * leaves that axis alone.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norrolor.personal.AppStyleables;

public class BoundedLinearLayout extends LinearLayout {
	/**
	 * Largest width in pixels. Zero means no cap, and it is what the code-only constructor sets
	 * and what a missing attribute gives.
	 */
	private final int maxWidth;
	private final int maxHeight;

	public BoundedLinearLayout(Context context) {
		super(context);
		maxWidth = 0;
		maxHeight = 0;
	}

	public BoundedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = getContext().obtainStyledAttributes(attrs, AppStyleables.BoundedView);
		// Index 0 of the styleable is read as the max width and index 1 as the max height. recycle
		// returns the TypedArray, so it must come after both reads.
		maxWidth = array.getDimensionPixelSize(0, 0);
		maxHeight = array.getDimensionPixelSize(1, 0);
		array.recycle();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int newWidthMeasureSpec = widthMeasureSpec;
		// Only a smaller cap replaces the spec. With maxWidth 300 and an incoming 480, the spec
		// becomes 300 in the same mode; with an incoming 200 it stays unchanged.
		if (maxWidth > 0 && maxWidth < widthSize) {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
		}
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int newHeightMeasureSpec = heightMeasureSpec;
		if (maxHeight > 0 && maxHeight < heightSize) {
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
		}
		super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
	}
}
