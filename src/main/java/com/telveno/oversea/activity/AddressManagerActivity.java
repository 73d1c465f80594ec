/*
 * Shows the signed-in user's shipping addresses as a list fetched from the server with the cached
 * token. onCreate binds the views, then getAddressData checks connectivity, picks which of the
 * list, the empty-address panel or the no-network panel is visible, and posts the request. The
 * network layer calls back into onRequestStart, onRequestSuccess and onRequestError, and success
 * parses the JSON into addressBean_list and builds a fresh adapter from it. Adding an address
 * opens EditAddressActivity for a result, and a returned result code of 99 triggers another fetch.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.AddressManagerAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.AddressInfo;
import com.telveno.oversea.data.ReciverAddressBean;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*****
 * 地址管理
 */
public class AddressManagerActivity extends BaseActivity implements ShoppingRequestCallBack, View.OnClickListener {

    /**
     * Serves both as the request id checked in onRequestSuccess and as the request code addAddress
     * passes to startActivityForResult.
     */
    public static final int REQUSET_ADDRESS = 1;
    private TextView tv_add_address_manager;
    private TextView tv_commit_address_manager;
    private RelativeLayout rl_back;
    private ArrayList<AddressInfo> addressInfos = new ArrayList<AddressInfo>();
    private ListView lv_address_manager;
    private AddressInfo addressInfo;
    private List<AddressInfo.AddressListEntity> address_list;
    private RelativeLayout mLayoutNoAddress;
    private TextView mTvAddAddress;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    /**
     * Read from the launching intent's bundle; when true the back button sets result 10001 before
     * finishing.
     */
    private boolean IS_USERCENTER = false;
    /**
     * Replaced on each successful parse and handed to a new adapter; it stays null until a
     * response with result_code ok arrives, and is passed to the adapter as it is.
     */
    private List<ReciverAddressBean> addressBean_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.member_activity_address_manager);
        // Both view setup steps must run before getAddressData, because checkNetwork writes the
        // visibility of the list and of both panels.
        initUI();
        //初始化无网络页面
        initNoConnectionAndNoAddressUI();
        //获取地址数据
        getAddressData();
    }

    //初始化无网络页面
    private void initNoConnectionAndNoAddressUI() {
        mLayoutNoAddress = (RelativeLayout) findViewById(R.id.layout_no_address);
        mTvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvAddAddress.setOnClickListener(this);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * With no network the request is skipped and only the no-connection panel shows; a missing
     * cached token is passed on as null, and the user-center flag is re-read from the intent on
     * every call.
     */
    public void getAddressData() {
        String mToken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", null);
        if (checkNetwork()) {
            getAddressInfo(mToken);
        }
        Bundle bundle = getIntent().getBundleExtra("USER_CENTER_BUNDLE");
        if (bundle != null) {
            IS_USERCENTER = bundle.getBoolean("userCenter");
        }
    }

    //检查网络
    private boolean checkNetwork() {
        // Leaves exactly one of the list, the no-address panel and the no-connection panel
        // visible, and returns true only when a network is available.
        boolean result = false;
        if (!NetUtil.hasNetwork(this)) {
            lv_address_manager.setVisibility(View.GONE);
            mLayoutNoAddress.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            lv_address_manager.setVisibility(View.VISIBLE);
            mLayoutNoAddress.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because onStart also follows onCreate, the fetch runs on first display as well as on
        // every return to this screen.
        getAddressData();
    }

    private void getAddressInfo(String mToken) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getUserInfo(mToken);
        // Posts to the address URL with this activity as callback, so the reply arrives in
        // onRequestSuccess or onRequestError under id REQUSET_ADDRESS.
        mDataManager.shoppingDataRequest(REQUSET_ADDRESS, "post", RequestURL.URL_USER_ADDRESSINFO,mParams , this);
    }

    private void initUI() {
        tv_add_address_manager = (TextView) findViewById(R.id.tv_add_address_manager);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // Enlarges the back button's touch area by 25 on each side so it is easier to hit.
        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);

        tv_add_address_manager.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        lv_address_manager = (ListView) findViewById(R.id.lv_address_manager);

        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
    }


    private static final int REQUSET_NEW = 98;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, so any activity started from here
        // that returns 98 or 99 is handled.
        switch (resultCode) {
            case REQUSET_NEW:
                // Expects data to carry an addressInfo bundle; the object goes to the front of
                // addressInfos, which is separate from addressBean_list that feeds the adapter.
                Bundle bundle = data.getBundleExtra("addressInfo");
                AddressInfo addressInfo = (AddressInfo) bundle.getSerializable("addressInfo");
                addressInfos.add(0, addressInfo);
                break;
            case 99:
                // A result of 99 reruns the connectivity check and the fetch.
                getAddressData();
                break;
        }

    }

    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, final String data) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case REQUSET_ADDRESS:
                parserAddressInfo(data);
                // A new adapter is built on each success rather than updating the old one, so the
                // list shows exactly the latest parse.
                AddressManagerAdapter addressAdapter = new AddressManagerAdapter(this, addressBean_list);
                lv_address_manager.setAdapter(addressAdapter);
                break;
        }

    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProgressBarUtil.hide();
    }

    private void parserAddressInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result_code = jsonObject.getString("result_code");
            jsonObject.getString("result_msg");
            // Only result_code ok updates the data; any other code leaves addressBean_list as it
            // was.
            if (result_code.equals("ok")) {
                JSONArray jAddress_list = jsonObject.getJSONObject("data").getJSONArray("address_list");
                int length = jAddress_list.length();
                // Sized to the array length; an empty array leaves an empty list and switches to
                // the no-address panel below.
                addressBean_list = new ArrayList<ReciverAddressBean>(length);
                if (jAddress_list != null && length > 0) {
                    for (int i = 0; i < length; i++) {
                        ReciverAddressBean addressInfo = new ReciverAddressBean();
                        JSONObject address = jAddress_list.getJSONObject(i);
                        // Every entry starts unchecked; each field is read with getString, so a
                        // missing key throws JSONException and ends parsing with only the earlier
                        // entries in the list.
                        addressInfo.setIsChecked(false);
                        addressInfo.setDefaultX(address.getString("default"));
                        addressInfo.setAddress_id(address.getString("address_id"));
                        addressInfo.setMobile_phone(address.getString("mobile_phone"));
                        addressInfo.setReceiver_name(address.getString("receiver_name"));
                        addressInfo.setReceiver_address(address.getString("receiver_address"));
                        addressInfo.setReceiver_city_name(address.getString("receiver_city_name"));
                        addressInfo.setReceiver_district_name(address.getString("receiver_district_name"));
                        addressInfo.setReceiver_province(address.getString("receiver_province"));
                        addressInfo.setReceiver_district(address.getString("receiver_district"));
                        addressInfo.setReceiver_city(address.getString("receiver_city"));
                        addressInfo.setEmail(address.getString("email"));
                        addressInfo.setReceiver_province_name(address.getString("receiver_province_name"));
                        addressInfo.setZipcode(address.getString("zipcode"));
                        addressBean_list.add(addressInfo);
                    }
                } else {
                    // An empty address list hides the list and shows the panel that offers to add
                    // an address.
                    lv_address_manager.setVisibility(View.GONE);
                    mLayoutNoAddress.setVisibility(View.VISIBLE);
                    mLayoutNoConnection.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed; onRequestSuccess still builds an adapter from
            // whatever addressBean_list holds.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address_manager:
                addAddress();
                break;
            case R.id.rl_back:
                // When opened from the user center, result 10001 is set before finishing so that
                // screen can react.
                if(IS_USERCENTER){
                    Intent intent  = new Intent(this,AccountSettingActivity.class);
                    setResult(10001,intent);
                }
                this.finish();
                break;
            case R.id.tv_add_address:
                addAddress();
                break;
            case R.id.tv_connection:
                // The retry button reruns the connectivity check and the fetch.
                getAddressData();
                break;
        }
    }

    private void addAddress() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // Whatever result code the edit screen returns is handled by onActivityResult above.
        startActivityForResult(intent, REQUSET_ADDRESS);
    }


}
