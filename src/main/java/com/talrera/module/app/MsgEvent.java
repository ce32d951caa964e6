package com.talrera.module.app;

/**
 * EventBus 消息：what 区分消息类型，obj / arg 携带数据。
 * Two events are equal when their what is equal, so removeStickyEvent(MsgEvent.obtain(what))
 * removes a sticky event of that type.
 */
public class MsgEvent {

    public int what;
    public Object obj;
    public int arg;

    public MsgEvent() {
    }

    public static MsgEvent obtain(int what) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        return event;
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent event = obtain(what);
        event.obj = obj;
        return event;
    }

    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent event = obtain(what);
        event.arg = arg;
        return event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MsgEvent)) return false;
        return what == ((MsgEvent) o).what;
    }

    @Override
    public int hashCode() {
        return what;
    }

    @Override
    public String toString() {
        return "MsgEvent{what=" + what + ", obj=" + obj + ", arg=" + arg + "}";
    }
}
