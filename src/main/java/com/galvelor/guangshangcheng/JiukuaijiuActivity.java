/*
 * Feeds the shared product list screen from the adBPath feed, copying the JkjBean results into a
 * fresh List<ProductBean> so the parent's adapter and click handling apply unchanged.
 */
package com.galvelor.guangshangcheng;

import com.galvelor.entity.JkjBean;
import com.galvelor.entity.ProductBean;
import com.galvelor.service.Source;
import com.galvelor.util.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 九块九：和商品列表一样显示，只是数据来自九块九的接口
 */
public class JiukuaijiuActivity extends ShouyeProductActivity {

	@Override
	protected List<ProductBean> loadProducts() throws Exception {
		List<ProductBean> list = new ArrayList<ProductBean>();
		List<JkjBean> data = Source.getJkjBean(HttpUrl.adBPath);
		// 服务器没有返回内容时为 null，显示空列表
		if (data != null) {
			list.addAll(data);
		}
		return list;
	}
}
