/*
 * Runs on the main thread and hands the owning resolve task's id to the activity's playOrFallback.
 */
package com.jaltelor.jaltelor.ui.activity;

class FallbackRunnable implements Runnable {
    final ResolvePlayUrlTask owner;

    FallbackRunnable(ResolvePlayUrlTask owner) {
        this.owner = owner;
    }

    @Override
        public void run() {
            owner.activity.playOrFallback(owner.id);
        }
    }
