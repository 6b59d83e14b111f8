/*
 * Pairs one page of products with the server's is_end flag, built by both parseTotalProduct
 * variants from their differently shaped JSON.
 */
package com.galvelor.entity;

import java.util.List;

/**
 * 一页商品，is_end 为 0 表示后面还有页
 */
public class TotalProduct {

	private int is_end;
	private List<ProductBean> list;

	public TotalProduct(int is_end, List<ProductBean> list) {
		this.is_end = is_end;
		this.list = list;
	}

	public int getIs_end() {
		return is_end;
	}

	public List<ProductBean> getList() {
		return list;
	}
}
