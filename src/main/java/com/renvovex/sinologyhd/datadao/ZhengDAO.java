/*
 * Loads one page of the zenguanxianwen table, with no class filter, into the static currentItems
 * list through SQLHelper.db, replacing the list built by the previous call.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.ZhengModel;

import java.util.ArrayList;
import java.util.List;

public class ZhengDAO {
    public static List<ZhengModel> currentItems;
    public static void getSangList(int page){
        currentItems=new ArrayList<>();
        String strSql;
        String[] strArgu;

            strSql ="SELECT Title,PingYIng,Content,Page FROM zenguanxianwen where Page=?";
            strArgu=new String[]{String.valueOf(page)};


        // A page with no rows leaves currentItems as an empty list, not null.
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        while(cs.moveToNext()){
            currentItems.add(new ZhengModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("PingYIng")),cs.getString(cs.getColumnIndex("Content")),cs.getString(cs.getColumnIndex("Page"))));
        }
        cs.close();
    }
}
