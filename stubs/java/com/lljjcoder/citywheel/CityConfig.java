/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.citywheel;

import android.content.Context;
import android.graphics.Color;

/** Look and start selection of a CityPickerView. */
public class CityConfig {

    final Context context;
    final String title;
    final int confirmTextColor;
    final int cancelTextColor;
    final int textColor;
    final boolean provinceCyclic;
    final boolean cityCyclic;
    final boolean districtCyclic;
    final int itemPadding;
    final String province;
    final String city;
    final String district;

    private CityConfig(Builder builder) {
        context = builder.context;
        title = builder.title;
        confirmTextColor = builder.confirmTextColor;
        cancelTextColor = builder.cancelTextColor;
        textColor = builder.textColor;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        itemPadding = builder.itemPadding;
        province = builder.province;
        city = builder.city;
        district = builder.district;
    }

    public static class Builder {
        private final Context context;
        private String title = "选择地区";
        private int confirmTextColor = 0xFF0000FF;
        private int cancelTextColor = 0xFF000000;
        private int textColor = 0xFF585858;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding = 5;
        private String province;
        private String city;
        private String district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Colour of the confirm button, as "#RRGGBB". */
        public Builder confirTextColor(String color) {
            this.confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder textColor(String color) {
            this.textColor = Color.parseColor(color);
            return this;
        }

        /**
         * Rows shown per wheel. The platform wheel used here always shows three rows, so the
         * value is taken but has no effect.
         */
        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** Space (dp) on each side of a wheel. */
        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
