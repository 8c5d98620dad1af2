/*
 * Repeats a listener call on the main thread every intervalMs by re-posting message code 100 to
 * itself, for a set number of ticks, or without limit when maxLoops is negative. Each tick counts
 * up and asks handlerLoop whether to stop. handlerLoopEnd is called once when the loop ends,
 * either by count or by the listener. createLifecycleBound also registers the handler as an
 * observer, so the owner's ON_DESTROY cancels pending ticks and drops the listener.
 */
package com.lorvizo.bases.utils.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.loop.HandlerLoopListener;

public class LoopLifecycleHandler extends Handler implements LifecycleEventObserver {
    public int loopCount;
    public int maxLoops = -1;
    public int intervalMs;
    public HandlerLoopListener callback;
    public boolean running = false;

    @NonNull
    public static LoopLifecycleHandler create(int times, int delay, HandlerLoopListener callback) {
        LoopLifecycleHandler timeLoopHandler = new LoopLifecycleHandler();
        timeLoopHandler.maxLoops = times;
        timeLoopHandler.intervalMs = delay;
        timeLoopHandler.callback = callback;
        return timeLoopHandler;
    }

    @NonNull
    public static LoopLifecycleHandler createLifecycleBound(LifecycleOwner lifecycleOwner, int times, int delay,
                                                            HandlerLoopListener callback) {
        LoopLifecycleHandler timeLoopHandler = new LoopLifecycleHandler();
        lifecycleOwner.getLifecycle().addObserver(timeLoopHandler);
        timeLoopHandler.maxLoops = times;
        timeLoopHandler.intervalMs = delay;
        timeLoopHandler.callback = callback;
        return timeLoopHandler;
    }

    private LoopLifecycleHandler() {
        super(Looper.getMainLooper());
    }


    /**
     * Unlike stop, this also drops the listener, so a later start still ticks but makes no
     * callbacks.
     */
    public void reset() {
        removeCallbacksAndMessages(null);
        running = false;
        callback = null;
        loopCount = 0;
    }

    public boolean isLooping() {
        return running || hasMessages(100);
    }

    public void start() {
        // Ignored when the interval is zero or negative or a loop is already running; a restart
        // sets the tick count back to zero.
        if (intervalMs > 0 && !running) {
            loopCount = 0;
            running = true;
            sendEmptyMessageDelayed(100, intervalMs);
        }
    }

    public void stop() {
        loopCount = 0;
        running = false;
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (100 == msg.what) {
            loopCount++;
            // Example with maxLoops 3: ticks 1 and 2 call handlerLoop, and tick 3 skips it and
            // only calls handlerLoopEnd, so handlerLoop runs maxLoops minus one times. With
            // maxLoops 0 the loop ends on the first tick.
            boolean toLoop = maxLoops < 0 || loopCount < maxLoops;
            // Cleared before the callbacks, so handlerLoopEnd already sees the loop as stopped.
            if (maxLoops >= 0&&!toLoop){
                running=false;
            }
            if (callback != null) {
                // 回调返回 true，停止
                if (toLoop && callback.handlerLoop(loopCount)) {
                    toLoop = false;
                }
                if (!toLoop) {
                    callback.handlerLoopEnd();
                }
            }
            if (toLoop) {
                running = true;
                sendEmptyMessageDelayed(100, intervalMs);
            } else {
                running = false;
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event==Lifecycle.Event.ON_DESTROY){
            reset();
        }
    }
}
