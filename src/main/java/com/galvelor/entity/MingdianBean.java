/*
 * Holds a shop's id and title, filled by DataService.parseMingdian from {id, title} entries.
 */
package com.galvelor.entity;

/**
 * 名店
 */
public class MingdianBean {

	private String id;
	private String title;

	public MingdianBean(String id, String title) {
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
