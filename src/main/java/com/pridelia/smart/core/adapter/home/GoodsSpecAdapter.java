/*
 * Shows one row per spec group with the group name and a nested three-column grid of its options.
 * Each bind builds a fresh GoodsSpec2Adapter filled with that group's content. Tapping an option
 * sets every option in the group to isb "1" and the tapped one to "0", so exactly one option per
 * group is highlighted and the choice lives on the beans. After that it refreshes both adapters
 * and calls the registered OnEditBtnClickListener.
 */
package com.pridelia.smart.core.adapter.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.TakeoutFoodInfoListBean;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

public class GoodsSpecAdapter extends BaseQuickAdapter<TakeoutFoodInfoListBean.TakeoutSpecificationsInfoListBean, BaseViewHolder> {
    private OnEditBtnClickListener onEditBtnClickListener = null;

    public GoodsSpecAdapter() {
        super(R.layout.item_list_goods_spec);
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TakeoutFoodInfoListBean.TakeoutSpecificationsInfoListBean bean) {
        holder.setText(R.id.tv_item, bean.getName());
        RecyclerView goodsSpecList = holder.getView(R.id.list_content);
        // A new layout manager and inner adapter are made on every bind, so the grid always shows
        // this bean's content rather than a recycled row's.
        goodsSpecList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GoodsSpec2Adapter goodsSpec2Adapter = new GoodsSpec2Adapter();
        goodsSpecList.setAdapter(goodsSpec2Adapter);
        goodsSpec2Adapter.addData(bean.getContent());

        goodsSpec2Adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                for (int i = 0; i < goodsSpec2Adapter.getData().size(); i++) {
                    goodsSpec2Adapter.getItem(i).setIsb("1");
                }
                goodsSpec2Adapter.getItem(pos).setIsb("0");
                goodsSpec2Adapter.notifyDataSetChanged();
                GoodsSpecAdapter.this.notifyDataSetChanged();
                // The listener must have been set through setOnEditBtnClickListener before any
                // option is tapped, because it is called without a null check.
                GoodsSpecAdapter.this.onEditBtnClickListener.onClick();

            }
        });
    }

    /**
     * Callback the owning screen uses to hear that a spec choice changed.
     */
    public interface OnEditBtnClickListener {
        void onClick();
    }
}
