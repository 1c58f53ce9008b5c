/*
 * Binds one order awaiting review: store logo and name, order date, total amount, item count and a
 * horizontal strip of the order's dishes. Each bind creates a fresh EvaluateGoodsAdapter for the
 * nested list and fills it from the order's food list. The second button is registered for child
 * clicks so the host can act on that order.
 */
package com.pridelia.smart.core.adapter.me;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.main.ToBeEvaluatedBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class AwaitEvaluateAdapter extends BaseQuickAdapter<ToBeEvaluatedBean, BaseViewHolder> {

    public AwaitEvaluateAdapter() {
        super(R.layout.item_list_await_evaluate);
        addChildClickViewIds(R.id.tv_btn2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToBeEvaluatedBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getBusinessLogo());
        helper.setText(R.id.tv_shop_name, item.getBusinessName());
        helper.setText(R.id.tv_item, DateUtils.stampToStrjava(item.getSendOrderTime(), "yyyy-MM-dd"));//下单时间
        helper.setText(R.id.tv_praise, item.getAllMoney());//总金额
        // E.g. a number of 3 reads "共3件商品".
        helper.setText(R.id.tv_goods_num, "共" + item.getNumber() + "件商品");//多少件商品

        RecyclerView recyclerView = helper.getView(R.id.list_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        EvaluateGoodsAdapter mGrildAdapter = new EvaluateGoodsAdapter();
        recyclerView.setAdapter(mGrildAdapter);
        mGrildAdapter.addData(item.getFoodInfoList());
    }
}
