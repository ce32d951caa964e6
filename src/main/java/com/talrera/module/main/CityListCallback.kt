/*
 * Stores a downloaded region list. On a code 200 reply it replaces CityPicker's shared citys, then
 * caches its version and its full JSON in ACache.
 */
package com.talrera.module.main

import com.google.gson.Gson
import com.lljjcoder.bean.City
import com.lljjcoder.citypickerview.widget.CityPicker
import com.talrera.module.app.App
import com.talrera.util.ACache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityListCallback : Callback<City> {
    override fun onResponse(call: Call<City>, response: Response<City>) {
        if (response.body() != null) {
            if (response.body()!!.code == 200) {
                CityPicker.citys = response.body()
                // A null version is cached as an empty string. The version and the list go under
                // separate keys, region_version and citys.
                ACache.get(App.mContext).put("region_version", CityPicker.citys.data.version ?: "")
                ACache.get(App.mContext).put("citys", Gson().toJson(CityPicker.citys))
            }
        }
    }

    /**
     * On failure only the message is printed; the city data and the cache keep their old values.
     */
    override fun onFailure(call: Call<City>, t: Throwable) {
        println("throw:" + t.message)
    }

}
