/*
 * Shows one repair report whose id arrives as the "id" extra set by start. initview reads the id
 * and sets up a photo grid, loadIndex fetches the report and fills the text views and grid, and
 * initlistener lets a tap on the phone row dial the number shown. initview must run before
 * loadIndex because the request uses id and handleSuccess writes into photoAdapter.
 */
package com.pridelia.smart.core.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.zh_home.PhotoAdapter;
import com.pridelia.smart.core.bean.school.ReportDetailBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.TextViewUtils;
import com.vondear.rxtool.RxDeviceTool;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Starts empty and is replaced in initview with the "id" extra, which is null if the intent
     * lacks that extra.
     */
    private String id = "";
    private PhotoAdapter photoAdapter;
    /**
     * Puts the "id" extra that initview reads, so opening this screen any other way leaves the
     * report id unset.
     */
    public static void start(Context mContext,String id) {
        Intent mIntent = new Intent(mContext, RepairInfoActivity.class);
        mIntent.putExtra("id",id);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_info);
        ButterKnife.bind(this);
        initview();
        loadIndex();
        initlistener();
    }
    private void loadIndex(){
        // The fetch runs on the io scheduler and results come back on the main thread, where
        // handleSuccess updates the views.
        addSubscription(SchoolServer.Builder.getServer().reportDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ReportDetailBean>() {

                    @Override
                    public void handleSuccess(ReportDetailBean data) {
                        tvPhone.setText(data.getRepairMobile());
                        tvAddress.setText(data.getDetailedAddress());
                        tvName.setText(data.getName());
                        tvUserPhone.setText(data.getMobile());
                        tvContent.setText(data.getContent());
                        photoAdapter.addData(data.getImageList());
                    }
                }));
    }
    private void initlistener(){
        llPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dials whatever tvPhone holds at tap time, which handleSuccess sets from
                // getRepairMobile once the report arrives.
                RxDeviceTool.dial(mContext, TextViewUtils.getText(tvPhone));
            }
        });
    }
    private void initview() {
        // Must run before loadIndex builds the request, since the request reads id.
        id=getIntent().getStringExtra("id");
        setTitle("报修详情");

        // Three photos per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter();
        rvPhoto.setAdapter(photoAdapter);
    }
}
