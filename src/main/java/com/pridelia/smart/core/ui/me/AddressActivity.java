/*
 * Shows the user's saved addresses in a list and opens AddAddressActivity either to add a new
 * address or to edit a tapped one. The adapter is created in onCreate. Every onResume empties it
 * and requests the full list again from StudentAddressServer, so returning from the add or edit
 * screen shows fresh data. Results are fetched on the IO scheduler and appended to the adapter on
 * the main thread.
 */
package com.pridelia.smart.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.me.AddressAdapter;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.http.server.StudentAddressServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    private AddressAdapter addressAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadAddress appends with addData, so without this clear each resume would add a second
        // copy of every address. onCreate runs first, so the adapter already exists on the first
        // resume.
        if (addressAdapter != null) {
            addressAdapter.getData().clear();
            addressAdapter.notifyDataSetChanged();
        }
        loadAddress();
    }

    private void initViews() {
        setTitle("地址");

        listContent.setLayoutManager(new LinearLayoutManager(this));
        // Divider between rows, 3 in height, in the default background colour.
        listContent.addItemDecoration(Divider.builder()
                .height(3)
                .color(getResources().getColor(R.color.bgDefaultColor))
                .build());
    }

    private void initData() {
        addressAdapter = new AddressAdapter();
        listContent.setAdapter(addressAdapter);
    }

    private void initEvent() {
        tvAddAddress.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The add button passes mode "1" and no address.
                AddAddressActivity.start(mContext, "1");
            }
        });

        addressAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // A row tap passes mode "2" together with the tapped AddressBean, read by its
                // adapter position.
                AddAddressActivity.start(mContext, "2", addressAdapter.getItem(i));
            }
        });

    }

    /**
     * 加载数据
     */
    private void loadAddress() {
        // The request is registered through BaseActivity's addSubscription. Its response is
        // handled on the main thread because it touches the adapter.
        addSubscription(StudentAddressServer.Builder
                .getServer()
                .allAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjListSubscriber<AddressBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AddressBean> addressBeans) {
                        addressAdapter.addData(addressBeans);
                    }
                })
        );

    }
}
