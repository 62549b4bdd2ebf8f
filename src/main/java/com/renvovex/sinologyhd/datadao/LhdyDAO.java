/*
 * Reads the lhdy table through the shared handle SQLHelper.db, which must be set before any call.
 * getTotalByClassID counts a class's distinct pages, and getFirstByClassID finds the page of the
 * class's earliest row. getLhdyList loads one page's rows into the static currentItems list,
 * replacing it instead of returning a result.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.LhdyModel;

import java.util.ArrayList;
import java.util.List;

public class LhdyDAO {
    public static List<LhdyModel> currentItems;
    /**
     * 根据分类ID返回页数
     */
    public static int getTotalByClassID(int classID){
        Cursor cursor=SQLHelper.db.rawQuery(
                "SELECT Title,Content,Page FROM lhdy where ClassID=? group by Page",
                new String[]{String.valueOf(classID)});
        // group by Page yields one row per distinct page, so the row count is the page count: rows
        // on pages 1, 1, 2 and 5 give 3, and an unknown class gives 0.
        int total=cursor.getCount();
        cursor.close();
        return total;
    }

    /**
     * 查找第一条讲义的页码，显示起点页面
     */
    public static int getFirstByClassID(int classID){
        String strFirst;
        // Stays 1 when the class has no rows, because the loop below then never runs.
        int first = 1;
        Cursor cursor=SQLHelper.db.rawQuery(
                "SELECT Title,Content,Page FROM lhdy where ClassID=? order by rowid limit 1",
                new String[]{String.valueOf(classID)});
        while(cursor.moveToNext()){
            strFirst=cursor.getString(cursor.getColumnIndex("Page"));
            // Page is stored as text and parsed here, so a non-numeric value throws
            // NumberFormatException.
            first = Integer.parseInt(strFirst);
        }
        cursor.close();
        return first;
    }

    /**
     * 查询指定分类和页码的条目，分类ID为0时不限分类
     */
    public static void getLhdyList(int classID, int page){

        // A new list is assigned on each call, so anyone still holding the old reference keeps the
        // previous page's items.
        currentItems = new ArrayList<>();
        Cursor cursor;
        if(classID == 0){
            cursor = SQLHelper.db.rawQuery("SELECT Title,Content,Page FROM lhdy where Page=?",
                    new String[]{String.valueOf(page)});
        }else {
            cursor = SQLHelper.db.rawQuery("SELECT Title,Content,Page FROM lhdy where ClassID=? and Page=?",
                    new String[]{String.valueOf(classID), String.valueOf(page)});
        }
        while(cursor.moveToNext()){
            currentItems.add(new LhdyModel(
                    cursor.getString(cursor.getColumnIndex("Title")),
                    cursor.getString(cursor.getColumnIndex("Content")),
                    cursor.getString(cursor.getColumnIndex("Page"))));
        }
        cursor.close();
    }

}
