/*
 * Shows the phone number passed in the launching intent's extras, with a back area that finishes
 * the activity. onCreate finds the views before filling the text view, so initUI must stay ahead
 * of initData.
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

//显示用户绑定的手机号码类
public class UserMobileActivity extends BaseActivity {

    private TextView tv_user_show_tel;
    private RelativeLayout rl_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usr_mobile);
        initUI();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bunde = intent.getExtras();
        // Extras must be present, and the number is read under the key "Tel" with a capital T,
        // which the starting screen has to match exactly.
        String tel = bunde.getString("Tel");
        tv_user_show_tel.setText(tel);
    }

    private void initUI() {

        tv_user_show_tel = (TextView) findViewById(R.id.tv_user_show_tel);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);

        //设置监听器
        rl_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
