/*
 * Loads the region tree from the address JSON asset into arrays and lookup maps that subclasses
 * read to fill pickers. initProvinceDatas must run before any of these fields is used. It reads
 * the whole file, walks each province, its cities and each city's areas, and fills the province
 * arrays by index and the four maps by name or id. It then preselects the first province; city and
 * district selections are left for subclasses to set.
 */
package com.telveno.oversea.base;

import com.telveno.oversea.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 省市区选择的基类：从 assets/address_data.json 读出省、市、区的名称和id
 */
public class BaseAddressActivity extends BaseActivity {

    /* 所有省的名称和id */
    protected String[] mProvinceDatas;
    protected String[] mProvinceIdDatas;
    /* 省名 -> 该省的市名、市id */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * The name and id arrays stored for one province share indexes, so cityNames[j] and cityIds[j]
     * describe the same city.
     */
    protected Map<String, String[]> mCitisIdsMap = new HashMap<String, String[]>();
    /* 市名 -> 该市的区名；市id -> 该市的区id */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /**
     * Two cities with the same name share one entry in the name-keyed map, where the later one
     * overwrites the earlier; the id-keyed map keeps them apart.
     */
    protected Map<String, String[]> mDistrictIdsMap = new HashMap<String, String[]>();

    /**
     * Only the province name and id are set by the loader; the other selections stay null until a
     * subclass assigns them.
     */
    protected String mCurrentProviceName;
    protected String mCurrentProviceId;
    protected String mCurrentCityName;
    protected String mCurrentCityId;
    protected String mCurrentDistrictName;
    protected String mCurrentDistrictId;

    protected void initProvinceDatas() {
        try {
            InputStream in = getAssets().open("address_data.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the asset into memory in 4096-byte chunks and decodes the whole buffer as
            // UTF-8 only at the end, so multibyte characters split across chunks stay intact.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Expected shape: an array of provinces, each with name, id and a "city" array, and
            // each city with name, id and an "area" array of name/id objects. A missing key throws
            // JSONException and stops loading.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            mProvinceDatas = new String[provinces.length()];
            mProvinceIdDatas = new String[provinces.length()];
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                mProvinceDatas[i] = province.getString("name");
                mProvinceIdDatas[i] = province.getString("id");
                JSONArray cities = province.getJSONArray("city");
                String[] cityNames = new String[cities.length()];
                String[] cityIds = new String[cities.length()];
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames[j] = city.getString("name");
                    cityIds[j] = city.getString("id");
                    JSONArray areas = city.getJSONArray("area");
                    String[] areaNames = new String[areas.length()];
                    String[] areaIds = new String[areas.length()];
                    for (int k = 0; k < areas.length(); k++) {
                        areaNames[k] = areas.getJSONObject(k).getString("name");
                        areaIds[k] = areas.getJSONObject(k).getString("id");
                    }
                    mDistrictDatasMap.put(cityNames[j], areaNames);
                    mDistrictIdsMap.put(cityIds[j], areaIds);
                }
                mCitisDatasMap.put(mProvinceDatas[i], cityNames);
                mCitisIdsMap.put(mProvinceDatas[i], cityIds);
            }
            // An empty province array throws here, and the exception is caught below, so no
            // province is preselected.
            mCurrentProviceName = mProvinceDatas[0];
            mCurrentProviceId = mProvinceIdDatas[0];
        } catch (Exception e) {
            LogUtils.e("BaseAddressActivity", "" + e);
        }
    }
}
