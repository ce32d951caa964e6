/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.bean;

import java.util.List;

/** A province with its cities. */
public class ProvinceBean {
    public String id;
    public String name;
    public List<CityBean> cityList;

    public String getName() {
        return name;
    }
}
