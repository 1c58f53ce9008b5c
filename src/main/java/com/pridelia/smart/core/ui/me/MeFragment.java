/*
 * Backs the "me" tab: it shows the current user's portrait, nickname and school, and routes taps
 * on its menu rows to other screens. ButterKnife binds the views in onCreateView.
 * onActivityCreated then sets the status-bar padding and requests the service phone number, while
 * onResume and onHiddenChanged each reload the account from the server. The favourites row first
 * takes a one-shot location fix, writes it into static arrays on LocalUtils, and only then opens
 * the shop list. onDestroyView unbinds the views and stops any locator still running.
 */
package com.pridelia.smart.core.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.user.UserBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.find.MatterListActivity;
import com.pridelia.smart.core.ui.find.RepairListActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingOrderActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.rental.RentalGoodsLisnActivity;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.server.SystemServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.vondear.rxtool.RxDeviceTool;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 我的
 */

public class MeFragment extends BaseFragment {
    @BindView(R.id.sv_top)
    NestedScrollView svTop;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view references and click
     * listeners; it is null before onCreateView runs.
     */
    Unbinder unbinder;

    private UserBean beans = null;
    /**
     * Locator started by the most recent favourites tap, held so a later tap or onDestroyView can
     * stop it.
     */
    private LocalUtils localUtils = null;


    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class inflates from setContent, so the annotated
        // fields are usable from onActivityCreated onward.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run after binding has happened, because it reads svTop.
        initView();
        initData();
        initEvent();
        // The service phone is fetched once per activity creation; servicePhone keeps its initial
        // value until that request succeeds.
        loadServicePhone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header is refetched each time the fragment returns to the
        // foreground.
        loadUser();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called for both hiding and showing, so a request is also sent when the fragment is
        // hidden.
        loadUser();

    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(svTop);
    }


    @OnClick({R.id.tv_order, R.id.tv_red_envelopes, R.id.tv_collection, R.id.tv_report_for_repair,
            R.id.tv_reporting, R.id.tv_lease, R.id.tv_address, R.id.tv_kefu, R.id.tv_set_up, R.id.ll_user})
    public void onViewClicked(View view) {
        //防抖
        if (AntiShake.check(view.getId())) {
            // A tap whose view id AntiShake.check flags is dropped here, on top of the debouncing
            // the generated binding already applies.
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order:
                //我的订单
                toActivity(CampusShoppingOrderActivity.class);
                break;
            case R.id.ll_user:
                //个人信息
                toActivity(UserInfoActivity.class);

                break;
            case R.id.tv_red_envelopes:
                //优惠券
                toActivity(CouponActivity.class);
                break;

            // Favourites does not open a screen directly; getLocal opens the shop list only once a
            // location fix succeeds, so without a fix nothing visible happens.
            case R.id.tv_collection:
                //我的收藏
                getLocal();
                break;

            case R.id.tv_report_for_repair:
                //我的报修
                toActivity(RepairListActivity.class);
                break;

            case R.id.tv_reporting:
                //我的报事
                toActivity(MatterListActivity.class);
                break;

            case R.id.tv_lease:
                //我的租赁
                toActivity(RentalGoodsLisnActivity.class);
                break;

            case R.id.tv_address:
                //收货地址

                toActivity(AddressActivity.class);
                break;

            // The dialog asks for confirmation first, so a tap on this row alone never starts a
            // call.
            case R.id.tv_kefu:
                //客服
                new ZQAlertView(mContext).setText("联系客服\n" + servicePhone).setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // servicePhone is read at tap time, so it dials whatever
                        // loadServicePhone has stored by then.
                        RxDeviceTool.dial(mContext, servicePhone);
                    }
                }).show();
                break;

            case R.id.tv_set_up:
                //设置
                toActivity(SettingActivity.class);
                break;
        }
    }

    private void initData() {


    }

    private void initEvent() {

    }


    private void getLocal() {
        // Stopping the previous locator keeps two pending fixes from both opening the shop list
        // when the row is tapped again before a fix arrives.
        if (localUtils != null) {
            localUtils.stopLocation();
        }
        // Captured as a final local so the callback stops the locator it belongs to, even if a
        // later tap has already replaced localUtils.
        final LocalUtils locator = LocalUtils.newInstance(getContext());
        localUtils = locator;
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null or failed fix is ignored, and the locator keeps running until a later tap
                // or onDestroyView stops it.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    // Results go into static arrays on LocalUtils rather than into an Intent, so
                    // they stay set after this fragment is gone; ppcd receives province, city,
                    // country and district in that order.
                    LocalUtils.ppcd[0] = amapLocation.getProvince();
                    LocalUtils.ppcd[1] = amapLocation.getCity();
                    LocalUtils.ppcd[2] = amapLocation.getCountry();
                    LocalUtils.ppcd[3] = amapLocation.getDistrict();
                    LocalUtils.latLng[0] = amapLocation.getLatitude();
                    LocalUtils.latLng[1] = amapLocation.getLongitude();
                    // Stopping before navigating means later fixes cannot open the shop list a
                    // second time.
                    locator.stopLocation();
                    toActivity(CollectionShopActivyty.class);
                }

            }
        });
        localUtils.startLocation();
    }

    private void loadUser() {

        addSubscription(SchoolStudentService.Builder.getServer().myAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserBean>() {
                    @Override
                    public void handleSuccess(UserBean bean) {
                        // Each successful response overwrites the header and also stores the
                        // school name in the UserManager singleton, where the rest of the app can
                        // read it.
                        ImageLoadUitls.loadHeaderImage(ivUserPhoto, bean.getPortrait());
                        tvUserName.setText(bean.getNickname());

                        tvSchoolName.setText(bean.getSchoolName());
                        UserManager.getInstance().setSchoolName(bean.getSchoolName());
                    }
                }));

    }


    /**
     * Read when the customer-service dialog is shown and when it dials; written only by
     * loadServicePhone's success callback on the main thread.
     */
    private String servicePhone = "";

    private void loadServicePhone() {
        addSubscription(SystemServer.Builder.getServer().servicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String phone) {
                        servicePhone = phone;
                    }
                }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this call.
        unbinder.unbind();
        // Stopping and clearing the locator means a fix arriving after the view is gone cannot
        // start the shop list.
        if (localUtils != null) {
            localUtils.stopLocation();
            localUtils = null;
        }
    }
}
