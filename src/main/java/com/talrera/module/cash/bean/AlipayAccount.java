package com.talrera.module.cash.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The Alipay account bound for withdrawals: account and real name.
 */
public class AlipayAccount implements Serializable, Parcelable {
    private String alipay;
    private String name;

    public AlipayAccount() {
    }

    protected AlipayAccount(Parcel in) {
        alipay = in.readString();
        name = in.readString();
    }

    public static final Creator<AlipayAccount> CREATOR = new Creator<AlipayAccount>() {
        @Override
        public AlipayAccount createFromParcel(Parcel in) {
            return new AlipayAccount(in);
        }

        @Override
        public AlipayAccount[] newArray(int size) {
            return new AlipayAccount[size];
        }
    };

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alipay);
        dest.writeString(name);
    }
}
