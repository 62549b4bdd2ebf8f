/*
 * Same fields and constructor as SangModel, with a separate type for these rows.
 */
package com.renvovex.sinologyhd.model;

/**
 * 千字文的一行
 */
public class QanModel extends SangModel {
	public QanModel(String title, String pingying, String content, String page) {
		super(title, pingying, content, page);
	}
}
