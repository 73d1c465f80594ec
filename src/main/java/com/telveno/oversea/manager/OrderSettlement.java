/*
 * Sends checkout requests for payment methods, address add or edit, the balance-payment check,
 * payment password setup, balance lookup and delivery options. Each method builds its parameters
 * with RequestParameterFactory. It passes them to the GenericDataManager singleton along with an
 * integer first argument, an HTTP method string, an endpoint and the held context cast to
 * ShoppingRequestCallBack, which is where the response is delivered.
 */
package com.telveno.oversea.manager;

import android.content.Context;

import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.loopj.android.http.RequestParams;

/**
 * 订单结算
 */
public class OrderSettlement {
    /**
     * Must implement ShoppingRequestCallBack, because every method casts it; any other Context
     * type throws ClassCastException at the first request.
     */
    private Context context;
    public OrderSettlement(Context context) {
        this.context = context;
    }

    //获取支付方式
    public void getPayMmentData(String referer_type, String order_id, String payment_id, String allow_change
            , String order_amount, int pay_installment){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Both payment-method calls pass the literal "0" as the second argument to getPayMent.
        RequestParams mParams = RequestParameterFactory.getInstance().getPayMent(referer_type,
                "0", order_id, payment_id, allow_change, order_amount, pay_installment);
        // This call passes its endpoint as a literal path, whereas the other methods use
        // RequestURL constants.
        mDataManager.shoppingDataRequest(0, "post", "rpcshop/get_payment_new",
                mParams, (ShoppingRequestCallBack)context);
    }

    //获取支付方式
    public void getPayMmentDatas(String referer_type, String order_id, String payment_id, String allow_change
            , String order_amount, int pay_installment){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getPayMent(referer_type,
                "0", order_id, payment_id, allow_change, order_amount, pay_installment);
        // Identical to getPayMmentData except that the first argument to shoppingDataRequest is 3
        // rather than 0.
        mDataManager.shoppingDataRequest(3, "post", "rpcshop/get_payment_new",
                mParams, (ShoppingRequestCallBack)context);
    }

    //新增 修改地址
    public void editAddressInfo(boolean set_defaultAddress, String edit_address_id, String receiver_name, String receiver_address, String mobile_phone, String zipcode, String receiver_province, String receiver_city, String receiver_district){
        String default_address;
        // The boolean is sent as the string "1" for true or "0" for false.
        if(set_defaultAddress){
            default_address = String.valueOf(1);
        }else {
            default_address = String.valueOf(0);
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().editAddress(edit_address_id, receiver_name, receiver_address, mobile_phone, zipcode, receiver_province, receiver_city, receiver_district, default_address);
        // Sent as GET, while the payment-method, balance-check and delivery requests use POST.
        mDataManager.shoppingDataRequest(0, "get", RequestURL.URL_SHOPPING_ORER_ADD_ADDRESS,
                mParams, (ShoppingRequestCallBack)context);

    }

    //第一步（检查是否可以使用余额支付）
    public void checkOrderBalancePayInfo(float surplus_val, String surplus_pw){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().checkBalancePay(surplus_val, surplus_pw);
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_SHOPPING_ORER_USEBALANCE_PAY,
                mParams, (ShoppingRequestCallBack)context);
    }

    //第二步（设置余额支付密码）
    public void setOrderBalancePayPwd(String phone_checkcode, String password, String repassword, String mobile_phone){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().setBalancePayPwd(phone_checkcode, password, repassword, mobile_phone);
        // Uses 1 as the first argument, where the balance lookup uses 2 and the other requests use
        // 0 or 3.
        mDataManager.shoppingDataRequest(1, "get", RequestURL.URL_SHOPPING_ORER_SET_PAY_PASSWORD,
                mParams, (ShoppingRequestCallBack)context);
    }

    //获取余额
    public void getOrderBalance(){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getBalancePayInfo();
        mDataManager.shoppingDataRequest(2, "get", RequestURL.URL_SHOPPING_ORER_GET_PAY_BALANCE,
                mParams, (ShoppingRequestCallBack)context);
    }

    //选择配送方式
    public void selectDeliveryType(String store_id, String product_ids, String seller_id){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getDeliveryTtype(store_id, product_ids, seller_id);
        // product_ids is passed through as a single string, exactly as the caller supplies it.
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_SHOPPING_ORER_GET_PAY_DELIVERY,
                mParams, (ShoppingRequestCallBack)context);
    }
}
