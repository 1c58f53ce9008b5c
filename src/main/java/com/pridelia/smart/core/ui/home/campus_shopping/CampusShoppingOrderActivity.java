/*
 * Shows the campus-shopping order screen. It sets the layout and places a single order-list
 * fragment into its content container.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

public class CampusShoppingOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_shopping_order);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            initViews();
        }
        // This runs on every creation, restored or not.
        setStatusBarLightMode(true);
    }

    private void initViews() {
        //订单列表fragment
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fy_content, new CampusShoppingOrderFragment());
        transaction.commit();
    }

}
