/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.bean;

import java.util.List;

/**
 * Region list as the server's region call returns it (parsed with Gson), e.g.
 * {"code":200,"msg":"","data":{"version":"1","list":[{"id":"11","name":"北京市","cityList":[
 * {"id":"1101","name":"北京市","cityList":[{"id":"110101","name":"东城区","zipcode":"110101"}]}]}]}}
 */
public class City {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String version;
        public List<ProvinceBean> list;
    }
}
