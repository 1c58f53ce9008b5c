/*
 * Adapter for a vertically scrolling news-headline strip. Each page is inflated from
 * banner_vertical_scroll_msg_item and shows a NewsBean's title and its creation time.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.home.NewsBean;
import com.pridelia.smart.utils.DateUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 描述：垂直滚动消息Banner
 */
public class VerticalScrollMsgBannerAdapter extends BannerAdapter<NewsBean, VerticalScrollMsgBannerAdapter.TopLineHolder> {

	public VerticalScrollMsgBannerAdapter(List<NewsBean> datas)
	{
		super(datas);
	}

	@Override
	public TopLineHolder onCreateHolder(ViewGroup parent, int viewType)
	{
		return new TopLineHolder(BannerUtils.getView(parent, R.layout.banner_vertical_scroll_msg_item));
	}

	@Override
	public void onBindView(TopLineHolder holder, NewsBean data, int position, int size)
	{
		holder.message.setText(data.getTitle());
		// The creation timestamp is formatted by DateUtils with the pattern HH:mm, so only the
		// hour and minute are shown, with no date part.
		holder.time.setText(DateUtils.stampToStrjava(data.getCreateTime(),"HH:mm"));

	}

	/**
	 * Holds the message and time TextViews, looked up once per holder so that binds skip
	 * findViewById.
	 */
	class TopLineHolder extends RecyclerView.ViewHolder {
		public TextView message;
		public TextView time;

		public TopLineHolder(View view)
		{
			super(view);
			this.message = view.findViewById(R.id.message);
			this.time = view.findViewById(R.id.time);
		}
	}
}
