package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View
{

	// Layout size last applied from onMeasure, so a later pass does not add the padding again
	private int mAppliedHeight = -1;
	private int mAppliedWidth = -1;

	public BackgroundView(Context context)
	{
		super(context);

	}

	public BackgroundView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

	}

	/**
	 * Only the layout params grow; the measured size stays as super set it. Layout params must
	 * already be set. Example: measured height 100 with top padding 8 gives 108.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Grow the layout size by the top/left padding
		if (getMeasuredHeight() != mAppliedHeight)
		{
			mAppliedHeight = getMeasuredHeight() + getPaddingTop();
			getLayoutParams().height = mAppliedHeight;
		}
		if (getMeasuredWidth() != mAppliedWidth)
		{
			mAppliedWidth = getMeasuredWidth() + getPaddingLeft();
			getLayoutParams().width = mAppliedWidth;
		}
	}

}
