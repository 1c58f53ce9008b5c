/*
 * Shows report categories fetched from the school server as five fixed tiles and opens the
 * matching form when one is tapped. After the host activity exists, reportTypeList requests the
 * list on an IO thread. On the main thread it keeps the list in reportTypeBeans and fills one icon
 * and label for each position from 0 to 4. onViewClicked reads the same list by the same fixed
 * positions, so what each tile does depends on the server's ordering. The repair-record tile needs
 * no data and opens the record list. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.pridelia.smart.core.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.school.ReportTypeBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.click.AntiShake;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatterFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_complaints_suggestions)
    ImageView ivComplaintsSuggestions;
    @BindView(R.id.iv_campus_health)
    ImageView ivCampusHealth;
    @BindView(R.id.iv_campus_security)
    ImageView ivCampusSecurity;
    @BindView(R.id.iv_campus_afforestation)
    ImageView ivCampusAfforestation;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.tv_complaints_suggestions)
    TextView tvComplaints_Suggestions;
    @BindView(R.id.tv_campus_health)
    TextView tvCampusHealth;
    @BindView(R.id.tv_campus_security)
    TextView tvCampusSecurity;
    @BindView(R.id.tv_campus_afforestation)
    TextView tvCampusAfforestation;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Stays null until the first successful response, so taps before loading fall through the null
     * and size checks and do nothing.
     */
    private List<ReportTypeBean> reportTypeBeans = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by setContent, and binding needs that
        // inflated view as its root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_matter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after the host activity exists, because the subscriber below is
        // given getActivity().
        reportTypeList();
    }

    private void reportTypeList() {
        // The request runs on Schedulers.io(), and results are delivered on the main thread so the
        // handler can touch the views directly.
        addSubscription(SchoolServer.Builder.getServer().reportTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ReportTypeBean>(getActivity()) {
                    @Override
                    public void handleSuccess(List<ReportTypeBean> mData) {
                        // Keeps the whole list for click handling, including any entries past
                        // index 4 that no tile shows.
                        reportTypeBeans = mData;
                        // The index picks the slot. With three rows, only slots 0 to 2 get an
                        // image and label, and the last two keep their layout defaults. Rows past
                        // index 4 match no case and are skipped.
                        for (int i = 0; i < mData.size(); i++) {
                            switch (i) {
                                case 0://投诉建议
                                    ImageLoadUitls.loadImage(ivComplaintsSuggestions, mData.get(i).getImageUrl());
                                    tvComplaints_Suggestions.setText(mData.get(i).getReportType());
                                    break;
                                case 1://校园卫生
                                    ImageLoadUitls.loadImage(ivCampusHealth, mData.get(i).getImageUrl());
                                    tvCampusHealth.setText(mData.get(i).getReportType());
                                    break;
                                case 2://校园安全
                                    ImageLoadUitls.loadImage(ivCampusSecurity, mData.get(i).getImageUrl());
                                    tvCampusSecurity.setText(mData.get(i).getReportType());
                                    break;
                                case 3://园区绿化
                                    ImageLoadUitls.loadImage(ivCampusAfforestation, mData.get(i).getImageUrl());
                                    tvCampusAfforestation.setText(mData.get(i).getReportType());
                                    break;
                                case 4://其它问题
                                    ImageLoadUitls.loadImage(ivOther, mData.get(i).getImageUrl());
                                    tvOther.setText(mData.get(i).getReportType());
                                    break;
                            }
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, after the base class has torn down its
        // own view state.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_complaints_suggestions, R.id.ll_campus_health, R.id.ll_campus_security, R.id.ll_campus_afforestation, R.id.ll_other, R.id.ll_repair_record})
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check reports that this tap on this view id should be
        // ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_complaints_suggestions://投诉建议
                // Index 0 exists only when size is above 0. Each case below uses the same guard,
                // size above n, before reading index n.
                if (reportTypeBeans != null && reportTypeBeans.size() > 0) {
                    // A suggestionFlag of 1 sends the category id to
                    // ComplaintsSuggestionsActivity, and any other value sends it to
                    // MatterActivity. For example, an entry with flag 0 and id "7" opens
                    // MatterActivity with "7".
                    if (reportTypeBeans.get(0).getSuggestionFlag() == 1) {
                        ComplaintsSuggestionsActivity.start(mContext, reportTypeBeans.get(0).getId());
                    } else {
                        MatterActivity.start(mContext, reportTypeBeans.get(0).getId());
                    }
                }
                break;
            case R.id.ll_campus_health://校园卫生
                if (reportTypeBeans != null && reportTypeBeans.size() > 1) {
                    if (reportTypeBeans.get(1).getSuggestionFlag() == 1) {
                        ComplaintsSuggestionsActivity.start(mContext, reportTypeBeans.get(1).getId());
                    } else {
                        MatterActivity.start(mContext, reportTypeBeans.get(1).getId());
                    }
                }

                break;
            case R.id.ll_campus_security://校园安全
                if (reportTypeBeans != null && reportTypeBeans.size() > 2) {
                    if (reportTypeBeans.get(2).getSuggestionFlag() == 1) {
                        ComplaintsSuggestionsActivity.start(mContext, reportTypeBeans.get(2).getId());
                    } else {
                        MatterActivity.start(mContext, reportTypeBeans.get(2).getId());
                    }
                }

                break;
            case R.id.ll_campus_afforestation://园区绿化

                if (reportTypeBeans != null && reportTypeBeans.size() > 3) {
                    if (reportTypeBeans.get(3).getSuggestionFlag() == 1) {
                        ComplaintsSuggestionsActivity.start(mContext, reportTypeBeans.get(3).getId());
                    } else {
                        MatterActivity.start(mContext, reportTypeBeans.get(3).getId());
                    }
                }

                break;
            case R.id.ll_other://其他问题
                if (reportTypeBeans != null && reportTypeBeans.size() > 4) {
                    if (reportTypeBeans.get(4).getSuggestionFlag() == 1) {
                        ComplaintsSuggestionsActivity.start(mContext, reportTypeBeans.get(4).getId());
                    } else {
                        MatterActivity.start(mContext, reportTypeBeans.get(4).getId());
                    }
                }

                break;
            case R.id.ll_repair_record://报修记录
                // Uses no category data, so this tile works even before the list has loaded.
                toActivity(MatterListActivity.class);
                break;
        }
    }
}
