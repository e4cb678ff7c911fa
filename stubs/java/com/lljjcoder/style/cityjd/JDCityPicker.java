// Stands in for com.lljjcoder.style.cityjd.JDCityPicker (JD city picker, not served by any registry).
// A small replacement: a dialog that lists the provinces, then the chosen province's cities, then
// the chosen city's districts, from the bundled data file /com/lljjcoder/cities.json; choosing a
// district closes it and calls onSelected(province, city, district); closing it otherwise calls onCancel().
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private static final String DATA_FILE = "/com/lljjcoder/cities.json";

    private Context context;
    /**
     * Never read, so the dialog always goes down to districts; the library's picker stops at
     * cities when the show type is PRO_CITY.
     */
    private JDCityConfig config;
    private OnCityItemClickListener listener;
    private JSONArray provinces;

    // the choice so far: level 0 = province list, 1 = city list, 2 = district list
    private int level;
    private JSONObject province;
    private JSONObject city;

    private Dialog dialog;
    private ArrayAdapter<String> adapter;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (provinces == null) {
            provinces = loadData();
        }
        buildDialog();
        showLevel(0);
        dialog.show();
    }

    private JSONArray loadData() {
        try (InputStream in = getClass().getResourceAsStream(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /**
     * Builds one plain list that only goes forward a level; the library's JD-style picker shows
     * province, city and district as tabs, so a user can go back to an earlier level.
     */
    private void buildDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.DKGRAY);
        cancel.setTextSize(16);
        cancel.setOnClickListener(v -> dialog.cancel());
        header.addView(cancel);
        root.addView(header);

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        JSONArray items;
        if (level == 0) {
            items = provinces;
        } else if (level == 1) {
            items = province.optJSONArray("cities");
        } else {
            items = city.optJSONArray("districts");
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            Object item = items.opt(i);
            names.add(item instanceof JSONObject ? ((JSONObject) item).optString("name") : String.valueOf(item));
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private void choose(int position) {
        if (level == 0) {
            province = provinces.optJSONObject(position);
            showLevel(1);
        } else if (level == 1) {
            city = province.optJSONArray("cities").optJSONObject(position);
            showLevel(2);
        } else {
            String district = city.optJSONArray("districts").optString(position);
            dialog.dismiss();
            if (listener != null) {
                // The beans get names only; the library's beans also carry the ids from its data.
                listener.onSelected(new ProvinceBean(province.optString("name")),
                        new CityBean(city.optString("name")), new DistrictBean(district));
            }
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
