/*
 * Shows one report's details: address, name, phone, text and a grid of photos. start passes the
 * record id as the "id" extra. onCreate binds the views, reads the id and sets up a three-column
 * photo grid, then loadIndex fetches the detail and fills the views on the main thread. The
 * adapter must exist before the response arrives, and the call order in onCreate ensures this.
 */
package com.pridelia.smart.core.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.zh_home.PhotoAdapter;
import com.pridelia.smart.core.bean.school.RecordDetailBean;
import com.pridelia.smart.http.server.SchoolServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatterInfoActivity extends BaseActivity {
    private PhotoAdapter photoAdapter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Overwritten by the extra in initview; if the extra is missing, getStringExtra yields null
     * and that null is sent to recordDetail.
     */
    private String id = "";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MatterInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_info);
        ButterKnife.bind(this);
        // initview must run before loadIndex because it sets id and creates photoAdapter, which
        // are used when the request is built and answered.
        initview();
        loadIndex();
    }

    private void initview() {
        setTitle("报事详情");
        id = getIntent().getStringExtra("id");
        // Three photos per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter();
        rvPhoto.setAdapter(photoAdapter);
    }

    //报事详情加载
    private void loadIndex() {
        // subscribeOn affects the source wherever it appears in the chain, so the request still
        // runs on the IO thread while handleSuccess runs on the main thread.
        addSubscription(SchoolServer.Builder.getServer().recordDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<RecordDetailBean>() {
                               @Override
                               public void handleSuccess(RecordDetailBean mData) {
                                   tvAddress.setText(mData.getAddress());
                                   tvName.setText(mData.getName());
                                   tvUserPhone.setText(mData.getMobile());
                                   tvContent.setText(mData.getContent());
                                   // Appends the detail's images to whatever the adapter already
                                   // holds rather than replacing them.
                                   photoAdapter.addData(mData.getImageList());

                               }
                           }

                ));
    }
}
