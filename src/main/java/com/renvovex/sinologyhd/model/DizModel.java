/*
 * Adds nothing to SangModel; the subclass only gives these rows their own type.
 */
package com.renvovex.sinologyhd.model;

/**
 * 弟子规的一行
 */
public class DizModel extends SangModel {
	public DizModel(String title, String pingying, String content, String page) {
		super(title, pingying, content, page);
	}
}
