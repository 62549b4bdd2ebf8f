/*
 * A SangModel under its own type; the constructor passes all four strings straight through.
 */
package com.renvovex.sinologyhd.model;

/**
 * 增广贤文的一行
 */
public class ZhengModel extends SangModel {
	public ZhengModel(String title, String pingying, String content, String page) {
		super(title, pingying, content, page);
	}
}
