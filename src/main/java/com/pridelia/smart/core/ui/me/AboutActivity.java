/*
 * Shows the app version and offers three actions: checking for an upgrade and opening two
 * agreement pages in an in-app web view. The version label is filled once, right after binding in
 * onCreate. Taps reach onViewClicked through the click binding declared by its annotation.
 */
package com.pridelia.smart.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.utils.BuglyTools;
import com.vondear.rxtool.RxAppTool;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_about);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Example: a version name of 2.1.0 is shown as V2.1.0.
        tvVersion.setText("V" + RxAppTool.getAppVersionName(this));
        setTitle("关于");
    }

    @OnClick({ R.id.ll_check_version, R.id.tv_xieyi, R.id.tv_yinsixieyi })
    public void onViewClicked(View view) {
        // Only the three ids listed in the annotation are handled, and any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.ll_check_version:
                //版本更新
                BuglyTools.newInstance().checkUpgrade();
                break;
            case R.id.tv_xieyi:
                //用户协议
                WebToolsActivity.startWebActivity(this,getString(R.string.app_name) + "用户协议","http://agreement.school-app.example/#/authAgreement");
                break;
            case R.id.tv_yinsixieyi:
                //隐私政策
                WebToolsActivity.startWebActivity(this,getString(R.string.app_name) + "隐私协议","http://agreement.school-app.example/#/authAgreement");
                break;
        }
    }
}
