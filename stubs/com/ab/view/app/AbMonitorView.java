package com.ab.view.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the com.ab framework's AbMonitorView: a small floating view that shows the frames
 * per second it is redrawn at (its owner keeps invalidating it).
 */
public class AbMonitorView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long startTime = 0;
	private int frames = 0;
	private int fps = 0;

	public AbMonitorView(Context context) {
		super(context);
		paint.setColor(Color.GREEN);
		paint.setTextSize(18);
		setBackgroundColor(Color.argb(160, 0, 0, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		frames++;
		// Counts frames over each second and shows the last full second's count.
		if (now - startTime >= 1000) {
			fps = (int) (frames * 1000 / (now - startTime));
			frames = 0;
			startTime = now;
		}
		canvas.drawText("FPS " + fps, 4, getHeight() / 2 + 6, paint);
	}
}
