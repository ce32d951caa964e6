/* Stand-in for the city picker (lljjcoder citypicker, customised fork; not served by any registry): only the members the app calls. */
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Province / city / district picker shown as a bottom dialog over the region list in
 * {@link CityPicker#citys}. The wheels are linked (a new province refills the cities, a new city
 * the districts). Confirm reports the choice and, with self-hide on, closes the dialog; cancel
 * reports and closes.
 */
public class CityPickerView {

    private final CityConfig config;
    private OnCityItemClickListener listener;
    private boolean selfHide = true;
    private int headTextSize = 18;
    private String province;
    private String city;
    private String district;

    private Dialog dialog;
    private TextView titleView;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public CityPickerView(CityConfig config) {
        this.config = config;
        this.province = config.province;
        this.city = config.city;
        this.district = config.district;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void setHeadTextSize(int size) {
        this.headTextSize = size;
        if (titleView != null) {
            titleView.setTextSize(size);
        }
    }

    /** false: confirming leaves the dialog open (the caller hides it later). */
    public void setSelfHide(boolean selfHide) {
        this.selfHide = selfHide;
    }

    /** Names to select the next time the picker shows. */
    public void setIndex(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        selectByName();
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Context context = config.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", config.cancelTextColor, pad);
        titleView = new TextView(context);
        titleView.setText(config.title);
        titleView.setTextSize(headTextSize);
        titleView.setTextColor(config.textColor);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = button(context, "确定", config.confirmTextColor, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int itemPadding = (int) (config.itemPadding * density);
        wheels.setPadding(itemPadding, 0, itemPadding, 0);
        provinceWheel = wheel(context, wheels, config.provinceCyclic);
        cityWheel = wheel(context, wheels, config.cityCyclic);
        districtWheel = wheel(context, wheels, config.districtCyclic);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(0);
            }
        });

        final Dialog result = new Dialog(context);
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        result.setContentView(root);
        Window window = result.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        return result;
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTag(cyclic);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(config.textColor);
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void confirm() {
        ProvinceBean p = pick(provinces(), provinceWheel);
        CityBean c = p == null ? null : pick(orEmpty(p.cityList), cityWheel);
        DistrictBean d = c == null ? null : pick(orEmpty(c.cityList), districtWheel);
        if (p == null || c == null) {
            hide();
            return;
        }
        province = p.getName();
        city = c.getName();
        district = d == null ? null : d.getName();
        if (selfHide) {
            hide();
        }
        if (listener != null) {
            listener.onSelected(p, c, d);
        }
    }

    private static <T> T pick(List<T> list, NumberPicker wheel) {
        int index = wheel.getValue();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static List<ProvinceBean> provinces() {
        if (CityPicker.citys == null || CityPicker.citys.data == null) {
            return Collections.emptyList();
        }
        return orEmpty(CityPicker.citys.data.list);
    }

    private void selectByName() {
        List<ProvinceBean> provinces = provinces();
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < provinces.size(); i++) {
            names.add(provinces.get(i).getName());
            if (!TextUtils.isEmpty(province) && province.equals(provinces.get(i).getName())) {
                selected = i;
            }
        }
        setValues(provinceWheel, names, selected);
        ProvinceBean p = pick(provinces, provinceWheel);
        fillCities(p == null ? 0 : indexOf(orEmpty(p.cityList), city));
    }

    private void fillCities(int selected) {
        ProvinceBean p = pick(provinces(), provinceWheel);
        List<CityBean> cities = p == null ? Collections.<CityBean>emptyList() : orEmpty(p.cityList);
        List<String> names = new ArrayList<>();
        for (CityBean c : cities) {
            names.add(c.getName());
        }
        setValues(cityWheel, names, selected);
        CityBean c = pick(cities, cityWheel);
        List<DistrictBean> districts = c == null ? Collections.<DistrictBean>emptyList() : orEmpty(c.cityList);
        int districtIndex = 0;
        for (int i = 0; i < districts.size(); i++) {
            if (!TextUtils.isEmpty(district) && district.equals(districts.get(i).getName())) {
                districtIndex = i;
            }
        }
        fillDistricts(districtIndex);
    }

    private void fillDistricts(int selected) {
        ProvinceBean p = pick(provinces(), provinceWheel);
        CityBean c = p == null ? null : pick(orEmpty(p.cityList), cityWheel);
        List<String> names = new ArrayList<>();
        if (c != null) {
            for (DistrictBean d : orEmpty(c.cityList)) {
                names.add(d.getName());
            }
        }
        setValues(districtWheel, names, selected);
    }

    private static int indexOf(List<CityBean> cities, String name) {
        for (int i = 0; i < cities.size(); i++) {
            if (!TextUtils.isEmpty(name) && name.equals(cities.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    private static void setValues(NumberPicker wheel, List<String> names, int selected) {
        String[] values = names.isEmpty() ? new String[]{""} : names.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        // The wheel resets wrapping whenever its range changes.
        wheel.setWrapSelectorWheel(Boolean.TRUE.equals(wheel.getTag()));
    }
}
