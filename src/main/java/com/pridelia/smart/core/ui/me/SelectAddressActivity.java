/*
 * Lets the user pick a saved address from a server-loaded list or enter a new one, and hands the
 * chosen AddressBean back to the calling activity as a RESULT_OK extra named "address". The list
 * is fetched again on every onResume after the adapter is cleared. Tapping a row returns that row.
 * The submit button posts the form and returns a bean built from the form plus the id the server
 * sends back. Latitude, longitude and the btnAddressSel text are set in onActivityResult from a
 * result whose request and result codes are both 257. Text watchers keep the submit button's
 * selected look in step with the form.
 */
package com.pridelia.smart.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.me.AddressAdapter;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.http.server.StudentAddressServer;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAddressActivity extends BaseActivity {
    /**
     * Shows the address text received in onActivityResult; submit validation requires it, and it
     * is sent as params.address.
     */
    @BindView(R.id.btn_address_sel)
    TextView btnAddressSel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Checked sends the new address as default (defaultState "0"); unchecked sends "1".
     */
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    /**
     * Its selected state only changes how it looks; clicks still reach addAddress, which runs its
     * own validation.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Created in initData, so it is already non-null when onResume first runs; setResultData
     * indexes its data by row position.
     */
    private AddressAdapter addressAdapter;
    /**
     * Empty strings until onActivityResult stores coordinates; both are copied into the add
     * request and into the bean returned after a successful add.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * The three start variants differ only in request code (3, 4 or 5), so the caller can tell in
     * its own onActivityResult which flow asked for the address.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        activity.startActivityForResult(intent, 3);
    }

    public static void start4(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        activity.startActivityForResult(intent, 4);
    }

    public static void start5(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * ButterKnife.bind must come before initView, because initView uses listContent. initData must
     * come before initEvent, because initEvent attaches the row listener to addressAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when both its result code and request code are 257, and a null
        // Intent is ignored. The address text and coordinates replace the current values, then the
        // submit button's selected state is recomputed over all four fields.
        if (resultCode == 257) {
            if (data == null) {
                return;
            }
            if (requestCode == 257) {
                String address = data.getStringExtra("address");
                latitude = data.getStringExtra("latitude");//纬度
                longitude = data.getStringExtra("longitude");//经度
                btnAddressSel.setText(address);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etAddress))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etName))
                        && !TextUtils.isEmpty(TextViewUtils.getText(btnAddressSel))) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        }
    }

    /**
     * The adapter is cleared before loadAddress because loadAddress appends with addData. Without
     * the clear, coming back to this screen, for example from the address search, would list every
     * address a second time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (addressAdapter != null) {
            addressAdapter.getData().clear();
            addressAdapter.notifyDataSetChanged();
        }
        loadAddress();
    }

    private void initView() {
        setTitle("选择地址");
        // A vertical list with a divider of height 3 in bgDefaultColor between rows.
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.addItemDecoration(
                Divider.builder().height(3).color(getResources().getColor(R.color.bgDefaultColor)).build()
        );
    }

    private void initData() {
        addressAdapter = new AddressAdapter();
        listContent.setAdapter(addressAdapter);
    }

    /**
     * Connects the row click to setResultData, then registers four text watchers (two on the phone
     * field, one each on house number and name) that recompute the submit button's selected state
     * after each edit.
     */
    private void initEvent() {
        addressAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setResultData(position);
            }
        });
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // If every checked field has non-empty text, the button is selected; clearing any
                // one of them deselects it.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etAddress))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etName))) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etAddress))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etName))
                        && !TextUtils.isEmpty(TextViewUtils.getText(btnAddressSel))) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etAddress))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etName))
                        && !TextUtils.isEmpty(TextViewUtils.getText(btnAddressSel))) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etAddress))
                        && !TextUtils.isEmpty(TextViewUtils.getText(etName))
                        && !TextUtils.isEmpty(TextViewUtils.getText(btnAddressSel))) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
    }

    /**
     * Returns the tapped AddressBean as it came from the server. The position must index the
     * adapter's current data, which onResume empties and reloads.
     */
    private void setResultData(int position) {
        Intent intent = new Intent();
        intent.putExtra("address", this.addressAdapter.getData().get(position));
        SelectAddressActivity.this.setResult(Activity.RESULT_OK, intent);
        SelectAddressActivity.this.finish();
    }

    /**
     * A click that AntiShake.check flags for this view id is dropped before the switch runs.
     */
    @OnClick({R.id.btn_address_sel, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_address_sel: {
                SearchAddressActivity.start(this);
                break;
            }
            case R.id.tv_submit: {
                addAddress();
                break;
            }
        }
    }

    /**
     * Fetches all addresses on the io scheduler, delivers them on the main thread and appends them
     * to the adapter. The subscription is registered through BaseActivity's addSubscription.
     */
    private void loadAddress() {
        addSubscription(StudentAddressServer.Builder.getServer()
                .allAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjListSubscriber<AddressBean>() {
                    @Override
                    public void handleSuccess(List<AddressBean> bean) {
                        addressAdapter.addData(bean);
                    }
                }));
    }

    /**
     * Checks, in order, name, phone, picked address and house number, and stops with a toast at
     * the first empty one; for the picked address, TextViewUtils shows its own toast. Gender is
     * always sent as "0".
     */
    private void addAddress() {
        if (TextViewUtils.isEmpty(etName)) {
            ToastUtils.showLongSafe("请输入联系人姓名");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            ToastUtils.showLongSafe("请输入手机号");
            return;
        }
        if (TextViewUtils.isEmpty(btnAddressSel)) {
            TextViewUtils.isEmptyWithToash(btnAddressSel);
            return;
        }
        if (TextViewUtils.isEmpty(etAddress)) {
            ToastUtils.showLongSafe("请输入门牌号");
            return;
        }
        StudentAddressServer.AddAddressParams params = new StudentAddressServer.AddAddressParams();
        params.address = TextViewUtils.getText(btnAddressSel);
        params.houseNumber = TextViewUtils.getText(etAddress);
        params.consigneeGender = "0";
        params.consigneeMobile = TextViewUtils.getText(etPhone);
        params.consigneeName = TextViewUtils.getText(etName);
        if (cbCheckAll.isChecked()) {
            params.defaultState = "0";//0默认 1否
        } else {
            params.defaultState = "1";
        }
        params.latitude = latitude;
        params.longitude = longitude;
        addSubscription(StudentAddressServer.Builder.getServer()
                .addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String bean) {
                        AddressBean addressBean = new AddressBean();

                        addressBean.setId(bean);
                        addressBean.setHouseNumber(TextViewUtils.getText(etAddress));
                        addressBean.setAddress(TextViewUtils.getText(btnAddressSel));
                        addressBean.setConsigneeMobile(TextViewUtils.getText(etPhone));
                        addressBean.setConsigneeName(TextViewUtils.getText(etName));
                        addressBean.setLatitude(latitude);
                        addressBean.setLongitude(longitude);
                        addressBean.setConsigneeGender("0");
                        Intent intent = new Intent();
                        intent.putExtra("address", addressBean);
                        SelectAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                        SelectAddressActivity.this.finish();
                    }
                }));
    }
}
