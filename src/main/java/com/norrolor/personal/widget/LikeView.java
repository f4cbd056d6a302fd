/*
 * Checkbox with a like drawable. Its text color follows its checked state and its text shows a
 * like count.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norrolor.personal.DrawableIds;

public class LikeView extends com.devspark.robototextview.widget.RobotoCheckBox {
	int likeCount;
	
	public LikeView(Context context) {
		super(context);
		setButtonDrawable(DrawableIds.like_btn);
	}

	public LikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(DrawableIds.like_btn);
	}

	public LikeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setButtonDrawable(DrawableIds.like_btn);
	}

	@Override
	public void setChecked(boolean checked) {
		// The color updates on every setChecked call, including the one CompoundButton makes when
		// the box is tapped.
		super.setChecked(checked);
		if (checked) {
			setTextColor(0xFFE21A1A);
		} else {
			setTextColor(0xFF666666);
		}
	}
	
	public void setLikeCount(int count) {
		// Negative counts display as zero; for example, -1 after an unlike shows "0 likes".
		if (count < 0) count = 0;
		likeCount = count;
		setText(likeCount + " likes");
	}
}
