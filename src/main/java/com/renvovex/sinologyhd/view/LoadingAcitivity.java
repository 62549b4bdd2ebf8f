/*
 * Splash screen shown while the poem database is installed. onCreate records whether the database
 * already exists and builds an SQLHelper on a background thread. It then starts a one-second poll
 * on the main thread. Each tick re-checks for the database, and once it is found the poll stops
 * and MainActivity opens. Back is blocked with a warning dialog while this runs.
 */
package com.renvovex.sinologyhd.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;

import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.datadao.SQLHelper;

public class LoadingAcitivity extends Activity {
	
	/**
	 * Bound to the main looper, so the poll and the activity switch run on the UI thread.
	 */
	Handler handler = new Handler();
	
	Runnable runnable =new Runnable(){
		@Override
		public void run() {
		try{

			// Rescheduled before the check, so polling carries on even if the check throws, since
			// the catch below swallows the exception.
			handler.postDelayed(this, 1000);
			if(dbExists){
				//运行完停止定时器
				handler.removeCallbacks(runnable);
				Intent intent=new Intent(LoadingAcitivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}else{
				// The result is only acted on at the next tick, so the menu opens at least one
				// second after the database appears.
				dbExists=SQLHelper.checkDBIsExit(LoadingAcitivity.this);
			}
			}catch (Exception e){
			}
		}
		};
	Boolean dbExists;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading);
		// Initial state comes from a different check than the one used while polling.
		dbExists=SQLHelper.checkDBIsExit2(LoadingAcitivity.this);
		// The SQLHelper is constructed off the UI thread so installing the data does not block the
		// splash screen.
		new Thread(new Runnable() {
			@Override
			public void run() {
				new SQLHelper(LoadingAcitivity.this);
			}
		}).start();

		handler.postDelayed(runnable, 1000);
	}
	@Override
	protected void onDestroy() {
		// A recreated screen polls with its own runnable; this one must not open the menu too.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true) so the activity is not closed mid-install; the dialog only
		// offers a dismiss button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("警告:安装数据时不能退出")
					.setCancelable(false)
					.setNegativeButton("返回", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert =builder.create();
			alert.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
