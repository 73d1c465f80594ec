/*
 * Builds the user-centre network requests. Each public method may show the progress bar, then asks
 * RequestParameterFactory for one operation's parameters and passes them, with an HTTP method
 * name, an endpoint and an int tag, to GenericDataManager.shoppingDataRequest. Results go back to
 * the activity given to the constructor, which every call casts to ShoppingRequestCallBack. The
 * tag is the only mark here of which request a response belongs to, and the same values recur
 * across methods, so a screen can tell its responses apart only when they carry different tags.
 * The object holds no request state, so its methods can be called in any order.
 */
package com.telveno.oversea.manager;

import android.app.Activity;

import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

/**
 * 个人中心
 */
public class UserCenterConstruct {

    /**
     * The activity that both starts the requests and receives their results; it must implement
     * ShoppingRequestCallBack, or each request call fails with a ClassCastException.
     */
    private Activity mContext;

    /**
     * Nothing is checked here; an activity that is not a callback is accepted and fails only when
     * a request method casts it.
     */
    public UserCenterConstruct(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取商品收藏数据
     *
     * @param page
     * @param isShowProgressBar
     */
    public void getCollectionGoodsData(String page, boolean isShowProgressBar) {
        // Five methods take this flag: the three collection loaders, getUserBookingData and
        // getGiftCardList. The others never show the bar, and this class never hides it.
        if (isShowProgressBar) {
            ProgressBarUtil.show();
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getCollection(page);
        // Goods and store collections share the getCollection(page) parameters and differ only in
        // tag (0 and 1) and endpoint.
        mDataManager.shoppingDataRequest(0, "get", RequestURL.URL_USER_COLLECT_GOODS, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 获取店铺收藏数据
     *
     * @param page
     * @param isShowProgressBar
     */
    public void getCollectionStoreData(String page, boolean isShowProgressBar) {
        if (isShowProgressBar) {
            ProgressBarUtil.show();
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getCollection(page);
        mDataManager.shoppingDataRequest(1, "get", RequestURL.URL_USER_COLLECT_STORE, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 获取文章收藏数据
     *
     * @param page
     * @param isShowProgressBar
     */
    public void getCollectionArticalData(String page, boolean isShowProgressBar) {
        if (isShowProgressBar) {
            ProgressBarUtil.show();
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getCollection(page);
        // Article collections go out with "post" and tag 2, unlike the "get" used for goods and
        // stores.
        mDataManager.shoppingDataRequest(2, "post", RequestURL.URL_USER_FOLLOW_ARTICLE, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 品牌收藏数据
     *
     * @param page 获取数据的页码
     */
    public void getCollectionFragship(String page) {
        // Brand collections never show the progress bar and use tag 0, the same tag as goods
        // collections.
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getCollection(page);
        mDataManager.shoppingDataRequest(0, "get", RequestURL.URL_USER_COLLECT_BRAND, mParams, (ShoppingRequestCallBack) mContext);
    }

    public void getUserBookingData(String page, boolean isShowProgressBar) {
        if (isShowProgressBar) {
            ProgressBarUtil.show();
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getCollection(page);
        // The booking list reuses the getCollection(page) parameters, so it is paged the same way
        // as the collection lists.
        mDataManager.shoppingDataRequest(0, "get", RequestURL.URL_USER_USERCENTER_BOOKING_LIST, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param booking_id 取消预约
     */
    public void cancelBookin(int booking_id) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .cancel_booking(booking_id);
        // Cancelling (tag 1) and changing the time (tag 2) differ from the booking list load (tag
        // 0), so a booking screen can tell the three replies apart.
        mDataManager.shoppingDataRequest(1, "post", RequestURL.URL_USER_USERCENTER_CANCEL_BOOKING, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param booking_id 预约ID
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public void adjustmentBookingTime(int booking_id, long start_time,
                                      long end_time) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .updateTime_booking(booking_id, start_time, end_time);
        // start_time and end_time are passed to the factory as longs, unchanged;
        // updateTime_booking decides how they are encoded.
        mDataManager.shoppingDataRequest(2, "post", RequestURL.URL_USER_USERCENTER_UPTIME_BOOKING, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getBaseDate();
        // getBaseDate supplies the parameter set for requests with no data of their own, used here
        // and in userLogout and getGiftCardList.
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_USER_USERCENTER_USERINFO, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param filePath 设置头像
     */
    public void setUserHeadImg(String filePath) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .setUserHeadImg(filePath);
        // Tag 4 is used only here; setUserHeadImg builds the upload parameters from the file path.
        mDataManager.shoppingDataRequest(4, "post", RequestURL.URL_USER_USERCENTER_SET_HEADIMG, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param nickname
     * @param sex
     * @param birthday 修改用户信息
     */
    public void updataUserInfo(String nickname, String sex, String birthday, String email) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .updataUserInfo(nickname, sex, birthday, email);
        // All four fields are forwarded as given, with no null or empty checks in this class.
        mDataManager.shoppingDataRequest(1, "post", RequestURL.URL_USER_USERCENTER_UPDATEUSERINFO, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param email 验证邮箱
     */
    public void validated_email(String email) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .validated_email(email);
        mDataManager.shoppingDataRequest(2, "post", RequestURL.URL_USER_USERCENTER_VALIATE_EMAIL, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * @param mobile_phone    新手机号
     * @param phone_checkcode 短信验证码
     */
    public void validated_Tel(String mobile_phone,
                              String phone_checkcode) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .modify_phone(mobile_phone, phone_checkcode);
        // The new number and its SMS code are sent together in one post under tag 0.
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_USER_USERCENTER_MODIFY_PHONE, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    public void getPhoneCheckedCode(String phone) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getPhoneCheckCode(phone);

        // Of the phone methods, only this one uses "get"; its tag 1 differs from validated_Tel's
        // 0, so a screen that requests a code and then verifies it can tell the two replies apart.
        mDataManager.shoppingDataRequest(1, "get", RequestURL.URL_MESSAGE_CHECK_CODE, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 退出登录
     */
    public void userLogout() {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getBaseDate();
        // The endpoint is a literal path rather than a RequestURL constant, as in getPicCheckCode,
        // and both use tag 3.
        mDataManager.shoppingDataRequest(3, "post", "rpcuser/logout", mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 设置支付密码
     */
    public void set_pay_password(String phone_checkcode,
                                 String mobile_phone, String password, String repassword) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .set_pay_pwd(phone_checkcode, mobile_phone, password, repassword);
        // Both the password and its repeat are sent; this class does not compare them.
        mDataManager.shoppingDataRequest(2, "post", RequestURL.URL_USER_USERCENTER_SET_PAY_PWD, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 购物卡列表
     */
    public void getGiftCardList(boolean isShowProgressBar) {
        if (isShowProgressBar) {
            ProgressBarUtil.show();
        }
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getBaseDate();
        mDataManager.shoppingDataRequest(0, "get", RequestURL.URL_USER_USERCENTER_GIFT_CARD_LIST, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 激活礼品卡
     */
    public void activationUserGiftCard(String card_num, String card_code,
                                       String mobile_phone, String mobile_phone_code, String check_code_m) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance()
                .activationGiftCard(card_num, card_code, mobile_phone,
                        mobile_phone_code, check_code_m);
        // The five card and phone fields reach activationGiftCard in the same order as this
        // method's parameters.
        mDataManager.shoppingDataRequest(0, "post", RequestURL.URL_USER_USERCENTER_GIFT_CARD_ACTIVATION, mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 获取图片验证码
     */
    public void getPicCheckCode(String username, String uses) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(username, uses);
        mDataManager.shoppingDataRequest(3, "get", "rpcuser/gencheckcode", mParams, (ShoppingRequestCallBack) mContext);
    }

    /**
     * 兑换优惠券
     */
    public void exchangeCoupons(String coupon_code, String phone_checkcode, String mobile_phone,
                                String check_code_m) {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().exchange_coupons(coupon_code, phone_checkcode,
                mobile_phone, check_code_m);
        // Coupon exchange uses tag 2, the same tag as set_pay_password and validated_email.
        mDataManager.shoppingDataRequest(2, "post", RequestURL.URL_USER_USERCENTER_EXCHANGE_COUPONS, mParams,
                (ShoppingRequestCallBack) mContext);
    }
}
