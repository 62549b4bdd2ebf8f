/*
 * Shows the chapter list of one of three classic texts, chosen by the integer "pid" extra it is
 * started with (0, 1 or 2), and sets the page heading to match. Tapping a row starts SangShow with
 * the row index as "pid" and the text's number as "areaID", so each array's order is the index the
 * next screen receives. The return button closes this screen.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;

public class SanzijingIndex extends Activity {

	ListView listView;
	/**
	 * Rows for text 0: index 0 is the full-text entry, and chapter n sits at index n.
	 */
	String[] items = new String[] { "全文赏析", "第一章        启蒙教育",
			"第二章        知礼孝敬", "第三章        生活常识", "第四章        诸子典故",
			"第五章        古今历史", "第六章        古圣先贤" };
	/**
	 * Rows for text 1: index 0 is the preface, so chapter n again sits at index n.
	 */
	String[] items2 = new String[] { "总序", "第一章        入则孝", "第二章        出则弟",
			"第三章        谨", "第四章        信", "第五章        泛爱众", "第六章        亲仁",
			"第七章        余力学文" };
	String[] items3 = new String[] { "全文赏析", "第一章        大千世界",
			"第二章        日常修养", "第三章        大好河山", "第四章        质朴生活" };
	int classID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sanzijing_index);
		 
		//返回按钮
		Button btnReturn = findViewById(R.id.btnreturn);
		btnReturn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SanzijingIndex.this.finish();
			}
		});
		
		Intent intent = getIntent();
		// Kept in a field so the row click listener can forward it as "areaID".
		classID = intent.getExtras().getInt("pid");

		ArrayAdapter<String> adapter = null;
		// Any other value leaves the adapter null, so the list shows no rows and the heading keeps
		// its layout text.
		if (classID == 0) {
			((TextView) findViewById(R.id.poetry_head)).setText("三字经");
			adapter = new ArrayAdapter<String>(this, R.layout.row_simple_list,
					R.id.wordtitle, items);		
		} else if (classID == 1) {
			((TextView) findViewById(R.id.poetry_head)).setText("弟子规");
			adapter = new ArrayAdapter<String>(this, R.layout.row_simple_list,
					R.id.wordtitle, items2);			
		} else if (classID == 2) {
			((TextView) findViewById(R.id.poetry_head)).setText("千字文");
			adapter = new ArrayAdapter<String>(this, R.layout.row_simple_list,
					R.id.wordtitle, items3);		
		}
		 
		listView = findViewById(R.id.petortimeListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 响应事件
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, final long id) {
				Intent intent = new Intent(
						SanzijingIndex.this, SangShow.class); // 显示内容
				Bundle bundle = new Bundle();
				// Example: tapping "第三章 谨" while showing text 1 sends pid 3 and areaID 1.
				bundle.putInt("pid", position);
				bundle.putInt("areaID", classID);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
}
