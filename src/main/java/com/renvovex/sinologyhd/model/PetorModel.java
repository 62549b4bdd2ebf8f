/*
 * Holds one poem: its title, author, pinyin line, original text, notes, modern translation,
 * commentary and a numeric id. The seven-argument constructor fills the text fields and leaves pid
 * at 0. The three-argument constructor sets only title, author and pid, for list rows that need no
 * body. Fields are public and also have getters and setters.
 */
package com.renvovex.sinologyhd.model;

import java.io.Serializable;

/**
 * 诗词信息
 */
public class PetorModel implements Serializable {
	public String title;//题目
	public String author;//作者
	public String pingying;//拼音
	public String content;//诗歌的原文
	public String zj;//注解
	public String fy;//今译(翻译)
	public String sx;//赏析
	/**
	 * Position of the poem. PetroInfo moves through it from 1 to 80 and loads each entry by it.
	 */
	public int pid;
	
	
	/**
	 * pid is not set here and stays 0 until setPid is called.
	 */
	public PetorModel(String title, String pingying, String content,
			String author, String zj, String fy, String sx) {
		super();
		this.title = title;
		this.pingying = pingying;
		this.content = content;
		this.author = author;
		this.zj = zj;
		this.fy = fy;
		this.sx = sx;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	/**
	 * The body fields (pingying, content, zj, fy, sx) stay null, so a screen that builds the full
	 * poem page must not be given this object.
	 */
	public PetorModel(String title,String author ,int id) {
		super();
		this.title = title;
		this.author = author;
		this.pid=id;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getPingying() {
		return pingying;
	}
	public void setPingying(String pingying) {
		this.pingying = pingying;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getZj() {
		return zj;
	}
	public void setZj(String zj) {
		this.zj = zj;
	}
	public String getFy() {
		return fy;
	}
	public void setFy(String fy) {
		this.fy = fy;
	}
	public String getSx() {
		return sx;
	}
	public void setSx(String sx) {
		this.sx = sx;
	}
	
	
}
