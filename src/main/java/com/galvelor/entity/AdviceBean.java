/*
 * Immutable holder for one advertisement parsed by DataService.parseAdvice: its title, picture
 * address and link.
 */
package com.galvelor.entity;

/**
 * 广告
 */
public class AdviceBean {

	private String title;
	private String pic_url;
	private String link;

	public AdviceBean(String title, String pic_url, String link) {
		this.title = title;
		this.pic_url = pic_url;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getLink() {
		return link;
	}
}
