/*
 * Drives an air-conditioner fee form. building() loads the school, the building and year lists,
 * the rates and the student's own details. The user picks a building, a dormitory and a year, sets
 * a payer count and adds extra payer rows, and submit() posts the order and then opens the order
 * screen with the returned id. jishuan recomputes the shown fee, deposit and total whenever the
 * count or the year changes. Most field changes re-run the same check that selects tvSubmit: seven
 * inputs must be non-empty and the count minus one must not exceed the adapter's rows, because the
 * main payer's own fields take the first counted place.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.payment.PayerInformationAdapter;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.core.bean.school.BaseinfoBean;
import com.pridelia.smart.core.bean.school.BuildingBean;
import com.pridelia.smart.core.bean.school.SchoolYearsBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.AddressSelUtils;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;
import com.pridelia.smart.utils.dialog.AirConditionerRuleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 空调缴费
 */
public class AirConditionerActivity extends BaseActivity {
    @BindView(R.id.list_payer)
    RecyclerView listPayer;
    @BindView(R.id.tv_loudong)
    TextView tvLoudong;
    @BindView(R.id.tv_shushe)
    TextView tvShushe;
    @BindView(R.id.tv_jiaofeishijian)
    TextView tvJiaofeishijian;
    @BindView(R.id.tv_numjia)
    TextView tvNumjia;
    @BindView(R.id.tv_numjia_name)
    TextView tvNumjiaName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_xuehao)
    EditText etXuehao;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    /**
     * Empty list handed to the adapter in initData; the extra payer rows live in the adapter's own
     * data, which every count check and submit read.
     */
    private List<PayerInformationBean> list = null;
    private PayerInformationAdapter payerInformationAdapter = null;


    private List<BuildingBean> beanLoudong;
    private List<SchoolYearsBean> beanJiaofeishijian;
    /**
     * Set only by the building picker; choosing a dormitory is refused while it is empty, and
     * submit sends it as buildingId.
     */
    private String loudongId = "";
    private String yearsId = "";
    /**
     * Starts as the student's school id from building(), is overwritten by the addressId returned
     * to onActivityResult, and is sent as payment.dormId.
     */
    private String schoolId = "";
    private BaseinfoBean baseinfoBean = null;
    /**
     * Written only by jishuan and sent as the order total, so it reflects the last recomputation,
     * not the current text of tvTotalPrice.
     */
    private double totalAmount = 0.0;
    /**
     * Year multiplier for the air fee, parsed from the chosen years entry's getYearsValue(); it
     * stays 0 until a year is chosen or preselected, so the air fee shows 0 until then.
     */
    private int yearsNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioner);
        ButterKnife.bind(this);
        // Order matters: initView sets the layout manager before initData attaches the adapter,
        // initData creates the adapter before initEvent registers listeners on it, and building()
        // runs last because its response fills fields whose watchers read the adapter.
        initView();
        initData();
        initEvent();
        building();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 carries the picked dormitory in the extras "address" and "addressId"; a
        // null intent means nothing was picked and the previous choice stays.
        if (requestCode == 3) {
            if (data == null) {
                return;
            }
            tvShushe.setText(data.getStringExtra("address"));
            schoolId = data.getStringExtra("addressId");
            // Submit-enable rule used throughout: all seven fields are non-empty and count minus
            // one is no more than the extra rows. With etNum "3" and 2 rows, 2 <= 2 selects
            // tvSubmit; with 1 row, 2 <= 1 fails and deselects it.
            if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                    && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
                tvSubmit.setSelected(true);
            } else {
                tvSubmit.setSelected(false);
            }
        }
    }

    private void initView() {
        setTitle("空调缴费");
        tvNumjiaName.setSelected(true);
        listPayer.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        AirConditionerRuleDialog dialog = new AirConditionerRuleDialog(mContext);
        dialog.show();

        beanLoudong = new ArrayList<>();
        beanJiaofeishijian = new ArrayList<>();
        list = new ArrayList<>();
        payerInformationAdapter = new PayerInformationAdapter();
        listPayer.setAdapter(payerInformationAdapter);
        // Adds the still-empty list, so the form opens with no extra payer rows.
        payerInformationAdapter.addData(list);
        // ivRight comes from BaseActivity; showing it here gives the toolbar button that initEvent
        // wires to the payment record screen.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_zpjl);
    }

    private void initEvent() {
        ivRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(ConditionerRecordActivity.class);
            }
        });
        llAdd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty count is read as 0, so n becomes -1 and the check below always takes
                // the toast branch.
                int n = Integer.parseInt(TextUtils.isEmpty(TextViewUtils.getText(etNum)) ? "0" : TextViewUtils.getText(etNum)) - 1;
                // Rows are full once their number reaches count minus one. With etNum "3", n is 2:
                // the first tap takes rows from 0 to 1, the second from 1 to 2, and the third
                // shows the toast.
                if (n <= payerInformationAdapter.getData().size()) {
                    ToastUtils.showLongSafe("您设置的缴费人数为" + TextViewUtils.getText(etNum) + "人");
                    return;
                } else {
                    PayerInformationBean bean = new PayerInformationBean();
                    payerInformationAdapter.addData(bean);
                    // When this added row fills the last slot, the count labels switch to
                    // color802ba3ff and tvSubmit is selected; otherwise they use color2ba3ff and
                    // tvSubmit is cleared.
                    if (n == payerInformationAdapter.getData().size()) {
                        tvNumjia.setTextColor(getResources().getColor(R.color.color802ba3ff));
                        tvNumjiaName.setTextColor(getResources().getColor(R.color.color802ba3ff));
                        tvSubmit.setSelected(true);
                    } else {
                        tvNumjia.setTextColor(getResources().getColor(R.color.color2ba3ff));
                        tvNumjiaName.setTextColor(getResources().getColor(R.color.color2ba3ff));
                        tvSubmit.setSelected(false);
                    }
                }

            }
        });
        etNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty field counts as zero payers so the deposit and the checks below still
                // run while the user clears the field.
                String num = "0";
                if (TextUtils.isEmpty(TextViewUtils.getText(etNum))) {
                    num = "0";
                } else {
                    num = TextViewUtils.getText(etNum);
                }
                // The rates come from the building() response, so the amounts are only recomputed
                // once it has arrived; until then the price fields keep their layout text.
                if (baseinfoBean != null) {
                    jishuan(Integer.parseInt(num));
                }
                // Same label colouring as after adding a row: color802ba3ff only when the rows
                // exactly match count minus one. With etNum "2" and 1 row, 1 == 1.
                if (Integer.parseInt(num) - 1 == payerInformationAdapter.getData().size()) {
                    tvNumjia.setTextColor(getResources().getColor(R.color.color802ba3ff));
                    tvNumjiaName.setTextColor(getResources().getColor(R.color.color802ba3ff));
                } else {
                    tvNumjia.setTextColor(getResources().getColor(R.color.color2ba3ff));
                    tvNumjiaName.setTextColor(getResources().getColor(R.color.color2ba3ff));
                }
                // Uses the already defaulted num, so an empty count ends up deselecting through
                // the emptiness check rather than through parsing.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(num) - 1 <= payerInformationAdapter.getData().size()) {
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

                // The name, student number and phone watchers repeat the enable rule so that
                // typing in any of them updates tvSubmit at once.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
        etXuehao.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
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

                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
        payerInformationAdapter.setOnItemChildClickListener
                (new PerfectOnItemChildClickListener() {
                    @Override
                    protected void
                    onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int
                            position) {
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                ZQAlertView alertView = new ZQAlertView
                                        (mContext);
                                alertView.setText("删除\n缴费人信息").setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // Removes the row first so that the check below counts the
                                        // rows left.
                                        payerInformationAdapter.remove(position);
                                        // After a delete, n can only be at least as likely to
                                        // exceed the rows, so fewer rows than count minus one
                                        // deselects tvSubmit and restores color2ba3ff.
                                        int n = Integer.parseInt(TextUtils.isEmpty(TextViewUtils.getText(etNum)) ? "0" : TextViewUtils.getText(etNum)) - 1;
                                        if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                                                && n <= payerInformationAdapter.getData().size()) {
                                            tvNumjia.setTextColor(getResources().getColor(R.color.color802ba3ff));
                                            tvNumjiaName.setTextColor(getResources().getColor(R.color.color802ba3ff));
                                            tvSubmit.setSelected(true);
                                        } else {
                                            tvNumjia.setTextColor(getResources().getColor(R.color.color2ba3ff));
                                            tvNumjiaName.setTextColor(getResources().getColor(R.color.color2ba3ff));
                                            tvSubmit.setSelected(false);
                                        }

                                    }
                                }).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.btn_xieyi1, R.id.tv_jiaofeishijian, R.id.tv_shushe, R.id.tv_loudong, R.id.tv_rule, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xieyi1:
                WebToolsActivity.startWebActivity(mContext, "智通校园生活服务协议", "http://agreement.app.example/#/userRegisterAgreement");
                break;
            case R.id.tv_loudong:
                loudongDanbl();
                break;
            case R.id.tv_shushe:
                // A dormitory is picked within a building, so the building must be chosen first;
                // its id is passed to the picker screen.
                if (TextUtils.isEmpty(loudongId)) {
                    ToastUtils.showLongSafe("请选择楼栋信息");
                    return;
                }
                // The choice comes back through onActivityResult, which reads the request code 3
                // extras.
                ChooseDormitoryActivity.start(this, loudongId);

                break;
            case R.id.tv_jiaofeishijian:
                jiaofeishijianDanbl();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_rule:
                AirConditionerRuleDialog dialog = new AirConditionerRuleDialog(mContext);
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void building() {
        // Loads on the io scheduler and handles the result on the main thread, because the success
        // handler writes views and the fields shared with the watchers.
        addSubscription(SchoolServer.Builder.getServer().building().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new
                        BaseObjSubscriber<BaseinfoBean>() {
                            @Override
                            public void handleSuccess
                                    (BaseinfoBean baseInfo) {
                                baseinfoBean = baseInfo;
                                tvXuexiao.setText(baseInfo.getSchoolName());
                                beanLoudong = baseInfo.getSchoolBuildingList();
                                beanJiaofeishijian = baseInfo.getSchoolYearsList();
                                // The school id is stored in schoolId, which the dormitory result
                                // later overwrites.
                                schoolId = baseInfo.getSchoolStudent().getSchoolId();
                                // A year is preselected, and the amounts computed, only when the
                                // list has more than one entry; otherwise the user must pick one
                                // and yearsNum stays 0.
                                if (baseinfoBean.getSchoolYearsList().size() > 1) {
                                    yearsId = baseinfoBean.getSchoolYearsList().get(0).getId();
                                    yearsNum = Integer.parseInt(baseinfoBean.getSchoolYearsList().get(0).getYearsValue());
                                    tvJiaofeishijian.setText(baseinfoBean.getSchoolYearsList().get(0).getYearsName());
                                    // Reads the current count with the same empty-as-zero default,
                                    // so the deposit matches whatever is already typed.
                                    jishuan(Integer.parseInt(TextUtils.isEmpty(TextViewUtils.getText(etNum)) ? "0" : TextViewUtils.getText(etNum)));
                                }
                                // Filling these fields fires their watchers, so tvSubmit is
                                // re-evaluated with the loaded details.
                                etName.setText(baseInfo.getSchoolStudent().getNickname());
                                etXuehao.setText(baseInfo.getSchoolStudent().getStudentNumber());
                                etPhone.setText(baseInfo.getSchoolStudent().getPhoneNumber());
                            }
                        }));
    }

    /**
     * Recomputes the three shown amounts from the loaded rates. The air fee is per year and scales
     * with yearsNum, and the deposit is per person and scales with the count. With a yearly fee of
     * 100, yearsNum 2, a deposit of 50 and 3 payers, the result is 200, 150 and a total of 350.
     */
    private void jishuan(int payerCount) {
        double perYearAirFee = Double.parseDouble(baseinfoBean.getAirPerAmount().getPerAirAmount()); //每年空调费
        double perPersonDeposit = Double.parseDouble(baseinfoBean.getAirPerAmount().getPerDepositAmount()); //每人押金
        double airAmount = perYearAirFee * yearsNum;
        double depositAmount = perPersonDeposit * payerCount;
        totalAmount = airAmount + depositAmount;
        tvPrice.setText("" + airAmount);
        tvDeposit.setText("" + depositAmount);
        tvTotalPrice.setText("" + totalAmount);
    }

    private void loudongDanbl() {
        // Guards against the response leaving the list null, so the size check below cannot throw.
        if (beanLoudong == null) {
            beanLoudong = new ArrayList<>();
        }
        // Before building() answers, the list is the empty one from initData, so this toast
        // appears and no picker opens.
        if (beanLoudong.size() <= 0) {
            ToastUtils.showLongSafe("没有楼栋信息");
            return;
        }
        AddressSelUtils.singlePicker(this, beanLoudong, new OnItemPickListener<BuildingBean>() {
            @Override
            public void onItemPicked(int index, BuildingBean building) {
                tvLoudong.setText(building.getBuildingName());
                // Setting loudongId unlocks the dormitory picker; the dormitory already shown is
                // not cleared when the building changes.
                loudongId = building.getId();
                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
    }

    private void jiaofeishijianDanbl() {
        if (beanJiaofeishijian == null) {
            beanJiaofeishijian = new ArrayList<>();
        }
        if (beanJiaofeishijian.size() <= 0) {
            ToastUtils.showLongSafe("没有年限信息");
            return;
        }
        AddressSelUtils.singlePicker(this, beanJiaofeishijian, new OnItemPickListener<SchoolYearsBean>() {
            @Override
            public void onItemPicked(int index, SchoolYearsBean years) {
                tvJiaofeishijian.setText(years.getYearsName());
                yearsId = years.getId();
                // The picker only opens with a non-empty list, which only the building() response
                // fills, so baseinfoBean is set when jishuan runs below.
                yearsNum = Integer.parseInt(years.getYearsValue());
                // The fee depends on the new yearsNum, so the amounts are recomputed here before
                // the enable check.
                jishuan(Integer.parseInt(TextUtils.isEmpty(TextViewUtils.getText(etNum)) ? "0" : TextViewUtils.getText(etNum)));
                if (!TextUtils.isEmpty(TextViewUtils.getText(etName)) && !TextUtils.isEmpty(TextViewUtils.getText(etXuehao)) && !TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etNum)) && !TextUtils.isEmpty(TextViewUtils.getText(tvLoudong)) && !TextUtils.isEmpty(TextViewUtils.getText(tvShushe)) && !TextUtils.isEmpty(TextViewUtils.getText(tvJiaofeishijian))
                        && Integer.parseInt(TextViewUtils.getText(etNum)) - 1 <= payerInformationAdapter.getData().size()) {
                    tvSubmit.setSelected(true);
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
    }


    private void submit() {
        // Checks run in a fixed order and stop at the first empty field, and isEmptyWithToash
        // reports that field to the user.
        if (TextViewUtils.isEmptyWithToash(tvLoudong)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(tvShushe)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(tvJiaofeishijian)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etNum)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etName)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etXuehao)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhone)) {
            return;
        }
        // The agreement checkbox must be ticked before anything is sent.
        if (!cbCheckAll.isChecked()) {
            ToastUtils.showLongSafe("请勾选智韶校园生活服务协议");
            return;
        }
        // Every extra row needs a mobile, a name and a student number; the first incomplete row
        // stops submission with the same toast.
        for (int i = 0; i < payerInformationAdapter.getData().size(); i++) {
            if (TextUtils.isEmpty(payerInformationAdapter.getData().get(i).getStudentMobile())) {
                ToastUtils.showLongSafe("请完善成员信息");
                return;
            }
            if (TextUtils.isEmpty(payerInformationAdapter.getData().get(i).getStudentName())) {
                ToastUtils.showLongSafe("请完善成员信息");
                return;
            }
            if (TextUtils.isEmpty(payerInformationAdapter.getData().get(i).getStudentNumber())) {
                ToastUtils.showLongSafe("请完善成员信息");
                return;
            }
        }
        // The request list puts the main payer, built from the form's own fields, first and the
        // extra rows after it.
        List<PayerInformationBean> listYuangong = new ArrayList<>();
        PayerInformationBean informationBean = new PayerInformationBean();
        informationBean.setStudentMobile(TextViewUtils.getText(etPhone));
        informationBean.setStudentName(TextViewUtils.getText(etName));
        informationBean.setStudentNumber(TextViewUtils.getText(etXuehao));
        listYuangong.add(informationBean);
        listYuangong.addAll(payerInformationAdapter.getData());
        SchoolServer.Payment payment = new SchoolServer.Payment();
        // The amounts are sent as the text jishuan wrote, for example "200.0", while the per-unit
        // rates come unchanged from the loaded response.
        payment.airAmount = TextViewUtils.getText(tvPrice);
        payment.buildingId = loudongId;
        payment.depositAmount = TextViewUtils.getText(tvDeposit);
        // Carries the dormitory id returned by the picker, or the school id if no dormitory result
        // arrived.
        payment.dormId = schoolId;
        payment.payYearsId = yearsId;
        payment.perAirAmount = baseinfoBean.getAirPerAmount().getPerAirAmount();
        payment.perDepositAmount = baseinfoBean.getAirPerAmount().getPerDepositAmount();
        payment.studentCount = TextViewUtils.getText(etNum);
        // Uses the field rather than tvTotalPrice so the value is the double from the last jishuan
        // call.
        payment.totalAmount = String.valueOf(totalAmount);
        payment.studentList = listYuangong;
        addSubscription(SchoolServer.Builder.getServer().payment(payment).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new
                        BaseObjSubscriber<String>(mContext) {
                            @Override
                            public void handleSuccess
                                    (String orderId) {
                                // The order screen receives the returned id, the same payment
                                // object and the school, dormitory and year text for display.
                                AirConditionerOrderActivity.start(mContext, orderId, payment, TextViewUtils.getText(tvXuexiao), TextViewUtils.getText(tvShushe), TextViewUtils.getText(tvJiaofeishijian));
                            }
                        }));
    }
}
