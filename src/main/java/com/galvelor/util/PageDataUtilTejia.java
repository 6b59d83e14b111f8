/*
 * Inflates ten tejia_ content layouts into fresh views and returns them in page order. There is no
 * counterpart to quanbu_content, so index 0 is the nvzhuang page and positions are shifted by one
 * relative to PageDataUtil. Each call inflates new views, so pages are never shared between calls.
 */
package com.galvelor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yijia.taoshangcheng.R;

import java.util.ArrayList;
import java.util.List;

//提供组装视图的帮助类
public class PageDataUtilTejia {
	
	public static List<View> getPageList(Context ctx) {
		
	    List<View> pageViews = new ArrayList<View>();
	    pageViews.add(createPage(ctx, R.layout.tejia_nvzhuang_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_nanzhuang_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_shuma_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_jiaju_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_muying_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_peishi_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_xiebao_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_meizhuang_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_meishi_content));
	    pageViews.add(createPage(ctx, R.layout.tejia_qita_content));

		return pageViews;
	}
	//inflate layout file,return layout file view
	private static View createPage(Context ctx,int aLayoutID){
		//LayoutInflater的inflate方法将加载页卡布局文件，返回存储在layout变量中
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// Inflating without a parent leaves the root's layout parameters unset until whatever adds
		// the view supplies a parent.
		View layout = inflater.inflate(aLayoutID,null);
		return layout;
	}
	
}
