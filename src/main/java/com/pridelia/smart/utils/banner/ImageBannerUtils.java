/*
 * Builds preset carousel setups on a Banner view. Each method makes a fresh, empty list, wraps it
 * in one of the adapters from the adapter package, and chains that adapter and its display options
 * onto the given banner. All but the vertical message setup register the activity as a lifecycle
 * observer, so the activity must implement LifecycleOwner or the cast throws ClassCastException.
 * Only the plain, URL-string and gallery setups call start(); the others leave the banner
 * configured but not started.
 */
package com.pridelia.smart.utils.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.home.NewsBean;
import com.pridelia.smart.utils.banner.adapter.BannerImageAdapter;
import com.pridelia.smart.utils.banner.adapter.BannerImageLoader;
import com.pridelia.smart.utils.banner.adapter.ImageNetAdapter;
import com.pridelia.smart.utils.banner.adapter.ImageTitleAdapter;
import com.pridelia.smart.utils.banner.adapter.ImageTitleNumAdapter;
import com.pridelia.smart.utils.banner.adapter.VerticalScrollMsgBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

/**
 *描述: Banner工具类
*/
public class ImageBannerUtils
{

	/**
	 *描述: 图片Banner(参考：默认样式)
	*/
	public static void ImageBanner(Activity activity, Banner banner)
	{
		// The list is local and starts empty; no other reference to it is kept here once it is
		// handed to the adapter.
		ArrayList<AdBean> list=new ArrayList<>();
		BannerImageLoader img=new BannerImageLoader(list);
		banner.addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
				.setAdapter(img)
				.setIndicator(new CircleIndicator(activity));
		banner.start();
	}

	/**
	 *描述: 图片Banner(参考：ImageView加载URL)
	*/
	public static void ImageStringBanner(Activity activity, Banner banner)
	{
		ArrayList<String> list=new ArrayList<>();
		BannerImageAdapter img=new BannerImageAdapter(list);
		banner.addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
				.setAdapter(img)
				.setIndicator(new CircleIndicator(activity));
		banner.start();
	}

	/**
	 *描述: 真画廊Banner(参考：ImageView加载URL)
	 */
	public static void GalleryBanner(Activity activity,Banner banner)
	{
		ArrayList<AdBean> list=new ArrayList<>();
		ImageNetAdapter im=new ImageNetAdapter(list);
		banner.addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
				.setAdapter(im)
				.setIndicator(new CircleIndicator(activity))
				.setBannerGalleryEffect(18, 10);
				// Adds an alpha fade to pages as they move, on top of the gallery layout set in
				// the chain above.
				banner.addPageTransformer(new AlphaPageTransformer());
		banner.start();
	}

	/**
	 *描述: 图片+标题 Banner
	 */
	public static void ImageTitleBanner(Activity activity, Banner banner)
	{
		ArrayList<AdBean> list=new ArrayList<>();
		ImageTitleAdapter img=new ImageTitleAdapter(list);
		// The indicator sits on the right, and the last margin is 12dp converted to pixels for the
		// current screen density, so the gap scales with the device.
		banner.addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
				.setAdapter(img)
				.setIndicator(new CircleIndicator(activity))
				.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)//指示器靠右
				.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
	}

	/**
	 *描述: 图片+标题+当前页/总页数 Banner
	 */
	public static void ImageTitleNumBanner(Activity activity, Banner banner)
	{
		ArrayList<AdBean> list=new ArrayList<>();
		ImageTitleNumAdapter imageTitleNumAdapter=new ImageTitleNumAdapter(list);
		// The circle indicator is set and then removed in the same chain, which leaves the
		// page-number text that ImageTitleNumAdapter writes into each item as the only position
		// display.
		banner.addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
				.setAdapter(imageTitleNumAdapter)
				.setIndicator(new CircleIndicator(activity))
				.removeIndicator();
	}





	/** 
	 *描述: 垂直滚动消息Banner: 新闻头条
	*/
	public static void verticalScrollMsgBanner(Banner banner){
		// Needs no activity, because no lifecycle observer is added; only the adapter and vertical
		// orientation are set.
		ArrayList<NewsBean> list = new ArrayList<>();
		banner.setAdapter(new VerticalScrollMsgBannerAdapter(list))
				.setOrientation(Banner.VERTICAL);//设置为垂直滚动
	}


}
