/*
 * Holds a list of banner entries, each a Bean with an integer id, a file id string and a URL. Bean
 * implements Parcelable by writing and reading its three fields in a fixed order, so single
 * entries can be passed through a Parcel; the outer holder does not implement Parcelable.
 */
package com.talrera.module.myinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecBanner {
    /**
     * Null until set; the getter and setter hand the same list reference in and out.
     */
    private List<Bean> secKillBanners;

    public List<Bean> getSecKillBanner() {
        return secKillBanners;
    }

    public void setSecKillBanner(List<Bean> secKillBanners) {
        this.secKillBanners = secKillBanners;
    }

    /**
     * A banner entry whose accessors use snake_case names while its fields use camelCase.
     */
    public static class Bean implements Parcelable {
        private int bannerId;
        private String fileId;
        private String url;


        /**
         * The read order int, string, string must match writeToParcel exactly, or the fields will
         * be read into the wrong places.
         */
        protected Bean(Parcel in) {
            bannerId = in.readInt();
            fileId = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bannerId);
            dest.writeString(fileId);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are among the written values.
            return 0;
        }

        /**
         * Parcelable needs this static CREATOR to rebuild a Bean from a Parcel and to allocate
         * typed arrays.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        /**
         * Leaves bannerId at 0 and both strings null until the setters fill them.
         */
        public Bean() {
        }

        public int getBanner_id() {
            return bannerId;
        }

        public String getFile_id() {
            return fileId;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner_id(int banner_id) {
            this.bannerId = banner_id;
        }

        public void setFile_id(String file_id) {
            this.fileId = file_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
