/*
 * Draws a circle with a CLEAR-mode paint, so the disc area becomes transparent in whatever this
 * view draws into. Each constructor builds the paint once, and it is reused on every draw.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CircleHole extends View
{

	private Paint mCirclePaint;

	public CircleHole(Context context) {
		super(context);
		initDrawings();
	}

	public CircleHole(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initDrawings();
	}

	public CircleHole(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initDrawings();
	}

	private void initDrawings()
	{
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint.setColor(Color.TRANSPARENT);
		// CLEAR mode punches a transparent hole where the circle is drawn
		mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Centre and radius all come from the width halved by a shift. A width of 100 gives a
		// circle of radius 50 centred at (50, 50), which fills a square view.
		canvas.drawCircle(getWidth() >> 1, getWidth() >> 1, getWidth() >> 1, mCirclePaint);
	}
}
