/*
 * Shows the five book names in a grid and starts a screen for the tapped cell, passing what to
 * show as a "pid" extra and, for one screen, an "areaID" extra.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.adapter.GridMenuAdapter;

/**
 * 主菜单：三字经、弟子规、千字文进入章节列表，增广贤文直接显示全文，诗词进入诗词列表。
 */
public class MainActivity extends Activity {

	/**
	 * Order matters: the click handler routes by position, so entries 0 to 2 must stay the three
	 * books that have chapter lists.
	 */
	String[] items = new String[] { "三字经", "弟子规", "千字文", "增广贤文", "儿童必背诗词80首" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GridView gridView = findViewById(R.id.gridmenu);
		gridView.setAdapter(new GridMenuAdapter(this, items));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent;
				Bundle bundle = new Bundle();
				if (position < 3) {
					intent = new Intent(MainActivity.this, SanzijingIndex.class);
					// The grid position itself becomes pid; for example 千字文 at position 2 opens
					// the chapter list with pid 2.
					bundle.putInt("pid", position);
				} else if (position == 3) {
					intent = new Intent(MainActivity.this, SangShow.class);
					bundle.putInt("pid", 0);
					bundle.putInt("areaID", 3);
				} else {
					intent = new Intent(MainActivity.this, PetroList.class);
				}
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
}
