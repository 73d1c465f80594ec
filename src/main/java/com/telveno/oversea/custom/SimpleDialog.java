/*
 * A dialog that shows a fixed inflated layout with a title and two text buttons; every constructor
 * runs init, and callers then set text and click handlers through the setters.
 */
package com.telveno.oversea.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telveno.oversea.R;

public class SimpleDialog extends Dialog {

	private TextView mPositive;
	private TextView mNegative;
	private View mView;
	private TextView mTitle;

	public SimpleDialog(Context context) {
		super(context);
		init(context);

	}

	protected SimpleDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);

	}

	public SimpleDialog(Context context, int themeResId) {
		super(context, themeResId);
		init(context);

	}


	private void init(Context context) {

		// This must run before setContentView below, because Android throws if a window feature is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mView = View.inflate(context, R.layout.user_center_order_cancel_dailog,
				null);

		mPositive = (TextView) mView.findViewById(R.id.tv_order_cancel_sure);

		mNegative = (TextView) mView.findViewById(R.id.tv_order_cancel);

		mTitle = (TextView) mView.findViewById(R.id.tv_title);

		setContentView(mView);
	}

	/**
	 * A null argument leaves the current listener or text as it is, so either can be changed
	 * alone; setPositiveButton behaves the same way.
	 */
	public void setNegativeButton(String cancel, View.OnClickListener l) {
		if (l != null) {
			mNegative.setOnClickListener(l);
		}
		if (cancel != null) {
			mNegative.setText(cancel);
		}
	}

	public void setPositiveButton(String sure, View.OnClickListener l) {
		if (l != null) {
			mPositive.setOnClickListener(l);
		}
		if (sure != null) {
			mPositive.setText(sure);
		}
	}

	/**
	 * With a String argument this method is chosen over Dialog.setTitle(CharSequence), so the text
	 * goes into the layout's title view and not the removed window title.
	 */
	public void setTitle(String title) {

		mTitle.setText(title);

	}

	public void hideCancelBtn() {

		mNegative.setVisibility(View.GONE);
	}

}
