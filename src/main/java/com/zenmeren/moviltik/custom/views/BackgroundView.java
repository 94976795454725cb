package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View
{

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
		getLayoutParams().height = getMeasuredHeight() + getPaddingTop();
		getLayoutParams().width = getMeasuredWidth() + getPaddingLeft();
	}

}
