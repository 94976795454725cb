/*
 * Counts elapsed time upward by one second per tick using a Handler, and shows it as text. start
 * schedules the first tick one second later; each tick displays the current count and then, unless
 * stop was called, adds one second and reposts itself. The text comes from an ElapsedTimeFormat
 * when one is set, otherwise from an HH:MM:SS pattern.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class I18nChronometer extends I18nTextView {

    // region PRIVATE PROPERTIES
    private volatile long mElapsedTime;
    private ElapsedTimeFormat mElapsedTimeFormat;
    private boolean mTimerTaskShouldStop;
    private Handler mHandler;
    private Runnable mTimerTask;
    // endregion

    // region CONSTRUCTORS
    public I18nChronometer(Context context) {
        super(context);
        initialize();
    }

    public I18nChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public I18nChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
    // endregion

    // region PRIVATE METHODS
    private void initialize() {
        initTimer();
    }

    private void initTimer() {
        // A Handler created without arguments binds to the Looper of the constructing thread, so
        // ticks run there.
        mHandler = new Handler();
        mTimerTask = new Runnable() {
            @Override
            public void run() {
                updateTextStatus();
                // stop only sets this flag, so a tick already posted still runs once and updates
                // the text but does not reschedule.
                if (!mTimerTaskShouldStop) {
                    nextTick();
                }
            }

            private void nextTick() {
                mElapsedTime += TimeUnit.SECONDS.toMillis(1);
                mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            }
        };
    }
    // endregion

    // region PUBLIC METHODS
    public void start() {
        mTimerTaskShouldStop = false;
        // Removing any pending tick first keeps two chains from running at once when start is
        // called twice.
        mHandler.removeCallbacks(mTimerTask);
        mHandler.postDelayed(mTimerTask, TimeUnit.SECONDS.toMillis(1));
    }

    public void setFormat(ElapsedTimeFormat format) {
        mElapsedTimeFormat = format;
    }


    public void stop() {
        mTimerTaskShouldStop = true;
    }

    public void setElapsedTime(long elapsedTime) {
        // Refreshes the text at once, without starting or restarting the ticking.
        mElapsedTime = elapsedTime;
        updateTextStatus();
    }

    private void updateTextStatus() {

        if (mElapsedTimeFormat != null) {
            setText(mElapsedTimeFormat.onElapsed(mElapsedTime));
        }
        else {
            // For 3,725,000 ms this gives hours 1, minutes 62 minus 60 equals 2, and seconds 3725
            // minus 3720 equals 5, shown as "01:02:05"; hours are not capped at 24.
            setText(String.format(Locale.getDefault(),"%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(mElapsedTime),
                    TimeUnit.MILLISECONDS.toMinutes(mElapsedTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mElapsedTime)),
                    TimeUnit.MILLISECONDS.toSeconds(mElapsedTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mElapsedTime))));
        }
    }

    /**
     * Lets callers render their own text from the elapsed milliseconds instead of the default
     * pattern.
     */
    public interface ElapsedTimeFormat {
        String onElapsed(long time);
    }
    // endregion
}
