/*
 * Shows one poem in a WebView: the title and author, every character of the text with its pinyin
 * above it, then the translation, notes and commentary. showWebView looks up the poem by pid and
 * builds the HTML. It first calls getplay, which maps pid to a table-derived asset name and starts
 * that audio file. showPre and showNext step pid within 1..80 and rebuild the page. One
 * MediaPlayer field is replaced for each poem and released in onDestroy.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.datadao.PetroDAO;
import com.renvovex.sinologyhd.datadao.SQLHelper;
import com.renvovex.sinologyhd.model.PetorModel;

import java.io.IOException;

public class PetroInfo extends Activity {

	WebView webInfo;
	int pid;
	Button btnPlay;
	private MediaPlayer mediaPlayer;
	int CurrentPage=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_petro_info);
		btnPlay=this.findViewById(R.id.q_phone_play);
		TextView headTitle=this.findViewById(R.id.poetry_head);		
		headTitle.setText("儿童必背诗词80首");
		Button btnReturn=this.findViewById(R.id.btnreturn);
		btnReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Intent intent = this.getIntent();
		// The caller must put an int "pid" in the extras; PetroList does this when a row is
		// clicked.
		pid=intent.getExtras().getInt("pid");
		webInfo=this.findViewById(R.id.webinfo);
		webInfo.setBackgroundColor(Color.TRANSPARENT);
		// The WebView background is transparent so the activity's own background shows through the
		// page.
		webInfo.getBackground().setAlpha(0);
		showWebView();
	}
	//加载信息
	public void showWebView(){
		// Audio starts before the page is built, so it switches with each showPre and showNext.
		getplay();
		// An SQLHelper is built before the lookup, the same way PetroList does before its list
		// query.
		new SQLHelper(this);
		PetorModel md=PetroDAO.findSong(pid);
		String fy=md.fy;//翻译
		String zj=md.zj;//注解
		// "\\r" is the two characters backslash and r stored in the text, not a carriage return,
		// so both escape forms become HTML breaks.
		zj=zj.replace("\\r", "<br/>");
		zj=zj.replace("\\n", "<br/>");
		String  sx=md.sx;//赏析
		sx=sx.replace("\\r", "<br/>");
		sx=sx.replace("\\n", "<br/>");
		String header="<div>"
				+ "<span style='font-family: 幼圆, sans-serif;letter-spacing:3px;display: block;color: #ffffff;font-size: 23px;'><b>"+md.title+"</b></div>"
				+ "<div>"
				+ "<span style='font-family: 幼圆, sans-serif;display: block;color: #ffffff;font-size: 16px;letter-spacing:2px;'>"+md.author+"</div>"
				+ "<div class='character characterspace'></div>";

		// After spaces are removed, an '&' is put after each full-width punctuation mark. The
		// split then yields clauses that end with their punctuation. For example, "床前明月光，疑是地上霜。"
		// splits into "床前明月光，" and "疑是地上霜。". split drops the trailing empty piece.
		String content=md.content.replace(" ", "");
		content=content.replace("，", "，&");
		content=content.replace("？", "？&");
		content=content.replace("。", "。&");
		content=content.replace("！", "！&");
		// Triple spaces are collapsed so the split on single spaces gives one syllable per
		// element.
		String pingying=md.pingying.replace("   ", " ");
		String[] contents=content.split("&");
		String[] pingyings=pingying.split(" ");

		String span="";
		int pyindex=0;
		// Each character except the last of a clause takes the next syllable. The last one, the
		// punctuation mark, is drawn without pinyin. For example, "床前明月光，" uses 5 syllables and
		// shows "，" bare, so pyindex continues at 5 for the next clause.
		for (int i = 0; i < contents.length; i++) {
			String couContent=contents[i];
			for (int j = 0; j < couContent.length(); j++) {
				if(j==couContent.length()-1){
					span+="<span><b>"+couContent.charAt(j)+"</b></span>";
				}else
				{
					span+="<span>"+pingyings[pyindex]+"<b>"+couContent.charAt(j)+"</b></span>";
					pyindex++;
				}
				// Wraps to 0 at the end of the syllable array, so a pinyin list shorter than the
				// text reuses syllables from the start instead of indexing out of range.
				if(pyindex==pingyings.length)
				{
					pyindex=0;
				}
			}
			// Each clause becomes its own div with the character class, so every clause renders on
			// its own line.
			span="<div class='character'>"+span+"</div>";
			header+=span;
			span="";
		}


		header="<div id='showarea1'>"+header+"</div>"
				+"<div id='showarea2'><dl><dt>今译</dt><dd>"+fy+"</dd></dl></div>"
				+"<div id='showarea2'><dl><dt>注解</dt><dd>"+zj+"</dd></dl></div>"
				+"<div id='showarea2'><dl><dt>赏析</dt><dd>"+sx+"</dd></dl></div>";
		// The base URL is empty and the page is passed as UTF-8 so the Chinese text and font names
		// survive.
		webInfo.loadDataWithBaseURL("","<head runat='server'><style type='text/css'>"
				+ "html {"
				+ "margin: 0;"
				+ "padding: 0;"
				+ "}"
				+ "body {"
				+ "background-color: transparent;"
				+ "padding: 20px 20px;"
				+ "margin: 0;"
				+ "}"

				+ "#showarea1 {"
				+ "margin: 0 auto 20px;"
				+ "text-align: center;"
				+ "background-color: #5A6277;"
				+ "padding: 20px 10px;"
				+ "-moz-border-radius: 10px;"
				+ "-webkit-border-radius: 10px;"
				+ "border-radius: 10px;"
				+ "}"
				+ ".character {"
				+ "}"

				+ ".character span {"
				+ "display: inline-block;"
				+ "width: 25px;"
				+ "margin: 3px;"
				+ "color: #D3DCE3;"
				+ "font-family: Verdana, sans-serif;"
				+ "font-size: 10px;"
				+ "}"

				+ ".character span b {"
				+ "font-family: 幼圆, sans-serif;"
				+ "display: block;"
				+ "color: #70c2a3;"
				+ "font-size: 24px;"
				+ "padding-top: 6px;"
				+ "}"

				+ ".character span.space {"
				+ "width: 10px;"
				+ "}"

				+ ".characterspace {"
				+ "border-bottom: 2px dotted #E3EBF5;"
				+ "padding-bottom: 15px;"
				+ "margin-bottom: 15px;"
				+ "}"
				+"#showarea2 {"
				+ "margin: 0 auto;"
				+ "text-align: left;"
				+ "background-color: #F4F4F4;"
				+ "padding: 5px 15px 5px 15px;"
				+ "font-size: 16px;"
				+ "font-family: 仿宋, sans-serif;"
				+ "-moz-border-radius: 10px;"
				+ "-webkit-border-radius: 10px;"
				+ "border-radius: 10px;"
				+ "margin-bottom: 15px;"
				+ "}"
				+ "#showarea2 dt {"
				+ "color: #141414;"
				+ "font-weight: 700;"
				+ "border-bottom: 1px solid #A1A1A1;"
				+ "padding-bottom: 15px;"
				+ "margin-bottom: 15px;"

				+ "}"
				+ "#showarea2 dd {"
				+ "line-height: 160%;"
				+ "margin: 0;"
				+ "color: #737477;"
				+ "}"


				+ "</style><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;' />"
				+"</head>"
				+"<body><meta name='author' content='poetfan' />"
				+header
				+"</body>"
				+"</html>","text/html","UTF-8","");
	}
	/**
	 * 上一篇内容
	 * @param v
	 */
	public void showPre(View v)
	{
		// The lower bound is 1 and the upper bound in showNext is 80, matching the 80 poems named
		// in the header.
		if(pid>1)
		{
			pid--;
			showWebView();
		}else
		{
			Toast.makeText(this, "已经是第一条了！", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 下一篇内容
	 * @param v
	 */
	public void showNext(View v)
	{
		if(pid<80)
		{
			pid++;
			showWebView();
		}else
		{
			Toast.makeText(this, "已经是最后一条了！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 编译文件名，加载mp3文件
	 */
	public void getplay() {
		stopMp3();
		//播放mp3
		String strmp3=String.valueOf(pid)+"por";
		strmp3=getMD5(strmp3);
		playMp3(strmp3);
	}

	/**
	 * Play/pause toggle for the button. It pauses and shows the play icon if audio is playing,
	 * otherwise starts it and shows the stop icon.
	 */
	public void stopMp3(View v){
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();
				btnPlay.setBackground(getResources().getDrawable(R.drawable.play));
			}
			else
			{
				mediaPlayer.start();
				btnPlay.setBackground(getResources().getDrawable(R.drawable.stop));
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Stops only if playing; a paused or finished player is left as it is.
	 */
	public void stopMp3() {
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying())
				mediaPlayer.stop();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void playMp3(String strmp3) {
		// A finished track keeps its player, so play can start it again; the old player is released
		// here, when the next poem replaces it, or in onDestroy.
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = createLocalMp3(strmp3);
		try {
			// createLocalMp3 returns a player already stopped, and MediaPlayer requires prepare
			// again after stop before start.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens "<filename>.m4a" from assets, prepares, starts and then stops the player. Load errors
	 * are ignored here, so the player is returned either way. If the asset failed, the prepare in
	 * playMp3 throws and is caught there.
	 */
	public MediaPlayer createLocalMp3(String filename) {
		MediaPlayer mp = new MediaPlayer();
		try {
			// The descriptor's offset and length are passed because an asset sits inside the
			// package file, not in a file of its own.
			AssetFileDescriptor afd = this.getAssets().openFd(filename+".m4a");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mp.prepare();
			mp.start();
		} catch (IllegalArgumentException e) {
		} catch (IllegalStateException e) {
		} catch (IOException e) {
		}
		mp.stop();
		return mp;
	}

	/**
	 * 加密
	 * @param str
	 * @return
	 */
	public String getMD5(String str) {
		String strmp3 = "";
		// The result is the concatenation of each character's code; a character missing from the
		// table adds nothing.
		for(int i=0;i<str.length();i++)
		{
			String key=str.charAt(i)+"";
			strmp3+=FindArray(key);
		}
		return strmp3;
	}
	/**
	 * 加密实现
	 * @param key
	 * @return
	 */
	public String FindArray(String key)
	{
		String result = "";
		String[] keys={"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x", "y",
				"z"

		};
		String[] codes= {"244","928","349","856","901","399","064","021","410","835",
				"0511","1690","0629","9214","4806","3522","2966","0814","2859","9619",
				"6843","6534","5021","9194","3981","9201","5661","6148","5005","0946",
				"4100","5951","9150","9994","8369","9284"
		};
		// Linear search of the 36 keys; codes[i] is the code for keys[i], so both arrays must keep
		// the same order and length.
		for(int i=0;i<keys.length;i++)
		{
			if(keys[i].equals(key))
			{
				result=codes[i];
				break;
			}
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Playback is stopped explicitly, since onDestroy only releases the player later.
			finish();
			stopMp3();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
