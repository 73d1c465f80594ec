/*
 * Shows the email address passed in by the launching intent, with a back area that closes the
 * screen. onCreate finds the views first and then fills the text view, so initUI must run before
 * initData.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.utils.ExpandViewTouchUtil;

//显示用户绑定的邮箱
public class UserEmailActivity extends BaseActivity implements
        OnClickListener {

    private TextView user_email;
    private RelativeLayout rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_email);
        initUI();
        initData();
    }

    private void initUI() {
        user_email = (TextView) findViewById(R.id.tv_user_show_email);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        rl_back.setOnClickListener(this);

        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
    }


    private void initData() {
        Intent intent = getIntent();
        Bundle bunde = intent.getExtras();
        // The launching intent must carry an extras bundle. If the "email" key is absent,
        // getString returns null and the text view ends up empty.
        String email = bunde.getString("email");
        user_email.setText(email);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;

        }
    }

}
