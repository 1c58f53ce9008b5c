/*
 * A form that adds a new delivery address or edits or deletes an existing one. Passing type "1" to
 * start opens add mode; any other type opens edit mode, which reads an AddressBean from the
 * "address" extra and fills the form from it. The place text and coordinates come back from
 * SearchAddressActivity through onActivityResult, and the two toggle labels keep the gender in
 * consigneeGender. Submit checks four fields before sending an add or an edit request. A
 * successful add, edit or delete shows a toast and closes the screen.
 */
package com.pridelia.smart.core.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.http.server.StudentAddressServer;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_consignee_ender0)
    TextView tvConsigneeEnder0;
    @BindView(R.id.tv_consignee_ender1)
    TextView tvConsigneeEnder1;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.btn_address_sel)
    TextView btnAddressSel;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Holds "0" or "1", matching the two toggle labels. It starts at "0", so an add without
     * tapping a label sends "0".
     */
    private String consigneeGender="0";
    /**
     * Edit mode starts from the address's own coordinates; onActivityResult replaces them with a
     * newly picked place. Both the add and the edit request send whatever these fields hold.
     */
    private String latitude ="";
    private String longitude ="";
    /**
     * "1" means add mode. It is read from the "data" extra in initViews and checked again on
     * submit to choose the request.
     */
    private String type=null;
    /**
     * Set only in edit mode, and both delete and edit read its id.
     */
    private AddressBean addressBean=null;


    /**
     * Opens the form without an address, which fits add mode (type "1").
     */
    public static void start(Context context, String type) {
        Intent intent=new Intent(context,AddAddressActivity.class);
        intent.putExtra("data",type);
        context.startActivity(intent);
    }

    /**
     * Passes the address as a Serializable extra, which initViews reads back in edit mode.
     */
    public static void start(Context context, String type, AddressBean addressBean){
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("data",type);
        intent.putExtra("address",addressBean);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result where both the request and result codes equal 257 and data is present is
        // taken. The place text replaces btnAddressSel and both coordinates are overwritten.
        if (resultCode == 257) {
            if (data != null && requestCode == 257) {
                String address = data.getStringExtra("address");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                btnAddressSel.setText(address);
            }
        }
    }

    private void initViews() {
        type = getIntent().getStringExtra("data");
        // Any type other than "1" is handled as edit mode.
        if (type.equals("1")) {
            setTitle("新增地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            setTitle("编辑地址");
            tvDelete.setVisibility(View.VISIBLE);
            addressBean =  (AddressBean) getIntent().getSerializableExtra("address");
            etName.setText(addressBean.getConsigneeName());
            // The stored gender decides which label is highlighted. Only that label is restyled
            // here, and the other keeps its look from the layout.
            consigneeGender= addressBean.getConsigneeGender();
            if (addressBean.getConsigneeGender().equals("0")) {
                tvConsigneeEnder0.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvConsigneeEnder0.setBackgroundResource(R.drawable.bg_00000000_5_2ba3ff_1);
            } else {
                tvConsigneeEnder1.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvConsigneeEnder1.setBackgroundResource(R.drawable.bg_00000000_5_2ba3ff_1);
            }
            etPhone.setText(addressBean.getConsigneeMobile());
            btnAddressSel.setText(addressBean.getAddress());
            etAddress.setText(addressBean.getHouseNumber());
            // Prefilled so that an edit without picking a new place keeps the saved coordinates.
            latitude = addressBean.getLatitude();
            longitude = addressBean.getLongitude();
        }


    }


    @OnClick({R.id.btn_address_sel, R.id.tv_consignee_ender0, R.id.tv_consignee_ender1,R.id.tv_delete,R.id.btn_submit})
    public void onViewClicked(View view) {
        // Repeated taps are dropped when AntiShake.check, keyed by the view id, returns true,
        // which guards against starting the same action twice.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_address_sel:
                SearchAddressActivity.start(this);
                break;
            case R.id.btn_submit:
                if (type.equals("1")) {
                    addAddress();
                } else {
                    editAddress();
                }

                break;
            case R.id.tv_consignee_ender0:
                // Choosing one label highlights it and restores the other's plain style, so one
                // label looks selected and its value is what gets sent.
                consigneeGender="0";
                tvConsigneeEnder0.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvConsigneeEnder0.setBackgroundResource(R.drawable.bg_00000000_5_2ba3ff_1);
                tvConsigneeEnder1.setTextColor(getResources().getColor(R.color.color2D2C2B));
                tvConsigneeEnder1.setBackgroundResource(R.drawable.bg_00000000_5_dbe1e8_1);
                break;
            case R.id.tv_consignee_ender1:
                consigneeGender="1";
                tvConsigneeEnder1.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvConsigneeEnder1.setBackgroundResource(R.drawable.bg_00000000_5_2ba3ff_1);
                tvConsigneeEnder0.setTextColor(getResources().getColor(R.color.color2D2C2B));
                tvConsigneeEnder0.setBackgroundResource(R.drawable.bg_00000000_5_dbe1e8_1);
                break;
            case R.id.tv_delete:
                // Deletion runs only after the user confirms in the dialog.
                new ZQAlertView(mContext).setText("您确定删除地址吗？").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        deleteAddress();
                    }
                }).show();

                break;
        }
    }

    private void deleteAddress() {
        // Uses the id from addressBean, which is set only in edit mode, the only mode where the
        // delete label is visible.
        addSubscription(StudentAddressServer.Builder.getServer().deleteById(addressBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showLongSafe("删除地址成功");
                        finish();
                    }
                }));
    }

    private void editAddress() {

        // The checks run in form order and stop at the first empty field, so one message shows at
        // a time.
        if (TextViewUtils.isEmpty(etName)) {
            ToastUtils.showLongSafe("请输入联系人姓名");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            ToastUtils.showLongSafe("请输入手机号");
            return;
        }
        if (TextViewUtils.isEmpty(btnAddressSel)) {
            // Unlike the other three checks, the message for the place field comes from
            // TextViewUtils.isEmptyWithToash, not from a fixed string here.
            TextViewUtils.isEmptyWithToash(btnAddressSel);
            return;
        }
        if (TextViewUtils.isEmpty(etAddress)) {
            ToastUtils.showLongSafe("请输入门牌号");
            return;
        }

        StudentAddressServer.editAddressParams params = new StudentAddressServer.editAddressParams();
        params.id = addressBean.getId();
        params.address = TextViewUtils.getText(btnAddressSel);
        params.houseNumber = TextViewUtils.getText(etAddress);
        params.consigneeGender = consigneeGender;
        params.consigneeMobile = TextViewUtils.getText(etPhone);
        params.consigneeName = TextViewUtils.getText(etName);
        // Both add and edit send defaultState "0", and nothing on this screen sets any other
        // value.
        params.defaultState = "0";
        params.latitude = latitude;
        params.longitude = longitude;

        addSubscription(StudentAddressServer.Builder.getServer().editAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        ToastUtils.showLongSafe("修改地址成功");
                        // The screen closes only in this success handler, so after any other
                        // outcome the form stays open with what was entered.
                        finish();
                    }
                }));
    }

    /**
     * Runs the same four checks and fills the same fields as editAddress, but sends no id.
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
        // Example: name, phone, place and house number filled, with gender left untouched, sends
        // consigneeGender "0" along with the current latitude and longitude.
        StudentAddressServer.AddAddressParams addressParams = new StudentAddressServer.AddAddressParams();
        addressParams.address = TextViewUtils.getText(btnAddressSel);
        addressParams.houseNumber = TextViewUtils.getText(etAddress);
        addressParams.consigneeGender = consigneeGender;
        addressParams.consigneeMobile = TextViewUtils.getText(etPhone);
        addressParams.consigneeName = TextViewUtils.getText(etName);
        addressParams.defaultState = "0";
        addressParams.latitude = latitude;
        addressParams.longitude = longitude;
        addSubscription(StudentAddressServer.Builder.getServer().addAddress(addressParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        ToastUtils.showLongSafe("添加地址成功");
                        finish();
                    }
                }));
    }
}
