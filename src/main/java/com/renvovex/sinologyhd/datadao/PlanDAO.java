/*
 * Reads the plan table via SQLHelper.db. getPetorList fills the static currentItems with every
 * row's Title and rowid. findSong then takes such a rowid and loads that row's Title, Content, ZJ
 * and fy fields.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.PlanModel;

import java.util.ArrayList;
import java.util.List;

public class PlanDAO {

    public static List<PlanModel> currentItems;

    /**
     * 查询所有标题
     */
    public static void getPetorList(){
        currentItems = new ArrayList<>();
        // No ORDER BY, so list order is whatever SQLite returns.
        Cursor cursor = SQLHelper.db.rawQuery("SELECT Title,rowid FROM plan",null);
        while(cursor.moveToNext()){
            currentItems.add(new PlanModel(
                    cursor.getString(cursor.getColumnIndex("Title")),
                    cursor.getInt(cursor.getColumnIndex("rowid"))));
        }
        cursor.close();
    }

    /**
     * 根据编号查找条目
     */
    public static PlanModel findSong(int page){
        PlanModel planModel;
        Cursor cursor = SQLHelper.db.rawQuery("SELECT Title,Content,ZJ,fy FROM plan where rowid=?",
                new String[]{String.valueOf(page)});
        // Only the first matching row is used; an unknown rowid returns null, which callers must
        // check.
        if(cursor.moveToNext()){
            planModel = new PlanModel(cursor.getString(cursor.getColumnIndex("Title")),
                    cursor.getString(cursor.getColumnIndex("Content")),
                    cursor.getString(cursor.getColumnIndex("ZJ")),
                    cursor.getString(cursor.getColumnIndex("fy")));
            cursor.close();
        }else {
            planModel = null;
            cursor.close();
        }
        return planModel;
    }
}
