/*
 * Adapter for image pages that also carry a title and their own page counter, inflated from
 * banner_image_title_num.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class  ImageTitleNumAdapter extends BannerAdapter<AdBean, ImageTitleNumAdapter.BannerViewHolder> {

	public ImageTitleNumAdapter(List<AdBean> datas)
	{
		super(datas);
	}

	@Override
	public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType)
	{
		// Inflated with the parent for its layout params but not attached (false), because the
		// pager adds the view itself.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.banner_image_title_num, parent, false);
		return new BannerViewHolder(itemView);
	}

	@Override
	public void onBindView(BannerViewHolder holder, AdBean data, int position, int size)
	{

		ImageLoadUitls.loadImage(holder.imageView , data.getImageUrl());
		holder.title.setText(data.getTitle());
		// Java evaluates this left to right, so position + 1 is integer addition before string
		// concatenation. For position 0 of 5 items the text is 1/5, and for position 4 it is 5/5.
		holder.numIndicator.setText(position + 1 + "/" + size);
	}

	class BannerViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView title;
		TextView numIndicator;
		public BannerViewHolder(View view) {
			super(view);
			this.imageView = view.findViewById(R.id.image);
			this.title = view.findViewById(R.id.bannerTitle);
			this.numIndicator = view.findViewById(R.id.numIndicator);
		}
	}
}
