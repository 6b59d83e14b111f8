/*
 * Holds one category's display name and the cat value that FenleiActivity appends to ping_url as
 * cat=.
 */
package com.galvelor.entity;

/**
 * 分类：名称和类目号
 */
public class FenleiBean {

	private String name;
	private String cat;

	public FenleiBean(String name, String cat) {
		this.name = name;
		this.cat = cat;
	}

	public String getName() {
		return name;
	}

	public String getCat() {
		return cat;
	}
}
