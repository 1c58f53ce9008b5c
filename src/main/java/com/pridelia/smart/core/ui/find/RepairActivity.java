/*
 * Collects a repair request: the user picks an address in SelectAddressActivity, fills in a
 * contact name, a phone number and a description, and adds photos. submit() then posts all of it
 * together with the repair type id and repair phone that start() put in the Intent. Each photo is
 * uploaded as soon as it is chosen, and only the URL the server returns is kept in
 * uploadImgAdapter, so the list that submit reads already holds server addresses. addressId stays
 * empty until onActivityResult receives an address, and submit refuses to send while it is empty.
 */
package com.pridelia.smart.core.ui.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseImgActivity;
import com.pridelia.smart.core.adapter.UploadImg2Adapter;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.UploadServer;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报修：选择报修地址，填写联系人、报修内容并上传图片，提交到所选的报修类型
 */
public class RepairActivity extends BaseImgActivity {
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;

    /**
     * Holds the uploaded image URLs in display order. Its size is the index that the footer's plus
     * button passes to selImg.
     */
    private UploadImg2Adapter uploadImgAdapter;
    private View footerView;
    /**
     * Only feeds the counter text under the description. For example, 35 typed characters show
     * "35/200".
     */
    public int mMaxNum = 200;
    /**
     * Both values are overwritten in initView with the Intent extras. getStringExtra gives null
     * for an absent extra, so the "" start value does not survive that step.
     */
    private String repairTypeId = "";
    private String repairMobile = "";
    /**
     * 选择地址返回后才有值
     */
    private String addressId = "";

    /**
     * 报修类型id和报修电话放在 "repairTypeId"、"repairMobile" 中，提交时一并发送
     */
    public static void start(Context context, String repairTypeId, String repairMobile) {
        Intent intent = new Intent(context, RepairActivity.class);
        intent.putExtra("repairTypeId", repairTypeId);
        intent.putExtra("repairMobile", repairMobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        // The order matters: initEvent registers listeners on uploadImgAdapter, and that adapter
        // is only created in initData.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setTitle("报修");
        repairTypeId = getIntent().getStringExtra("repairTypeId");
        repairMobile = getIntent().getStringExtra("repairMobile");
        // A horizontal layout puts the thumbnails and the trailing plus footer in a single row.
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        // 列表尾部的加号用来追加图片，序号等于当前图片数
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerView.findViewById(R.id.iv_upload).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With 3 images the plus passes 3. selOk treats that as an append, because 3 is
                // not below the list size.
                selImg(uploadImgAdapter.getData().size());
            }
        });
        uploadImgAdapter = new UploadImg2Adapter(true);
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
    }

    private void initEvent() {
        mPublishEdDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Rewritten on every edit. For example, deleting down to 0 characters shows
                // "0/200".
                mPublishTextNum.setText(s.length() + "/" + mMaxNum);
            }
        });
        // 点已有图片时重新选择，替换该位置的图片
        uploadImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selImg(position);
            }
        });
        uploadImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // A child-view click on an item removes that image's URL. submit reads the same list,
            // so the removed image is not sent, and every later position shifts down by one.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectAddressActivity.start4 返回选中的地址
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            // addressId is what submit's address check tests. The label joins address and house
            // number with no separator, so "Block 3" and "201" show as "Block 3201".
            addressId = addressBean.getId();
            tvAddress.setText(addressBean.getAddress() + addressBean.getHouseNumber());
        }
    }

    @OnClick({R.id.ll_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The click is dropped when AntiShake.check returns true for this id. This check runs on
        // top of the binding's own debounced listener.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address:
                SelectAddressActivity.start4(this);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 地址、姓名、电话、内容依次检查，第一个为空的提示其hint，不发送
     */
    private void submit() {
        if (TextUtils.isEmpty(addressId)) {
            // The check looks at addressId, not at the label text. tvAddress is passed only so
            // that its hint is toasted, and the return value is ignored.
            TextViewUtils.isEmptyWithToash(tvAddress);
            return;
        }
        // || short-circuits, so once the first empty field has shown its toast, the remaining
        // fields are not checked.
        if (TextViewUtils.isEmptyWithToash(etName)
                || TextViewUtils.isEmptyWithToash(etPhone)
                || TextViewUtils.isEmptyWithToash(mPublishEdDesc)) {
            return;
        }
        SchoolServer.SubmitReport submitReport = new SchoolServer.SubmitReport();
        submitReport.repairTypeId = repairTypeId;
        submitReport.name = TextViewUtils.getText(etName);
        submitReport.mobile = TextViewUtils.getText(etPhone);
        submitReport.repairMobile = repairMobile;
        submitReport.addressId = addressId;
        submitReport.content = TextViewUtils.getText(mPublishEdDesc);
        // 已上传图片的地址
        submitReport.imageUrls = uploadImgAdapter.getData();
        addSubscription(SchoolServer.Builder.getServer().submitReport(submitReport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // finish is reached only from handleSuccess. If the request does not
                        // succeed, the form stays open with the user's input.
                        ToastUtils.showLongSafe("提交成功");
                        finish();
                    }
                }));
    }

    @Override
    protected void selOk(int viewId, File file) {
        // 选好的图片立即上传，只保留返回的地址
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscription(UploadServer.Builder.getServer().image(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // The index is compared with the image count at the moment the upload
                        // answers. Tapping image 1 of 3 gives setData(1, url), which replaces that
                        // slot; tapping the plus with 3 images gives 3, which appends.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, result);
                        } else {
                            uploadImgAdapter.addData(result);
                        }
                    }
                }));
    }
}
