/*
 * Loads the user's receiving addresses from the order address list URL each time the activity
 * starts and after any activity result. It parses the JSON response into ReciverAddressBean items
 * and shows them in a ListView, or shows an empty layout when there are none. The back control
 * closes the screen, the edit link opens AddressManagerActivity, and the add button opens
 * EditAddressActivity. Progress is shown when a request starts and hidden on success, error or
 * onStop.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.AddToAddressAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.AddressInfo;
import com.telveno.oversea.data.ReciverAddressBean;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址列表
 */
public class ReceivingAddressListActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack {

    /**
     * Empty-state layout from the content view; it is hidden at startup and shown when no
     * addresses come back.
     */
    private View mLlEmptyView;
    private ListView lv_add_address;
    private TextView tv_upDateAddr;
    public AddToAddressAdapter addressListAdapter;
    private LinearLayout ll_recevive_addresslist;
    private Button bt_add_address_item, bt_add_address_sure;
    private RelativeLayout rl_back;
    private FrameLayout fl_receiving_address;
    private Message msg;
    private int position;
    private List<AddressInfo.AddressListEntity> address_list;
    private ReciverAddressBean reciverAddressBean;
    private AddressInfo addressInfo;
    /**
     * Rebuilt by each "ok" parse and read right after parsing in onRequestSuccess.
     */
    private List<ReciverAddressBean> addressBean_list;
    private View emptyView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_activity_receiving_address_list);
        initUI();
        initEmptyVIew();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart means addresses added or edited in another activity appear when the
        // user comes back.
        getReciverAddressData();
    }

    /**
     * 加载收货地址列表数据
     */
    private void getReciverAddressData() {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getBrandFragshipData();

        // Request id 0 is the only id handled in onRequestSuccess.
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_SHOPPING_ORER_ADDRESS_LIST, mParams, this);
    }


    /**
     * 空界面
     */
    public View initEmptyVIew() {
        // Builds a new empty view each time and returns it; the local variable shadows the field
        // of the same name.
        View  emptyView1 = View.inflate(ReceivingAddressListActivity.this, R.layout.base_empty_view, null);
        ImageView empty_img = (ImageView) emptyView1.findViewById(R.id.iv_empty_img);
        TextView empty_title = (TextView) emptyView1.findViewById(R.id.tv_empty_title);
        TextView empty_desc = (TextView) emptyView1.findViewById(R.id.tv_empty_desc);
        TextView empty_back = (TextView) emptyView1.findViewById(R.id.tv_empty_back_main);
        Drawable img = getResources().getDrawable(R.mipmap.usercenter_receiver_address);
        empty_title.setText("暂无收货地址");
        empty_desc.setText("您还没有收货地址哟~");
        empty_img.setBackgroundDrawable(img);
        // The "back to main" link in the empty view is hidden here.
        empty_back.setVisibility(View.GONE);
        return emptyView1;
    }

    private void initUI() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back); // 返回键
        lv_add_address = (ListView) findViewById(R.id.lv_add_address); //收货地址列表
        bt_add_address_item = (Button) findViewById(R.id.bt_add_address_item); //添加收货地址按钮
        bt_add_address_sure = (Button) findViewById(R.id.bt_add_address_sure); //确认收货地址
        ll_recevive_addresslist = (LinearLayout) findViewById(R.id.ll_recevive_addresslist); //收货地址列表总布局
        fl_receiving_address = (FrameLayout) findViewById(R.id.fl_receiving_address);
        tv_upDateAddr = (TextView) findViewById(R.id.tv_address_update);
        // Starts hidden so the empty state does not flash before the first response.
        mLlEmptyView = findViewById(R.id.ll_empty);
        //默认让空界面消失
        mLlEmptyView.setVisibility(View.GONE);


        //添加 监听
        bt_add_address_item.setOnClickListener(this);
        bt_add_address_sure.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        tv_upDateAddr.setOnClickListener(this);
        //扩大返回键点击区域
        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.rl_back:
                finish();
                break;
            //编辑收货地址
            case R.id.tv_address_update:
                //Activity跳转
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            //空界面时添加收货地址跳转
            case R.id.bt_add_address_item:
                //添加地址
                startActivity(new Intent(this, EditAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result, whatever the request or result code.
        getReciverAddressData();
    }

    @Override
    public void onRequestStart(int requestId) {
        // Hidden again in onRequestSuccess, onRequestError and onStop.
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        initEmptyVIew();
        // Only a non-null body is parsed; a null body shows the empty layout and leaves the edit
        // link as it was.
        if (data!=null) {
            switch (requestId) {
                case 0:
                    parserAddressInfo(data);
                    // A non-empty list gets a new adapter on each load, which replaces the old
                    // rows, and the edit link is shown.
                    if (addressBean_list!=null&&addressBean_list.size()!=0){
                        mLlEmptyView.setVisibility(View.GONE);
                        addressListAdapter = new AddToAddressAdapter(this, addressBean_list);
                        //设置数据
                        lv_add_address.setAdapter(addressListAdapter);
                        //显示编辑地址的按钮
                        tv_upDateAddr.setVisibility(View.VISIBLE);

                    }else {
                        // With no addresses the edit link is hidden, since there is nothing to
                        // edit.
                        tv_upDateAddr.setVisibility(View.GONE);
                        mLlEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }else{
            mLlEmptyView.setVisibility(View.VISIBLE);
        }
        
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding here keeps the indicator from staying up when another activity is opened or the
        // app goes to the background.
        ProgressBarUtil.hide();
    }

    /**
     * 解析 json数据
     *
     * @param json json格式数据
     */
    private void parserAddressInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString and getJSONObject throw JSONException on a missing key. The catch only
            // prints it, so an entry missing a field stops the loop and keeps the entries already
            // added.
            String result_code = jsonObject.getString("result_code");
            String result_msg = jsonObject.getString("result_msg");
            if (result_code.equals("ok")) {
                org.json.JSONObject jData = jsonObject.getJSONObject("data");
                JSONArray jAddress_list = jData.getJSONArray("address_list");
                int length = jAddress_list.length();
                // A new list is made for each "ok" response, so an empty address_list yields an
                // empty list and the caller shows the empty layout.
                addressBean_list = new ArrayList<ReciverAddressBean>();
                if (jAddress_list != null && length > 0) {
                    for (int i = 0; i < length; i++) {
                        ReciverAddressBean addressInfo = new ReciverAddressBean();
                        JSONObject address = jAddress_list.getJSONObject(i);
                        //设置是否选中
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
                        addressBean_list.add(addressInfo);
                    }
                }
            } else {
                // A non-"ok" response shows the server's message and keeps the previous list,
                // which the caller then displays again.
                ToastUtil.show(this, result_msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
