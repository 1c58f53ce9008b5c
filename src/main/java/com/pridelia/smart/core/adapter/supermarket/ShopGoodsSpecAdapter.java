/*
 * Renders one spec group per row: the group name sits above a three-column grid of its options,
 * held by a GoodsSpec2Adapter created on every bind. Tapping an option makes it the only selected
 * one in its group and refreshes the inner grid and then this whole adapter. It then notifies the
 * registered OnEditBtnClickListener so the owner can react to the new selection.
 */
package com.pridelia.smart.core.adapter.supermarket;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketSpecificationsInfoListBean;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.core.adapter.home.GoodsSpec2Adapter;

public class ShopGoodsSpecAdapter extends BaseQuickAdapter<SupermarketSpecificationsInfoListBean, BaseViewHolder> {
    /**
     * Stays null until setOnEditBtnClickListener is called; the option click handler calls it
     * without a check, so it must be set before any option can be tapped.
     */
    private OnEditBtnClickListener onEditBtnClickListener = null;

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    public interface OnEditBtnClickListener {
        void onClick();
    }

    public ShopGoodsSpecAdapter() {
        super(R.layout.item_list_shop_goods_spec);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketSpecificationsInfoListBean item) {
        helper.setText(R.id.tv_item, item.getName());
        RecyclerView goodsSpecList = helper.getView(R.id.list_content);
        goodsSpecList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GoodsSpec2Adapter goodsSpec2Adapter = new GoodsSpec2Adapter();
        goodsSpecList.setAdapter(goodsSpec2Adapter);
        goodsSpec2Adapter.addData(item.getContent());
        goodsSpec2Adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //只保留点击的规格为选中（"0"），其余置为"1"
                for (int i = 0; i < goodsSpec2Adapter.getData().size(); i++) {
                    goodsSpec2Adapter.getItem(i).setIsb("1");
                }
                goodsSpec2Adapter.getItem(position).setIsb("0");
                goodsSpec2Adapter.notifyDataSetChanged();
                // Rebinding every group row runs convert again, which builds each group's inner
                // grid anew from item.getContent().
                notifyDataSetChanged();
                onEditBtnClickListener.onClick();
            }
        });
    }
}
