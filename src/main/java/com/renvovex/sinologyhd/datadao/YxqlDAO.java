/*
 * Mirrors the lhdy queries against the yxql table through SQLHelper.db. The page count and
 * first-page lookups return values directly. getLhdyList stores its result in the static
 * currentItems, so callers read that field after calling it.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.YxqlModel;

import java.util.ArrayList;
import java.util.List;

public class YxqlDAO {
    public static List<YxqlModel> currentItems;
    /**
     * 根据分类ID返回页数
     */
    public static int getTotalByClassID(int classID){
        Cursor cursor=SQLHelper.db.rawQuery(
                "SELECT Title,Content,Page FROM yxql where ClassID=? group by Page",
                new String[]{String.valueOf(classID)});
        // One row per distinct Page value. For example, rows on pages 3, 3 and 4 give 2, and a
        // class with no rows gives 0.
        int total=cursor.getCount();
        cursor.close();
        return total;
    }


    /**
     * 查找第一条讲义的页码，显示起点页面
     */
    public static int getFirstByClassID(int classID){
        String strFirst;
        // Default returned when the class has no rows; with limit 1 the loop runs at most once.
        int first = 1;
        Cursor cursor=SQLHelper.db.rawQuery(
                "SELECT Title,Content,Page FROM yxql where ClassID=? order by rowid limit 1",
                new String[]{String.valueOf(classID)});
        while(cursor.moveToNext()){
            strFirst=cursor.getString(cursor.getColumnIndex("Page"));
            // Throws NumberFormatException if the stored Page text is not an integer.
            first = Integer.parseInt(strFirst);
        }
        cursor.close();
        return first;
    }


    /**
     * 查询指定分类和页码的条目，分类ID为0时不限分类
     */
    public static void getLhdyList(int classID, int page){

        // Replaced on each call rather than cleared, so an earlier reference to currentItems is
        // left unchanged.
        currentItems = new ArrayList<>();
        Cursor cursor;
        // A classID of 0 matches every class, so rows sharing this page number from all classes
        // are collected together.
        if(classID == 0){
            cursor = SQLHelper.db.rawQuery("SELECT Title,Content,Page FROM yxql where Page=?",
                    new String[]{String.valueOf(page)});
        }else {
            cursor = SQLHelper.db.rawQuery("SELECT Title,Content,Page FROM yxql where ClassID=? and Page=?",
                    new String[]{String.valueOf(classID), String.valueOf(page)});
        }
        while(cursor.moveToNext()){
            currentItems.add(new YxqlModel(
                    cursor.getString(cursor.getColumnIndex("Title")),
                    cursor.getString(cursor.getColumnIndex("Content")),
                    cursor.getString(cursor.getColumnIndex("Page"))));
        }
        cursor.close();
    }

}
