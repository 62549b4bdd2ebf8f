/*
 * Serializable holder for one text row: the line, its pinyin, its explanation and its page number,
 * all kept as public strings.
 */
package com.renvovex.sinologyhd.model;

import java.io.Serializable;

/**
 * 一页经文的一行
 */
public class SangModel implements Serializable {
	public String title;//原文
	public String pingying;//拼音
	public String content;//解释
	public String page;//页码

	public SangModel(String title, String pingying, String content, String page) {
		super();
		this.title = title;
		this.pingying = pingying;
		this.content = content;
		this.page = page;
	}
}
