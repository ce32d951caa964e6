/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.bean;

import java.util.List;

/** A city of a province, with its districts. */
public class CityBean {
    public String id;
    public String name;
    public List<DistrictBean> cityList;

    public String getName() {
        return name;
    }
}
