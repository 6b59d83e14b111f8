/*
 * Holds one home-floor tile: the image address and the clickurl query, filled from {img, clickurl}
 * objects by DataService.parseShouye.
 */
package com.galvelor.entity;

/**
 * 首页楼层里的一格：图片和点击后拼在 ping_url 后面的查询
 */
public class ShouyeBean {

	private String img;
	private String clickurl;

	public ShouyeBean(String img, String clickurl) {
		this.img = img;
		this.clickurl = clickurl;
	}

	public String getImg() {
		return img;
	}

	public String getClickurl() {
		return clickurl;
	}
}
