/*
 * Immutable product row built by DataService from num_iid, title, price and pic_url strings;
 * ProductAdapter shows title, price and picture, and num_iid travels as the id extra to
 * GoodsDetailActivity.
 */
package com.galvelor.entity;

/**
 * 商品
 */
public class ProductBean {

	private String num_iid;
	private String title;
	private String price;
	private String pic_url;

	public ProductBean(String num_iid, String title, String price, String pic_url) {
		this.num_iid = num_iid;
		this.title = title;
		this.price = price;
		this.pic_url = pic_url;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getPic_url() {
		return pic_url;
	}
}
