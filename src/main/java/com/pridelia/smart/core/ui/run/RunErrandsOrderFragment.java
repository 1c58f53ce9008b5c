/*
 * Fragment for one order tab: it lists orders in a RecyclerView and routes taps on rows and their
 * buttons to other screens. newInstance stores the tab's id string in the arguments. onCreateView
 * binds views to the inflated layout; onActivityCreated then sets the layout manager, fills the
 * adapter and attaches listeners, in that order; onDestroyView releases the bindings.
 */
package com.pridelia.smart.core.ui.run;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.RunErrandsOrderListAdapter;
import com.pridelia.smart.core.bean.LinshiBean;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.PayRunErrandsOrderActivity;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class RunErrandsOrderFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Held from onCreateView until onDestroyView, so the bindings made for this view are released
     * together with it.
     */
    Unbinder unbinder;
    private RunErrandsOrderListAdapter runErrandsOrderListAdapter = null;


    /**
     * Arguments survive fragment recreation, unlike constructor parameters, which is why the id
     * travels in a Bundle under the key "id".
     */
    public static RunErrandsOrderFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        RunErrandsOrderFragment fragment = new RunErrandsOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setContent() {
        return R.layout.fragment_run_errands_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view returned by super, so the fields refer to this fragment's own layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound by now. The adapter is created in initData and must exist before
        // initEvent attaches listeners to it.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        runErrandsOrderListAdapter = new RunErrandsOrderListAdapter();
        listContent.setAdapter(runErrandsOrderListAdapter);
        List<LinshiBean> data = new ArrayList<>();
        // One bean instance is added four times, so the list shows four rows that all read the
        // same object.
        LinshiBean c=new LinshiBean();
        data.add(c);
        data.add(c);
        data.add(c);
        data.add(c);
        runErrandsOrderListAdapter.addData(data);
    }

    private void initEvent() {
        runErrandsOrderListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Buttons are told apart by view id. Position is not used, so a given button opens
                // the same screen from every row.
                switch (view.getId()) {
                    case R.id.tv_btn2:
                        toActivity(PayRunErrandsOrderActivity.class);

                        break;
                    case R.id.tv_btn1:
                        toActivity(EvaluateOrderActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        runErrandsOrderListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toActivity(RunErrandsOrderInfoActivity.class);
            }
        });
    }

    /**
     * Unbinds after super.onDestroyView, dropping the fragment's references to views that are
     * being destroyed; a second unbind would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadOrderList() {

    }

}
