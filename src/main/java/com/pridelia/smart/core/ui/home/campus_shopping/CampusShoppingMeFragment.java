/*
 * Shows the campus shopping profile page: it binds the top bar, avatar and name, then requests the
 * account details and the customer service phone number. The account response fills the avatar and
 * nickname, and the phone response is kept in servicePhone for the service dialog. Each tap on a
 * bound row either closes the activity, opens another screen, or, for the service row, shows a
 * dialog whose OK button dials the stored number.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.user.UserBean;
import com.pridelia.smart.core.ui.evaluate.EvaluateActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.me.AboutActivity;
import com.pridelia.smart.core.ui.me.AddressActivity;
import com.pridelia.smart.core.ui.me.CollectionShopActivyty;
import com.pridelia.smart.core.ui.me.UserInfoActivity;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.server.SystemServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StatusBarUtils;
import com.vondear.rxtool.RxDeviceTool;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CampusShoppingMeFragment extends BaseFragment {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int setContent() {
        return R.layout.fragment_campus_shopping_me;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound in onCreateView, so by this point the fields that loadUser writes into
        // are available.
        initView();
        initData();
        loadUser();
        // The two requests are independent, and either may finish first.
        loadServicePhone();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
    }

    private void initData() {
    }

    /**
     * One handler serves all eight bound ids and picks the action by view id.
     */
    @OnClick({R.id.iv_backs, R.id.ll_user, R.id.tv_about, R.id.tv_address, R.id.tv_collection, R.id.tv_evaluate, R.id.tv_kefu, R.id.tv_red_envelopes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                // The back arrow closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_user:
                toActivity(UserInfoActivity.class);
                break;
            case R.id.tv_about:
                toActivity(AboutActivity.class);
                break;
            case R.id.tv_address:
                toActivity(AddressActivity.class);
                break;
            case R.id.tv_collection:
                toActivity(CollectionShopActivyty.class);
                break;
            case R.id.tv_evaluate:
                toActivity(EvaluateActivity.class);
                break;
            case R.id.tv_kefu:
                // The text is built when the dialog opens, so it shows whatever number
                // loadServicePhone has stored by then.
                new ZQAlertView(mContext)
                        .setText("联系客服\n" + servicePhone)
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // Reads servicePhone when OK is pressed, not when the dialog was
                                // built.
                                RxDeviceTool.dial(mContext, servicePhone);

                            }
                        }).show();

                break;
            case R.id.tv_red_envelopes:
                toActivity(CouponActivity.class);
                break;
        }
    }

    private void loadUser() {
        addSubscription(SchoolStudentService.Builder.getServer()
                .myAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserBean>() {
                    @Override
                    public void handleSuccess(UserBean bean) {
                        // Runs on the main thread because of observeOn, so it may update the views
                        // directly.
                        ImageLoadUitls.loadHeaderImage(ivUserPhoto, bean.getPortrait());
                        tvUserName.setText(bean.getNickname());
                    }

                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once this fragment's view is gone.
        unbinder.unbind();
    }


    /**
     * Starts as an empty string and is replaced when loadServicePhone succeeds; until then the
     * service dialog has no number to show.
     */
    private String servicePhone = "";

    private void loadServicePhone() {
        addSubscription(SystemServer.Builder.getServer()
                .servicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String phone) {
                        // Overwrites the stored number, so dialogs opened afterwards show and dial
                        // this value.
                        servicePhone = phone;
                    }

                }));
    }
}
