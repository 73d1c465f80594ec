/*
 * Static entry points for login, account, phone-binding, topic-promotion and launch-ad requests.
 * Each helper asks the RequestParameterFactory singleton for a RequestParams built from its
 * arguments. It then hands GenericDataManager a leading integer, an HTTP method string, an
 * endpoint, those params, a new parser and the caller's IRequestCallback. No helper returns a
 * value or keeps state of its own, so the outcome reaches the caller only through the callback.
 * The parser chosen for each call fixes the type held in the Result that the callback receives.
 */
package com.telveno.oversea.network;

import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.parser.AdBigImageParser;
import com.telveno.oversea.parser.ArticlePromoteParser;
import com.telveno.oversea.parser.CommitBindParser;
import com.telveno.oversea.parser.GetUserInfoParser;
import com.telveno.oversea.parser.LoginParser;
import com.telveno.oversea.parser.LoginStateParser;
import com.telveno.oversea.parser.ThridPartyBindCodeParser;
import com.telveno.oversea.parser.UpfileInfoParser;
import com.telveno.oversea.parser.UserUpdataPasswordDataParser;
import com.loopj.android.http.RequestParams;

public class Net {
	/**
	 * Fetched once when the class loads and used by every helper except getUserInfo and
	 * getUpfileInfo, which each call getInstance again into a local variable.
	 */
	private static GenericDataManager mDataManager = GenericDataManager
			.getInstance();

	/**
	 * 获取话题推广相关信息
	 * 
	 * @param identity
	 * @param iRequestCallback
	 */
	public static void getArticlePromote(String identity,
			IRequestCallback iRequestCallback) {
		RequestParams mParams = RequestParameterFactory.getInstance()
				.getArticlePromoteParams(identity);
		// The answer is parsed as ArticlePromoteData and goes to iRequestCallback; nothing is
		// returned to the caller.
		mDataManager.dataRequest(3, "post",
				RequestURL.URL_ARTICAL_PROMOTO, mParams,
				new ArticlePromoteParser(), iRequestCallback);
	}

	/**
	 * 第三方登录
	 * 
	 * @param identify
	 * @param nickName
	 * @param provider_name
	 * @param email
	 * @param avatar
	 */
	public static void getThirdLogin(String identify, String nickName,
			String provider_name, String email, String avatar,
			IRequestCallback iRequestCallback) {
		
		RequestParams mParams = RequestParameterFactory
				.getInstance()
				.thirdLogin(identify, nickName, provider_name, email, avatar);
		// This is the only helper here that sends with "get"; every other one sends with "post".
		// Its answer is parsed as LoginBean.
		mDataManager.dataRequest(3,"get",
				RequestURL.URL_THIRD_LOGIN, mParams, new LoginParser(),
				iRequestCallback);
	}
	
	/**
	 * 修改密码请求
	 */
	public static void getUserUpdatePassword(String oldpwd,String newpwd,String renewpwd,
			IRequestCallback iRequestCallback){
		RequestParams mParams = RequestParameterFactory
				.getInstance()
				.updatePassword(oldpwd,newpwd,renewpwd);
		// The three password strings are passed to the factory exactly as given, with no check in
		// this method.
		mDataManager.dataRequest(0,"post",
				RequestURL.URL_USER_UPDATE_PASSWORD, mParams, new UserUpdataPasswordDataParser(),
				iRequestCallback);
		
	}

	/**
	 * Sends only the factory's default parameters and parses the answer as LoginStateData.
	 */
	public static void getIsLogined(IRequestCallback iRequestCallback) {
		RequestParams mParams = RequestParameterFactory.getInstance()
				.getDefaulParam();
		mDataManager.dataRequest(0, "post",
				RequestURL.URL_VALIDATION_ISLOGIN, mParams,
				new LoginStateParser(), iRequestCallback);
	}

	/**
	 * 获取会员信息
	 * 
	 * @param iRequestCallback
	 */
	public static void getUserInfo(IRequestCallback iRequestCallback) {
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance()
				.getDefaulParam();
		// The endpoint is written inline here rather than taken from RequestURL, so editing the
		// RequestURL constants does not change this request.
		mDataManager.dataRequest(1, "post", "rpcucenter/userinfo",
				mParams, new GetUserInfoParser(), iRequestCallback);
	}

	/**
	 * 获取上传文件所需要的基础信息
	 */
	public static void getUpfileInfo(IRequestCallback iRequestCallback) {
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance()
				.getUpfileInfoParam("json");
		// The literal "json" is the only argument this request passes to the factory.
		mDataManager.dataRequest(0, "post", "rpccloudcos/get_upfile_info",
				mParams, new UpfileInfoParser(), iRequestCallback);
	}


	/**
	 * 第三方登录绑定手机号获取验证码
	 * @param iRequestCallback
	 */
	public static void getThirdPartyBindCode(String providerName,String identity,String mobile_phone,
			IRequestCallback iRequestCallback){
		RequestParams mParams = RequestParameterFactory.getInstance().getThirdPartyBindCodeParams(providerName,identity,mobile_phone);
		// Uses the same leading integer, 2, as commitBind, checkBind and getBigAdImage.
		mDataManager.dataRequest(2, "post","rpcuser/getbindregistephonecode", mParams,new ThridPartyBindCodeParser(), iRequestCallback);
	}
	
	
	
	/**
	 * Sends the provider name, identity, phone number, bind code, email and avatar in one request,
	 * and parses the answer as CommitBindData.
	 */
	public static void commitBind(String providerName,String identify, String mobile_phone,String bindCode, String email,
			 String avatar, IRequestCallback iRequestCallback){
		RequestParams mParams = RequestParameterFactory.getInstance().commitThirdPartyBindParams(providerName,identify, mobile_phone, bindCode,email,avatar);
		mDataManager.dataRequest(2, "post","rpcuser/bindphone", mParams,new CommitBindParser(), iRequestCallback);
	}
	
	/**
	 * 检查是否绑定过已经
	 * @param providerName
	 * @param identity
	 * @param iRequestCallback
	 */
	public static void checkBind(String providerName,String identity,String nickName,
			String avatar,IRequestCallback iRequestCallback){
		RequestParams mParams = RequestParameterFactory.getInstance().checkBindParams(providerName, identity, nickName, avatar);
		// Reuses CommitBindParser, so this check also delivers a CommitBindData result to the
		// callback.
		mDataManager.dataRequest(2, "post","rpcuser/provider_new", mParams,new CommitBindParser(), iRequestCallback);
	}
	
	/**
	 * 获取广告启动页图片
	 * @param iRequestCallback
	 */
	public static void getBigAdImage(IRequestCallback iRequestCallback) {
		RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
		// Calls dataRequestNew, which takes a base address as its own argument beside the path,
		// whereas every other helper here passes dataRequest a single endpoint string.
		mDataManager.dataRequestNew(2, "post", "http://api.restful.shop.example","index/ad_screen", mParams, new AdBigImageParser(),iRequestCallback);
	}
	
}
