/*
 * Countdown button. startLoop disables the view, optionally recolors it and starts a
 * LoopLifecycleHandler built from times and delayMillis; its tick and end callbacks arrive through
 * HandlerLoopListener and are forwarded to loopCallback. When the handler ends, refreshState
 * restores the end text, default color and clickability. With keepLoop the handler is shared
 * through AppReporter, and attach and detach rebind or clear its callback so the shared countdown
 * reaches whichever view is attached.
 */
package com.lorvizo.bases.widge.countdown;

import android.content.Context;
import android.util.AttributeSet;

import app.loop.HandlerLoopListener;
import res.ResourceUtils;
import app.report.AppReporter;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.lorvizo.bases.widge.shape.ShapeTextView;

/**
 * 倒计时
 */
public class CountDownTextView extends ShapeTextView implements HandlerLoopListener {


    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public int times = 60;
    public int delayMillis = 1000;
    public int endTextRes;
    public int state = STATE_IDLE;
    final static int STATE_IDLE = 1;
    final static int STATE_LOOPING = 2;
    final static int STATE_COMPLETE = 4;
    public LoopLifecycleHandler loopHandler;
    public HandlerLoopListener loopCallback;

    public int loopingTextColor;

    /**
     * Set when the field initializers run, after the superclass constructor, so it holds the color
     * set from XML.
     */
    public int defaultTextColor = getTextColors().getDefaultColor();


    public final void refreshState() {
        // LOOPING moves to COMPLETE, while IDLE or COMPLETE moves to LOOPING, so each countdown
        // passes through here twice: once from startLoop and once from handlerLoopEnd.
        state = state == STATE_LOOPING ? STATE_COMPLETE : STATE_LOOPING;
        if (state == STATE_LOOPING) {
            setClickable(false);
            setEnabled(false);
            // A zero color or resource id counts as unset and is skipped.
            if (loopingTextColor != 0) {
                setTextColor(loopingTextColor);
            }
            loopHandler.start();
        } else {
            if (endTextRes != 0) {
                setText(endTextRes);
            }
            if (defaultTextColor != 0) {
                setTextColor(defaultTextColor);
            }

            setClickable(true);
            setEnabled(true);
        }
    }

    public void startLoop(boolean keepLoop) {
        if (state == STATE_LOOPING) {
            return;
        }


        // The handler is made once per view, and times and delayMillis are passed only when it is
        // created here.
        if (loopHandler == null) {
            if (keepLoop) {
                // Reuse the shared handler, rebinding it to this view
                AppReporter reporter = AppReporter.getInstance();
                LoopLifecycleHandler shared = reporter.loopHandler;
                if (shared == null) {
                    reporter.loopHandler = LoopLifecycleHandler.create(times, delayMillis, this);
                } else {
                    // No times or delay are passed in this case; the existing shared handler is
                    // only rebound to this view.
                    shared.callback = this;
                }
                loopHandler = reporter.loopHandler;
            } else {
                loopHandler = LoopLifecycleHandler.create(times, delayMillis, this);
            }
        }

        refreshState();
    }


    @Override
    public boolean handlerLoop(int times) {

        if (loopCallback != null) {
            loopCallback.handlerLoop(times);
        }
        return false;

    }

    @Override
    public void handlerLoopEnd() {
        refreshState();

        if (loopCallback != null) {
            loopCallback.handlerLoopEnd();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the callback cleared on detach, but only for the shared handler while still
        // looping and unbound, so a view that has claimed it is not overridden.
        if (state == STATE_LOOPING && loopHandler != null
                && loopHandler == AppReporter.getInstance().loopHandler && loopHandler.callback == null) {
            loopHandler.callback = this;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        if (loopHandler != null) {
            LoopLifecycleHandler loop = AppReporter.getInstance().loopHandler;
            // Cleared only if it still points at this view, so a view that rebound the shared
            // handler in the meantime keeps it.
            if (null != loop && loop.callback == this) {
                loop.callback = null;
            }


        }
        super.onDetachedFromWindow();
    }


    public void setDelayTimesMill(int delayTimesMill) {
        this.delayMillis = delayTimesMill;
    }

    public void setEndText(int textRes) {
        this.endTextRes = textRes;
    }

    public void setLoopCallback(HandlerLoopListener loopCallback) {
        this.loopCallback = loopCallback;
    }

    public void setLoopingTextColor(int loopingTextColor) {
        this.loopingTextColor = ResourceUtils.getColor(loopingTextColor);
    }

    /**
     * 计数次数
     *
     * @param times
     */
    public void setTimes(int times) {
        this.times = times;
    }
}
