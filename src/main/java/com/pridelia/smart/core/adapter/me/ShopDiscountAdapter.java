/*
 * Supplies tag views to a FlowLayout from a list of strings. Each tag inflates
 * item_list_collection_shop_discount and shows its string in the tv_text view.
 */
package com.pridelia.smart.core.adapter.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridelia.smart.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ShopDiscountAdapter extends TagAdapter<String> {


    public ShopDiscountAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {
        // Passing parent keeps the layout params declared in the XML. attachToRoot is false
        // because FlowLayout adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_collection_shop_discount, parent, false);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(item);
        return view;
    }
}
