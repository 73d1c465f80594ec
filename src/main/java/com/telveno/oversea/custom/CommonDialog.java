/*
 * Sets up a bare Dialog window before any content is added: no title, a transparent background,
 * bottom gravity, full width and content height.
 */
package com.telveno.oversea.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的通用对话框: 无标题, 透明背景, 占满屏宽; 内容由调用者 setContentView 给出
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        // requestWindowFeature must run before content is set, which is why it sits in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
