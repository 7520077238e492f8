/*
 * Shows a screen titled "系统消息" whose back view closes it.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;

public class XitongActivity extends Activity {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private LinearLayout backLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xitong_layout);

        // Must follow setContentView so that tv_title can be found in xitong_layout.
        ButterKnife.inject(this);
        tv_title.setText("系统消息");
        // The back view is looked up directly rather than injected; it must exist in
        // xitong_layout, and tapping it finishes the activity.
        backLayout=findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
