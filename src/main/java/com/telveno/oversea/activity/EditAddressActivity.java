/*
 * Lets the user fill in or edit a receiver address and send it to be saved. onCreate binds the
 * form, then initData fills it from a ReciverAddressBean extra when one is passed. The region is
 * picked in a bottom dialog of three chained wheels. onChanged, updateCities and updateAreas keep
 * the inherited current province, city and district names and ids in step. Committing copies those
 * ids into receiver_province, receiver_city and receiver_district and requests the district's zip
 * code. saveAddressData checks the fields in order and hands them to OrderSettlement, and
 * onRequestSuccess handles the zip reply and the save reply.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.ArrayWheelAdapter;
import com.telveno.oversea.base.BaseAddressActivity;
import com.telveno.oversea.custom.OnWheelChangedListener;
import com.telveno.oversea.custom.WheelView;
import com.telveno.oversea.data.ReciverAddressBean;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.OrderSettlement;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, its own network callback for the zip-code request and
 * its own wheel listener, so those three callbacks branch on view id, request id or wheel
 * identity.
 */
public class EditAddressActivity extends BaseAddressActivity implements View.OnClickListener, ShoppingRequestCallBack, OnWheelChangedListener {
    private EditText et_zipcode;
    private EditText et_detailAddr;
    private EditText et_receiver;
    private EditText et_phone;
    private ToggleButton togBtn_defaultAddress;
    private RelativeLayout rl_select_address;

    private TextView tv_select_address_change;
    private TextView tv_save;
    private RelativeLayout rl_back;
    private ImageView iv_delete_receiver_change;
    private ImageView iv_delete_phone_change;
    private ImageView iv_delete_detail_change;
    private ImageView iv_delete_zipcode_change;
    /**
     * Stays null when the screen was opened without an address bean; it is passed as is to
     * editAddressInfo.
     */
    private String address_id;
    /**
     * Starts false and changes only when the toggle fires its listener; initData does not set the
     * toggle, so an edited address is sent as non-default unless the user switches it on.
     */
    private boolean set_defaultAddress = false;
    /**
     * Picks which activity class is named in the result intent after a successful save.
     */
    private boolean isUserCenter;
    /**
     * Rebuilt on every selectAddress call; the cancel branch of onClick dismisses whichever dialog
     * was built last.
     */
    private Dialog selectAddressDialog;
    private TextView tv_selectAddressDialog_cancle;
    private TextView tv_selectAddressDialog_commit;
    /**
     * Request id for the zip-code lookup, matched in onRequestSuccess; id 0 is handled there as
     * the save reply.
     */
    private static final int GET_ZIP_CODE_INFO = 1;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * Region ids, not names, sent on save; set from the bean in initData and replaced only when
     * the picker is committed.
     */
    String receiver_province;
    String receiver_city;
    String receiver_district;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_activity_change_address);
        // initUI must run first because initData writes into the EditTexts and label that initUI
        // looks up.
        initUI();
        initData();
    }


    private void initUI() {

        et_receiver = (EditText) findViewById(R.id.et_receiver_address_change);
        et_phone = (EditText) findViewById(R.id.et_phone_address_change);
        et_zipcode = (EditText) findViewById(R.id.et_email_address_change);
        et_detailAddr = (EditText) findViewById(R.id.et_detail_address_change);
        tv_select_address_change = (TextView) findViewById(R.id.tv_select_address_change);
        rl_select_address = (RelativeLayout) findViewById(R.id.rl_select_address);
        tv_save = (TextView) findViewById(R.id.tv_save_change_address);
        togBtn_defaultAddress = (ToggleButton) findViewById(R.id.mTogBtn_default_change_address_oc);
        iv_delete_receiver_change = (ImageView) findViewById(R.id.iv_delete_receiver_change);
        iv_delete_phone_change = (ImageView) findViewById(R.id.iv_delete_phone_change);
        iv_delete_zipcode_change = (ImageView) findViewById(R.id.iv_delete_email_change);
        iv_delete_detail_change = (ImageView) findViewById(R.id.iv_delete_detail_change);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        //设置监听
        iv_delete_receiver_change.setOnClickListener(this);
        iv_delete_phone_change.setOnClickListener(this);
        iv_delete_detail_change.setOnClickListener(this);
        iv_delete_zipcode_change.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        showClearTextImg(et_receiver, iv_delete_receiver_change); // 收件人姓名默认清除功能
        showClearTextImg(et_phone, iv_delete_phone_change); // 收件人手机默认清除功能
        showClearTextImg(et_zipcode, iv_delete_zipcode_change); // 收件人邮编默认清除功能
        showClearTextImg(et_detailAddr, iv_delete_detail_change); // 收件人地址默认清除功能
        // 扩大按钮点击范围
        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
        ExpandViewTouchUtil.expandViewTouchDelegate(iv_delete_receiver_change, 25, 25, 25, 25);
        ExpandViewTouchUtil.expandViewTouchDelegate(iv_delete_phone_change, 25, 25, 25, 25);
        ExpandViewTouchUtil.expandViewTouchDelegate(iv_delete_zipcode_change, 25, 25, 25, 25);
        ExpandViewTouchUtil.expandViewTouchDelegate(iv_delete_detail_change, 25, 25, 25, 25);        //设置togglebutton状态的监听
        // The listener only mirrors the checked state into set_defaultAddress, which
        // saveAddressData reads at send time.
        togBtn_defaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    set_defaultAddress = true;
                } else {
                    set_defaultAddress = false;
                }
            }

        });
    }

    /**
     * 增加清除按钮，输入框有焦点时显示，没有焦点时隐藏
     */
    private void showClearTextImg(EditText editText, final ImageView img) {
        // This replaces any focus listener the EditText already had, and the icon changes only
        // when focus changes, so its first state comes from the layout.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    img.setVisibility(View.VISIBLE);
                } else if (!hasFocus) {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // Without a ReciverAddressBean extra the screen adds a new address: the form stays empty
        // and address_id stays null. A missing "UserCenter" flag reads as false.
        Bundle bundle = getIntent().getExtras();

        // Null extras are treated the same as a missing bean, so new-address mode needs no extras
        // at all.
        ReciverAddressBean addressInfo = bundle == null ? null : (ReciverAddressBean) bundle.getSerializable("ReciverAddressBean");
        if (addressInfo == null) {
            return;
        }
        address_id = addressInfo.getAddress_id();
        receiver_province = addressInfo.getReceiver_province();
        receiver_city = addressInfo.getReceiver_city();
        receiver_district = addressInfo.getReceiver_district();

        et_receiver.setText(addressInfo.getReceiver_name());
        et_phone.setText(addressInfo.getMobile_phone());
        et_zipcode.setText(addressInfo.getZipcode());
        et_detailAddr.setText(addressInfo.getReceiver_address());
        // Read only after a bean was found; in new-address mode isUserCenter stays false.
        isUserCenter = bundle.getBoolean("UserCenter");
        // The label shows names joined by commas while the ids go into the receiver_* fields, so
        // the label and the ids can only drift apart through the picker.
        tv_select_address_change.setText(addressInfo.getReceiver_province_name() + "," + addressInfo.getReceiver_city_name() + "," + addressInfo.getReceiver_district_name());



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:  //返回
                finish();
                break;
            // Cancel only closes the dialog; the region to save stays the one last confirmed.
            case R.id.tv_selectAddressDialog_cancle:    //省市区选择器取消按钮
                selectAddressDialog.dismiss();
                break;
            case R.id.tv_save_change_address:   //保存修改的地址信息
                saveAddressData();
                break;
            case R.id.iv_delete_receiver_change:        //删除Edittext中的字符
                et_receiver.setText("");
                break;
            case R.id.iv_delete_phone_change:       //删除Edittext中的字符
                et_phone.setText("");
                break;
            case R.id.rl_select_address:            //弹出省市区选择器
                selectAddress();
                break;
            case R.id.iv_delete_email_change:       //删除Edittext中的字符
                et_zipcode.setText("");
                break;
            case R.id.iv_delete_detail_change:      //删除Edittext中的字符
                et_detailAddr.setText("");
                break;
            default:
                break;
        }
    }

    private void saveAddressData() {
        OrderSettlement addAddress = new OrderSettlement(this);
        String receiver_name = et_receiver.getText().toString();
        String mobile_phone = et_phone.getText().toString();
        String receiver_address = et_detailAddr.getText().toString();
        // The zip code is filled in initData and by the zip-code request.
        String zipcode = et_zipcode.getText().toString();
        // Trimmed so that padding around the label does not stop it matching the placeholder
        // below.
        String reciverCity = tv_select_address_change.getText().toString().trim();

        // Checks run in a fixed order and the first failure shows a single toast and sends
        // nothing. For example, name "A" with an empty phone shows only the phone message.
        // Whitespace-only text is not empty, so it passes.
        if (!TextUtils.isEmpty(receiver_name) && !receiver_name.equals("")) {
            if (!TextUtils.isEmpty(mobile_phone) && !mobile_phone.equals("")) {
                if (!TextUtils.isEmpty(receiver_address) && !receiver_address.equals("")) {
                    // Only the exact placeholder text is rejected; any other label, including the
                    // names from initData, counts as a chosen region.
                    if (reciverCity.equals("省、市、区".trim())) {
                        ToastUtil.show(this, "请输入收货地址所在地");
                    }else if (TextUtils.isEmpty(zipcode)) {
                        ToastUtil.show(this, "请输入收货地址邮编");
                    }else {
                        // Nothing is sent until every check passes; the reply is handled as
                        // request id 0 in onRequestSuccess.
                        addAddress.editAddressInfo(set_defaultAddress, address_id, receiver_name, receiver_address, mobile_phone, zipcode, receiver_province, receiver_city, receiver_district);

                    }
                }else {
                    ToastUtil.show(this, "请填写收货人详细地址");
                }
            }else {
                ToastUtil.show(this, "请填写收货人电话");
            }
        }else {
            ToastUtil.show(this, "请填写收货人姓名");
        }
    }

    private void selectAddress() {
        // The view is built before the dialog so that fresh wheels and province data are ready
        // when it is shown.
        View addressView = getSelectAddressView();
        selectAddressDialog = new Dialog(this, R.style.StyleBotoomoutDialog);
        selectAddressDialog.setContentView(addressView);
        Window window = selectAddressDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit across the bottom of
        // the screen.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.dialogAnimation);
        selectAddressDialog.show();
        // The buttons are looked up in the inflated view, not the activity layout, because they
        // live in the dialog.
        tv_selectAddressDialog_cancle = (TextView) addressView.findViewById(R.id.tv_selectAddressDialog_cancle);
        tv_selectAddressDialog_commit = (TextView) addressView.findViewById(R.id.tv_selectAddressDialog_commit);
        tv_selectAddressDialog_cancle.setOnClickListener(this);
        tv_selectAddressDialog_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Commit shows the picked names, then asks for the district's zip code, which
                // overwrites the zip field. The picked ids are saved with them, even when no wheel
                // was turned.
                receiver_province = mCurrentProviceId;
                receiver_city = mCurrentCityId;
                receiver_district = mCurrentDistrictId;
                tv_select_address_change.setText(mCurrentProviceName + "," + mCurrentCityName + "," + mCurrentDistrictName);
                selectAddressDialog.dismiss();
                getZipCode();
            }
        });
    }

    private void getZipCode() {

        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // The lookup uses the inherited current district id, so it must run after the commit
        // listener has read the wheels.
        RequestParams mParams = RequestParameterFactory.getInstance().getZipCodeRequestParam(mCurrentDistrictId);
        // The reply comes back through onRequestSuccess with id GET_ZIP_CODE_INFO, or
        // onRequestError, both of which hide the progress bar.
        mDataManager.shoppingDataRequest(GET_ZIP_CODE_INFO, "post", "rpcshop/zipcode", mParams, this);
    }
    private View getSelectAddressView() {
        View view = View.inflate(this, R.layout.dailog_select_address, null);

        mViewProvince = (WheelView) view.findViewById(R.id.id_province);
        mViewCity = (WheelView) view.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) view.findViewById(R.id.id_district);

        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
        // Must run before the province adapter is set, because it fills mProvinceDatas and the
        // maps read by updateCities and updateAreas.
        initProvinceDatas();
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Sets the city and district wheels from province index 0 and fills the current names and
        // ids, so committing without turning a wheel still has values.
        updateCities();
        updateAreas();
        return view;
    }
    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, final String data) {
        // The progress bar is hidden first, so every reply clears it, even one whose parsing
        // fails.
        ProgressBarUtil.hide();
        switch (requestId) {
            case 0:
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String res = jsonObject.getString("result_code");
                        // On "ok" the result code 99 goes back to whichever caller started this
                        // activity for a result; the class named in the intent is carried only as
                        // data.
                        if (res.equals("ok")) {
                            if (isUserCenter) {
                                Intent intent = new Intent(EditAddressActivity.this, AddressManagerActivity.class);
                                EditAddressActivity.this.setResult(99, intent);//99是resultcode
                            } else {
                                Intent intent = new Intent(EditAddressActivity.this, ReceivingAddressListActivity.class);
                                EditAddressActivity.this.setResult(99, intent);//99是resultcode
                            }
                            finish();
                        } else {
                            ToastUtil.show(this, "输入有误，请检查");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether the reply was null, ok, rejected or unparsable.
                ToastUtil.deleteLoadDailog(this);
                break;
            case GET_ZIP_CODE_INFO:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    // result_msg is read before result_code is tested, so a reply without it
                    // throws, and the zip field keeps its old value even when the code is "ok".
                    String result_msg = jsonObject.getString("result_msg");
                    if ("ok".equals(result_code)) {
                        String zip_code = jsonObject.getString("data");
                        // Overwrites whatever zip the user typed, which is why a commit in the
                        // picker resets the zip field.
                        et_zipcode.setText(zip_code);

                    } else {
                        ToastUtil.show(this, result_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Failures only hide the progress bar; no message is shown and the form keeps its values.
        ProgressBarUtil.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the progress bar from staying on screen after the activity is no longer visible.
        ProgressBarUtil.hide();
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            // A province change cascades: updateCities resets the city wheel, and that in turn
            // resets the district wheel.
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // District names are looked up by city name, but district ids by city id, matching how
            // updateAreas reads the same maps.
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
            mCurrentDistrictId = mDistrictIdsMap.get(mCurrentCityId)[newValue];

        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        mCurrentProviceId = mProvinceIdDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // A province with no cities gets one blank entry, so the city wheel never has an empty
        // adapter.
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        // The old city index may be out of range for the new province, so the wheel goes back to
        // the first city before the districts are rebuilt.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        String[] cityNames = mCitisDatasMap.get(mCurrentProviceName);
        String[] cityIds = mCitisIdsMap.get(mCurrentProviceName);
        // A missing city list yields an empty name and id. For example, a province with no cities
        // gives city "", its districts map lookup misses, and the district wheel shows one blank
        // entry with district name and id both "".
        mCurrentCityName = cityNames == null ? "" : cityNames[pCurrent];
        mCurrentCityId = cityIds == null ? "" : cityIds[pCurrent];
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        // Resetting to 0 before reading the index makes pDistrict 0 here, so the first district
        // becomes current until the district wheel is turned.
        mViewDistrict.setCurrentItem(0);

        int pDistrict = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = areas[pDistrict];
        String[] districtIds = mDistrictIdsMap.get(mCurrentCityId);
        // Empty id when the city has no id list; getZipCode would then send an empty district id.
        mCurrentDistrictId = districtIds == null ? "" : districtIds[pDistrict];
    }
}
