/*
 * Shows the app version and the current cache size, and reacts to four clickable views. One opens
 * the about screen, two open web pages through WebToolsActivity, and one clears the cache and
 * refreshes the size shown.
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
import com.pridelia.smart.utils.CacheDataManager;
import com.pridelia.smart.utils.ToastUtils;
import com.vondear.rxtool.RxAppTool;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_num)
    TextView tvCacheNum;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Prefixes the version name with "V"; for example, a version name of 2.1.0 is shown as
        // V2.1.0.
        tvVersion.setText("V" + RxAppTool.getAppVersionName(this));
        initViews();
        showCacheSize();
    }

    private void initViews() {
        setTitle("设置");
    }


    /**
     * For tv_eliminate, the cache is cleared first and the size is read again afterwards, so the
     * label shows the cleared state by the time the toast appears.
     */
    @OnClick({R.id.tv_version_info, R.id.ll_mianzhe, R.id.ll_yinsixieyi, R.id.tv_eliminate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version_info:
                toActivity(AboutActivity.class);
                break;
            case R.id.ll_mianzhe:
                // An empty URL is passed here; only the title differs from the ll_yinsixieyi case.
                WebToolsActivity.startWebActivity(mContext, "免责声明", "");
                break;
            case R.id.ll_yinsixieyi:
                WebToolsActivity.startWebActivity(mContext, "隐私协议", "http://agreement.example/#/authAgreement");
                break;
            case R.id.tv_eliminate:
                CacheDataManager.clearAllCache(this);
                showCacheSize();
                ToastUtils.showLongSafe("清理成功");
                break;
        }
    }

    /**
     * If reading the cache size throws, the stack trace is printed and the label keeps its
     * previous text.
     */
    private void showCacheSize() {
        try {
            tvCacheNum.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
