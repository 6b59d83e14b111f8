/*
 * Adds nothing to ProductBean, so these items fit any List<ProductBean> and ProductAdapter.
 */
package com.galvelor.entity;

/**
 * 九块九的商品，字段和普通商品相同
 */
public class JkjBean extends ProductBean {

	public JkjBean(String num_iid, String title, String price, String pic_url) {
		super(num_iid, title, price, pic_url);
	}
}
