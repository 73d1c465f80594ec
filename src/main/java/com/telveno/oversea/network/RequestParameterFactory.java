/*
 * Builds signed parameter sets for the app's HTTP requests through one lazily created shared
 * instance. Most builders call getCommomParameters for device, version, channel, cached token and
 * a seconds timestamp, add their own keys, then call getSignature. getSignature fills null values
 * with empty strings, sorts the keys, joins key=value pairs, appends a constant suffix and hashes
 * the text with MD5Util.encode. The builder wraps the map in a new loopj RequestParams, adds the
 * hash under "sign" outside the signed set, and stores it in mParams. getBrandFragshipData,
 * getBrandRecommand and getTheirChoiceData reuse that stored object, so their result depends on
 * which builder ran before.
 */
package com.telveno.oversea.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.DeviceInfo;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.LogUtils;
import com.telveno.oversea.utils.MD5Util;
import com.loopj.android.http.RequestParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数工厂
 */
public class RequestParameterFactory {
	/**
	 * Holds the RequestParams most recently built by any builder on the shared instance. Before
	 * any builder runs it is the empty object created here, so getBrandFragshipData,
	 * getBrandRecommand and getTheirChoiceData then see no common keys and no sign.
	 */
	private RequestParams mParams = new RequestParams();
	/**
	 * Set once by getInstance and then reused, so all callers share one instance and therefore one
	 * mParams field.
	 */
	private static RequestParameterFactory sInstance;
	private static final String TAG = "RequestParameterFactory";

	/**
	 * Synchronized on the class, so two threads reaching the null check at the same time still end
	 * up with one instance. Only this method locks; the builder methods write mParams without any
	 * lock.
	 */
	public synchronized static RequestParameterFactory getInstance() {
		if (sInstance == null) {
			sInstance = new RequestParameterFactory();
		}
		return sInstance;
	}

	/***
	 * 按键名排序后拼接参数并加盐，计算MD5签名
	 * 
	 * @param mParanms
	 *            要签名的参数
	 * @return 签名
	 */
	public String getSignature(Map<String, String> mParanms) {
		// Takes a snapshot of the keys before the null-filling loop. Replacing a value under an
		// existing key does not change the key set, so the array stays in step with the map for
		// the rest of the method.
		String[] keys = mParanms.keySet().toArray(
				new String[mParanms.keySet().size()]);
		// Changes the caller's map in place: each null value becomes "". A key with a null value
		// is therefore signed as "key=", and the RequestParams later built from the same map
		// carries "" rather than null. A key that was never put contributes nothing, which gives a
		// different hash from a key present with an empty value.
		for (int i = 0; i < keys.length; i++) {
			if (mParanms.get(keys[i]) == null) {
				mParanms.put(keys[i], "");
			}
			// Prints the map's key set once for each key. It only logs and does not affect the
			// returned value.
			LogUtils.e("mParanms", "签名的前的参数---------" + mParanms.keySet());

		}
		// Uses String natural order, which compares UTF-16 code units and is case-sensitive. For
		// example, a key "Zip" would sort before "appversion" because 'Z' comes before 'a'. The
		// keys written by this class are lower case, so for them the order is plain alphabetical.
		Arrays.sort(keys);
		// Logs the map's key set, not the sorted array, so the order printed is the HashMap's
		// iteration order and not the order used for hashing.
		LogUtils.e("mParanms2", "签名后的前的参数---------" + mParanms.keySet());
		StringBuilder sb = new StringBuilder();
		// Writes each pair as key=value with no separator between pairs. With did=abc and pid=2,
		// the text starts "did=abcpid=2". Values are not escaped, so a value that itself contains
		// "=" or text shaped like a key goes into the input unchanged.
		for (int j = 0; j < keys.length; j++) {
			sb.append(keys[j] + "=" + mParanms.get(keys[j]));
		}
		// Appends a fixed suffix after the last pair and before hashing. Changing it changes every
		// signature this class produces, including the bare strings returned by getUnionSignParams
		// and getGoodsDetailSignParams.
		sb.append("SIGN_SALT_PLACEHOLDER");
		// MD5Util.encode turns the joined text into the returned signature. The key "sign" is
		// never part of this input because builders add it to the RequestParams after this call
		// returns.
		return MD5Util.encode(sb.toString());

	}

	/**
	 * 获取公有参数
	 */
	public Map<String, String> getCommomParameters() {
		// Reads the login token cached under "mtoken". With nothing stored the value is "", so
		// logged-out requests still carry an mtoken key and it is still part of the signed text.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		// Whole seconds since the epoch; integer division drops the milliseconds, so 12345678 ms
		// becomes 12345. Maps built in different seconds sign differently even when all other
		// values match.
		long rtime = System.currentTimeMillis() / 1000;
		// A fresh HashMap on each call, so one builder's added or overwritten keys never leak into
		// another builder's map.
		Map<String, String> mParanms = new HashMap<String, String>();
		mParanms.put("did", DeviceInfo.getDeviceId());
		mParanms.put("dname", DeviceInfo.getDeviceModel());
		// Joins with no space or separator, so if getOSVertion returned 9 the value would be
		// "Android9".
		mParanms.put("sversion", "Android" + DeviceInfo.getOSVertion());
		// DeviceInfo builds the resolution text with "," passed as its argument. getVersion later
		// replaces this entry with its own width,height string.
		mParanms.put("screen", DeviceInfo.getResolution(","));
		// A fixed "2" for the pid key, the same on every call.
		mParanms.put("pid", "2");
		mParanms.put("rtime", rtime + "");
		// The version code becomes text by concatenation with "", so a code of 15 is sent as "15".
		mParanms.put("appversion", DeviceInfo.getVersionCode() + "");
		mParanms.put("mtoken", token);
		// The channel is looked up in the app's meta-data under the UMENG_CHANNEL name. If that
		// lookup returns null, getSignature later turns the entry into "".
		mParanms.put("channelid",
				DeviceInfo.getMetaData("UMENG_CHANNEL"));
		// On return the map holds nine keys: did, dname, sversion, screen, pid, rtime, appversion,
		// mtoken and channelid. Callers add to or overwrite these before signing.
		return mParanms;
	}

	/**
	 * Signs only the nine common keys and stores the result in mParams. Its four steps (common
	 * map, signature, wrap, add sign) are the pattern the other builders repeat, with their extra
	 * keys inserted before the signature step.
	 */
	public RequestParams getDefaulParam() {
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		// The signature has to come before wrapping. getSignature fills null values in the map,
		// and the RequestParams must be built from those filled values so that what is sent
		// matches what was hashed.
		mParams = new RequestParams(mParanms);
		// sign goes only into the RequestParams, not into the map, so it is sent with the request
		// but was never part of its own hash input.
		mParams.put("sign", signature);
		return mParams;
	}


	/**
	 * 获取验证码
	 * 
	 * @param phonenumber
	 *            手机号
	 * @return
	 */
	public RequestParams getPhoneCheckCode(String phonenumber) {

		// Adds mobile_phone to the common nine, so ten keys are signed for the verification code
		// request.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", phonenumber);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 注册
	 * 
	 * @param mobilePhone
	 *            手机号
	 * @param phoneCheckCode
	 *            手机验证码
	 * @param password
	 *            密码
	 * @param confirmPassword
	 *            再次输入密码
	 * @return
	 */
	public RequestParams regist(String mobilePhone, String phoneCheckCode,
			String password, String confirmPassword) {

		// Signs thirteen keys: the common nine plus confirm_password, mobile_phone,
		// phone_checkcode and password, all as passed in.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("confirm_password", confirmPassword);
		mParanms.put("mobile_phone", mobilePhone);
		mParanms.put("phone_checkcode", phoneCheckCode);
		mParanms.put("password", password);
		// mobile_phone is written a second time with the same argument. The map keeps one entry
		// per key, so it is still signed and sent once.
		mParanms.put("mobile_phone", mobilePhone);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 购物车产品信息
	 * 
	 * @param product
	 * @param goods
	 * @param number
	 * @param seller
	 * @param store
	 * @param status
	 * @return
	 */
	public RequestParams shoppingBagtInfo(String product, String goods,
			String number, String seller, String store, String status) {
		// The argument names differ from the keys sent: goods goes out as good_id and store as
		// store_off_id, while product, number, seller and status keep recognisable keys.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product);
		mParanms.put("good_id", goods);
		mParanms.put("number", number);
		mParanms.put("seller_id", seller);
		mParanms.put("store_off_id", store);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 修改密码
	 * 
	 * @param oldpwd
	 * @param newpwd
	 * @param renewpwd
	 * @return
	 */
	public RequestParams updatePassword(String oldpwd, String newpwd,
			String renewpwd) {
		// Unlike getCommomParameters, this read falls back to "0". With no cached token, the
		// common mtoken of "" is overwritten with "0" before signing.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "0");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mtoken", token);
		mParanms.put("oldpwd", oldpwd);
		mParanms.put("newpwd", newpwd);
		mParanms.put("renewpwd", renewpwd);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 确认收货
	 * 
	 * @param order_id
	 *            订单ID
	 */
	public RequestParams confirmReceiveGoods(String order_id) {
		// Adds only order_id. A null id is signed as "order_id=" after getSignature fills it with
		// "".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", order_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 登陆
	 * 
	 * @param username
	 * @param password
	 * @param check_code_m
	 *            {@link String} : (必须)获取错误次数的接口获取
	 * @return
	 */
	public RequestParams login(String username, String password,
			String check_code_m) {
		// Password and check_code_m go into the hashed text exactly as passed. Twelve keys are
		// signed.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("username", username);
		mParanms.put("password", password);
		mParanms.put("check_code_m", check_code_m);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 登陆
	 * 
	 * @param username
	 * @param password
	 * @return
	 */
	public RequestParams login(String username, String password) {
		// The same map as the three-argument login without check_code_m, so eleven keys are signed
		// and check_code_m is absent rather than empty.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("username", username);
		mParanms.put("password", password);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 取消订单
	 * 
	 * @param order_sn
	 *            {@link String} : (必须)订单编号
	 * @param reason
	 *            {@link String} : (必须)取消原因 1：不想要了，可多选 2：商品错拍/多拍/不喜欢
	 *            3：信息填错了，重新拍
	 * @return
	 */
	public RequestParams cancelOrder(String order_sn, String reason) {
		// order_sn and reason are both passed through unchanged; the reason codes listed above are
		// not checked here.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		mParanms.put("reason", reason);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取订单列表
	 * 
	 * @param order_status
	 *            {@link String} : (必须)0：全部订单，1：待付款，2：待发货，3：待收货，4：待评价，5：ECMC订单'
	 * @param nextPage
	 *            {@link String} : (必须)页码
	 * @return
	 */
	public RequestParams getOrderList(int order_status, int nextPage) {
		// Both ints become text with String.valueOf, so status 2 and page 3 give "2" and "3". The
		// page number is sent under the key page, not nextPage.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_status", String.valueOf(order_status));
		mParanms.put("page", String.valueOf(nextPage));

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 图片验证码
	 * 
	 * @param username
	 *            {@link String} : (必须)手机号/邮箱号
	 * @param uses
	 *            {@link String} : (必须)验证码点操作
	 *            register（注册）,forget_password（忘记密码）,bind_alipay（绑定支付宝）
	 * @return
	 */
	public RequestParams getPicCheckCode(String username, String uses) {
		// uses carries the purpose text, such as register, and is signed like any other value. It
		// is not checked against the listed choices.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("username", username);
		mParanms.put("uses", uses);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取版本信息参数
	 * 
	 * @return
	 */
	public RequestParams getVersion() {
		// Overwrites the common screen entry with width and height joined by a comma, so 1080 and
		// 1920 give "1080,1920".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("screen", DeviceInfo.getScreenWidth() + ","
				+ DeviceInfo.getScreenHeight());
		// Adds version=Android next to the common sversion key; both are signed.
		mParanms.put("version", "Android");
		// Writes the channelid key again, from the same meta-data lookup the common map used, so
		// the signed set still has one channelid entry.
		mParanms.put("channelid",
				DeviceInfo.getMetaData("UMENG_CHANNEL"));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 手机号重置密码
	 * 
	 * @param phone_checkcode
	 * @return
	 */
	public RequestParams phoneResetPassword(String phone,
			String phone_checkcode, String password, String confirm_password) {
		// The phone argument goes out as mobile_phone; four keys are added to the common nine.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("phone_checkcode", phone_checkcode);
		mParanms.put("password", password);
		mParanms.put("confirm_password", confirm_password);
		mParanms.put("mobile_phone", phone);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取收藏列表参数
	 * 
	 * @param page
	 *            {@link String} : (必须)分页
	 * @return
	 */
	public RequestParams getCollection(String page) {
		// page is a String here and is signed exactly as given, for example "1".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 个人信息参数
	 * 
	 * @return
	 */
	public RequestParams getBaseDate() {
		// Adds no keys, so the signed set is exactly the common nine, the same content as
		// getDefaulParam.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 上传头像参数
	 * 
	 * @param imgdata
	 *            {@link String} : (必须) 将图片数据经Base64后得到的字符串
	 * @return
	 */
	public RequestParams uploadUserHeadImg(String imgdata) {
		// The image string goes out under imgdata64 and is hashed in full, so the time to build
		// the signing text grows with the image size.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("imgdata64", imgdata);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 上传头像参数
	 * 
	 * @param filepath
	 *            {@link String} : String (必须) 文件路径
	 * @return
	 */
	public RequestParams setUserHeadImg(String filepath) {

		// Sends the path as a plain text field named filepath. No file content is attached by this
		// method.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("filepath", filepath);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取验证码
	 * 
	 * @param code
	 *            {@link String} : (必须)验证码点操作 register（注册） forget_password（忘记密码）
	 * @return
	 */
	public RequestParams getSecret_code(String code) {
		// code is the only added key; its listed values such as register pass through unchecked.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("code", code);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 修改信息
	 * 
	 * @param nickname
	 *            用户昵称
	 * @param sex
	 *            {@link String} : (必须) 0.未设置1.先生2.女士
	 * @param birthday
	 *            {@link String} : (必须)时间戳
	 * @param email
	 *            {@link String} : (必须) 用户邮箱
	 * @return
	 */
	public RequestParams updataUserInfo(String nickname, String sex,
			String birthday, String email) {
		// Adds four profile fields. sex and birthday are Strings, so any numeric or timestamp
		// format is up to the caller.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("nickname", nickname);
		mParanms.put("sex", sex);
		mParanms.put("birthday", birthday);
		mParanms.put("email", email);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 验证邮箱
	 * 
	 * @param email
	 *            {@link String} : (必须) 用户邮箱
	 * @return
	 */
	public RequestParams validated_email(String email) {
		// email is the only added key and is signed as given.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("email", email);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 修改手机
	 * 
	 * @param mobile_phone
	 *            {@link String} : (必须) 手机号
	 * @param phone_checkcode
	 *            {@link String} : (必须) 验证码
	 * @return
	 */
	public RequestParams modify_phone(String mobile_phone,
			String phone_checkcode) {
		// Adds the new number and its verification code; ten signed keys plus the common ones make
		// eleven.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("phone_checkcode", phone_checkcode);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 设置支付密碼
	 * 
	 * @param phone_checkcode
	 *            {@link String} : (必须) 验证码
	 * @param mobile_phone
	 *            {@link String} : (必须) 手机号
	 * @param password
	 *            {@link String} : (必须) 密碼
	 * @param repassword
	 *            {@link String} : (必须)确认密碼
	 * @return
	 */
	public RequestParams set_pay_pwd(String phone_checkcode,
			String mobile_phone, String password, String repassword) {

		// The argument order differs from the order keys are put, which does not matter: the keys
		// are sorted before hashing and HashMap order plays no part in the signature.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("phone_checkcode", phone_checkcode);
		mParanms.put("password", password);
		mParanms.put("repassword", repassword);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 激活礼品卡
	 * 
	 * @param card_num
	 *            {@link String} : (必须) 礼品卡号(字母)
	 * @param card_code
	 *            {@link String} :(必须) 礼品卡密码(字母)
	 * @param mobile_phone
	 *            {@link String} :(默认字段) 手机，考虑有的用户的信息可能不全或微信登录的账号
	 * @param mobile_phone_code
	 *            {@link String} :(必须) 绑定手机号的验证码
	 * @param check_code_m
	 *            {@link String} :(必须) 图型验证码
	 * @return
	 */
	public RequestParams activationGiftCard(String card_num, String card_code,
			String mobile_phone, String mobile_phone_code, String check_code_m) {
		// Five gift-card fields are added. A null mobile_phone is still sent, as an empty value,
		// because getSignature fills it.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("card_num", card_num);
		mParanms.put("card_code", card_code);
		mParanms.put("mobile_phone_code", mobile_phone_code);
		mParanms.put("check_code_m", check_code_m);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的优惠
	 * 
	 * @param coupons_status
	 *            {@link String} : (必须) 状态码 全部为0 可用为1 不可用为2
	 * @param page
	 *            {@link String} : (必须) 例如: 页数,不传为默认第一页
	 * @return
	 */
	public RequestParams get_coupons(int coupons_status, int page) {
		// Both ints become text, so status 1 and page 2 give "1" and "2".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("coupons_status", String.valueOf(coupons_status));
		mParanms.put("page", String.valueOf(page));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 验证礼券
	 * 
	 * @param coupon_code
	 *            {@link String} : (必须)例如: 礼券号
	 * @param phone_checkcode
	 *            {@link String} : (必须)例如: 验证码
	 * @param mobile_phone
	 *            {@link String} : (默认字段) 手机，考虑有的用户的信息可能不全或微信登录的账号
	 * @param check_code_m
	 *            {@link String} : (必须)例如: 图形验证码
	 * @return
	 */
	public RequestParams exchange_coupons(String coupon_code,
			String phone_checkcode, String mobile_phone, String check_code_m) {

		// Four keys are added, mirroring activationGiftCard but with coupon_code and
		// phone_checkcode.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("coupon_code", coupon_code);
		mParanms.put("phone_checkcode", phone_checkcode);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("check_code_m", check_code_m);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 取消预约
	 * 
	 * @param booking_id
	 *            {@link String} : (必须)预约编号
	 * @return
	 */
	public RequestParams cancel_booking(int booking_id) {
		// The int booking id becomes text with String.valueOf, e.g. 42 gives "42".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("booking_id", String.valueOf(booking_id));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 更改预约时间
	 * 
	 * @param booking_id
	 *            {@link String} : (必须)预约编号
	 * @param start_time
	 *            {@link String} : (必须)开始时间
	 * @param end_time
	 *            {@link String} : (必须)结束时间
	 * @return
	 */
	public RequestParams updateTime_booking(int booking_id, long start_time,
			long end_time) {
		// The long times become decimal text with String.valueOf, e.g. 1500L gives "1500". They
		// are not converted between seconds and milliseconds here.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("booking_id", String.valueOf(booking_id));
		mParanms.put("start_time", String.valueOf(start_time));
		mParanms.put("end_time", String.valueOf(end_time));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 登陆情况下加入购物车
	 * 
	 * @param json
	 *            {
	 *            "product_id":"57"产品ID,"number":"1"数量,"store_off_id":门店供货ID默认为0
	 *            ,"status":
	 *            ,goods_id:商品ID,"seller_id":"1"商家ID,add_time:添加时间戳,price:价格}
	 * @return
	 */
	public RequestParams getShoppingDBInfo(String json) {
		// The JSON string goes under productinfo and is hashed as raw text, so a change in spacing
		// or key order gives a different signature.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("productinfo", json);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 未登录加入购物车
	 * 
	 * @param json
	 * @return
	 */
	public RequestParams addGoodsToCar(String json) {
		// The cart JSON goes under cartinfo rather than productinfo; otherwise it is the same
		// shape as getShoppingDBInfo.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cartinfo", json);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 购物车立即购买
	 * 
	 * @param json
	 *            {
	 *            "product_id":"57"产品ID,"number":"1"数量,"store_off_id":门店供货ID默认为0
	 *            ,"status":
	 *            ,goods_id:商品ID,"seller_id":"1"商家ID,add_time:添加时间戳,price:价格}
	 * @return
	 */
	public RequestParams addGoodsToCarBuyNow(String json) {
		// Produces the same keys as getShoppingDBInfo (common nine plus productinfo). Only the
		// caller's choice of request tells them apart.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("productinfo", json);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取购物车信息 商品加购物车
	 * 
	 * @return
	 */
	public RequestParams getShoppingInfo() {
		Map<String, String> mParanms = getCommomParameters();
		// Puts an explicit null. getSignature turns it into "", so productinfo is signed as
		// "productinfo=" and reaches the RequestParams as an empty string.
		mParanms.put("productinfo", null);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取登陆信息
	 * 
	 * @return
	 */
	public RequestParams getUserLogingInfo() {
		// Adds nothing to the common keys; the cached token in mtoken is what identifies the user.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 登陆情况下的购物车加减
	 * @param id 底层产品唯一的id
	 * @return
	 */
	public RequestParams getLoginShoppingPlusSub(int id) {
		// The int id becomes text under product_id, e.g. 57 gives "57".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", String.valueOf(id));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 登陆情况下商品加入收藏
	 * 
	 * @param product_id
	 *            {@link String} 商品ID，加入购物车返回的商品ID
	 * @return
	 */
	public RequestParams goodsAddCollection(StringBuilder product_id) {
		// Takes a StringBuilder and snapshots its current text with toString, so later edits to
		// the builder do not change this map. A null argument throws NullPointerException here.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id.toString());
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 未登陆情况下的商品加入收藏
	 * 
	 * @param product_id
	 * @return
	 */
	public RequestParams goodsAddCollection2(String product_id) {
		Map<String, String> mParanms = getCommomParameters();
		// toString on a String returns the same text. A null argument throws NullPointerException
		// before anything is signed.
		mParanms.put("product_id", product_id.toString());
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 下单
	 * 
	 * @param productinfo
	 *            {@link String}: (必须)格式:json字符串 注意事项: 参数内字符串必须用英文双引号
	 *            [{"product_id":"1","number":"1",
	 *            "good_id":"1","store_off_id":
	 *            "0","seller_id":"1", "add_time":1423230417,
	 *            "status":"1","price":"453","zclz":"W6543"
	 *            ,"saleproperty":{"1":"414","2":"425"}}]
	 * @param delivery_sn
	 *            {@link String}: (默认字段)有运货方式时填写
	 * @param delivery_time_type_id
	 *            {@link String}: (默认字段)运货时间ID
	 * @param delivery_type_id
	 *            {@link String}: (默认字段)运货方式ID
	 * @param bonus_id
	 *            {@link String}: (默认字段)优惠券ID
	 * @param pay_note
	 *            {@link String}: (默认字段)用户留言
	 * @param delivery_address_id
	 *            {@link String}: (必须)地址ID通过获取收货地址参数接口的地址ID
	 * @param auth_id
	 *            {@link String}: (默认字段)实名认证ID
	 * @param receiver_detail
	 *            {@link String}: (必须)详细地址格式:json字符串
	 * @param payment_id
	 *            {@link String}: (必须)支付方式ID获取支付方式参数接口获取
	 * @param surplus_val
	 *            {@link String}: (默认字段)余额支付，输入余额
	 * @param surplus_pw
	 *            {@link String}: (默认字段)余额支付密码
	 * @param pay_installment
	 *            {@link String}: (默认字段)分期付款的分期数
	 * @return
	 */
	public RequestParams getOrderInfo(String productinfo, String delivery_sn,
			int delivery_time_type_id, int delivery_type_id, String bonus_id,
			String pay_note, int delivery_address_id, String auth_id,
			String receiver_detail, int payment_id, float surplus_val,
			String surplus_pw, String pay_installment) {
		// Thirteen arguments become thirteen keys, so twenty-two keys are signed. Null String
		// arguments such as auth_id are signed as empty values.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("productinfo", productinfo);
		mParanms.put("delivery_sn", delivery_sn);
		// The int ids become text with String.valueOf; an id of 0 is sent as "0", not left out.
		mParanms.put("delivery_time_type_id",
				String.valueOf(delivery_time_type_id));
		mParanms.put("delivery_type_id", String.valueOf(delivery_type_id));
		mParanms.put("bonus_id", bonus_id);
		mParanms.put("pay_note", pay_note);
		mParanms.put("delivery_address_id",
				String.valueOf(delivery_address_id));
		mParanms.put("auth_id", auth_id);
		mParanms.put("receiver_detail", receiver_detail);
		mParanms.put("payment_id", String.valueOf(payment_id));
		// surplus_val is a float, so 0 becomes "0.0" and 12.5 becomes "12.5". That text is what
		// enters the signature.
		mParanms.put("surplus_val", String.valueOf(surplus_val));
		mParanms.put("surplus_pw", surplus_pw);
		mParanms.put("pay_installment", pay_installment);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 
	 * @param edit_address_id
	 *            {@link String}:(必须) 修改地址编号
	 * @param receiver_name
	 *            {@link String}: (必须)要修改收货人姓名
	 * @param receiver_address
	 *            {@link String}: (必须)要修改的地址
	 * @param mobile_phone
	 *            {@link String}: (必须)要修改的手机
	 * @param zipcode
	 *            {@link String}: (必须)要修改的邮编
	 * @param receiver_province
	 *            {@link String}: (必须)要修改的地区
	 * @param receiver_city
	 *            {@link String}: (必须)要修改的地区
	 * @param receiver_district
	 *            {@link String}: (必须)要修改的地区
	 * @param default_address
	 *            {@link String}: (必须)要修改的地址 标记地址 0：非、 1：默认
	 * @return
	 */
	public RequestParams editAddress(String edit_address_id,
			String receiver_name, String receiver_address,
			String mobile_phone, String zipcode, String receiver_province,
			String receiver_city, String receiver_district,
			String default_address) {
		// Reads the token again with the same key and "" default as the common map and writes it
		// back under mtoken. The signed value is the cached one at the time of this call.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mtoken", token);
		// Nine address fields are added on top of the common keys; default_address is a String, so
		// the 0/1 flag is sent as given.
		mParanms.put("edit_address_id", edit_address_id);
		mParanms.put("receiver_name", receiver_name);
		mParanms.put("receiver_address", receiver_address);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("zipcode", zipcode);
		mParanms.put("receiver_province", receiver_province);
		mParanms.put("receiver_city", receiver_city);
		mParanms.put("receiver_district", receiver_district);
		mParanms.put("default_address", default_address);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 点击去付款
	 * 
	 * @param referer_type
	 *            {@link String} : (必须)pc,mobile,mobile_ios,mobile_android 游览器端
	 * @param is_iphone
	 *            {@link String} : (必须)
	 * @param order_id
	 *            {@link String} : (必须)订单ID
	 * @return
	 */
	public RequestParams getPayMent(String referer_type, String is_iphone,
			String order_id, String payment_id, String allow_change,
			String order_amount, int pay_installment) {
		// Seven payment keys are added. pay_installment is an int joined with "", so 3 becomes
		// "3".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("referer_type", referer_type);
		mParanms.put("is_iphone", is_iphone);
		mParanms.put("order_id", order_id);
		mParanms.put("payment_id", payment_id);
		mParanms.put("allow_change", allow_change);
		mParanms.put("order_amount", order_amount);
		mParanms.put("pay_installment", "" + pay_installment);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 更改付款方式
	 * 
	 * @param pay_method_id
	 *            支付方式ID
	 * @param order_sn
	 *            订单号
	 * @return
	 */
	public RequestParams updatePayMent(String pay_method_id, String order_sn) {

		// The token is re-read and written after the two payment keys. Put order does not matter
		// because keys are sorted before hashing.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("pay_method_id", pay_method_id);
		mParanms.put("order_sn", order_sn);
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取该用户所拥有的优惠券
	 * 
	 * @param coupons_status
	 *            {@link String} : (必须)优惠券状态: 1为可用 0为全部 2为不可用
	 * @return
	 */
	public RequestParams getOrderCcoupons(int coupons_status) {

		// The int status becomes text, e.g. 1 gives "1". mtoken is re-put from the cache.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("coupons_status", String.valueOf(coupons_status));
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取订单详情
	 * 
	 * @param orderId
	 * @return
	 */
	public RequestParams getOrderInfoDetail(int orderId) {

		// The int order id becomes text under order_id, and mtoken is re-put from the cache with
		// the "" default.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", String.valueOf(orderId));
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取订单已提交的支付方式
	 * 
	 * @param Order_sn
	 *            {@link String} : (必须)订单号码
	 * @param referer_type
	 *            {@link String} : (必须)客户端标识：pc、mobile、mobile_ios、mobile_android
	 *            （pc是浏览器端）
	 * @return
	 */
	public RequestParams getGoTOPayInfo(String Order_sn, String referer_type) {
		// The Order_sn argument goes out under the lower-case key order_sn.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", Order_sn);
		mParanms.put("referer_type", referer_type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 余额密码查询
	 * 
	 * @param surplus_val
	 * @param surplus_pw
	 * @return
	 */
	public RequestParams checkBalancePay(float surplus_val, String surplus_pw) {
		// The float amount becomes text the same way as in getOrderInfo, e.g. 100 gives "100.0",
		// and is signed with the password.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("surplus_val", String.valueOf(surplus_val));
		mParanms.put("surplus_pw", surplus_pw);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 订单余额支付设置密码
	 * 
	 * @param phone_checkcode
	 * @param password
	 * @param repassword
	 * @param mobile_phone
	 * @return
	 */
	public RequestParams setBalancePayPwd(String phone_checkcode,
			String password, String repassword, String mobile_phone) {
		// Five keys are set, mtoken included. Passwords are placed in the map as given.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mtoken", token);
		mParanms.put("phone_checkcode", phone_checkcode);
		mParanms.put("password", password);
		mParanms.put("repassword", repassword);
		mParanms.put("mobile_phone", mobile_phone);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取余额支付的提示信息
	 * 
	 * @return
	 */
	public RequestParams getBalancePayInfo() {
		// Only re-puts mtoken from the same cache key and default as the common map, so the signed
		// keys are the common nine.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取购物车 配送方式
	 * 
	 * @param store_id
	 * @param product_ids
	 * @param seller_id
	 * @return
	 */
	public RequestParams getDeliveryTtype(String store_id, String product_ids,
			String seller_id) {
		// product_ids is a single String, so any list of ids must already be joined by the caller.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("store_id", store_id);
		mParanms.put("product_ids", product_ids);
		mParanms.put("seller_id", seller_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 订单提交立即购买去支付
	 * 
	 * @param order_sn
	 * @param referer_type
	 * @return
	 */
	public RequestParams goToPay(String order_sn, String referer_type) {
		// Builds the same keys as getGoTOPayInfo: order_sn and referer_type on top of the common
		// set.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		mParanms.put("referer_type", referer_type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 获取银联消费签名
	 * 
	 * @param order_sn
	 *            {@link String} : (必须)订单号码
	 * @return
	 */
	public String getUnionSignParams(String order_sn) {
		// Returns only the signature string. The map, including the rtime it was computed with, is
		// discarded, and mParams is not changed.
		Map<String, String> mParanms = getCommomParameters();
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		// order_sn and the cached mtoken are the only keys added before hashing.
		mParanms.put("order_sn", order_sn);
		mParanms.put("mtoken", token);
		return getSignature(mParanms);
	}

	/**
	 * 获取订单的支付方式
	 * 
	 * @param order_sn
	 * @return
	 */
	public RequestParams getOrderPayment(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除购物车里面的商品
	 * 
	 * @param goodsId
	 * @return
	 */
	public RequestParams deleteShoppingGoods(StringBuilder goodsId) {
		Map<String, String> mParanms = getCommomParameters();
		// String.valueOf on the StringBuilder gives its text, or the four letters "null" for a
		// null builder, and that text is what gets signed under product_id.
		mParanms.put("product_id", String.valueOf(goodsId));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取购物车信息
	 * 
	 * @param json
	 *            {
	 *            "product_id":"57"产品ID,"number":"1"数量,"store_off_id":门店供货ID默认为0
	 *            ,"status":
	 *            ,goods_id:商品ID,"seller_id":"1"商家ID,add_time:添加时间戳,price:价格}
	 * @return
	 */
	public RequestParams getShoppingInfo(String json) {
		// Uses the same key as the no-argument overload, but the JSON passed in is signed instead
		// of an empty value.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("productinfo", json);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 未登陆情況下的购物車加减
	 * 
	 * @param product_id
	 *            {@link String} : (必须)产品ID
	 * @param id
	 *            必须数量
	 * @return
	 */
	public RequestParams getNotLoginShoppingPlusSub(int product_id, int id) {
		Map<String, String> mParanms = getCommomParameters();
		// Both ints are sent as text: id under id and product_id under product_id.
		mParanms.put("id", String.valueOf(id));
		mParanms.put("product_id", String.valueOf(product_id));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 改变购物车单选的选中状态
	 * 
	 * @param product_id
	 *            {@link String} : (必须)购物车产品ID
	 * @param status
	 *            {@link String} : (必须) 购物车产品状态 1 选中 0 未选中
	 * @param allenable
	 *            {@link String} : (必须) 购物车产品ID,(allenable=1时有效，每个id用,隔开)
	 * @return
	 */
	public RequestParams requestCheckedStatus(int product_id, int status,
			int allenable) {
		// Three ints become text, e.g. product 5, status 1, allenable 0 give "5", "1" and "0".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", String.valueOf(product_id));
		mParanms.put("status", String.valueOf(status));
		mParanms.put("allenable", String.valueOf(allenable));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 改变购物车单选的全选中状态
	 * 
	 * @param status
	 *            {@link String} : (必须) 购物车产品状态 1 选中 0 未选中
	 * @param allenable
	 *            {@link String} : (必须) 购物车产品ID,(allenable=1时有效，每个id用,隔开)
	 * @return
	 */
	public RequestParams requestCheckedAllStatus(int status, int allenable) {
		// Leaves out product_id entirely; only status and allenable are added to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", String.valueOf(status));
		mParanms.put("allenable", String.valueOf(allenable));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 校验商品是否可以购买
	 * 
	 * @param product_id
	 *            {@link String} : (必须)产品ID
	 * @param number
	 *            {@link String} : (必须)数量
	 * @return
	 */
	public RequestParams checkGoodsIsCanbuy(int product_id, String number) {
		// product_id is an int converted with String.valueOf, while number is passed through as a
		// String.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", String.valueOf(product_id));
		mParanms.put("number", number);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * Signs only the common keys, giving the same content as getGoodsClassifyData.
	 */
	public RequestParams getBrandList() {
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * Signs only the common keys, giving the same content as getBrandList.
	 */
	public RequestParams getGoodsClassifyData() {
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取城市列表
	 * 
	 * @return
	 */
	public RequestParams getCityList(String is_bespeak) {
		// is_bespeak is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("is_bespeak", is_bespeak);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 根据传入的品牌ID获取品牌详情的接口 例如: id=141
	 * 
	 * @return
	 */
	public RequestParams getBrandDetail(String id) {
		// The brand id goes under id, e.g. "141".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取品牌旗舰店列表
	 * 
	 * @param cat_id
	 *            {@link String} : {必须}
	 *            頂層级的分类ID,如果只是获取品牌下面的旗舰店，参数不要传
	 * @param fletter
	 *            {@link String} : {必须}
	 *            首字母，如果只是获取某个分类下的旗舰店，那么就传入all即可。例如: w或者all
	 * @param mul_store
	 *            {@link String} : {必须} 是否多店
	 * @param page
	 *            {@link String} : {必须} 分页
	 * @return {@linkString}
	 */
	public RequestParams getBrandFlagShip(String cat_id, String fletter,
			String mul_store, String page) {
		// Four listing filters are added, each passed through as a String.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cat_id", cat_id);
		mParanms.put("fletter", fletter);
		mParanms.put("mul_store", mul_store);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		// Logs the signature and, after wrapping, the key set. These calls only print and do not
		// change what is signed.
		LogUtils.e("mparanms", "签名signature" + signature);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		LogUtils.e("mParanms", "签名后的参数---------" + mParanms.keySet());
		return mParams;
	}

	/**
	 * 获取各品类的商品，这里传入的二级分类id
	 * 
	 * @param id
	 * @param brand_id
	 *            {@link String}{必须} 默认为0
	 * @param sort
	 *            {@link String}{必须}
	 * @param order
	 *            {@link String}{必须} 0:降序1:升序
	 * @param is_self
	 *            {@link String}{必须} 1:自营 0:全部商品
	 * @param price
	 *            {@link String}{必须} 类型：string格式:([[0,10],[10,20]]）
	 *            设置价格区间，为0-10元和10-20元两个区间，如果需要选择多个可以凭借数组格式
	 * @param attr
	 * @param location
	 *            {@link String}{必须} 默认为0：全部产品 1：海淘 2：发货地 3：代购 4：会产 5：自营
	 * @param page
	 *            {@link String}{必须} 分页
	 * @return
	 */
	public RequestParams getGoodsSecondLelveData(String id, String brand_id,
			String sort, String order, String is_self, String price,
			String attr, String location, String page) {

		// Nine filter keys are added, for eighteen signed keys. Null filters are signed as empty
		// values rather than left out.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("brand_id", brand_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("is_self", is_self);
		mParanms.put("price", price);
		mParanms.put("attr", attr);
		mParanms.put("location", location);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 二级页面品牌列表的点击
	 * 
	 * @param id
	 *            {@link String} : {必须}分类id
	 * @param brand_id
	 *            {@link String} : {必须}品牌id
	 * @param price
	 *            {@link String} : {必须}默认传空字符串 类型：string格式:([[0,10],[10,20]]）
	 *            设置价格区间，为0-10元和10-20元两个区间，如果需要选择多个可以凭借数组格式
	 * @param attr
	 *            {@link String} : {必须}属性id 格式[1,2]数组形式
	 * @param location
	 *            {@link String} : {必须}默认为0：全部产品 1：海淘 2：发货地 3：代购 4：会产 5：自营
	 * 
	 * @return
	 */
	public RequestParams getClassifyBrandList(String id, String brand_id,
			String location, String attr, String price) {

		// Parameters arrive as id, brand_id, location, attr, price but are put by key name, so the
		// argument order only matters to the caller.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("brand_id", brand_id);
		mParanms.put("price", price);
		mParanms.put("attr", attr);
		mParanms.put("location", location);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取滑动数据
	 * 
	 * @return
	 */
	public RequestParams getSlidingData() {
		// Adds one key, position, on top of the common set.
		Map<String, String> mParanms = getCommomParameters();

		// 要更新的是滑动的，参数填1
		mParanms.put("position", String.valueOf(1));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// =============旗舰店接口====================================

	/***
	 * 旗舰店滑动接口，返回上一次生成的参数
	 * 
	 * @return
	 */
	public RequestParams getBrandFragshipData() {
		// Builds nothing. It returns whatever the previous builder stored, or the empty initial
		// object if none has run yet.
		return mParams;
	}

	/***
	 * 品牌旗舰店他们的選擇
	 * 
	 * @param CurrentPageSize
	 *            {@link int}: {必须}
	 * @return
	 */
	public RequestParams getTheirChoiceData(int CurrentPageSize) {

		// Writes page into the previously built object and returns that same object. No new sign
		// is computed here, and any caller still holding that object sees the changed page.
		mParams.put("page", "" + CurrentPageSize);
		return mParams;
	}

	/***
	 * 旗舰店列表，返回上一次生成的参数
	 * 
	 * @return
	 */
	public RequestParams getBrandRecommand() {
		// Behaves exactly like getBrandFragshipData: it hands back the last object built on this
		// instance.
		return mParams;
	}

	/*
	 * 门店列表：region_id、brand_id、page、keywords、longitude、latitude，
	 * is_nearby->1->附近
	 */
	public RequestParams getStoreList(String page, String region_id,
			String brand_id, String keywords, String longitude,
			String latitude, String mtoken, String is_bespeak,
			String is_nearby) {

		// The token is read from the cache with the "" default and written under mtoken after the
		// other keys.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		// Eight filter keys plus mtoken are put. Null location or keyword values are signed as
		// empty.
		mParanms.put("region_id", region_id);
		mParanms.put("brand_id", brand_id);
		mParanms.put("page", page);
		mParanms.put("keywords", keywords);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("is_nearby", is_nearby);
		mParanms.put("is_bespeak", is_bespeak);
		mParanms.put("mtoken", token);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		// Logs the map's key set with android.util.Log at debug level, after signing.
		Log.d("mParams", mParanms.keySet().toString());
		return mParams;
	}

	/*
	 * 品牌旗舰店门店列表
	 */
	public RequestParams getBrandFlagShipStoreList(String id, String page,
			String longitude, String latitude, String region_id, String mtoken) {

		// The token comes from the cache, the same source as the common map.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		// Five location and paging keys are added plus mtoken.
		mParanms.put("id", id);
		mParanms.put("page", page);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("region_id", region_id);
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		Log.d("mParams", mParanms.keySet().toString());
		return mParams;
	}

	/**
	 * 通过get获取城市门店所有品牌
	 * 
	 * @param city_id
	 *            {@link String}: 必须
	 * @return
	 */
	public RequestParams getStoreBrandList(String city_id, String is_bespeak) {
		// Two keys are added: city_id and is_bespeak.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("city_id", city_id);
		mParanms.put("is_bespeak", is_bespeak);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 此接口用來獲取指定品牌門店基本信息和商品基本信息
	 * 
	 * @param id
	 * @param longitude
	 * @param latitude
	 * @param cata_id
	 * @return
	 */
	public RequestParams getStoreDetail(String id, String longitude,
			String latitude, String cata_id) {
		// Four keys are added: the store id, coordinates as Strings, and cata_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("cata_id", cata_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * The mtoken entry is re-read from the cache with the same key and default as the common map.
	 */
	public RequestParams getUserInfo(String mtoken) {
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取旗舰店详情信息
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getFlagShipDetail(String id, String mtoken) {
		// id and the cached mtoken are the only keys added.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 预订门店
	 * 
	 * @param store_id
	 * @param product_id
	 * @param booking_time
	 * @param specific_time
	 * @param customer_name
	 * @param customer_phone
	 * @param customer_message
	 * @param mtoken
	 * @param sex
	 * @return
	 */
	public RequestParams bookStore(String store_id, String product_id,
			String booking_time, String specific_time, String customer_name,
			String customer_phone, String customer_message, String mtoken,
			String sex) {
		// The token is read from the cache before the common map is built, then written last.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		// Eight booking fields plus mtoken are added, for eighteen signed keys.
		mParanms.put("store_id", store_id);
		mParanms.put("product_id", product_id);
		mParanms.put("booking_time", booking_time);
		mParanms.put("specific_time", specific_time);
		mParanms.put("customer_name", customer_name);
		mParanms.put("customer_phone", customer_phone);
		mParanms.put("customer_message", customer_message);
		mParanms.put("sex", sex);
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 根据文章的id获取文章详情信息
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getArticlePromoteParams(String id) {

		// The article id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取商城商品详情
	 */
	public RequestParams getGoodsDetail(String id, String mtoken,
			String longitude, String latitude, String linkFrom) {
		// Reads the cached token with the "" default before building the map.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("mtoken", token);
		// linkFrom is sent under the key from.
		mParanms.put("from", linkFrom);
		// Logs the key set before signing; the logs before and after show the same keys because
		// sign is never added to the map.
		LogUtils.e("mParanms", "签名后的前的参数---------" + mParanms.keySet());
		String signature = getSignature(mParanms);
		LogUtils.e("mParanms", "签名signature" + signature);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		LogUtils.e("mParanms", "签名后的参数---------" + mParanms.keySet());
		return mParams;
	}

	/****
	 * 获取商品的sku
	 * 
	 * @param id
	 * @param mtoken
	 * @param longitude
	 * @param latitude
	 * @return
	 */
	public RequestParams getSkuAttrs(String id, String mtoken,
			String longitude, String latitude) {

		// Reads the cached token before building the map.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		// Four keys are added: id, longitude, latitude and mtoken, for a total of twelve with the
		// common set minus the overwritten mtoken.
		mParanms.put("id", id);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("mtoken", token);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取商品门店列表
	 * 
	 * @param id
	 * @param cityid
	 * @return
	 */
	public RequestParams getProductStoreList(String id, String cityid) {
		// The id argument is sent under product_id, not id, together with cityid.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", id);
		mParanms.put("cityid", cityid);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取商品门店列表
	 * 
	 * @param id
	 * @param cityid
	 * @param product_ids
	 * @return
	 */
	public RequestParams getProductStoreList1(String id, String cityid,
			String product_ids) {
		// Sends both product_id (from id) and product_ids, each as a separate signed key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", id);
		mParanms.put("cityid", cityid);
		mParanms.put("product_ids", product_ids);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 根据商品的id 获取详细描述
	 * 
	 * @param id
	 *            {@link String} : {必须} 商品id
	 * @param is_native
	 *            {@link String} : {必须} 0
	 * @return
	 */
	public RequestParams getGoodsDescription(String id, String is_native) {
		// is_native is passed through as a String, e.g. "0".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("is_native", is_native);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取品牌故事
	 * 
	 * @param brand_id
	 *            {@link String}:品牌id
	 * @return
	 */
	public RequestParams getBrandStory(String brand_id) {
		// The brand_id argument goes out under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", brand_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取推荐商品
	 * 
	 * @param cata_id
	 *            {@link String} : 分类id例如: 27
	 * @param product_id
	 *            {@link String} : 产品id
	 * @return
	 */
	public RequestParams getRecommandGoods(String cata_id, String product_id) {
		// cata_id is sent under id, and product_id keeps its own key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", cata_id);
		mParanms.put("product_id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/*********************** Goods Classiy Fragment **********************/
	/**
	 * 获取品牌下面的分类其中参数
	 * 
	 * @param id
	 *            {@link String} : 品牌id，严格来说是品牌旗舰店id
	 * @param price
	 *            {@link String} : 价格例如:[[0,500],[500,1000]]
	 * @param cata_id
	 *            {@linkString}: 分类id
	 * @param sort
	 *            {@link String} : 排序
	 * @param order
	 *            {@link String} : 排序
	 * @param attr
	 *            排序
	 * @param page
	 *            分页
	 * @param is_self
	 *            自营 默认0：全部商品 1：自营商品
	 * @return RequestParams
	 */
	public RequestParams getBrandClassifyDetailData(String id, String price,
			String cata_id, String sort, String order, String attr,
			String page, String is_self) {
		// Eight keys are added for seventeen in total. price and attr carry bracketed text and are
		// signed exactly as written.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("price", price);
		mParanms.put("cata_id", cata_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("attr", attr);
		mParanms.put("page", page);
		mParanms.put("is_self", is_self);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取旗舰店商品分类更多中筛选的RequestParams
	 * 
	 * @param id
	 *            {@link String} : 旗舰店id
	 * @param price
	 * @param cata_id
	 * @param sort
	 * @param order
	 * @param attr
	 * @param sort_name
	 *            新品和热销，1为热销，0:为新品
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getFlagShipProductClassifyFiter(String id,
			String price, String cata_id, String sort, String order,
			String attr, String sort_name, String page) {

		// Same shape as getBrandClassifyDetailData except sort_name replaces is_self.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("price", price);
		mParanms.put("cata_id", cata_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("attr", attr);
		mParanms.put("sort_name", sort_name);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 获取第三发登录的RequestParams
	 * 
	 * @param identify
	 *            {@link String} : 标识
	 * @param nickName
	 *            {@link String} : 昵称例如: 昵称
	 * @param provider_name
	 *            {@link String} : qqlogin 或者是 weixinlogin
	 * @param email
	 *            {@link String} : 用户邮箱
	 * @param avatar
	 *            {@link String} : 头像的链接
	 * 
	 * @return
	 */
	public RequestParams thirdLogin(String identify, String nickName,
			String provider_name, String email, String avatar) {

		// nickName goes out as nickname; the other four keys keep their argument names.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("identify", identify);
		mParanms.put("nickname", nickName);
		mParanms.put("provider_name", provider_name);
		mParanms.put("email", email);
		mParanms.put("avatar", avatar);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 
	 * 获取关注的旗舰店列表RequestParams
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getFollowBrandFragshipStoreParam(String page) {

		Map<String, String> mParanms = getCommomParameters();
		// The token is read after the common map is built and overwrites its mtoken with the same
		// cache key and default.
		String mtoken = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		mParanms.put("mtoken", mtoken);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 关注的门店列表
	 * 
	 * @param page
	 * @return
	 */
	public RequestParams getFollowStoreParam(String page) {
		// Same keys as getFollowBrandFragshipStoreParam: mtoken from the cache and page.
		Map<String, String> mParanms = getCommomParameters();
		String mtoken = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		mParanms.put("mtoken", mtoken);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 关注的商品的列表
	 * 
	 * @param page
	 * @return
	 */
	public RequestParams getFollowGoodsParam(String page) {
		// Same keys as getFollowStoreParam: mtoken from the cache and page.
		Map<String, String> mParanms = getCommomParameters();
		String mtoken = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		mParanms.put("mtoken", mtoken);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 新品列表参数
	 * 
	 * @param id
	 *            {@link String}: {必须} 品牌的id
	 * @param sort
	 *            {@link String}: {必须} "";
	 * @param order
	 *            {@link String}: {必须} 例如: desc
	 * @param page
	 *            {@link int}: {必须} 例如: 1
	 * @return
	 */
	public RequestParams getNewGoodsParam(String id, String sort,
			String order, int page) {

		Map<String, String> mParanms = getCommomParameters();
		CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		// Keys are left out when the argument is null instead of being signed as empty. A null
		// sort therefore gives a map without a sort key and a different signature from sort="".
		if (id != null) {
			mParanms.put("id", id);
		}
		if (sort != null) {

			mParanms.put("sort", sort);
		}
		if (order != null) {

			mParanms.put("order", order);
		}
		// page is an int and is always added, e.g. 1 gives "1".
		mParanms.put("page", String.valueOf(page));

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取热推列表参数
	 * 
	 * @param id
	 *            {@link String}: {必须} 品牌的id
	 * @param sort
	 *            {@link String}: {必须} "";
	 * @param order
	 *            {@link String}: {必须} 例如: desc
	 * @param page
	 *            {@link int}: {必须} 例如: 1
	 * @return
	 */
	public RequestParams getHotRecommentParam(String id, String sort,
			String order, int page) {
		Map<String, String> mParanms = getCommomParameters();
		CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		// Same null-skipping as getNewGoodsParam: id, sort and order are only put when not null.
		if (id != null) {
			mParanms.put("id", id);
		}
		if (sort != null) {

			mParanms.put("sort", sort);
		}
		if (order != null) {

			mParanms.put("order", order);
		}
		// page is always added as text from the int.
		mParanms.put("page", String.valueOf(page));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取搜索的结果
	 * 
	 * @param keywords
	 *            {@link String} : 关键字
	 * @return
	 */
	public RequestParams getSearchParam(String keywords) {

		Map<String, String> mParanms = getCommomParameters();
		// keywords go out under search, and only when not null. An empty string is still sent as
		// search=.
		if (keywords != null) {
			mParanms.put("search", keywords);
		}

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 获取热门搜索关键字
	 * 
	 * @param is_product
	 * @return
	 */
	public RequestParams getHotSearchParam(int is_product) {
		// The int flag becomes text under is_product, e.g. 1 gives "1".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("is_product", String.valueOf(is_product));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 搜索结果
	 * 
	 * @param keyword
	 *            {@link String} : 关键词
	 * @return
	 */
	public RequestParams getIndexSearchParam(int page, String keyword,
			String sort, String order, String cid, String brand_id,
			String attr, String is_self, String price, String location) {

		Map<String, String> mParanms = getCommomParameters();

		// page is an int converted with String.valueOf. The nine String filters are put even when
		// null, unlike getSearchParam.
		mParanms.put("page", String.valueOf(page));
		mParanms.put("keyword", keyword);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("cid", cid);
		mParanms.put("brand_id", brand_id);
		mParanms.put("attr", attr);
		mParanms.put("is_self", is_self);
		mParanms.put("price", price);
		mParanms.put("location", location);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 收藏商品参数
	 * 
	 * @param productid
	 *            {@link String} : 产品的id
	 * @return
	 */
	public RequestParams getAddGoodCollectParam(String productid) {

		// productid is sent under product_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", productid);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 收藏门店参数
	 * 
	 * @param id
	 *            {@link String} : 门店的id
	 * @return
	 */
	public RequestParams getAddStoreCollectParam(String id) {
		// id and the cached mtoken are added; mtoken is read after the common map and overwrites
		// it.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String mtoken = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		mParanms.put("mtoken", mtoken);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * The storeId argument is sent under store_id.
	 */
	public RequestParams getDelStoreCollectParam(String storeId) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("store_id", storeId);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 收藏旗舰店
	 * 
	 * @param id
	 *            {@link String} : 店铺id
	 * @return
	 */
	public RequestParams getAddFragshipCollect(String id) {
		// The shop id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 留美 海外家的网络请求
	 * 
	 * @return
	 */
	// 1.获取海外家大的滑动
	public RequestParams getOverseaBanner() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 2.留美大滑动
	public RequestParams getGiftSliding() {
		// Adds nothing to the common keys, the same content as getOverseaBanner.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 3.留美3滑动
	public RequestParams getGiftOther() {
		// Adds nothing to the common keys, the same content as getGiftSliding.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 4.更新留美缘由
	public RequestParams getGiftWhy(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 5. 留美更多
	public RequestParams getGiftMore(String tagType, String page) {
		// tagType is sent under tag_type together with page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("tag_type", tagType);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/** ------会员活动接口-------- */

	// 获取活动列表
	public RequestParams getMemberEvent(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 活动模块所有结果汇总展示页面
	public RequestParams getMemberAll() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 根据活动id获取活动详情
	public RequestParams getMemberActivityDetailParam(int id) {
		// The int id becomes text with String.valueOf, e.g. 7 gives "7".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", String.valueOf(id));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 评论活动
	public RequestParams getMemberAddCommentParam(String report_id,
			String content, String pid) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("report_id", report_id);
		mParanms.put("content", content);
		// The pid argument is sent under p_cid.
		mParanms.put("p_cid", pid);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 活动评论列表
	public RequestParams getMemberCommentListParam(String report_id, String page) {
		// Adds report_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("report_id", report_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 爆料活动列表
	public RequestParams getMemberReportList(String page, String sort) {
		// Adds sort and page; a null sort is signed as empty.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("sort", sort);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 赞爆料
	public RequestParams getMemberAddLikeParam(String report_id) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("report_id", report_id);
		// mtoken is read after report_id is put and overwrites the common value from the same
		// cache key.
		String mtoken = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		mParanms.put("mtoken", mtoken);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 根据爆料id获取爆料的赞过的信息
	public RequestParams getMemberGetReportLikeParam(String report_id,
			String page) {
		// Adds report_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("report_id", report_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 根据事件ID获取事件详情
	public RequestParams getMemberEventDetail(String id) {
		// The event id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 获取更多精彩参数
	public RequestParams getMemberMoreWonderful() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// 获取爆料列表
	public RequestParams getActivityReportList(String id, String page) {
		// Adds id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 预约参数
	 */
	public RequestParams bookEvent(String activity_id, String mtoken,
			String customer_name, String customer_phone,
			String customer_message, String sex) {
		// The token is read before the map is built and written under mtoken. Five booking keys
		// are added besides it.
		String token = CacheUtils.getString(
				FifthAveApplication.getContext(), "mtoken", "");
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		mParanms.put("mtoken", token);
		mParanms.put("customer_name", customer_name);
		mParanms.put("customer_phone", customer_phone);
		mParanms.put("customer_message", customer_message);
		mParanms.put("sex", sex);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/****************************************** 评价 ******************************************/
	/**
	 * 获取商品评论
	 */
	public RequestParams getProductComment(String id, String page) {
		Map<String, String> mParanms = getCommomParameters();
		// The id argument is sent under goods_id, not id.
		mParanms.put("goods_id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 待评价
	 * 
	 * @param page_wait
	 * @return
	 */
	public RequestParams getWaitComment(String page_wait) {
		// page_wait is sent under the plain key page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page_wait);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 已评价
	 * 
	 * @param page_already
	 * @return
	 */
	public RequestParams getAlreadyComment(String page_already) {
		// page_already is sent under page, giving the same map shape as getWaitComment.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page_already);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取社区热门视频分类
	 * 
	 * @return
	 */
	public RequestParams getCommunityHotVideoTypeListParam() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取社区分类热门视频列表
	 * 
	 * @param type_id
	 *            {@link String} : 视频分类id
	 * @param vcount
	 *            {@link String} : 数量
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getCommunityHotVideoByTypeIdParam(String type_id,
			String vcount, String page) {

		// Three keys are added; vcount and page are Strings passed through unchanged.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type_id", type_id);
		mParanms.put("vcount", vcount);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * goods_id goes out as good_id. The three int ratings become text with String.valueOf, e.g. 5
	 * gives "5".
	 */
	public RequestParams addGoodsComment(String goods_id, String product_id,
			String order_id, String title, String content, int appearance,
			int express, int service, String images_url) {

		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("good_id", goods_id);
		mParanms.put("product_id", product_id);
		mParanms.put("order_id", order_id);
		mParanms.put("title", title);
		mParanms.put("content", content);
		mParanms.put("appearance", String.valueOf(appearance));
		mParanms.put("express", String.valueOf(express));
		mParanms.put("service", String.valueOf(service));
		mParanms.put("images_url", images_url);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/******************************** 社区部分 *******************************/

	/**
	 * 
	 * 获取社区首页数据
	 * 
	 * @return
	 */
	public RequestParams getCommunityHomeAllInfo() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 社区发布者首页
	 * 
	 * @param publisher_id
	 * @return
	 */
	public RequestParams getCommunityPublisherHome(String publisher_id) {
		// publisher_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("publisher_id", publisher_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 社区发布者视频列表
	 * 
	 * @param publisher_id
	 * @param vcount
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityPublisherGetvListByPid(String publisher_id,
			String vcount, String page) {
		// Adds publisher_id, vcount and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("publisher_id", publisher_id);
		mParanms.put("vcount", vcount);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 社区视频详情
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getCommunityVideoDetailParam(String id) {
		// The video id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 当前用户的关注列表
	 * 
	 * @param publisher_id
	 * @param vcount
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityFollowList(String publisher_id,
			String vcount, String page) {
		// Same three keys as getCommunityPublisherGetvListByPid.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("publisher_id", publisher_id);
		mParanms.put("vcount", vcount);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 社区关注
	 * 
	 * @param publisher_id
	 *            用户的ID
	 * @param type
	 *            1：点赞；0：取消赞
	 * @return
	 */
	public RequestParams getCommunityLikePublisher(String publisher_id, int type) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("publisher_id", publisher_id);
		// The int type is joined with "", so 1 becomes "1" and 0 becomes "0".
		mParanms.put("type", "" + type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取社区文章列表
	 * 
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityArticleList(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取社区文章详情
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @return
	 */
	public RequestParams getCommunityArticleDetailParam(String article_id) {
		// article_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取文章发表作者
	 * 
	 * @param user_id
	 *            {@link String} : 作者ID
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getCommunityArticlePublicer(String user_id, String page) {
		// Adds user_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 社区获取文章赞过的信息
	 * 
	 * @param article_id
	 * @return
	 */
	public RequestParams getCommunityArticleLikedParam(String article_id) {
		// article_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 社区文章评论列表
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getCommunityArticleCommentsListParam(
			String article_id, String page) {

		// Adds article_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 社区文章赞
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @return
	 */
	public RequestParams getCommunityArticleAddLikedParam(String article_id) {
		// article_id is the only added key; the map is identical to the one for removing a like.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 社区文章取消赞
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @return
	 */
	public RequestParams getCommunityArticledeleteLikedParam(String article_id) {
		// Builds the same map as getCommunityArticleAddLikedParam; the two differ only in where
		// the caller sends them.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 添加社区文章评论
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @return
	 */
	public RequestParams getCommunityArticleAddCommentsParam(
			String article_id, String content, String p_id) {
		// p_id is put even when null, so it is then signed as an empty value.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		mParanms.put("content", content);
		mParanms.put("p_id", p_id);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 添加文章作者为粉丝
	 * 
	 * @param fans_id
	 *            {@link String} : 作者ID
	 * @return
	 */
	public RequestParams getCommunityArticleFansParam(String fans_id) {
		// fans_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("fans_id", fans_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取用户的粉丝列表
	 * 
	 * @param user_id
	 *            {@link String} : 用户ID
	 * @return
	 */
	public RequestParams getUserFansList(String user_id, String page) {
		// Adds user_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 添加社区文章举报
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @param contents
	 *            {@link String} : 举报内容
	 * @return
	 */
	public RequestParams getCommunityArticleAddReportParam(String article_id,
			String contents) {
		// Adds article_id and contents; the report text is hashed as given.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		mParanms.put("contents", contents);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取社区文章点赞列表
	 * 
	 * @param article_id
	 *            {@link String} : 文章ID
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getCommunityArticleLikeParam(String article_id,
			String page) {
		// Adds article_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除多个视频（收藏）
	 * 
	 * @param ids_str
	 *            视频ID （示例：1,2,3,6,5）
	 * @param type
	 *            1:删除收藏
	 * @return
	 */
	public RequestParams deleteManyCollect(String ids_str, String type) {
		// The comma-separated ids stay one String under ids_str, e.g. "1,2,3".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("ids_str", ids_str);
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除全部收藏
	 * 
	 * @param type
	 * @return
	 */
	public RequestParams deleteAllCollect(String type) {
		// type is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除单个视频（视频的收藏/关注/权限）
	 * 
	 * @param id
	 *            String (必须) 收藏视频的ID
	 * @param type
	 *            {必须} String 0:删除权限 1:删除收藏 2:删除关注
	 * @return
	 */
	public RequestParams deleteOneCollect(String id, String type) {
		// Adds id and type; type is passed through as a String.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 留美预约视频
	 * 
	 * @param mobilePhone
	 *            {@link String} : (必须) 手机号
	 * @param check_code
	 *            {@link String} : (必须) 图形验证码
	 * @param video_id
	 *            {@link String} : (必须) 视频ID
	 * @return
	 */
	public RequestParams getSubscribeVedio(String mobilePhone,
			String check_code, String video_id) {
		// Adds mobile_phone, check_code and video_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobilePhone);
		mParanms.put("check_code", check_code);
		mParanms.put("video_id", video_id);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取商品详情签名
	 * 
	 * @return
	 */
	public String getGoodsDetailSignParams() {
		// Returns only the signature of the common keys. The map and its rtime are discarded, and
		// mParams is not changed.
		Map<String, String> mParanms = getCommomParameters();

		return getSignature(mParanms);
	}

	/**
	 *   
	 * @param id
	 *            {@link String} : {必须} 直播ID
	 * @return
	 */
	public RequestParams getLiveVideoDetailParam(String id) {
		// The live id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 直播详情-视频相关商品
	 * 
	 * @param product_id
	 *            {@link String} : 产品ID
	 * @return
	 */
	public RequestParams getLiveVideoGoodsParam(String product_id) {

		// product_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 分页参数
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getPageParams(String page) {
		// page is the only added key; several other builders produce this same shape.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 更新订单状态
	 * 
	 * @param order_id
	 *            {@link String} : 订单号
	 * @param act_type
	 * @param act_note
	 * @return
	 */
	public RequestParams getUpdateOrderStatus(String order_id, String act_type,
			String act_note) {
		// Adds order_id, act_type and act_note as Strings.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", order_id);
		mParanms.put("act_type", act_type);
		mParanms.put("act_note", act_note);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	public RequestParams getAddRefundParam(String order_id, String product_id,
			int product_number, int reason_id, String remark, int refund_type,
			List<String> picture, int payment_method) {
		Map<String, String> mParanms = getCommomParameters();
		// Joining with "" turns a null String into the text "null", so a null order_id or
		// product_id is signed as "null", not as empty.
		mParanms.put("order_id", "" + order_id);
		mParanms.put("product_id", "" + product_id);
		// The ints become text, e.g. product_number 2 gives "2".
		mParanms.put("product_number", "" + product_number);
		mParanms.put("reason_id", "" + reason_id);
		mParanms.put("remark", remark);
		mParanms.put("refund_type", "" + refund_type);
		// fastjson writes the picture list as a JSON array, e.g. a list of a.jpg and b.jpg becomes
		// ["a.jpg","b.jpg"]. That array text is signed as a single value.
		String pictureJson = JSON.toJSONString(picture);
		mParanms.put("picture", pictureJson);
		LogUtils.d("getAddRefundParam", pictureJson);
		// payment_method is an int joined with "".
		mParanms.put("payment_method", "" + payment_method);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 只带id的参数
	 * 
	 * @param id
	 * @return
	 */

	public RequestParams getIdParam(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();

		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 添加物流信息
	 * 
	 * @param id
	 * @param express_name
	 * @param express_sn
	 * @return
	 */
	public RequestParams getAddExpressParm(String id, String express_name,
			String express_sn) {
		// Adds id, express_name and express_sn.
		Map<String, String> mParanms = getCommomParameters();

		mParanms.put("id", id);
		mParanms.put("express_name", express_name);
		mParanms.put("express_sn", express_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * id is only put when not null, while page is always put, so a null id leaves the key out of
	 * the signature.
	 */
	public RequestParams getLiveVideoListParm(String id, String page) {
		Map<String, String> mParanms = getCommomParameters();
		if (id != null) {
			mParanms.put("id", id);
		}

		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 留美取消预约视频
	 * 
	 * @param video_id
	 * @return
	 */
	public RequestParams getCancleSubscribeVedio(String video_id) {

		// video_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("video_id", video_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***********************************************
	 * 2.0版本的网络访问
	 ******************************************/

	/**
	 * 获取品类接口，没有禁用态，删除态，父ID为0的DI为顶级品类
	 * 
	 * @return
	 */
	public RequestParams getClassifyCataList_V2() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 品牌旗舰店
	 * 
	 * @return
	 */
	public RequestParams getRecommendBreand_V2() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 品牌旗舰店更多
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getBrand_Flagship_V2(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 品牌旗舰店底部的部分
	 * 
	 * @return
	 */
	public RequestParams getBrand_Flagship_Choose() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 商品详情页的文章
	 * 
	 * @param id
	 *            {@link String} : 产品ID
	 * @return
	 */
	public RequestParams getGoodsDetailArticleList(String id, String page) {
		// Adds id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 商品详情页的视频
	 * 
	 * @param id
	 *            {@link String} : 产品ID
	 * @return
	 */
	public RequestParams getGoodsDetailVideoList(String id, String page) {
		// Adds id and page, the same map as getGoodsDetailArticleList.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 会员积分权限
	 * 
	 * @return
	 * 
	 */
	public RequestParams getUserRankRights() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的积分
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getUserPointsRecord(String page) {

		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 添加视频到社区
	 * 
	 * @param datas
	 *            {@link String} : 参数(转化的是json字符串)
	 * @return
	 */
	public RequestParams getAddArticleParam(String datas) {

		// The JSON text goes under datas and is hashed as raw text.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("datas", datas);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 验证用户是否已经是带货王（是否允许带着王上传视频）
	 * 
	 * @return
	 */
	public RequestParams getIsAlreadyRegisterZB() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 注册直播
	 * 
	 * @param user_id
	 *            {@link String} : 用户id
	 * @param session_id
	 * @param mobile_phone
	 *            {@link String} : 手机号
	 * @param distriction
	 *            {@link String} : 电话号码区分
	 * @return
	 */
	public RequestParams registFivthLive(String user_id, String session_id,
			String mobile_phone, String distriction) {
		// Adds four keys, including session_id; all are passed through as Strings.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("session_id", session_id);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("distriction", distriction);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取国家码
	 * 
	 * @return
	 */
	public RequestParams getCountryCode() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取上传视频的token
	 * 
	 * @return
	 */
	public RequestParams getUpLoadVideoToken() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 上传视频到云端
	 * 
	 * @return
	 */
	public RequestParams upLoadVideo(String title, String thumb, String url,
			String product_id, String remark, String type_id, String type_name) {
		// Seven video fields are added, for sixteen signed keys.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("title", title);
		mParanms.put("thumb", thumb);
		mParanms.put("url", url);
		mParanms.put("product_id", product_id);
		mParanms.put("remark", remark);
		mParanms.put("type_id", type_id);
		mParanms.put("type_name", type_name);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 時尚好貨更多(作者)
	 * 
	 * @param user_id
	 * @return
	 */
	public RequestParams getCommunityFashionPublicer(String user_id) {
		// user_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 申请为时尚达人（必须是处于登录状态下申请）
	 * 
	 * @param nickname
	 * @param real_name
	 * @param mobile_phone
	 * @param identity_card
	 * @param title_rank
	 * @param user_describe
	 * @return
	 */

	public RequestParams getFashionerApply(String nickname, String real_name,
			String mobile_phone, String identity_card, String title_rank,
			String user_describe) {
		// Six applicant fields are added. identity_card and real_name are put as given.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("nickname", nickname);
		mParanms.put("real_name", real_name);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("identity_card", identity_card);
		mParanms.put("title_rank", title_rank);
		mParanms.put("user_describe", user_describe);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 文章发表者的视频
	 * 
	 * @param user_id
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityArticlePublicerVideo(String user_id,
			String page) {
		// Adds user_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 关联商品
	 * 
	 * @param product_id
	 * @return
	 */
	public RequestParams getRelativeGoods(String product_id) {
		// product_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 相关品牌文章
	 * 
	 * @param id
	 * @param page
	 * @return
	 */
	public RequestParams getCognateArticle(String id, String page) {
		// Adds id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 根据视频上传到服务器的状态status获取视频列表
	 * 
	 * @param status
	 *            {@link String} : 状态status
	 *            0：已转码完，正常发布。 1：等待转码中 2：准备转码中 3：转码失败
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getVidioByStatus(String status, String page) {
		// Adds status and page; status is a String, so "0" and "3" pass through unchanged.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除视频(服务器) 多个视频id用逗号隔开
	 * 
	 * @param vedio_ids
	 *            {@link String} : 视频id
	 * @return
	 */
	public RequestParams deleteVidio(String vedio_ids) {
		// The ids go under the key vedio_ids, spelled as written there.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("vedio_ids", vedio_ids);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 按状态删除全部视频（服务器）
	 * 
	 * @param status
	 *            {@link String} : 1：等待转码中 2：准备转码中 3：转码失败
	 * @return
	 */
	public RequestParams truncateVediosByStatu(String status) {
		// status is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取文章列表
	 * 
	 * @param status
	 *            {@linkString}: 页面传入：status
	 * @param is_publish
	 *            {@link String} : 页面传入：is_publish
	 * @param next_page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getArticleList(String status, String is_publish,
			String next_page) {
		// next_page is sent under page, together with status and is_publish.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		mParanms.put("is_publish", is_publish);
		mParanms.put("page", next_page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 批量删除文章参数
	 * 
	 * @param ids_str
	 *            {@link String} : 文章id
	 * @return
	 */
	public RequestParams pldelectArticle(String ids_str) {
		// The comma-separated article ids go under ids_str.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("ids_str", ids_str);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 清空上传文章列表
	 * 
	 * @return
	 */
	public RequestParams clearArticleList() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 上传活动
	 * 
	 * @return
	 */
	public RequestParams uploadEvent(String mTitle, String mActivity_price,
			String mShipping_fee, String mIs_offline,
			String mActivity_province, String mActivity_city,
			String mActivity_district, String mActivity_address,
			String mNumber, String mActivity_detail, String mThumb,
			String mImages_url, String mStart_time, String mEnd_time) {
		// Fourteen event fields become keys, for twenty-three signed keys. Prices and times are
		// Strings, so their format is up to the caller.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("title", mTitle);
		mParanms.put("activity_price", mActivity_price);
		mParanms.put("shipping_fee", mShipping_fee);
		mParanms.put("is_offline", mIs_offline);
		mParanms.put("activity_province", mActivity_province);
		mParanms.put("activity_city", mActivity_city);
		mParanms.put("activity_district", mActivity_district);
		mParanms.put("activity_address", mActivity_address);
		mParanms.put("number", mNumber);
		mParanms.put("activity_detail", mActivity_detail);
		mParanms.put("thumb", mThumb);
		mParanms.put("images_url", mImages_url);
		mParanms.put("start_time", mStart_time);
		mParanms.put("end_time", mEnd_time);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 社区文章作者直播信息
	 * 
	 * @param suid
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityArticlePublicerLive(String suid,
			String page) {
		// Adds suid and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("suid", suid);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 社区文章作者的活动
	 * 
	 * @param user_id
	 * @param page
	 * @return
	 */
	public RequestParams getCommunityArticlePublicerActivity(String user_id,
			String page) {
		// Adds user_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 取消赞活动
	 * 
	 * @param activity_id
	 * @return
	 */
	public RequestParams getCommunityActivitydeleteLikedParam(String activity_id) {
		// activity_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 赞活动
	 * 
	 * @param activity_id
	 * @return
	 */
	public RequestParams getCommunityActivityAddLikedParam(String activity_id) {
		// activity_id is the only added key, the same map as removing a like.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取我直播列表
	 * 
	 * @param type
	 * @param page
	 * @return
	 */
	public RequestParams getMyLiveShowListParam(String type, String page) {

		// Adds type and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 设置直播封面图
	 * 
	 * @param liveshow_id
	 * @param vid
	 * @return
	 */
	public RequestParams getSetCurVidParam(String liveshow_id, String vid) {
		// Adds liveshow_id and vid.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("liveshow_id", liveshow_id);
		mParanms.put("vid", vid);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 完成 上传直播联合上一个发布直播
	 * 
	 * @param liveshow_id
	 * @param vid
	 * @param duration
	 * @return
	 */
	public RequestParams getAddVidParam(String liveshow_id, String vid,
			String duration) {
		// Adds liveshow_id, vid and duration, all as Strings.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("liveshow_id", liveshow_id);
		mParanms.put("vid", vid);
		mParanms.put("duration", duration);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 操作直播：上线或下线
	 * 
	 * @param liveshow_id
	 * @param status
	 *            {@link String} : 直播状态变更 1->2(上传直播成功时变更为待播)
	 *            1->3（还未创建过直播，无法下线，直接删除）,2->1（删除待播中的直播）
	 *            2->3（已经创建首个直播，无法删除只能下线） 3->1（下线的直播上线就只涉及状态变更）
	 * @return
	 */
	public RequestParams getUpLiveShowParam(String liveshow_id, String status) {
		// status is passed through as a String; the transitions listed above are not checked here.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("liveshow_id", liveshow_id);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 发布直播
	 * 
	 * @param user_id
	 * @param product_id
	 * @param start_time
	 * @param thumb
	 * @param show_title
	 * @param show_type
	 * @param show_tag
	 * @param show_tag_name
	 * @param remark
	 * @param is_public
	 * @return
	 */
	public RequestParams getPublishLiveShowParam(String user_id,
			String product_id, String start_time, String thumb,
			String show_title, String show_type, String show_tag,
			String show_tag_name, String remark, String is_public) {
		// Ten show fields are added, for nineteen signed keys.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("user_id", user_id);
		mParanms.put("product_id", product_id);
		mParanms.put("start_time", start_time);
		mParanms.put("thumb", thumb);
		mParanms.put("show_title", show_title);
		mParanms.put("show_type", show_type);
		mParanms.put("show_tag", show_tag);
		mParanms.put("show_tag_name", show_tag_name);
		mParanms.put("remark", remark);
		mParanms.put("is_public", is_public);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 接上 完成 上传直播联合上一个发布直播
	 * 
	 * @param vid
	 * @param duration
	 * @return
	 */
	public RequestParams getUpVidDurationParam(String vid, long duration) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("vid", vid);
		// The long duration is joined with "", so 3600L becomes "3600".
		mParanms.put("duration", duration + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 根据直播间ID获取上传的视频信息
	 * 
	 * @param liveshow_id
	 * @param page
	 * @return
	 */
	public RequestParams getLiveshowVidListParam(String liveshow_id, String page) {
		// Adds liveshow_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("liveshow_id", liveshow_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 结束直播
	 * 
	 * @param id
	 * @param isPublic
	 * @return
	 */
	public RequestParams publicLiveShowParam(String id, String isPublic) {

		// The isPublic argument is sent under the key public.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("public", isPublic);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 上传图片获取图片的信息
	 * 
	 * @param format
	 * @return
	 */
	public RequestParams getUpfileInfoParam(String format) {

		// format is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("format", format);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取拼团的订单
	 * 
	 * @param status
	 * @param page
	 * @return
	 */
	public RequestParams getFunctionOrders(String status, String page) {
		// Adds status and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取拼团活动
	 * 
	 * @param status
	 * @param page
	 * @return
	 */
	public RequestParams getFunctionList(String status, String page) {
		// Adds status and page, the same keys as getFunctionOrders.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 拼团活动详情
	 * 
	 * @param order_id
	 * @return
	 */
	public RequestParams getFunctionOrderDetail(String order_id) {
		// order_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", order_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 确认参加（邀请码
	 * 
	 * @param activity_sn
	 * @param activity_id
	 * @param user_id
	 * @return
	 */
	public RequestParams getSureUserJoin(String activity_sn,
			String activity_id, String user_id) {

		// Adds activity_sn, activity_id and user_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_sn", activity_sn);
		mParanms.put("activity_id", activity_id);
		mParanms.put("user_id", user_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取我的拼团详情
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getMyFunctionDetail(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 
	 * @param activity_id
	 * @param page
	 * @return
	 */
	public RequestParams getActivityLikedList(String activity_id, String page) {
		// Adds activity_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 赞活动
	 * 
	 * @param activity_id
	 * @return
	 */
	public RequestParams getAddActivityLiked(String activity_id) {

		// activity_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 发表活动评论
	 * 
	 * @param activity_id
	 * @return
	 */
	public RequestParams getMyFunctionDetailAddComments(String activity_id,
			String content, String p_id, String images_url) {
		// Four keys are added; images_url is one String, so multiple URLs must already be joined
		// by the caller.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		mParanms.put("content", content);
		mParanms.put("p_id", p_id);
		mParanms.put("images_url", images_url);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/***
	 * 为评论点赞
	 * 
	 * @param comment_id
	 * @return
	 */
	public RequestParams AddCommentsLiked(String comment_id) {

		// comment_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("comment_id", comment_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/***
	 * 确认参加或者确认个人的拼团详情
	 * 
	 * @param activity_sn
	 * @param activity_id
	 * @param user_id
	 * @param status
	 * @return
	 */
	public RequestParams checkedUserFunctionOrder(String activity_sn,
			String activity_id, String user_id, String status) {

		// Same three keys as getSureUserJoin plus status.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_sn", activity_sn);
		mParanms.put("activity_id", activity_id);
		mParanms.put("user_id", user_id);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 取消活动
	 * 
	 * @param activity_sn
	 * @param reason_id
	 * @param reason_content
	 * @return
	 */
	public RequestParams getCancelEventBooking(String activity_sn,
			String reason_id, String reason_content) {
		// Adds activity_sn, reason_id and reason_content.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_sn", activity_sn);
		mParanms.put("reason_id", reason_id);
		mParanms.put("reason_content", reason_content);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 评论活动
	 * 
	 * @param activity_id
	 * @param activity_sn
	 * @param content
	 * @param p_id
	 * @param images_url
	 * @return
	 */
	public RequestParams getCommentEvent(String activity_id,
			String activity_sn, String content, String p_id, String images_url) {
		// Five keys are added; p_id and images_url are signed as empty when null.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		mParanms.put("activity_sn", activity_sn);
		mParanms.put("content", content);
		mParanms.put("p_id", p_id);
		mParanms.put("images_url", images_url);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 预约活动
	 * 
	 * @param activity_id
	 * @param join_number
	 * @param delivery_address_id
	 * @param customer_name
	 * @param customer_phone
	 * @param customer_address
	 * @param customer_message
	 * @param sex
	 * @return
	 */
	public RequestParams bookEvent(String activity_id, String join_number,
			String delivery_address_id, String customer_name,
			String customer_phone, String customer_address,
			String customer_message, String sex) {
		// No separate token read here. mtoken is the common value, and delivery_address_id is a
		// String rather than the int used in getOrderInfo.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		mParanms.put("join_number", join_number);
		mParanms.put("delivery_address_id", delivery_address_id);
		mParanms.put("customer_name", customer_name);
		mParanms.put("customer_phone", customer_phone);
		mParanms.put("customer_address", customer_address);
		mParanms.put("customer_message", customer_message);
		mParanms.put("sex", sex);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 参加活动
	 * 
	 * @param activity_sn
	 * @param status
	 * @return
	 */
	public RequestParams joinedActivity(String activity_sn, String status) {
		// Adds activity_sn and status.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_sn", activity_sn);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取直播列表
	 * 
	 * @param id
	 *            {@link String} : 页面传入id
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getHomeLiveListParam(String id, String page) {
		// Adds id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取视频列表
	 * 
	 * @param type_id
	 *            {@link String} : 要获取视频的视频类型ID页面传入
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getHomeVideoListParam(String type_id, String page) {
		// Adds type_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type_id", type_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 点击購買商品按鈕時,記錄商品ID
	 * 
	 * @param gid
	 *            {@linkString } 商品ID
	 * @return
	 */
	public RequestParams getGoodsZan(String gid) {
		// gid is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("gid", gid);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取前面购买过该商品用户的头像
	 * 
	 * @param gid
	 *            {@link String } 商品ID
	 * @param page
	 *            {@link String }分页
	 * @return RequestParams
	 */
	public RequestParams getGoodsZanList(String gid, String page) {
		// Adds gid and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("gid", gid);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取商品详情
	 * 
	 * @param id
	 *            {@link String } 视频ID
	 * @param page
	 *            {@link String }分页
	 * @return RequestParams
	 */
	public RequestParams getGoodsDetail(String id, String page) {
		// Adds id and page; unlike the five-argument getGoodsDetail, it adds no location or
		// re-read token.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取该商品评论主题内容
	 * 
	 * @param id
	 *            {@link String } 视频ID
	 * @param page
	 *            {@link String }分页
	 * @return RequestParams
	 */
	public RequestParams getGoodsDetailComments(String id, String page) {
		// Adds id and page, the same keys as the two-argument getGoodsDetail.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 商品视频详情页评论
	 * 
	 * @param id
	 *            {@link String } 视频ID
	 * @param content
	 *            {@link String } 评论主题内容
	 * @param p_id
	 *            {@link String } 上级ID
	 * @return RequestParams
	 */
	public RequestParams getGoodsDetailAddComment(String id, String content,
			String p_id) {
		// Adds id, content and p_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("content", content);
		mParanms.put("p_id", p_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 添加直播评论
	 * 
	 * @param id
	 * @param content
	 * @param p_id
	 * @return
	 */
	public RequestParams getAddVideocommentsParam(String id, String content,
			String p_id) {
		// Same keys as getGoodsDetailAddComment.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("content", content);
		mParanms.put("p_id", p_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 余额支付用户信息确认
	 * 
	 * @param order_sn
	 *            {@link String} : (必须)订单编号
	 * @return
	 */
	public RequestParams balancePayinfo(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 余额支付
	 * 
	 * @param order_sn
	 *            {@link String} : (必须)订单编号
	 * @param cod
	 *            {@link String} : (必须)
	 * @param pwd
	 *            {@link String} : (必须)
	 * @return
	 */
	public RequestParams balancePay(String order_sn, String cod, String pwd) {
		// Adds order_sn, cod and pwd; the password is hashed as given.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		mParanms.put("cod", cod);
		mParanms.put("pwd", pwd);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取海淘优惠卷优惠金额
	 * 
	 * @param delivery_sn
	 *            {@link String}: (默认字段)有运货方式时填写
	 * @param delivery_time_type_id
	 *            {@link String}: (默认字段)运货时间ID
	 * @param delivery_type_id
	 *            {@link String}: (默认字段)运货方式ID
	 * @param bonus_id
	 *            {@link String}: (默认字段)优惠券ID
	 * @param delivery_address_id
	 *            {@link String}: (必须)地址ID通过获取收货地址参数接口的地址ID
	 * @param receiver_detail
	 *            {@link String}: (必须)详细地址格式:json字符串
	 * @param payment_id
	 *            {@link String}: (必须)支付方式ID获取支付方式参数接口获取
	 * @return
	 */
	public RequestParams DiscounCouponQuery(String delivery_sn,
			int delivery_time_type_id, int delivery_type_id, String bonus_id,
			int delivery_address_id, String receiver_detail, int payment_id) {

		// A subset of the getOrderInfo keys with the same conversions: the three int ids become
		// text, e.g. 0 gives "0".
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("delivery_sn", delivery_sn);
		mParanms.put("delivery_time_type_id",
				String.valueOf(delivery_time_type_id));
		mParanms.put("delivery_type_id", String.valueOf(delivery_type_id));
		mParanms.put("bonus_id", bonus_id);
		mParanms.put("delivery_address_id",
				String.valueOf(delivery_address_id));
		mParanms.put("receiver_detail", receiver_detail);
		mParanms.put("payment_id", String.valueOf(payment_id));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * serial_number is the only added key.
	 */
	public RequestParams DiscounCouponsubmit(String serial_number) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("serial_number", serial_number);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取產品的文章(dp)
	 * 
	 * @param product_id
	 *            {@link String} : 产品ID
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams Article_dp(String product_id, String page) {

		// Adds product_id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 新品推荐
	 * 
	 * @return
	 */
	public RequestParams NewProduct() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 获取发型化妆师列表
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams NewStyleSyncShopList(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取发型师手艺列表
	 * 
	 * @param id
	 *            {@link String} : 发型化妆师id
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams NewStyleSyncShopList2(String id, String page) {
		// Adds id and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取发型化妆师手艺详情
	 * 
	 * @param product_id
	 *            {@link String} : 产品ID
	 * @return
	 */

	public RequestParams serviceInfo(String product_id) {
		// product_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取首页活动
	 * 
	 * @return
	 */
	public RequestParams getHomeActivitiesList() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我要自提
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getPickUpMore(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 门店更改
	 * 
	 * @param store_id
	 *            {@link String} : 原门店ID
	 * @param new_store_id
	 *            {@link String} : 最新替换的门店ID
	 * @return
	 */
	public RequestParams getChangstorecart(String store_id, String new_store_id) {

		// Adds the old store_id and the new_store_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("store_id", store_id);
		mParanms.put("new_store_id", new_store_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取旗舰店推荐列表
	 * 
	 * @return
	 */

	public RequestParams getRecommendList() {
		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 搜索旗舰店
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @param keyword
	 *            {@link String} : 旗舰店的名称
	 * @return
	 */

	public RequestParams getSearchflagshipList(String page, String keyword) {
		// Adds page and keyword (singular).
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("keyword", keyword);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 主页品牌搜索接口
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @param keywords
	 *            {@link String} : 品牌的名称
	 */
	public RequestParams getStoreList2(String page, String keywords) {

		// Adds page and keywords (plural), unlike getSearchflagshipList.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("keywords", keywords);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		// Logs the key set at debug level after signing.
		Log.d("mParams", mParanms.keySet().toString());
		return mParams;
	}

	/***
	 * 时尚更多接口
	 * 
	 * @return
	 */
	public RequestParams getfashionmore() {

		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取自提点更多
	 * 
	 * @return
	 */
	public RequestParams getSeltStoreMore() {

		// Adds nothing to the common keys.
		Map<String, String> mParanms = getCommomParameters();
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/***
	 * 身份认证列表
	 * 
	 * @param page
	 *            {@link String} : 分页
	 */

	public RequestParams getAuthenticationList(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除身份信息
	 * 
	 * @param id
	 *            {@link String} : 该条认证信息的id值 获取身份信息列表参数接口返回的data字段的信息的id值
	 */

	public RequestParams getAuthenticationListDeleter(String id) {
		// The record id goes under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * Five identity fields are added; front_image and opposite_image are Strings, not file
	 * uploads.
	 */
	public RequestParams getAuthentication(String edit_id, String real_name,
			String card_number, String front_image, String opposite_image) {

		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("edit_id", edit_id);
		mParanms.put("real_name", real_name);
		mParanms.put("card_number", card_number);
		mParanms.put("front_image", front_image);
		mParanms.put("opposite_image", opposite_image);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取取货信息
	 * 
	 * @param order_sn
	 *            {@link String} : 订单号码
	 * @return
	 */

	public RequestParams getReserveInformation(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 支付成功的提示语接口
	 * 
	 * @param order_sn
	 *            {@link String} : 必须
	 * @return
	 */
	public RequestParams getPaySucceed(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 分享成功提示语接口
	 * 
	 * @param order_sn
	 *            {@link String} : 订单号
	 * @return
	 */
	public RequestParams getShareSucceed(String order_sn) {

		// order_sn is the only added key, the same map shape as getPaySucceed.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/*******************************************
	 * 第三方绑定接口的参数封装
	 **************************************/

	public RequestParams getThirdPartyBindCodeParams(String providerName,
			String identity, String mobile_phone) {

		// The identity argument is sent under identity, while the other third-party builders use
		// identify.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("provider_name", providerName);
		mParanms.put("identity", identity);
		mParanms.put("mobile_phone", mobile_phone);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 第三方提交绑定信息的网络请求
	 * 
	 * @param providerName
	 * @param identify
	 * @param mobile_phone
	 * @param bindCode
	 * @param email
	 * @param avatar
	 * @return
	 */
	public RequestParams commitThirdPartyBindParams(String providerName,
			String identify, String mobile_phone, String bindCode,
			String email, String avatar) {
		// bindCode is sent under phone_checkcode; providerName goes out as provider_name.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("provider_name", providerName);
		mParanms.put("identify", identify);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("phone_checkcode", bindCode);
		mParanms.put("email", email);
		mParanms.put("avatar", avatar);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 检查是否绑定
	 * 
	 * @param providerName
	 *            {@link String} : 第三方的标记 qqlogin 或者是 weixinlogin
	 * @param identify
	 *            {@link String} : 标识
	 * @param nickName
	 *            {@link String} : 昵称
	 * @param avatar
	 *            {@link String} : 头像下载的路劲地址
	 * @return
	 */
	public RequestParams checkBindParams(String providerName, String identify,
			String nickName, String avatar) {

		// providerName goes out as provider_name and nickName as nickname.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("provider_name", providerName);
		mParanms.put("identify", identify);
		mParanms.put("nickname", nickName);
		mParanms.put("avatar", avatar);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 获取购物车里面包邮的更多数据
	 * 
	 * @param product_id
	 *            {@link String} : 登陆状态的时候必填
	 * @return
	 */

	public RequestParams getYouShuiFeiMoreParams(String product_id) {
		// product_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取默认限额详情
	 * 
	 * @param page
	 *            {@link String} : 分页
	 * @return
	 */
	public RequestParams getDefaultLimitList(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 分享奖励详情
	 * 
	 * @param activity_id 活动ID
	 * @return
	 */
	public RequestParams getShareRewardInfo(String activity_id) {
		// activity_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("activity_id", activity_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 申请返现奖励时，点击详情
	 * 
	 * @param order_sn
	 *            {@link String} : 订单号
	 * @return
	 */

	public RequestParams getRewardDetailInfo(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 客户列表
	 * 
	 * @param status
	 *            {@link String} : 查询状态
	 * @param next_page
	 *            {@link String} : 分页
	 * @return
	 */

	public RequestParams getFiveLousRepaymentList(String status,
			String next_page) {
		// next_page is sent under next_page here, unlike getArticleList, which maps it to page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		mParanms.put("next_page", next_page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取品牌详情的默认广告
	 * 
	 * @param cata_id
	 *            {@link String} : 品牌详情中设置的品牌id
	 * @return
	 */

	public RequestParams getBrandDefaultAdInfo(String cata_id) {
		// cata_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cata_id", cata_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取该二级分类下的品牌相关分类
	 * 
	 * @param id
	 *            {@link String} : 二级分类ID
	 * @param brand_id
	 *            {@link String} : 品牌id
	 * @param sort
	 *            {@link String} : 不传空字符串
	 * @param order
	 *            {@link String} : 不传空字符串
	 * @param is_self
	 *            {@link String} : 不传空字符串
	 * @param price
	 *            {@link String} : 不传空字符串
	 * @param attr
	 *            {@link String} : 属性
	 * @param location
	 *            {@link String} : 不传空字符串
	 * @param page
	 *            {@link String} : 页数
	 * @return
	 */

	public RequestParams getClassificationDefaultListInfo(String id,
			String brand_id, String sort, String order, String is_self,
			String price, String attr, String location, String page) {

		// Nine keys are put under their argument names, for eighteen in total.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("brand_id", brand_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("is_self", is_self);
		mParanms.put("price", price);
		mParanms.put("attr", attr);
		mParanms.put("location", location);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;

	}

	/**
	 * 品牌详情页面中的分类滑动到默认下的列表
	 * 
	 * @param id
	 *            {@link String} :二级分类
	 * @param brand_id
	 *            {@link String} : 品牌ID
	 * @param sort
	 *            {@link String} : null
	 * @param order
	 *            {@link String} : null
	 * @param is_self
	 *            {@link String} : null
	 * @param price
	 *            {@link String} : null
	 * @param attr
	 *            {@link String} : null
	 * @param location
	 *            {@link String} : null
	 * @param page
	 *            {@link String} : null
	 * @return
	 */

	public RequestParams getBrandDefaultListInfo(String id, String brand_id,
			String sort, String order, String is_self, String price,
			String attr, String location, String page) {

		Map<String, String> mParanms = getCommomParameters();
		// The arguments are remapped: id goes under cata_id, brand_id under id, and location under
		// location_id.
		mParanms.put("cata_id", id);
		mParanms.put("id", brand_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("is_self", is_self);
		mParanms.put("price", price);
		mParanms.put("attr", attr);
		mParanms.put("location_id", location);
		mParanms.put("page", page);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 旗舰店底下的某个分类的更多点击的列表的获取点击默认的详情
	 * 
	 * @param id (flagshipProductClassifyFiterFragment中)
	 * @param brand_id
	 * @param flag_id
	 * @param sort
	 * @param order (这里都是传空除了id！)
	 * @param is_self
	 * @param price
	 * @param attr
	 * @param location
	 * @param page
	 * @return
	 */
	public RequestParams getFlagShipDefaultListInfo(String id,
			String brand_id, String flag_id, String sort, String order,
			String is_self, String price, String attr, String location,
			String page) {
		Map<String, String> mParanms = getCommomParameters();
		// The arguments are remapped: id goes under cata_id, flag_id under id, and location under
		// location_id, while brand_id keeps its key.
		mParanms.put("cata_id", id);
		mParanms.put("brand_id", brand_id);
		mParanms.put("id", flag_id);
		mParanms.put("sort", sort);
		mParanms.put("order", order);
		mParanms.put("is_self", is_self);
		mParanms.put("price", price);
		mParanms.put("attr", attr);
		mParanms.put("location_id", location);
		mParanms.put("page", page);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取购物车里面的其他推荐数据
	 * 
	 * @param product_id
	 *            {@link String} : { 登陆状态的时候必填}
	 * @return
	 */

	public RequestParams geGoodDetailRecommendInfo(String product_id) {
		// product_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取凑单列表
	 * 
	 * @param order_amount
	 *            {@link String} : 客单价,默认为0
	 * @param select_price
	 *            {@link String} : (筛选区间[最低价,最高价])二数组类型
	 * @param page
	 *            {@link String} : 分页数
	 * @return
	 */

	public RequestParams getJoinSingleTitleAndListInfo(String order_amount,
			String select_price, String page) {

		// Adds order_amount, select_price and page; select_price is bracketed text signed as
		// written.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_amount", order_amount);
		mParanms.put("select_price", select_price);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 判断商品能否购买
	 * 
	 * @param product_id
	 *            {@link String} : 产品id
	 * @param product_number
	 *            {@link String} : 数量
	 * @return
	 */

	public RequestParams checkProductCanBuy(String product_id,
			int product_number) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		// The int count is joined with "" and sent under number.
		mParanms.put("number", "" + product_number);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取分类列表信息
	 * 
	 * @param id
	 *            {@link String} : 分类id
	 * @return
	 */

	public RequestParams getClassificationListInfo(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取支付的参数
	 * 
	 * @param order_sn
	 *            {@link String} : 订单号
	 * @return
	 */

	public RequestParams getPayParmas(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取分润详情
	 * 
	 * @param order_id
	 *            {@link String} : 订单id
	 * @return
	 */

	public RequestParams getShareProfitDetail(String order_id) {
		// order_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", order_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 发送验证码
	 * 
	 * @param mobile_phone
	 *            {@link String} : 手机号码
	 * @return
	 */

	public RequestParams getSendVerifyCodeParam(String mobile_phone) {

		// mobile_phone is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 添加银行卡
	 * 
	 * @param bank_name
	 *            {@link String} : 银行名字
	 * @param card_number
	 *            {@link String} : 卡号
	 * @param card_type
	 *            {@link String} : 卡类型
	 * @param mobile_phone
	 *            {@link String} : 手机号码
	 * @param mobile_phone_code
	 *            {@link String} : 验证码
	 * @return
	 */

	public RequestParams getAddBrandCardParam(String bank_name,
			String card_number, String card_type, String mobile_phone,
			String mobile_phone_code) {

		// Five card fields are added, including card_number and mobile_phone_code.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("bank_name", bank_name);
		mParanms.put("card_number", card_number);
		mParanms.put("card_type", card_type);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("mobile_phone_code", mobile_phone_code);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 在申请提现界面，结算操作时的参数
	 * 
	 * @param balance_money
	 *            {@link String} : 分润金额
	 * @param ratio
	 *            {@link String} : 税率
	 * 
	 * @return
	 */

	public RequestParams getCashBalanceRequestParam(String balance_money,
			String ratio) {
		// Adds balance_money and ratio as Strings.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("balance_money", balance_money);
		mParanms.put("ratio", ratio);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/** 请求提现银行卡网络请求封装 */

	public RequestParams getCashBrandCardRequestParam(String card_num,
			String type_id, String balance_money, String id) {
		// Adds card_num, type_id, balance_money and id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("card_num", card_num);
		mParanms.put("type_id", type_id);
		mParanms.put("balance_money", balance_money);
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取分享的参数
	 * 
	 * @param product_id
	 *            {@link String} : id
	 * @return
	 */

	public RequestParams getShareParams(String product_id) {
		// The product_id argument is sent under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", product_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 按照返回的区县地址获取邮编
	 * 
	 * @return RequestParams
	 */
	public RequestParams getZipCodeRequestParam(String receiver_districtId) {

		// The receiver_districtId argument is sent under receiver_district.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("receiver_district", receiver_districtId);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 发送登陆请求
	 * 
	 * @param mobile_phone
	 *            {@link String} : 手机号
	 * @param check_code_m
	 *            {@link String} : 验证码
	 * @param phone_checkcode
	 *            {@link String} : 手机验证码
	 * @return RequestParams
	 */
	public RequestParams getSendLoginRequestParam(String mobile_phone,
			String check_code_m, String phone_checkcode) {

		// Adds mobile_phone, check_code_m and phone_checkcode.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("check_code_m", check_code_m);
		mParanms.put("phone_checkcode", phone_checkcode);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 发送修改密码的请求
	 * 
	 * @param username
	 *            {@link String} :手机号
	 * @param check_code_m
	 *            {@link String} :验证码
	 * @return RequestParams
	 */
	public RequestParams getModifyEmailPasswordRequestParam(String username,
			String check_code_m) {
		// Adds username and check_code_m.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("username", username);
		mParanms.put("check_code_m", check_code_m);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 封装消费记录的网络参数
	 * 
	 * @param type_id
	 *            {@link String} : 类型
	 * @param type
	 *            {@link String} : 类型
	 * @return RequestParams
	 */
	public RequestParams getConsumeParma(String type_id, String type) {

		// Adds type_id and type.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type_id", type_id);
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/** 发送修改消息开关的请求 */
	public RequestParams changePushStatusParma(String status) {

		// status is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取优惠劵
	 * 
	 * @param coupons_status
	 *            {@link String} : 筛选类型：全部 1、可用 2、不可用
	 * @param page
	 *            {@link String} : 分页
	 * @return RequestParams
	 */
	public RequestParams getCoupons(int coupons_status, String page) {

		// coupons_status is an int turned into text, while page stays a String; get_coupons takes
		// both as ints.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("coupons_status", String.valueOf(coupons_status));
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 更新分享成功后的网络请求
	 * 
	 * @param type
	 *            {@link String} : 分享类型
	 * @return RequestParams
	 */

	public RequestParams getSendShareSuccessRequestParams(String type) {
		// type is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取分享服务器的链接地址的网络请求
	 * 
	 * @param channel
	 *            {@link String} : 分享渠道
	 * @param share_url
	 *            {@link String} : 分享链接
	 * @return RequestParams
	 */

	public RequestParams getSendShareServiceRequestParams(String channel,
			String share_url) {
		// Adds channel and share_url; the URL is hashed unescaped.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("channel", channel);
		mParanms.put("share_url", share_url);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取用户订单物流网页地址URL
	 * 
	 * @param order_sn
	 *            {@link String} : 订单号
	 * @return RequestParams
	 */

	public RequestParams getUserOrderTrackWebUrl(String order_sn) {
		// order_sn is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的积分接口
	 * 
	 * @param page
	 *            {@link String} : 页码
	 * @param type
	 *            {@link String} : 积分记录类型
	 * @return RequestParams
	 */

	public RequestParams getUserPointsRecordNew(String page, String type) {
		// Adds page and type.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("type", type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取门店详情
	 * 
	 * @param id
	 *            {@link String} : 门店id
	 * @param longitude
	 *            {@link String} : 经度
	 * @param latitude
	 *            {@link String} : 纬度
	 * @param cata_id
	 *            {@link String} : 二级品类id 如果二级cata_id是"0"那么下的全部商品
	 * @param page
	 *            {@link String} : 分页数
	 * @return RequestParams
	 */

	public RequestParams getStoreDetailNew(String id, String longitude,
			String latitude, String cata_id, String page) {
		// Five keys are added; a cata_id of "0" is passed through like any other value.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("longitude", longitude);
		mParanms.put("latitude", latitude);
		mParanms.put("cata_id", cata_id);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 发送登陆参数向服务器
	 * 
	 * @param param
	 *            {@link String} : 参数t
	 * @param status
	 *            {@link String} : 状态
	 * @return RequestParams
	 */
	public RequestParams getSendLoginRequestServer(String param,
			String status) {
		Map<String, String> mParanms = getCommomParameters();
		// The param argument is sent under the one-letter key t.
		mParanms.put("t", param);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 只带参数t的请求参数
	 * 
	 * @param param
	 *            {@link String} : 参数t
	 * @return RequestParams
	 */
	public RequestParams getSendParamRequestServer(String param) {
		Map<String, String> mParanms = getCommomParameters();
		// Sends param under t and adds nothing else.
		mParanms.put("t", param);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 返回反馈信息的参数RequestParams
	 * 
	 * @param mobile_phone
	 * @param type_id
	 * @param msg_content
	 * @return
	 */
	public RequestParams getCommitFeedBackInfo(String mobile_phone,
			String type_id, String msg_content) {

		// Adds mobile_phone, type_id and msg_content.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("type_id", type_id);
		mParanms.put("msg_content", msg_content);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的拼团详情
	 * 
	 * @param page
	 * @param order_status
	 * @return
	 */
	public RequestParams getMyCollageDetailLimitList(String page,
			String order_status) {

		// Adds page and order_status.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("order_status", order_status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 拼团商品详情信息
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getCollageGoodDetailInfo(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 拼团活动拼团详情
	 */
	public RequestParams getCollageCollageDetailInfo(String id) {

		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 拼团商品详情中拼团的推荐列表
	 */
	public RequestParams getCollageCollageDetailRecommendInfo(String id) {

		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 拼团的参团人的订单详情
	 */
	public RequestParams getCollageOrderDetailInfo(String id) {

		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 检查是否可以拼团
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getCheckIsCanCollage(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 获取拼团商品详情里的sku信息
	 * 
	 * @param id
	 * @return
	 */
	public RequestParams getCollageGoodDetailSkuInfo(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/***
	 * 创建拼团的订单的确认信息
	 */

	public RequestParams getCollageOrderConfirmInfo(String id, String user_id,
			String address_id) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		// The user_id argument is sent under p_user_id; id and address_id keep their names.
		mParanms.put("p_user_id", user_id);
		mParanms.put("address_id", address_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 生成拼团订单
	 */

	public RequestParams getGenerrateCollageOrder(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * id is the only added key.
	 */
	public RequestParams getConfirmReceipt(String id) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * order_sn is the only added key.
	 */
	public RequestParams getFightGroupCallBack(String order_sn) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_sn", order_sn);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 根据分类ID查询所有国家
	 * 
	 * @param cata_id
	 *            分类- ID
	 * @return
	 */
	public RequestParams getOverseaModuleImmigrationServiceParam(String cata_id) {
		// cata_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cata_id", cata_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 案例
	 * 
	 * @param page
	 *            分页
	 * @param article_type
	 *            文章类型 分类ID
	 * @return
	 */
	public RequestParams getOverseaModuleSuccessCaseListParam(String page,
			String article_type) {
		// Adds page and article_type.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("article_type", article_type);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 国家列表
	 * 
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getOverseaModuleCountryListParam(String page) {
		// page is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 国家详情
	 * 
	 * @param country_id
	 *            国家ID
	 * @return
	 */
	public RequestParams getOverseaModuleCountryDetailParam(String country_id) {
		// country_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("country_id", country_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 服务项目列表
	 * 
	 * @param page
	 *            分页
	 * @param country_id
	 *            国家ID
	 * @param parent_id
	 *            父分类ID
	 * @param cata_id
	 *            分类ID
	 * @return
	 */
	public RequestParams getOverseaModuleServiceProjectListParam(String page,
			int country_id, int parent_id, int cata_id) {
		// The three int ids are joined with "", so 0 becomes "0" and is still sent.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("country_id", country_id + "");
		mParanms.put("parent_id", parent_id + "");
		mParanms.put("cata_id", cata_id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 服务项目详情
	 * 
	 * @param project_id
	 *            项目ID
	 * @return
	 */
	public RequestParams getOverseaModuleServiceProjectDetailParam(int project_id) {
		// The int project_id becomes text under project_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("project_id", project_id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 服务项目详情-推荐
	 * 
	 * @param project_id
	 *            项目ID
	 * @return
	 */
	public RequestParams getOverseaModuleServiceProjectDetailRecommendParam(int project_id) {
		// The project id is sent under id, not project_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", project_id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 服务项目详情-收藏
	 * 
	 * @param project_id
	 *            项目ID
	 * @return
	 */
	public RequestParams getOverseaModuleServiceProjectDetailCollectionParam(int project_id) {
		// Builds the same map as the recommend variant: the project id under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", project_id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的预约服务
	 * 
	 * @param type
	 *            类型
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getOverseaModuleMyServiceAppointmentParam(String type, String page) {
		// Adds type and page.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的评估服务
	 * 
	 * @param type
	 *            类型
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getOverseaModuleMyServiceAssessmentParam(String type, String page) {
		// Adds type and page, the same shape as the appointment list.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 我的问答服务（互动）
	 * 
	 * @param type
	 *            类型
	 * @param page
	 *            分页
	 * @return
	 */
	public RequestParams getOverseaModuleMyServiceQuestionParam(String type, String page) {
		// Adds type and page, the same shape as the appointment and assessment lists.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("type", type);
		mParanms.put("page", page);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 预约详情
	 * 
	 * @param id
	 *            id 预约ID
	 * @return
	 */
	public RequestParams getOverseaModuleAppointmentDetailParam(int id) {
		// The int id becomes text under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 评估详情
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleAssessmentDetailParam(int id) {
		// The int id becomes text under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 问答详情
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleInteractionAnswerDetailParam(int question_id) {
		// The int question_id becomes text under question_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("question_id", question_id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 咨询详情
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleInformationDetailParam(String article_type, String article_id) {
		// Adds article_type and article_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_type", article_type);
		mParanms.put("article_id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 咨询详情-推荐
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleInformationDetailRecommendParam(String article_type, String article_id) {
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_type", article_type);
		// article_id is sent under id here, unlike getOverseaModuleInformationDetailParam.
		mParanms.put("id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 提交海外互动问题
	 * 
	 * @return
	 */
	public RequestParams getCommitOverseaModuleQuestionInfo(String country_id, String question,String cata_id) {
		// Adds country_id, question and cata_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("country_id", country_id);
		mParanms.put("question", question);
		mParanms.put("cata_id", cata_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 国家咨询-点赞
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleCountryDetailPraise(String cc_id, String type, String status) {
		// Adds cc_id, type and status.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cc_id", cc_id);
		mParanms.put("type", type);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 咨询详情-点赞
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleInformationDetailPraise(String article_id, String status) {
		// Adds article_id and status.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id);
		mParanms.put("status", status);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 文章详情-收藏
	 * 
	 * @param article_id
	 *            文章ID
	 * @return
	 */
	public RequestParams getOverseaModuleInformationDetailCollectionParam(String article_id) {
		Map<String, String> mParanms = getCommomParameters();
		// The article_id argument is sent under id.
		mParanms.put("id", article_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 发送手机验证码-海外预约
	 * 
	 * @return
	 */
	public RequestParams getSendVerifyCodeOverseaModuleAppointmentParam(String mobile_phone, String text_code) {
		// Adds mobile_phone and text_code.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("text_code", text_code);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 提交预约申请信息-海外预约
	 * 
	 * @return
	 */
	public RequestParams getModuleAppointmentCommmitParam(String name, String project_id, String mobile_phone, String check_code_m,
			String detail, String reply_time) {
		// Six appointment fields are added, for fifteen signed keys.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("name", name);
		mParanms.put("project_id", project_id);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("check_code_m", check_code_m);
		mParanms.put("detail", detail);
		mParanms.put("reply_time", reply_time);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 海外订单详情
	 * 
	 * @param order_id
	 *            订单号
	 * @return
	 */
	public RequestParams getOverseaModuleOrderDetailParam(String order_id) {
		// order_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("order_id", order_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 筛选过问题类型-列表左侧菜单
	 * 
	 * @param parent_id
	 *            父分类ID
	 * @return
	 */
	public RequestParams getOverseaModuleScreenFragmentCataParam(String parent_id) {
		Map<String, String> mParanms = getCommomParameters();
		// The parent_id argument is sent under cata_id.
		mParanms.put("cata_id", parent_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
	
	/**
	 * 问答列表
	 * 
	 * @param page 分页
	 * @param cata_id 问题品类ID，首次进入默认为0
	 * @param country_id 国家ID，首次进入默认为0
	 * @return
	 */
	public RequestParams getOverseaModuleQuestionListParam(String page, String cata_id,
			String country_id) {
		// Adds page, cata_id and country_id; their defaults of "0" are the caller's to pass.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("page", page);
		mParanms.put("cata_id", cata_id);
		mParanms.put("country_id", country_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 问答列表筛选-国家
	 * 
	 * @param cata_id 分类ID，首次进入默认为0
	 * @return
	 */
	public RequestParams getOverseaModuleQuestionListScreenCountryListParam(String cata_id) {
		// cata_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cata_id", cata_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 问答列表筛选-国家下点击内容
	 * 
	 * @param cata_id 分类ID，首次进入默认为0
	 * @param country_id 国家ID，首次进入默认为0
	 * @return
	 */
	public RequestParams getOverseaModuleQuestionCountryParam(String cata_id,
			String country_id) {
		// Adds cata_id and country_id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("cata_id", cata_id);
		mParanms.put("country_id", country_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 删除购物车产品
	 * 
	 * @param goodsId
	 * @return
	 */
	public RequestParams deleteShoppingCartGoods(String goodsId) {
		Map<String, String> mParanms = getCommomParameters();

		// String.valueOf on a String picks the Object overload, so a null goodsId is signed as the
		// text "null".
		mParanms.put("product_id", String.valueOf(goodsId));
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	// =====================购物车模块======================================
	/**
	 * 收藏购物车商品
	 * 
	 * @param product_id
	 *            {@link String} 商品ID，加入购物车返回的商品ID
	 * @return
	 */
	public RequestParams collectionShoppingCartGoods(String product_id) {
		Map<String, String> mParanms = getCommomParameters();
		// toString on a String returns the same text; a null product_id throws
		// NullPointerException before signing.
		mParanms.put("product_id", product_id.toString());
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 改变购物车里的商品的状态，选中或者非选中，
	 * 
	 * @param product_id
	 * @param status
	 * @param allenable
	 * @return
	 */
	public RequestParams changeCheckedStatus(String product_id, int status,
			int allenable) {

		// product_id is a String here, so a comma-joined list can pass through, while
		// requestCheckedStatus takes a single int.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("product_id", product_id);
		mParanms.put("status", String.valueOf(status));
		mParanms.put("allenable", String.valueOf(allenable));

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
	
	/**
	 * 删除项目收藏
	 * 
	 * @param str
	 *            ID多个用逗號隔开 例如: 1,2,3,4,5,6
	 * @return
	 */
	public RequestParams getOverseaModuleProjectCollectionDeletaParam(String str) {
		Map<String, String> mParanms = getCommomParameters();
		// The str argument is sent under ids, e.g. "1,2,3".
		mParanms.put("ids", str);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 专家详情
	 * 
	 * @param expert_id
	 *            专家ID
	 * @return
	 */
	public RequestParams getOverseaModuleExpertDetail(String expert_id) {
		// expert_id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("expert_id", expert_id);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
	
	/**
	 * 海外预约-预约专家
	 * @param expert_name 专家名称
	 * @param expert_id 专家ID
	 * @param mobile_phone 手机号
	 * @param customer_name 客户姓名
	 * @param hope_time 预约时间
	 * @param check_code_m 验证码
	 * @return
	 */
	public RequestParams getOverseaModuleExpertAppointmentCommmitParam(
			String expert_name, String expert_id, String mobile_phone,
			String customer_name,String hope_time, String check_code_m) {
		// Six appointment fields are added; hope_time is a String passed through unchanged.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("expert_name", expert_name);
		mParanms.put("expert_id", expert_id);
		mParanms.put("mobile_phone", mobile_phone);
		mParanms.put("customer_name", customer_name);
		mParanms.put("hope_time", hope_time);
		mParanms.put("check_code_m", check_code_m);
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 预约课程
	 * 
	 * @return
	 */
	public RequestParams getOverseaModuleClassDetail(int id) {
		// The int id becomes text under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
	
	/** 发送分享课程成功后的请求 */
	public RequestParams getSendShareClassSuccessRequestParams(int id) {
		// Builds the same map as getOverseaModuleClassDetail: the int id as text under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id + "");
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 返回滑动list
	 * @param id 栏目ID
	 * @param page 分页
	 * @param keywords 关键字搜索
	 * @return
	 */
	public RequestParams getInformationNormalRequestParams(String id,
			String page, String keywords) {
		// Adds id, page and keywords; a null keywords value is signed as empty rather than left
		// out.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		mParanms.put("page", page);
		mParanms.put("keywords", keywords);
		
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 返回栏目
	 * @param id 栏目ID
	 * 
	 * @return
	 */
	public RequestParams getInformationNormalChannelRequestParams(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);

		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 返回咨询详情
	 * @param id 文章ID
	 * @return
	 */
	public RequestParams getInformationDetailRequestParams(String id) {
		// id is the only added key.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id);
		
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}

	/**
	 * 首页的列表的点赞
	 * @param article_id 文章id
	 * @param status 状态 0取消赞 1赞
	 * @return
	 */
	public RequestParams sendFabulousRequestParams(int article_id, int status) {
		// Both ints are joined with "", so status 0 gives "0" and is still sent.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("article_id", article_id+"");
		mParanms.put("status", status+"");
		
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
	
	/**
	 * 收藏接口的参数
	 * @param id
	 * @return
	 */
	public RequestParams sendCollectionRequestParams(int id) {
		// The int id becomes text under id.
		Map<String, String> mParanms = getCommomParameters();
		mParanms.put("id", id+"");
		
		String signature = getSignature(mParanms);
		mParams = new RequestParams(mParanms);
		mParams.put("sign", signature);
		return mParams;
	}
}
