/*
 * A PopupWindow with province, city and district wheels, filled from the region.json asset. The
 * constructor inflates the layout and parses the asset into three parallel lists. It wires the
 * wheels so that a province change reloads the cities and a city change reloads the districts,
 * each starting again at its first item. Confirm returns "province-city-district" from the current
 * positions, and both buttons close the window.
 */
package com.sellavel.greenspider.utils.xutils;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 省、市、区三级滚轮选择，数据来自 assets/region.json；确定后回调 "省-市-区"
 */
public class CityPickerPopWindow extends PopupWindow implements OnWheelChangedListener, View.OnClickListener {

    public interface CityPickListener {
        void pickValue(String value);
    }

    private static final String REGION_FILE = "region.json";
    private final Context context;
    private final WheelView provinceView, cityView, districtView;
    private CityPickListener cityPickListener;
    /** [省][市] 的名字与区列表 */
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    /**
     * districts.get(p).get(c) lists the districts of city c in province p; cities.get(p) names
     * province p's cities. All three lists grow together, one entry per province.
     */
    private final List<List<List<String>>> districts = new ArrayList<>();

    public CityPickerPopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_city_picker, null);
        provinceView = (WheelView) view.findViewById(R.id.wv_province);
        cityView = (WheelView) view.findViewById(R.id.wv_city);
        districtView = (WheelView) view.findViewById(R.id.wv_district);
        view.findViewById(R.id.tv_city_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_city_sure).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (context instanceof Activity) {
            setOnDismissListener(new PoponDismissListener((Activity) context));
        }

        // The data has to be loaded before the province adapter is built from it.
        loadRegions();
        provinceView.setViewAdapter(new TextWheelAdapter(provinces));
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        // One listener shared by all three wheels: tapping a row makes it current, which fires the
        // change listeners just as a drag would.
        OnWheelClickedListener clickToSelect = new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex);
            }
        };
        provinceView.addClickingListener(clickToSelect);
        cityView.addClickingListener(clickToSelect);
        districtView.addClickingListener(clickToSelect);
        // Fills the city and district wheels for the initial province, 0.
        updateCities();
    }

    public void setCityPickListener(CityPickListener cityPickListener) {
        this.cityPickListener = cityPickListener;
    }

    public void showPopupWindow(View parent) {
        if (context instanceof Activity) {
            CommonUtils.backgroundAlpha((Activity) context, 0.4f);
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceView) {
            updateCities();
        } else if (wheel == cityView) {
            updateDistricts();
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent if the region data failed to load, so the lookups below have lists to
        // read.
        if (v.getId() == R.id.tv_city_sure && cityPickListener != null && !provinces.isEmpty()) {
            int p = provinceView.getCurrentItem(), c = cityView.getCurrentItem();
            cityPickListener.pickValue(provinces.get(p) + "-" + cities.get(p).get(c) + "-"
                    + districts.get(p).get(c).get(districtView.getCurrentItem()));
        }
        // Cancel and confirm both close the popup.
        dismiss();
    }

    private void updateCities() {
        if (provinces.isEmpty()) {
            return;
        }
        // A new adapter keeps the old city index when it is still in range, so the index is reset
        // to 0. If that is a change, the city wheel's listener already reloads the districts.
        cityView.setViewAdapter(new TextWheelAdapter(cities.get(provinceView.getCurrentItem())));
        cityView.setCurrentItem(0);
        // Also needed when the city index was already 0, because then no change event fires.
        updateDistricts();
    }

    private void updateDistricts() {
        districtView.setViewAdapter(new TextWheelAdapter(
                districts.get(provinceView.getCurrentItem()).get(cityView.getCurrentItem())));
        districtView.setCurrentItem(0);
    }

    private void loadRegions() {
        // Reads the whole asset before parsing a UTF-8 JSON array of provinces. Each province has
        // "name" and "city"; each city has "name" and an "area" string array.
        try {
            InputStream in = context.getAssets().open(REGION_FILE);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            in.close();
            JSONArray provinceArray = new JSONArray(bos.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("city");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityDistricts = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    JSONArray areaArray = city.getJSONArray("area");
                    List<String> areas = new ArrayList<>();
                    for (int k = 0; k < areaArray.length(); k++) {
                        areas.add(areaArray.getString(k));
                    }
                    cityNames.add(city.getString("name"));
                    cityDistricts.add(areas);
                }
                // A province is appended only after all of its cities parse, so an error partway
                // through still leaves the three lists the same length.
                provinces.add(province.getString("name"));
                cities.add(cityNames);
                districts.add(cityDistricts);
            }
        } catch (Exception e) {
            // A failure is only printed; the provinces parsed so far, possibly none, stay in the
            // picker.
            e.printStackTrace();
        }
    }

    /**
     * 文字滚轮数据
     */
    private class TextWheelAdapter implements WheelViewAdapter {
        private final List<String> items;
        private final List<DataSetObserver> observers = new ArrayList<>();

        TextWheelAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            TextView tv = (TextView) getEmptyItem(convertView, parent);
            tv.setText(items.get(index));
            return tv;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            // Reuses convertView when it is a TextView; the wheel passes null, so each row is a
            // new view.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            tv.setPadding(0, pad, 0, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setLines(1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(0xff333333);
            // Out-of-range padding rows keep this blank text.
            tv.setText("");
            return tv;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observers.add(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
        }
    }
}
