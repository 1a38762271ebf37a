/*
 * Full-screen popup for picking a province and a city on two linked wheels. The constructor
 * inflates the layout and wires click handling. It then parses the cityList.txt asset, a JSON
 * array of provinces each with id, name, pid and a cities array, into cityList and into the
 * parallel name arrays provinceNames and cityNames that feed the wheels. ProvinceWheelListener and
 * CityWheelListener write provinceIndex and cityIndex back into this object. The OK button reads
 * them and passes the "province city" text and both ids to the LocationSelectListener. OK, cancel
 * and a tap on the other area all dismiss the popup.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telmefen.msge.R;
import com.telmefen.msge.view.wheelview.ArrayWheelAdapter;
import com.telmefen.msge.view.wheelview.WheelView;
import com.library.util.LogUtil;
import com.jalretix.LocationCityListItem;
import com.jalretix.LocationCityListMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private RelativeLayout contentLayout;
    private LinearLayout mainLayout;
    private LinearLayout otherLayout;
    private Button okButton;
    private Button cancelButton;
    private WheelView provinceWheel;
    /**
     * Package-private so that ProvinceWheelListener can swap its adapter.
     */
    WheelView cityWheel;
    private LocationSelectListener selectListener;

    private ArrayList<LocationCityListMode> cityList;
    private String[] provinceNames;//遍历后的省数组
    /**
     * cityNames[i] holds the city names of provinceNames[i] and cityList.get(i), in file order.
     */
    String[][] cityNames;      //遍历后的省对应的市的数组
    /**
     * Both indices are written by the wheel listeners and read by the OK button.
     */
    int provinceIndex;
    int cityIndex;
    private final String provinceSuffix = "省";

    public LocationPopupWindow(Context context) {
        super(context);
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        // initView must run first, since listener binding and data loading both use the views it
        // looks up.
        initView();
        bindListeners();
        loadCityData();
    }
    public static final String stripBom(String string)
    {
        if ((!TextUtils.isEmpty(string)) && (string.startsWith("\uFEFF")))
        {
            return string.substring(1);
        }
        return string;
    }
    private void initView() {



        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.select_location_popwindow_layout, null);
        mainLayout = (LinearLayout) contentLayout.findViewById(R.id.main_layout);
        cancelButton = (Button) contentLayout.findViewById(R.id.cancel_btn);
        okButton = (Button) contentLayout.findViewById(R.id.ok_btn);
        otherLayout = (LinearLayout) contentLayout.findViewById(R.id.select_lction_other_ly);
        provinceWheel = (WheelView) contentLayout.findViewById(R.id.wheelview_province);
        cityWheel = (WheelView) contentLayout.findViewById(R.id.wheelview_city);
        this.setContentView(contentLayout);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
    }

    private void loadCityData() {
        parseCityData();
    }

    private void parseCityData() {
                try {
                    cityList = new ArrayList<LocationCityListMode>();

                    String response = readCityFile();
                    // Malformed text or a missing key throws JSONException, which is caught below
                    // and skips the adapter setup. An unreadable asset yields "", so cityList
                    // stays empty and OK sends no selection.
                    JSONArray jsonArray = new JSONArray(response);
                    LogUtil.e("TAG", "jsonArray size: "+jsonArray.length());
                    if (jsonArray != null) {
                        provinceNames = new String[jsonArray.length()];
                        cityNames = new String[jsonArray.length()][];
                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject provinceObject = jsonArray.getJSONObject(i);
                            LocationCityListMode mode = new LocationCityListMode();
                            mode.id = provinceObject.getString("id");
                            mode.name = provinceObject.getString("name");
                            mode.pid = provinceObject.getString("pid");
                            provinceNames[i] = mode.name;
                                ArrayList<LocationCityListItem> citys = new ArrayList<LocationCityListItem>();
                                JSONArray citysArray = provinceObject.getJSONArray("cities");
                                // Each row is sized to its own province's city count, so rows can
                                // differ in length.
                                cityNames[i] = new String[citysArray.length()];
                                for (int j = 0; j < citysArray.length(); j++) {
                                    JSONObject cityObject = citysArray.getJSONObject(j);
                                    LocationCityListItem item = new LocationCityListItem();
                                    item.id = cityObject.getString("id");
                                    item.name = cityObject.getString("name");
                                    item.pid = cityObject.getString("pid");
                                    citys.add(item);
                                    cityNames[i][j] = item.name;
                                }
                                mode.cities = citys;
                                cityList.add(mode);
                        }
                    }
                    provinceWheel.setAdapter(new ArrayWheelAdapter<String>(provinceNames, provinceNames.length));
                    // The city wheel starts on province 0's cities, so the file needs at least one
                    // province. With none, cityNames[0] throws an exception that the JSONException
                    // catch does not cover.
                    cityWheel.setAdapter(new ArrayWheelAdapter<String>(cityNames[0], cityNames.length));
                    provinceWheel.addChangingListener(new ProvinceWheelListener(this));
                    cityWheel.addChangingListener(new CityWheelListener(this));
                    cityWheel.setVisibleItems(5);
                    provinceWheel.setCurrentItem(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
    }

    /**
     * Joins the asset's lines with no separators, which does not change the JSON because line
     * breaks only separate tokens. On IOException it returns whatever was read so far, possibly an
     * empty string.
     */
    private String readCityFile() {

        StringBuilder builder = new StringBuilder();
        try {

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("cityList.txt")));

            String result;

            while ((result = bufferedReader.readLine())!=null){

                builder.append(result);

            }

        } catch (IOException e) {

            e.printStackTrace();

        }

        return stripBom(builder.toString());
    }

    public void setLocationSelectListener(LocationSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps on mainLayout reach here only to fall through to default, so a tap on the wheel
        // area never closes the popup.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                // Indices are checked against the parsed lists, so a stale selection sends
                // nothing. For example, with 3 cities and cityIndex 5, OK only dismisses.
                if (provinceIndex < cityList.size()) {
                    String localProvince = cityList.get(provinceIndex).name;
                    String localProvinceId = cityList.get(provinceIndex).id;
                    if (cityIndex < cityList.get(provinceIndex).cities.size()) {
                        String localCity = cityList.get(provinceIndex).cities.get(cityIndex).name;
                        String cityId = cityList.get(provinceIndex).cities.get(cityIndex).id;
                        // The text joins the two names with one space. setLocationSelectListener
                        // must have been called before OK is tapped, because selectListener is
                        // used directly.
                        selectListener.onClick(localProvince + " " + localCity,localProvinceId,cityId);
                    }
                }
                dismiss();
                break;

            case R.id.select_lction_other_ly:
                dismiss();
                break;
            default:
                break;
        }
    }

}
