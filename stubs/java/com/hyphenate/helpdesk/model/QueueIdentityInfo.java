/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service queue a message is routed to, sent under "weichat" / "queueName".
 */
public class QueueIdentityInfo implements Content, Parcelable {

    private String queueName;

    QueueIdentityInfo() {
    }

    public QueueIdentityInfo queueName(String queueName) {
        this.queueName = queueName;
        return this;
    }

    @Override
    public String getParentName() {
        return "weichat";
    }

    @Override
    public String getName() {
        return "queueName";
    }

    @Override
    public Object getContent() {
        return queueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queueName);
    }

    public static final Creator<QueueIdentityInfo> CREATOR = new Creator<QueueIdentityInfo>() {
        @Override
        public QueueIdentityInfo createFromParcel(Parcel source) {
            return new QueueIdentityInfo().queueName(source.readString());
        }

        @Override
        public QueueIdentityInfo[] newArray(int size) {
            return new QueueIdentityInfo[size];
        }
    };
}
