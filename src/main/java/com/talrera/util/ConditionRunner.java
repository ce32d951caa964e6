/*
 * Runs conditionRun() only once add() has been called at least threshold times, then resets the
 * count to zero; with threshold 3, the first two run() calls do nothing. fill() makes the next
 * run() fire at once.
 */
package com.talrera.util;

public abstract class ConditionRunner implements Runnable {

    private final int threshold;
    private int count;

    public ConditionRunner(int nc) {
        this.threshold = nc;
        count = 0;
    }

    public synchronized ConditionRunner add() {
        count++;
        return this;
    }

    @Override
    public void run() {
        if (count >= threshold) {
            count = 0;
            conditionRun();
        }
    }

    public ConditionRunner fill() {
        count = threshold;
        return this;
    }

    public abstract void conditionRun();
}
