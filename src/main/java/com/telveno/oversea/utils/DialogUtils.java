/*
 * Shows a full-screen dialog listing entries that callers first place in two shared static lists.
 * Both lists go to NewUserTipDialogAdapter, and closing the dialog by either tap or by cancelling
 * clears them, so each showing consumes their contents. An empty coupon list means nothing is
 * shown.
 */
package com.telveno.oversea.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.NewUserTipDialogAdapter;
import com.telveno.oversea.data.CouponInfo;
import com.telveno.oversea.data.OneMoneyInfo;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * Shared across callers: filled before showNewUserTipDialog and emptied when the dialog
     * closes; the adapter receives these same list objects.
     */
    public static List<CouponInfo> couponInfoList = new ArrayList<>();
    public static List<OneMoneyInfo> oneMoneyInfolist = new ArrayList<>();
    public static void showNewUserTipDialog(final Context context) {
        // Only the coupon list gates the dialog; the other list may be empty.
        if(couponInfoList == null || couponInfoList.size() == 0){
            return;
        }
        View view = View.inflate(context, R.layout.new_user_tip_dailog, null);
        final Dialog mTipDialog = new Dialog(context, R.style.MyDialogStyle);
        RelativeLayout rl_layout= (RelativeLayout)view.findViewById(R.id.rl_layout);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView lv_list = (ListView)view.findViewById(R.id.lv_list);


        // Alpha 153 of 255 leaves the background about 60 percent opaque.
        rl_layout.getBackground().setAlpha(153);
        NewUserTipDialogAdapter adapter = new NewUserTipDialogAdapter(context,couponInfoList,oneMoneyInfolist);
        lv_list.setAdapter(adapter);

        // Window size and gravity are set after the content view and before show so the dialog
        // opens filling the screen.
        mTipDialog.setContentView(view);

        final Window window = mTipDialog.getWindow();

        final WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);

        mTipDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
                // Every close path clears the shared lists. A new dialog therefore needs the lists
                // filled again.
                couponInfoList.clear();
                oneMoneyInfolist.clear();

            }
        });
        // Tapping the background also dismisses and clears.
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
                couponInfoList.clear();
                oneMoneyInfolist.clear();
            }
        });
        // Back key or other cancel runs this; a plain dismiss from the click handlers does not
        // reach it, so those handlers clear the lists themselves.
        mTipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                couponInfoList.clear();
                oneMoneyInfolist.clear();
            }
        });

    }


}
