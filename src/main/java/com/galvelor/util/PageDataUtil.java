/*
 * Inflates a fixed sequence of eleven content layouts into fresh views and returns them as a list,
 * one per page. The list order is the page order, so index 0 is the quanbu_content page, and
 * anything that maps positions to pages must follow the same order.
 */
package com.galvelor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yijia.taoshangcheng.R;

import java.util.ArrayList;
import java.util.List;

//提供组装视图的帮助类
public class PageDataUtil {
	
	public static List<View> getPageList(Context ctx) {
		
	    List<View> pageViews = new ArrayList<View>();
	    pageViews.add(createPage(ctx, R.layout.quanbu_content));
	    pageViews.add(createPage(ctx, R.layout.nvzhuang_content));
	    pageViews.add(createPage(ctx, R.layout.nanzhuang_content));
	    pageViews.add(createPage(ctx, R.layout.shuma_content));
	    pageViews.add(createPage(ctx, R.layout.jiaju_content));
	    pageViews.add(createPage(ctx, R.layout.muying_content));
	    pageViews.add(createPage(ctx, R.layout.peishi_content));
	    pageViews.add(createPage(ctx, R.layout.xiebao_content));
	    pageViews.add(createPage(ctx, R.layout.meizhuang_content));
	    pageViews.add(createPage(ctx, R.layout.meishi_content));
	    pageViews.add(createPage(ctx, R.layout.qita_content));

		return pageViews;
	}
	//inflate layout file,return layout file view
	private static View createPage(Context ctx,int aLayoutID){
		//LayoutInflater的inflate方法将加载页卡布局文件，返回存储在layout变量中
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// A null root means the layout's root LayoutParams are not applied until the view is added
		// to a parent.
		View layout = inflater.inflate(aLayoutID,null);
		return layout;
	}
	
}
