/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.citypickerview.widget;

import com.lljjcoder.bean.City;

/** Holds the region list the pickers show (loaded by the app from the server or its cache). */
public class CityPicker {
    public static City citys;
}
