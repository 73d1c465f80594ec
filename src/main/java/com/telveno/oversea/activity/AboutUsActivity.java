/*
 * Shows an about screen with the installed version, links fetched from the server and an in-app
 * update flow. Two requests go out through GenericDataManager with this activity as callback, and
 * onRequestSuccess tells them apart by requestId. When the server's version number exceeds the
 * installed one, the update row opens a dialog whose confirm button hands the URL to checkFile,
 * which clears any earlier download and starts a new one through the system DownloadManager. A
 * broadcast receiver and a content observer then follow the download whose id is stored under
 * DL_ID, update a progress dialog and, on success, install the file once its package name and
 * signatures match this app.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.BadgeView;
import com.telveno.oversea.data.AboutUsData;
import com.telveno.oversea.data.DeviceInfo;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.data.VersionData;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.AboutUsParser;
import com.telveno.oversea.parser.VersionDataParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.LogUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.UIUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/***  
 * the activity of about us
 *
 **/
public class AboutUsActivity extends BaseActivity implements View.OnClickListener,IRequestCallback{

	private RelativeLayout mRlBack;
	private RelativeLayout mRlVersionUpdata;
	private RelativeLayout mRlSinaInfo;
	private RelativeLayout mRlWechartInfo;
	private RelativeLayout mRlServiceProtocol;

	//version
	private VersionData mVersionData;
	private TextView mTvVersionName;
	private TextView mTvUpdataInfo;
	private Dialog mUpdataDialog;
	private TextView mTvVersionUpdata;
	private TextView mTvSinaName;
	private TextView mTvWechartName;
	private LinearLayout mLlLayout;
	//no connection
	private RelativeLayout mLayoutNoConnection;
	private TextView mTvConnection;
	//dowmload
	public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
	private static final String WEIXIN_PAKGENAME = "com.tencent.mm";
	private static final String WEIXIN_PAKGENAME_ACTIVITY = "com.tencent.mm.ui.LauncherUI";
	private static final int DOWNLOAD_REQUSTCODE = 1000;
	private DownloadManager mDownloadManager;
	private String mFileName;
	private ProgressBar mProgressBar;
	private TextView mTvProgress;
	private DownloadManager.Query mQuery;
	private Dialog mProgressDialog;
	/**
	 * Id returned by enqueue; queries read the copy stored under DL_ID, not this field.
	 */
	private long mLoadId;
	private BroadcastReceiver receiver;
	/**
	 * CacheUtils key for the id of the tracked download; a stored 0 means no download is tracked.
	 */
	private static final String DL_ID = "downloadId";
	private DownloadChangeObserver downloadObserver;

	//constant
	private static final int CHECK_VERSION_UPDATA = 0;
	private static final int GET_ABOUT_US_URL = 1;
	//data
	private AboutUsData mAboutUsData;
	private Dialog mWeiXinDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// initResourceId must run first because initListener and checkNetwork use the views it
		// looks up, and initNoConnectionUI must run before checkUpdata and initData because both
		// call checkNetwork, which toggles mLayoutNoConnection.
		initResourceId();
		initListener();
		initNoConnectionUI();
		checkWeixin();
		checkUpdata();
		initData();
	}

	private void initNoConnectionUI() {
		mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
		mTvConnection = (TextView) findViewById(R.id.tv_connection);
		mTvConnection.setOnClickListener(this);

	}

	/**
	 * Shows either the no-connection layout or the main layout and returns whether a network is
	 * available; callers skip their request when it returns false.
	 */
	private boolean checkNetwork(){
		boolean hasNetwork = false;
		if(!NetUtil.hasNetwork(this)){
			mLayoutNoConnection.setVisibility(View.VISIBLE);
			mLlLayout.setVisibility(View.GONE);
		}else{
			mLayoutNoConnection.setVisibility(View.GONE);
			mLlLayout.setVisibility(View.VISIBLE);
			hasNetwork = true;
		}
		return hasNetwork;
	}
	private void checkWeixin() {
		// Hiding this row is the only guard before toWeiXin, which is reached from this row's
		// dialog, so the launch runs only when the package named by WEIXIN_PAKGENAME is installed.
		if(!isWeixinAvilible(this)){
			mRlWechartInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * search data
	 */
	private void initData() {
		if(checkNetwork()){
			// The version label and the about-us request happen only when a network is found; the
			// tv_connection click calls this again.
			mTvVersionName.setText("v"+DeviceInfo.getVersionName());
			initUrlData();
		}
	}

	/**
	 * get about us data
	 */
	private void initUrlData() {
		// The loading indicator is hidden in onRequestSuccess or onRequestError; since checkUpdata
		// shows it as well, whichever response arrives first hides it.
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
		// Unlike checkUpdata, this request passes its base address explicitly to dataRequestNew.
		mDataManager.dataRequestNew(GET_ABOUT_US_URL, "post", "http://api.restful.shop.example", "ovsucenter/about", mParams, new AboutUsParser(), this);
	}

	/**
	 * init listener
	 */
	private void initListener() {
		mRlBack.setOnClickListener(this);
		mRlVersionUpdata.setOnClickListener(this);
		mRlSinaInfo.setOnClickListener(this);
		mRlWechartInfo.setOnClickListener(this);
		mRlServiceProtocol.setOnClickListener(this);
	}

	/**
	 * init resource id
	 */
	private void initResourceId() {
		mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
		mLlLayout = (LinearLayout)findViewById(R.id.ll_layout);
		mTvVersionName = (TextView) findViewById(R.id.tv_version_name_about_us);
		mRlVersionUpdata = (RelativeLayout) findViewById(R.id.rl_version_updata);
		mTvVersionUpdata = (TextView) findViewById(R.id.tv_version_updata);
		mTvUpdataInfo = (TextView) findViewById(R.id.tv_updata_info);
		mRlSinaInfo = (RelativeLayout) findViewById(R.id.rl_sina_info);
		mTvSinaName = (TextView) findViewById(R.id.tv_sina_name);
		mRlWechartInfo = (RelativeLayout) findViewById(R.id.rl_wechart_info);
		mTvWechartName = (TextView) findViewById(R.id.tv_wechart_name);
		mRlServiceProtocol = (RelativeLayout) findViewById(R.id.rl_service_protocol);
	}

	/**
	 * all click event
	 */
	@Override
	public void onClick(View v) {
		// Also receives clicks from buttons inside the update and copy-confirm dialogs, which
		// register this activity as their listener.
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.rl_version_updata://判断是否是最新的版本
			// mHasUpdata turns true only after the version check reported a newer build, so before
			// that the row does nothing.
			if(mHasUpdata){
				showUpdateDialog(mUpdateVersion,mUpdateDesc);
			}
			break;
		case R.id.rl_sina_info://新浪信息
			toSinaWeibo();
			break;
		case R.id.rl_wechart_info:
			showToWeiXinDialog("公众号已复制");
			break;
		case R.id.rl_service_protocol:
			toServiceProtocolActivity();
			break;
		case R.id.tv_update_now:
			// Stored on the application so the retry paths in queryDownloadStatus and installApk
			// can restart the download with the same URL; an empty URL only closes the dialog.
			FifthAveApplication.versionurl = mVersionData.getUrl();
			if(!TextUtils.isEmpty(mVersionData.getUrl())){
				checkFile(this,mVersionData.getUrl());
			}
			mUpdataDialog.dismiss();
			break;
		case R.id.iv_update_cancle://dialog cancle
			mUpdataDialog.dismiss();
			break;
		case R.id.tv_connection://重新连接
			// Retries both requests; each checks the network again and toggles the layouts.
			initData();
			checkUpdata();
			break;
		case R.id.tv_cancel://取消
			mWeiXinDialog.dismiss();
			break;
		case R.id.tv_sure://进入微信
			toWeiXin();
			mWeiXinDialog.dismiss();
			break;
		default:
			break;
		}
	}

	private void toWeiXin() {
		//复制内容
		ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);  
		// The copied text is the hint that onRequestSuccess filled from the about-us data's
		// weixin_no.
		cm.setText(mTvWechartName.getHint().toString().trim());
		//进入微信
		Intent intent = new Intent();  
		ComponentName cmp = new ComponentName(WEIXIN_PAKGENAME, WEIXIN_PAKGENAME_ACTIVITY);  
		intent.setAction(Intent.ACTION_MAIN);  
		intent.addCategory(Intent.CATEGORY_LAUNCHER);  
		// NEW_TASK together with the explicit launcher component starts the other app's main
		// screen as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		intent.setComponent(cmp);  
		startActivity(intent);
	}

	private void showToWeiXinDialog(String title) {
		View view = View.inflate(AboutUsActivity.this, R.layout.to_weixin_dailog, null);
		// The Dialog is created once and reused, but a fresh view is inflated on each call and set
		// as its content, so the cancel and confirm listeners are bound to the new buttons every
		// time.
		if(mWeiXinDialog == null){
			mWeiXinDialog = new Dialog(AboutUsActivity.this, R.style.MyDialogStyle);
		}
		RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
		
		rl_layout.getBackground().setAlpha(53);
		tv_title.setText(title);
		
		mWeiXinDialog.setContentView(view);
		Window window = mWeiXinDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Both dimensions match the parent, so the dialog layout covers the whole activity.
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		mWeiXinDialog.show();
		tv_cancel.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
	}

	/**
	 * jump to sina webo
	 */
	private void toSinaWeibo() {
		// Does nothing until the about-us request has succeeded with a non-null sina_url; the
		// service protocol method below follows the same rule.
		if(mAboutUsData != null && mAboutUsData.getSina_url() != null){
			UrlManager.getInstance().handlerUrlDataWebView(mAboutUsData.getSina_url(), "示例商城新浪微博");
		}
	}


	/**
	 * jump to serviceProtocol
	 */
	private void toServiceProtocolActivity() {
		if(mAboutUsData != null && mAboutUsData.getService_url() != null){
			UrlManager.getInstance().handlerUrlDataWebView(mAboutUsData.getService_url(), "示例商城用户服务协议");
		}
	}

	private void checkUpdata() {
		if(checkNetwork()){
			ProgressBarUtil.show();
			GenericDataManager mDataManager = GenericDataManager.getInstance();
			RequestParams mParams = RequestParameterFactory.getInstance().getVersion();
			// The version request uses dataRequest with a relative path and the version
			// parameters; its answer arrives under CHECK_VERSION_UPDATA.
			mDataManager.dataRequest(CHECK_VERSION_UPDATA, "get", "sys/ovslatestversion", mParams, new VersionDataParser(), this);
		}
	}

	@Override
	public void onRequestStart(int requestId) {
		
	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
		ProgressBarUtil.hide();
		switch (requestId) {
		case CHECK_VERSION_UPDATA:
			// Only a result code of "ok" is acted on; any other code, or a null payload, leaves
			// the screen unchanged.
			if("ok".equals(result.getResult_code())){
				mVersionData = (VersionData) result.getData();
				if(mVersionData != null){
					// Compares version_num with DeviceInfo.getVersionCode(): for example 3 and "4"
					// give 3 < 4, so the badge, hint and mHasUpdata are set; a version_num that is
					// not a number makes Integer.valueOf throw.
					int newVersionCode = Integer.valueOf(mVersionData.getVersion_num());
					if(DeviceInfo.getVersionCode() < newVersionCode){
						initBadgeView();
						mUpdateVersion = mVersionData.getVersion();
						mUpdateDesc = mVersionData.getDesc();
						mTvUpdataInfo.setHint("有新版本可用");
						mHasUpdata = true;
					}else{
						mTvUpdataInfo.setHint("已是最新版本");
					}
					
				}
			}
			break;

		case GET_ABOUT_US_URL:
			if("ok".equals(result.getResult_code())){
				mAboutUsData  = (AboutUsData) result.getData();
				if(mAboutUsData != null){
					// Both values are kept as hints; toWeiXin later copies the second hint to the
					// clipboard.
					mTvSinaName.setHint(mAboutUsData.getSina_title());
					mTvWechartName.setHint(mAboutUsData.getWeixin_no());
				}
			}
			break;
		}
	}
	private void initBadgeView() {
		// Attaches a dot badge to the version update label, sized and offset by the size20
		// dimension.
		BadgeView badgeView = new BadgeView(this, mTvVersionUpdata);
		badgeView.setWidth(UIUtils.getDimens(R.dimen.size20));
		badgeView.setHeight(UIUtils.getDimens(R.dimen.size20));
		badgeView.setBadgeMargin(UIUtils.getDimens(R.dimen.size20));
		badgeView.setText("●");
		badgeView.show();
	}
	/**
	 * Set when a newer version is reported; with the two strings below it feeds showUpdateDialog
	 * from the update row.
	 */
	private boolean mHasUpdata = false;
	private String mUpdateVersion;
	private String mUpdateDesc;

	@Override
	public void onRequestError(int requestId, Throwable error) {
		// Errors only hide the loading indicator, so the screen keeps whatever it showed before.
		ProgressBarUtil.hide();
	}

	/**
	 * 显示更新的dialog
	 */
	private void showUpdateDialog(String version, String desc) {
		// A new Dialog is built on each call and replaces mUpdataDialog, which the confirm and
		// cancel clicks in onClick dismiss.
		mUpdataDialog = new Dialog(AboutUsActivity.this, R.style.loading_dialog);
		mUpdataDialog.setCanceledOnTouchOutside(false);
		mUpdataDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(AboutUsActivity.this, R.layout.dialog_version_update_new, null);
		TextView tv_version_name = (TextView) view.findViewById(R.id.tv_version_name);
		ImageView iv_update_cancle = (ImageView) view.findViewById(R.id.iv_update_cancle);
		TextView mTvVersionContent = (TextView) view.findViewById(R.id.tv_version_content);
		TextView tv_update_now = (TextView) view.findViewById(R.id.tv_update_now);
		tv_version_name.setText(version);
		mTvVersionContent.setText(desc);
		mUpdataDialog.setContentView(view);

		 iv_update_cancle.setOnClickListener(this);
		 tv_update_now.setOnClickListener(this);
		 mUpdataDialog.show();
        }
	private void checkFile(Context context,String url) {
		// The file name is the last path segment of the URL, for example a/b/c.apk gives c.apk; it
		// is kept in mFileName because installApk rebuilds the path from it.
		String[] name = url.split("/");
		String fileName = name[name.length-1].trim();
		mFileName = fileName;
		//检查sd卡状态
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			// openDownloadUrl and queryDownloadStatus use this manager, so it must be set before
			// either runs.
			mDownloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
			//删除文件
			File path = new File("" + Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS+"/"+mFileName);
			if(path.exists()){
				//删除旧文件
				path.delete();
			}

			// Cancels the download tracked under DL_ID, or passes 0 when none is stored, and
			// clears the key before openDownloadUrl checks it.
			mDownloadManager.remove(CacheUtils.getLong(this, DL_ID, 0));
			CacheUtils.removeLong(this, DL_ID);
			showProcessDialog();
			//调用系统下载
			openDownloadUrl(context, url, mFileName);
		}
	}


	private void showProcessDialog() {
		// A restart after a failed or paused download replaces the dialog shown before.
		if(mProgressDialog != null){
			mProgressDialog.dismiss();
		}
		mProgressDialog = new Dialog(AboutUsActivity.this, R.style.loading_dialog);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(AboutUsActivity.this, R.layout.dialog_version_progress, null);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progress_version_update);
		mTvProgress = (TextView) view.findViewById(R.id.tv_version_update);
		View goBrower = view.findViewById(R.id.tv_go_brower);
		// Offers opening a download page in the browser while the in-app download runs.
		goBrower.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();  
				intent.setAction("android.intent.action.VIEW");  
				Uri content_url = Uri.parse("http://m.shop.example/download");  
				intent.setData(content_url);  
				startActivity(intent); 

			}
		});
		// Consuming every key, the back key included, keeps the dialog open until a successful
		// download dismisses it or a restart replaces it.
		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return true;
			}
		});
		mProgressDialog.setContentView(view);
		mProgressDialog.show();
	}
	/**
	 * 调用系统下载
	 */
	public  void openDownloadUrl(Context context,String url,String fileName) {
		// Requires mDownloadManager to have been set by checkFile.
		Uri resource = Uri.parse(url); //返回由编码字符串指定的Uri
		DownloadManager.Request request = new DownloadManager.Request(resource);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE  
				| DownloadManager.Request.NETWORK_WIFI);//下载时所需要依赖的网络，默认为任何网络
		request.setAllowedOverRoaming(false);//禁用漫游
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//在通知栏显示下载通知
		MimeTypeMap mimeTypeMap= MimeTypeMap.getSingleton();  
		// The MIME type comes from the URL's file extension; an unknown extension gives null.
		String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));  
		request.setMimeType(mimeString);  //设置文件的 MIME 类型，媒体扫描仪得知要扫描的文件的类型并且要获取的文件的MIME类型
		request.setShowRunningNotification(true);//下载进行时是否显示通知
		request.setVisibleInDownloadsUi(true);//控制下载主要界面是否在系统下载应用可见
		// The destination is the public Downloads directory, plus fileName.
		// It must match the path used in checkFile and installApk.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);//设置将下载文件下载到公共下载目录
		request.setTitle("示例商城");

		// A stored 0 means nothing is tracked, so the request is enqueued and its id saved under
		// DL_ID for queryDownloadStatus and the observer; otherwise the tracked download's status
		// is checked instead of enqueuing.
		if(CacheUtils.getLong(this, DL_ID, 0) == 0){
			mLoadId = mDownloadManager.enqueue(request);
			//将下载请求放入队列
			CacheUtils.putLong(this, DL_ID, mLoadId);
		}else{
			//检查下载状态
			queryDownloadStatus();
		}
		// The receiver and the observer are registered once, on the first call, and released in
		// onDestroy.
		if (receiver == null){
			//下载完成后会有通知
			receiver = new BroadcastReceiver() {
				// ACTION_DOWNLOAD_COMPLETE is broadcast for any download, but queryDownloadStatus
				// filters by the stored id, so it always inspects the tracked one.
				@Override
				public void onReceive(Context context, Intent intent) {
					//检查下载状态
					queryDownloadStatus();
				}
			};
			//注册下载完成状态
			registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
		//下载进度
		if (downloadObserver == null){
			// The Handler is bound to the calling thread, the main thread on the shown call paths,
			// so onChange can update the progress views.
			downloadObserver = new DownloadChangeObserver(new Handler());   
			getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);   
		}
	}

	/**
	 * 下载的状态
	 */
	private void queryDownloadStatus() {
		if(mDownloadManager != null){
			if(mQuery == null){
				mQuery = new DownloadManager.Query();
			}
			// Only the download whose id is stored under DL_ID is queried.
			mQuery.setFilterById(CacheUtils.getLong(this, DL_ID, 0));
			Cursor c = mDownloadManager.query(mQuery);
			if(c.moveToFirst()){ //将游标移动到第一行
				
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));//返回指定 for_column的下载状态(COLUMN_STAUTS)
				// Paused, failed and unknown statuses restart the download through checkFile,
				// which cancels the old request and enqueues a new one; pending and running only
				// log.
				switch(status){ 
				/*STATUS_PAUSED - 下载已暂停*/
				case DownloadManager.STATUS_PAUSED: 
					LogUtils.e("devlog", "STATUS_PAUSED");
					//文件重新下载
					checkFile(this,FifthAveApplication.versionurl);
					
					break; 
				case DownloadManager.STATUS_PENDING: 
					LogUtils.e("devlog", "STATUS_PENDING");
					break;
				case DownloadManager.STATUS_FAILED:
					LogUtils.e("devlog", "STATUS_FAILED"); 
					checkFile(this,FifthAveApplication.versionurl);
					break;
				case DownloadManager.STATUS_RUNNING: 
					LogUtils.e("devlog", "STATUS_RUNNING");
					break; 
				case DownloadManager.STATUS_SUCCESSFUL: 
					//下载完成，准备安装
					LogUtils.e("devlog", "下载完成");
					//安装应用程序
					try {
						// Dismisses the progress dialog before installApk; an exception from
						// either is printed and status handling ends there.
						mProgressDialog.dismiss();
						installApk();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break; 
				default:
					//删除文件
					checkFile(this,FifthAveApplication.versionurl);
				}
			}
			// The cursor is closed whether or not a row was found.
			c.close();
		}
	}

	/**
	 * 安装apk文件
	 */
	protected void installApk() {
		Intent intent = new Intent();  
		intent.setAction(Intent.ACTION_VIEW);  
		intent.addCategory(Intent.CATEGORY_DEFAULT);  
		// Must match the destination set in openDownloadUrl and the path checkFile deletes, both
		// built from mFileName.
		File path = new File("" + Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS+"/"+mFileName);
		LogUtils.d("devlog", path.getAbsolutePath());
		if(path.exists()){
			// A file that fails the package and signature check is deleted and no new download
			// starts; a missing file restarts the download instead.
			if(isSignedLikeThisApp(path)){
				intent.setDataAndType(Uri.fromFile(path), "application/vnd.android.package-archive");  
				startActivityForResult(intent,DOWNLOAD_REQUSTCODE);
			}else{
				LogUtils.e("devlog", "apk package or signature does not match");
				path.delete();
			}
		}else {
			checkFile(this,FifthAveApplication.versionurl);
		}
	}

	/**
	 * 检查apk包名和签名是否与当前应用一致
	 */
	private boolean isSignedLikeThisApp(File apk) {
		PackageManager pm = getPackageManager();
		// Package name and signatures are read from the archive itself; a file that cannot be
		// parsed yields null and fails the check.
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if(archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)){
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the two signature arrays element by element and in order, so
			// the archive must carry exactly this app's signatures.
			return Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}


	class DownloadChangeObserver extends ContentObserver{   

		public DownloadChangeObserver(Handler handler) {   
			super(handler);   
		}   

		@Override   
		public void onChange(boolean selfChange) {   
			super.onChange(selfChange);   
			int mDownload_so_far = 0;   
			int mDownload_all = 0;   
			int mProgress = 0;  
			if(mQuery==null){   
				mQuery=new DownloadManager.Query();   
			}   
			mQuery.setFilterById(CacheUtils.getLong(AboutUsActivity.this, DL_ID, 0));   
			Cursor c=mDownloadManager.query(mQuery);   

			// Filtering by one download id gives at most one row.
			while(c.moveToNext()){   
				mDownload_so_far=c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));   
				mDownload_all=c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));   
				// Progress is scaled to 99, for example 512 of 1024 bytes gives 512 * 99 / 1024 =
				// 49, so the bar stays below 100 until success closes the dialog; the long cast
				// keeps the product from overflowing int, as 30,000,000 bytes times 99 would.
				mProgress = (int) (((long) mDownload_so_far * 99) / mDownload_all);   
				LogUtils.d("devlog", String.valueOf(mProgress));
				// Zero and negative values, such as while the total size column still holds -1,
				// leave the bar unchanged.
				if(mProgress > 0){
					mProgressBar.setProgress(mProgress);   
					mTvProgress.setText(String.valueOf(mProgress) +" %");
				}
			}   
			c.close();
		}   
	}   

	/**
	 * Scans every installed package for WEIXIN_PAKGENAME; a null list counts as not installed.
	 */
	public static boolean isWeixinAvilible(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn =pinfo.get(i).packageName;
				if (pn.equals(WEIXIN_PAKGENAME)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ProgressBarUtil.hide();
		// Unregisters the receiver and the observer only if openDownloadUrl created them.
		if(receiver != null){
			unregisterReceiver(receiver);
		}
		if(downloadObserver != null){
			getContentResolver().unregisterContentObserver(downloadObserver);
		}
	}
}
