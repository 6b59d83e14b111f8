/*
 * Holds a brand's id and title, filled by DataService.parsePinpai from the same {id, title} shape.
 */
package com.galvelor.entity;

/**
 * 品牌
 */
public class PinpaiBean {

	private String id;
	private String title;

	public PinpaiBean(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
