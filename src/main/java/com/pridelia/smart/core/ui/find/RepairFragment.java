/*
 * Shows up to five repair categories fetched through SchoolServer.epairTypeList as fixed
 * icon-and-label slots. A tap on a slot opens RepairActivity, and a tap on the record link opens
 * RepairListActivity. onCreateView binds the views, onActivityCreated starts the request, and
 * handleSuccess fills the slots by list position and keeps the list in epairTypeBeanList.
 * onViewClicked reads that list by the same positions, so slot N on screen and list item N must
 * stay in step. Category taps do nothing until the response has arrived, and onDestroyView
 * releases the bindings.
 */
package com.pridelia.smart.core.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.school.EpairTypeBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.click.AntiShake;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairFragment extends BaseFragment {
    /**
     * Holds the binding returned in onCreateView; onDestroyView calls unbind on it, which nulls
     * the view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_water_and_electricity)
    ImageView ivWaterAndElectricity;
    @BindView(R.id.iv_bed_ark)
    ImageView ivBedArk;
    @BindView(R.id.iv_air_conditioner)
    ImageView ivAirConditioner;
    @BindView(R.id.iv_doors_and_windows)
    ImageView ivDoorsAndWindows;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.tv_water_and_electricity)
    TextView tvWaterAndElectricity;
    @BindView(R.id.tv_bed_ark)
    TextView tvBedArk;
    @BindView(R.id.tv_air_conditioner)
    TextView tvAirConditioner;
    @BindView(R.id.tv_doors_and_windows)
    TextView tvDoorsAndWindows;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Last list received from the server and null until handleSuccess runs, which is why every
     * category branch in onViewClicked checks it for null and for a long enough size before
     * indexing.
     */
    private List<EpairTypeBean> epairTypeBeanList=null;
    @Override
    public int setContent() {
        return R.layout.fragment_repair;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so the @BindView ids are looked up
        // inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts only after the views are bound, so handleSuccess can write into the
        // bound ImageViews and TextViews.
        epairTypeList();
    }

    private  void  epairTypeList(){
        // The call runs on the io scheduler and delivers on the main thread because handleSuccess
        // touches views; the subscription is handed to the base class through addSubscription.
        addSubscription(SchoolServer.Builder.getServer().epairTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<EpairTypeBean>(getActivity()) {

                    @Override
                    public void handleSuccess(List<EpairTypeBean> data) {
                        // Stored before the slots are filled so clicks index the same list; items
                        // past index 4 are kept but get no slot, and with fewer than five items
                        // the later slots are left unchanged.
                        epairTypeBeanList=data;
                        for (int i = 0; i < data.size(); i++) {
                            // The index picks a fixed slot. For example, a three-item list fills
                            // ivWaterAndElectricity, ivBedArk and ivAirConditioner with their
                            // labels and never reaches cases 3 or 4.
                            switch (i){
                                case 0:
                                    ImageLoadUitls.loadImage(ivWaterAndElectricity,data.get(i).getImageUrl());
                                    tvWaterAndElectricity.setText(data.get(i).getIconName());
                                    break;
                                case 1:
                                    ImageLoadUitls.loadImage(ivBedArk,data.get(i).getImageUrl());
                                    tvBedArk.setText(data.get(i).getIconName());
                                    break;
                                case 2:
                                    ImageLoadUitls.loadImage(ivAirConditioner,data.get(i).getImageUrl());
                                    tvAirConditioner.setText(data.get(i).getIconName());
                                    break;
                                case 3:
                                    ImageLoadUitls.loadImage(ivDoorsAndWindows,data.get(i).getImageUrl());
                                    tvDoorsAndWindows.setText(data.get(i).getIconName());
                                    break;
                                case 4:
                                    ImageLoadUitls.loadImage(ivOther,data.get(i).getImageUrl());
                                    tvOther.setText(data.get(i).getIconName());

                                    break;
                            }
                        }
                    }
                }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all six containers; the binding class attaches a listener to each one
     * that forwards here.
     */
    @OnClick({R.id.ll_water_and_electricity, R.id.ll_bed_ark, R.id.ll_air_conditioner, R.id.ll_doors_and_windows, R.id.ll_other, R.id.ll_repair_record})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the tap is dropped before any
        // navigation.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_water_and_electricity:
                // Each category branch opens RepairActivity with the id and mobile of the item at
                // the slot's position, but only once the list is long enough. For example,
                // ll_other needs size > 4, meaning at least five items, before it reads index 4.
                if(epairTypeBeanList!=null&&epairTypeBeanList.size()>0){
                    RepairActivity.start(mContext,epairTypeBeanList.get(0).getId(),epairTypeBeanList.get(0).getMobile());

                }

                break;
            case R.id.ll_bed_ark:
                if(epairTypeBeanList!=null&&epairTypeBeanList.size()>1){
                    RepairActivity.start(mContext,epairTypeBeanList.get(1).getId(),epairTypeBeanList.get(1).getMobile());

                }

                break;
            case R.id.ll_air_conditioner:
                if(epairTypeBeanList!=null&&epairTypeBeanList.size()>2){
                    RepairActivity.start(mContext,epairTypeBeanList.get(2).getId(),epairTypeBeanList.get(2).getMobile());

                }

                break;
            case R.id.ll_doors_and_windows:
                if(epairTypeBeanList!=null&&epairTypeBeanList.size()>3){
                    RepairActivity.start(mContext,epairTypeBeanList.get(3).getId(),epairTypeBeanList.get(3).getMobile());

                }

                break;
            case R.id.ll_other:
                if(epairTypeBeanList!=null&&epairTypeBeanList.size()>4){
                    RepairActivity.start(mContext,epairTypeBeanList.get(4).getId(),epairTypeBeanList.get(4).getMobile());

                }

                break;
            case R.id.ll_repair_record:
                // The record link needs no fetched data, so it works even before the category list
                // has loaded.
                toActivity(RepairListActivity.class);
                break;
        }
    }

}
