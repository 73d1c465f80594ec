/*
 * Shows share dialogs for several screens. Each share item posts a per-channel statistics request,
 * then hands a web link card (title, description and thumbnail) to the UMeng ShareAction for the
 * chosen platform; the copy item puts the link on the clipboard instead. All content and the kind
 * of dialog opened last live in fields of one shared instance, so each show call overwrites what
 * the previous one stored. Each dialog method registers a receiver for the "is_start_from_share"
 * broadcast. When that broadcast arrives, the receiver reopens the same kind of dialog from the
 * stored fields and then drops itself. When a share completes, the callback reads the stored
 * dialog kind to choose between the class callback request and the points request.
 */
package com.telveno.oversea.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.CommonDialog;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Reached only through getInstance, since the constructor is private. Because the one instance
 * keeps the last context and content, callers on different screens replace each other's state.
 */
public class ShareUtils {

    private static ShareUtils instance = null;
    /**
     * Set only by showShareDialogClass. It is read when the receiver reopens the class dialog and
     * when the class callback request is built. The other show methods and shareInfoByMedia leave
     * the previous value in place.
     */
    private int mClassId;

    private ShareUtils() {
    }

    /**
     * Lazily creates the instance on the first call. Later calls return the same object, still
     * holding whatever the last dialog or share stored.
     */
    public static ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    /**
     * Opened in an in-app web view by the rule row of the normal and home-collage dialogs.
     */
    private static final String SHARE_RULE_URL = "http://mobile.shop.example/help/question/242";
    /**
     * Context of the most recent show or share call. shareMethod uses it to build the thumbnail
     * and to look up the cached token, and the copy item uses it for the clipboard and the toast.
     */
    private Context mContext;
    /**
     * -1 means no dialog has been shown yet. onReceive then takes the default branch and reopens
     * nothing. shareInfoByMedia resets this field to -1, so its share callback posts the points
     * request.
     */
    private int mShareType = -1;
    /**
     * Non-null only while a receiver is registered, and unregisterShareReceiver sets it back to
     * null. onReceive compares it with itself to learn whether a show call has already replaced
     * it.
     */
    private ShareBroadcastReceiver mReceiver;
    /**
     * Context the current receiver was registered with. It is kept apart from mContext because
     * each show method assigns mContext before unregistering the old receiver, and that receiver
     * must be removed from the context that registered it.
     */
    private Context mReceiverContext;

    /**
     * Content of the last share. shareMethod builds the web card from these four fields, and the
     * receiver passes them back into the show methods to reopen the same dialog.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImage;
    private String mShareLink;

    /**
     * Channel codes sent with the statistics request, one per dialog item. The copy item has its
     * own code as well.
     */
    private static final String SINA_CHANNEL_ID = "0";
    private static final String WECHART_CHANNEL_ID = "1";
    private static final String WECHART_CIRCLE_CHANNEL_ID = "2";
    private static final String COPY_CHANNEL_ID = "-2";
    private static final String QQ_CHANNEL_ID = "4";
    private static final String QZONE_CHANNEL_ID = "5";

    /**
     * Request IDs passed to the data manager with each request.
     */
    private static final int SEND_SHARE_SERVICE_REQUEST = 4;
    private static final int SEND_SHARE_SUCCESS_REQUEST = 0;
    private static final int SEND_SHARE_CLASS_SUCCESS_REQUEST = 1;

    /**
     * Values stored in mShareType to record which dialog was opened last. onReceive switches on
     * them, and shareMethod's callback tests for the class value.
     */
    private static final int SHARE_DIALOG_NORMAL = 2;
    private static final int SHARE_DIALOG_HOME_COLLAGE = 3;
    private static final int SHARE_DIALOG_INFROMATION = 5;
    private static final int SHARE_DIALOG_CLASS = 6;

    /**
     * 根据分享渠道分享
     */
    public void shareInfoByMedia(final Context context, String share_title, final String share_context, String share_image
            , final String share_link, final SHARE_MEDIA share_media) {
        // Only sets the content fields and shares directly. It sends no channel statistics,
        // registers no receiver, resets mShareType and leaves mClassId as it was.
        mContext = context;
        mShareType = -1;
        mShareTitle = share_title;
        mShareContent = share_context;
        mShareImage = share_image;
        mShareLink = share_link;
        shareMethod(share_media);
    }

    /**
     * 根据用户点击item分享
     */
    public void showShareDialog(final Context context, String share_title, final String share_context, String share_image, final String share_link) {
        // The context must be an Activity, or the cast throws. Returning early when it is
        // finishing leaves every field unchanged and registers no receiver for a closing screen.
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Stored before anything else so that shareMethod and the receiver can rebuild this share
        // later from the fields alone.
        mContext = context;
        mShareTitle = share_title;
        mShareContent = share_context;
        mShareImage = share_image;
        mShareLink = share_link;
        IntentFilter intentFilter = new IntentFilter("is_start_from_share");
        // Removes any receiver left by an earlier dialog before registering the new one, so at
        // most one is registered at a time. When onReceive reopens this dialog, this call also
        // removes the receiver that is currently running.
        unregisterShareReceiver();
        mReceiver = new ShareBroadcastReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
        // Recorded after registering, so the next unregister call targets the context that
        // actually holds this receiver.
        mReceiverContext = mContext;
        mShareType = SHARE_DIALOG_NORMAL;

        final CommonDialog mShareDialog = new CommonDialog(context);
        // Uses the information layout, which has the rule row, five platform items, copy and
        // cancel.
        View view = View.inflate(context, R.layout.item_share_dialog_information, null);
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        RelativeLayout rl_wx_circle = (RelativeLayout) view.findViewById(R.id.rl_wx_circle);
        RelativeLayout rl_we_chat = (RelativeLayout) view.findViewById(R.id.rl_we_chat);
        RelativeLayout rl_sina = (RelativeLayout) view.findViewById(R.id.rl_sina);
        RelativeLayout rl_qq_zone = (RelativeLayout) view.findViewById(R.id.rl_qq_zone);
        RelativeLayout rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
        RelativeLayout rl_copy = (RelativeLayout) view.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        rl_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UrlManager.getInstance().handlerUrlDataWebView(SHARE_RULE_URL, "分享赚钱规则说明");
            }
        });

        //分享到微信好友圈
        rl_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics request goes out before the share starts, so the channel is
                // logged even if the share later fails or is cancelled. It uses the share_link
                // this dialog captured, while shareMethod reads mShareLink.
                sendShareServiceRequest(WECHART_CIRCLE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        //分享到微信
        rl_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(WECHART_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        //分享到新浪
        rl_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(SINA_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.SINA);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ空间
        rl_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QZONE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QQ_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });

        //复制
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying logs the copy channel but leaves the dialog open, unlike the share
                // items. The user can still pick a platform afterwards.
                sendShareServiceRequest(COPY_CHANNEL_ID, share_link);
                // This is the android.text ClipboardManager, so setText places the link as plain
                // text.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mShareLink);
                ToastUtil.show(mContext, "链接已复制");
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only item that also unregisters the receiver. A share item leaves
                // it registered, so a later "is_start_from_share" broadcast can reopen the dialog.
                mShareDialog.dismiss();
                unregisterShareReceiver();
            }
        });


        mShareDialog.setContentView(view);
        mShareDialog.show();
    }

    /**
     * Follows the same flow as showShareDialog but inflates the default layout and records the
     * home-collage type, so a broadcast reopens this variant.
     */
    public void showShareDialogHomeCollage(final Context context, String share_title, final String share_context, String share_image, final String share_link) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        mContext = context;
        mShareTitle = share_title;
        mShareContent = share_context;
        mShareImage = share_image;
        mShareLink = share_link;
        IntentFilter intentFilter = new IntentFilter("is_start_from_share");
        unregisterShareReceiver();
        mReceiver = new ShareBroadcastReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
        mReceiverContext = mContext;
        // The receiver's switch reads this value to call back into this method with the stored
        // content.
        mShareType = SHARE_DIALOG_HOME_COLLAGE;

        final CommonDialog mShareDialog = new CommonDialog(context);
        View view = View.inflate(context, R.layout.item_share_dialog_default, null);
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        RelativeLayout rl_wx_circle = (RelativeLayout) view.findViewById(R.id.rl_wx_circle);
        RelativeLayout rl_we_chat = (RelativeLayout) view.findViewById(R.id.rl_we_chat);
        RelativeLayout rl_sina = (RelativeLayout) view.findViewById(R.id.rl_sina);
        RelativeLayout rl_qq_zone = (RelativeLayout) view.findViewById(R.id.rl_qq_zone);
        RelativeLayout rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
        RelativeLayout rl_copy = (RelativeLayout) view.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        rl_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UrlManager.getInstance().handlerUrlDataWebView(SHARE_RULE_URL, "分享赚钱规则说明");
            }
        });

        //分享到微信好友圈
        rl_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel items log and share the same way as in showShareDialog; only the
                // recorded dialog type differs.
                sendShareServiceRequest(WECHART_CIRCLE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        //分享到微信
        rl_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(WECHART_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        //分享到新浪
        rl_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(SINA_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.SINA);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ空间
        rl_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QZONE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QQ_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });

        //复制
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(COPY_CHANNEL_ID, share_link);
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mShareLink);
                ToastUtil.show(mContext, "链接已复制");
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // Removing the receiver here stops a later broadcast from reopening the
                // home-collage dialog after the user dismissed it.
                unregisterShareReceiver();
            }
        });


        mShareDialog.setContentView(view);
        mShareDialog.show();
    }

    /**
     * Follows the same registration and channel flow with the default layout, recording the
     * information type for reopening.
     */
    public void showShareDialogInformation(final Context context, String share_title, final String share_context, String share_image, final String share_link) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        mContext = context;
        mShareTitle = share_title;
        mShareContent = share_context;
        mShareImage = share_image;
        mShareLink = share_link;
        IntentFilter intentFilter = new IntentFilter("is_start_from_share");
        unregisterShareReceiver();
        mReceiver = new ShareBroadcastReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
        mReceiverContext = mContext;
        // Set after registering, as in the other show methods, so a broadcast always finds the
        // type of the dialog that owns the current receiver.
        mShareType = SHARE_DIALOG_INFROMATION;
        final CommonDialog mShareDialog = new CommonDialog(context);
        View view = View.inflate(context, R.layout.item_share_dialog_default, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        RelativeLayout rl_wx_circle = (RelativeLayout) view.findViewById(R.id.rl_wx_circle);
        RelativeLayout rl_we_chat = (RelativeLayout) view.findViewById(R.id.rl_we_chat);
        RelativeLayout rl_sina = (RelativeLayout) view.findViewById(R.id.rl_sina);
        RelativeLayout rl_qq_zone = (RelativeLayout) view.findViewById(R.id.rl_qq_zone);
        RelativeLayout rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
        RelativeLayout rl_copy = (RelativeLayout) view.findViewById(R.id.rl_copy);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //分享到微信好友圈
        rl_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(WECHART_CIRCLE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        //分享到微信
        rl_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(WECHART_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        //分享到新浪
        rl_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(SINA_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.SINA);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ空间
        rl_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QZONE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });

        //分享到QQ
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(QQ_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });

        //复制
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other copy items, this one keeps the dialog open after the toast.
                sendShareServiceRequest(COPY_CHANNEL_ID, share_link);
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mShareLink);
                ToastUtil.show(mContext, "链接已复制");
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                unregisterShareReceiver();
            }
        });

        mShareDialog.setContentView(view);
        mShareDialog.show();
    }


    /**
     * Also stores classId, which a completed share sends with the class request. The class layout
     * offers only the two WeChat items and cancel.
     */
    public void showShareDialogClass(final Context context, String share_title, final String share_context, String share_image, final String share_link, int classId) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        mContext = context;
        mShareTitle = share_title;
        mShareContent = share_context;
        mShareImage = share_image;
        mShareLink = share_link;
        // Stored with the content so that a reopen from the receiver passes the same id back into
        // this method.
        mClassId = classId;
        IntentFilter intentFilter = new IntentFilter("is_start_from_share");
        unregisterShareReceiver();
        mReceiver = new ShareBroadcastReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
        mReceiverContext = mContext;
        // With this type recorded, a completed share posts the class request instead of the points
        // request, whether or not a token is cached.
        mShareType = SHARE_DIALOG_CLASS;

        final CommonDialog mShareDialog = new CommonDialog(context);
        View view = View.inflate(context, R.layout.item_share_dialog_class, null);
        RelativeLayout rl_wx_circle = (RelativeLayout) view.findViewById(R.id.rl_wx_circle);
        RelativeLayout rl_we_chat = (RelativeLayout) view.findViewById(R.id.rl_we_chat);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //分享到微信好友圈
        rl_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class dialog still logs the channel before sharing, so both requests can
                // follow one click: statistics now, class callback on success.
                sendShareServiceRequest(WECHART_CIRCLE_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        //分享到微信
        rl_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareServiceRequest(WECHART_CHANNEL_ID, share_link);
                shareMethod(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });


        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                unregisterShareReceiver();
            }
        });

        mShareDialog.setContentView(view);
        mShareDialog.show();
    }

    /**
     * Builds the card from the stored fields rather than from arguments. It must therefore run
     * after a show method or shareInfoByMedia has filled mContext and the four content fields.
     */
    private void shareMethod(SHARE_MEDIA share_media) {

        // The thumbnail is built from mShareImage with mContext and set as its own thumb before it
        // is attached to the web card.
        UMImage thumb = new UMImage(mContext, mShareImage);
        thumb.setThumb(thumb);
        UMWeb web = new UMWeb(mShareLink);
        web.setTitle(mShareTitle);//标题
        web.setDescription(mShareContent);//描述
        web.setThumb(thumb);  //缩略图
        // The ShareAction is bound to the activity AppManager reports as current, not to mContext,
        // and the card is sent to the platform passed in.
        new ShareAction(AppManager.getAppManager().currentActivity()).withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA arg0) {
                        // mShareType is read when the result arrives, not when the share started,
                        // so a dialog opened in between decides which request is sent. Example:
                        // shareInfoByMedia sets -1, so its completed share takes the else branch.
                        if (mShareType == SHARE_DIALOG_CLASS) {
                            sendShareClassSuccessRequest();
                        } else {
                            // The points request is sent only when a non-empty token is cached
                            // under "mtoken"; without one, a completed share posts nothing.
                            String mToken = CacheUtils.getString(mContext, "mtoken", "");
                            if (!TextUtils.isEmpty(mToken)) {
                                sendShareSuccessRequest();
                            }
                        }
                    }

                    // Errors, cancels and the start event send no request.
                    @Override
                    public void onError(SHARE_MEDIA arg0, Throwable arg1) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA arg0) {
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    /**
     * 分享到微信课程时的请求
     */
    private void sendShareClassSuccessRequest() {
        // Posted through shoppingDataRequestNew to its own base address with mClassId. The
        // progress bar shown here is hidden on both success and error, and the response body is
        // not read.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();

        RequestParams mParams = RequestParameterFactory.getInstance().getSendShareClassSuccessRequestParams(mClassId);
        mDataManager.shoppingDataRequestNew(SEND_SHARE_CLASS_SUCCESS_REQUEST, "post", "http://api.restful.shop.example", "curriculums/share_callback", mParams, new ShoppingRequestCallBack() {

            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, String data) {
                ProgressBarUtil.hide();
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                ProgressBarUtil.hide();
            }
        });
    }

    /**
     * 分享成功后回调请求
     */
    private void sendShareSuccessRequest() {
        // Posted through shoppingDataRequest with a fixed "0" parameter. Like the other requests,
        // it only hides the progress bar on either outcome and ignores the body.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();

        RequestParams mParams = RequestParameterFactory.getInstance().getSendShareSuccessRequestParams("0");
        mDataManager.shoppingDataRequest(SEND_SHARE_SUCCESS_REQUEST, "post", "rpcucenter/share_get_points", mParams, new ShoppingRequestCallBack() {

            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, String data) {
                ProgressBarUtil.hide();
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                ProgressBarUtil.hide();
            }
        });
    }

    /**
     * 分享渠道的统计
     */
    private void sendShareServiceRequest(String channel, String share_url) {
        // The progress bar is shown at the start of every channel statistics request. Both
        // callbacks below hide it.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();

        // Carries the channel code of the clicked item and the link captured by that dialog.
        RequestParams mParams = RequestParameterFactory.getInstance().getSendShareServiceRequestParams(channel, share_url);
        mDataManager.shoppingDataRequest(SEND_SHARE_SERVICE_REQUEST, "post", "cps/shareurl_channel_log", mParams, new ShoppingRequestCallBack() {

            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, String data) {
                ProgressBarUtil.hide();
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                ProgressBarUtil.hide();
            }
        });
    }

    /**
     * Unregisters the current share receiver, if any, from the context it was registered with.
     */
    private void unregisterShareReceiver() {
        if (mReceiver != null) {
            try {
                mReceiverContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // Its activity is gone, and Android removed the receiver with it.
            }
            // Cleared even when unregister threw, so later calls do not try to remove the same
            // receiver again.
            mReceiver = null;
        }
    }

    /**
     * As an inner class, the receiver reads the outer fields as they are when the broadcast
     * arrives, not as they were when it was registered.
     */
    private class ShareBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: after showShareDialogClass, mShareType is 6, so the class dialog reopens
            // with the stored mClassId; that show call registers a fresh receiver and unregisters
            // this one. If the show call instead returns early because the activity is finishing,
            // or the type is -1, mReceiver is still this one and the check below removes it.
            switch (mShareType) {
                case SHARE_DIALOG_NORMAL:
                    showShareDialog(mContext, mShareTitle, mShareContent, mShareImage, mShareLink);
                    break;

                case SHARE_DIALOG_HOME_COLLAGE:
                    showShareDialogHomeCollage(mContext, mShareTitle, mShareContent, mShareImage, mShareLink);
                    break;

                case SHARE_DIALOG_INFROMATION:
                    showShareDialogInformation(mContext, mShareTitle, mShareContent, mShareImage, mShareLink);
                    break;

                case SHARE_DIALOG_CLASS:
                    showShareDialogClass(mContext, mShareTitle, mShareContent, mShareImage, mShareLink, mClassId);
                    break;

                default:
                    break;
            }

            // Unregisters this receiver if the show call above did not already replace it.
            if (mReceiver == this) {
                unregisterShareReceiver();
            }
        }
    }

}
