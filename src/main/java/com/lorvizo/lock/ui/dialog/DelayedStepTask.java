/*
 * Posts a delayed empty message to the owner's host handler according to step. Step 1 posts
 * message 1000 after 1000 ms. Step 2 first starts the overlay listener, if one is set, and then
 * posts message 1002 after 1000 ms. Any other step does nothing, and a null step throws when it is
 * unboxed for the comparison.
 */
package com.lorvizo.lock.ui.dialog;

import click.PageClickObserver;

/**
 * Runs one step of the flow and schedules the next handler message.
 */
public class DelayedStepTask implements Runnable {
    public final PageClickObserver owner;
    public final Integer step;

    public DelayedStepTask(PageClickObserver owner, Integer step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 1) {
            owner.host.handler.sendEmptyMessageDelayed(1000, 1000L);
        } else if (step == 2) {
            if (owner.host.overlayListener != null) {
                owner.host.overlayListener.startWatching();
            }
            owner.host.handler.sendEmptyMessageDelayed(1002, 1000L);
        }
    }
}
