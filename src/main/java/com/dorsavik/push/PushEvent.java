package com.dorsavik.push;

/**
 * EventBus message of the push module; {@link #what} is a MyConstants code such as REGISTER.
 */
public class PushEvent {

    public final int what;

    private PushEvent(int what) {
        this.what = what;
    }

    public static PushEvent obtain(int what) {
        return new PushEvent(what);
    }
}
