/*
 * Shows one takeout shop's details. newInstance stores the shop id in the arguments, onCreateView
 * binds the views of the root returned by the base class, and onActivityCreated reads the id and
 * starts the takeoutInfo request. The reply, observed on the main thread, fills the logo and five
 * text views with labelled values. onDestroyView unbinds the views.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.takeout.TakeoutInfoSBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.ImageLoadUitls;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 外卖商家信息
 */
public class ShopInfoFragment extends BaseFragment {
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_store_notice)
    TextView tvStoreNotice;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in onActivityCreated and passed to takeoutInfo as the shop key.
     */
    private String id;

    /**
     * The id travels in the arguments Bundle, so it is available again when the fragment is
     * recreated.
     */
    public static Fragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ShopInfoFragment fragment = new ShopInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment to come from newInstance; without arguments getArguments returns
        // null here.
        id = getArguments().getString("id");
        takeoutInfo();
    }

    /**
     * 商家信息
     */
    private void takeoutInfo() {
        addSubscription(TakeoutServer.Builder.getServer()
                .takeoutInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<TakeoutInfoSBean>() {
                    @Override
                    public void handleSuccess(TakeoutInfoSBean bean) {
                        // Labels are joined by string concatenation, so a null value shows as the
                        // text null, and the hours read as start-end: 09:00 and 21:00 give
                        // 营业时间：09:00-21:00.
                        ImageLoadUitls.loadImage(ivStoreLogo, bean.getLogo());
                        tvStoreName.setText(bean.getStoreName());
                        tvStoreAddress.setText("商家地址：" + bean.getAddress());
                        tvStorePhone.setText("商家电话：" + bean.getStorePhone());
                        tvStoreTime.setText("营业时间：" + bean.getStartBusinessTime() + "-" + bean.getEndBusinessTime());
                        tvStoreNotice.setText("商家公告：" + bean.getNotice());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
