/*
 * Hosts a study list screen: onCreate inflates the layout and then adds a StudyFragment with its
 * back button shown into the content container, skipping the add when a fragment is already there.
 */
package com.pridelia.smart.core.ui.study;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

/**
 * 党政学习
 */
public class DangZhengStudyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dang_zheng_study);
        initViews();

        setStatusBarLightMode(true);
    }

    /**
     * 加载fragment
     */
    private void initViews() {
        FragmentManager manager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into
        // fy_content, so adding again would stack a second copy on top of it.
        if (manager.findFragmentById(R.id.fy_content) != null) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        StudyFragment studyFragment = StudyFragment.newInstance(true);

        transaction.add(R.id.fy_content, studyFragment);
        transaction.commit();
    }
}
