/*
 * Lets the user pick one option in each specification group of a supermarket goods item, then
 * sends an add-to-cart request. The constructor keeps its arguments in fields, fills the shared
 * dialog_list layout with ShopGoodsSpecAdapter and wires the tv_ok button to addShoppingCart. That
 * method checks every group and builds the request body from the chosen option names. Only after
 * the server reports success does it close the dialog and report the new cart count to the
 * listener.
 */
package com.pridelia.smart.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.core.adapter.supermarket.ShopGoodsSpecAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketSpecificationsInfoListBean;
import com.pridelia.smart.core.bean.takeout.ContentBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 超市商品选规格弹窗：每组规格单选，加入购物车成功后回调新的购物车数量
 */
public class ShopGoodsSpecDialog extends Dialog {
    /**
     * Kept for the request subscriber in addShoppingCart, which needs a context after
     * construction.
     */
    private final Context context;
    private final List<SupermarketSpecificationsInfoListBean> specs;
    /**
     * Base for the count reported back after a successful add.
     */
    private final int shoppingCartNumber;
    private final String supermarketId;
    private final String goodsId;
    private final OnCloseListener listener;

    /**
     * @param shoppingCartNumber 该商品当前在购物车里的数量
     * @param minPayNumber       起购数量，加购时由服务端处理
     */
    public ShopGoodsSpecDialog(Context context, List<SupermarketSpecificationsInfoListBean> specs, int shoppingCartNumber,
                               String supermarketId, String goodsId, String minPayNumber, OnCloseListener listener) {
        super(context);
        this.context = context;
        this.specs = specs;
        this.shoppingCartNumber = shoppingCartNumber;
        this.supermarketId = supermarketId;
        this.goodsId = goodsId;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, full-width, content-height window docked at the bottom, as in the other
        // list dialogs.
        window.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText("选择规格");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(context));
        ShopGoodsSpecAdapter adapter = new ShopGoodsSpecAdapter();
        adapter.setOnEditBtnClickListener(new ShopGoodsSpecAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick() {
            }
        });
        listContent.setAdapter(adapter);
        // Groups and their options are shown in the order of specs.
        adapter.addData(specs);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText("加入购物车");
        tvOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addShoppingCart();
            }
        });
    }

    /**
     * 每组规格取选中（isb 为 "0"）的一项，有未选的组时提示
     */
    private void addShoppingCart() {
        List<SupermarketServer.SpecificationsContentToClass> contents = new ArrayList<>();
        // With an empty specs list this loop does nothing and the request goes out with no
        // specification values.
        for (SupermarketSpecificationsInfoListBean spec : specs) {
            ContentBean selected = null;
            // No break, so if several options carry "0" the last one wins.
            for (ContentBean content : spec.getContent()) {
                if ("0".equals(content.getIsb())) {
                    selected = content;
                }
            }
            // The first group without a choice stops the whole add with a toast naming that group,
            // and no request is sent.
            if (selected == null) {
                ToastUtils.showShortSafe("请选择" + spec.getName());
                return;
            }
            SupermarketServer.SpecificationsContentToClass specificationsContent = new SupermarketServer.SpecificationsContentToClass();
            // Each group is sent as its id plus the chosen option's name.
            specificationsContent.id = spec.getId();
            specificationsContent.value = selected.getName();
            contents.add(specificationsContent);
        }
        // One goods item per request: a single details entry holds all chosen values, wrapped in a
        // DTO for this supermarket.
        SupermarketServer.AddShoppingCartDetailsDtoList details = new SupermarketServer.AddShoppingCartDetailsDtoList();
        details.goodsId = goodsId;
        details.specificationsContentList = contents;
        List<SupermarketServer.AddShoppingCartDetailsDtoList> detailsList = new ArrayList<>();
        detailsList.add(details);
        SupermarketServer.AddShoppingCartDto dto = new SupermarketServer.AddShoppingCartDto();
        dto.supermarketId = supermarketId;
        dto.addShoppingCartDetailsDtoList = detailsList;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where dismissing and calling the listener can touch views.
        SupermarketServer.Builder.getServer()
                .addShoppingCart(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(context) {
                    @Override
                    public void handleSuccess(Object o) {
                        dismiss();
                        // The new count is computed locally, not read from the response: with 2
                        // already in the cart the listener gets 3. Nothing here closes the dialog
                        // when the request fails.
                        listener.onClick(ShopGoodsSpecDialog.this, shoppingCartNumber + 1);
                    }
                });
    }

    /**
     * Called with the dialog and the updated cart count.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int count);
    }
}
