/*
 * Reads rows of the dizigui table through the shared SQLHelper.db connection, which must be opened
 * before any method here runs. getTotalByClassID counts the pages of a class and getFirstByClassID
 * finds its starting page, so a caller can step through the pages. getSangList then loads one page
 * into the static currentItems list, replacing the earlier list.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.DizModel;

import java.util.ArrayList;
import java.util.List;

public class DizDAO {
    public static List<DizModel> currentItems;
    public static int getTotalByClassID(int classID){
        // Grouping by Page yields one row per distinct page, so the cursor's row count is the page
        // count; rows on pages 3, 3 and 4 give 2.
        String strSql ="SELECT Title,PingYIng,Content,Page FROM dizigui where ClassID=? group by Page";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        int total=cs.getCount();
        cs.close();
        return total;
    }
    public static int getFirstByClassID(int classID){
        String strSql ="SELECT Title,PingYIng,Content,Page FROM dizigui where ClassID=? order by rowid limit 1";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        // Stays 1 when the class has no rows; otherwise it becomes the Page of the class's
        // lowest-rowid row, parsed from text.
        int first=1;
        while(cs.moveToNext()){
            String strFirst=cs.getString(cs.getColumnIndex("Page"));
            first=Integer.parseInt(strFirst);
        }
        cs.close();
        return first;
    }
    public static void getSangList(int classID,int page){
        currentItems=new ArrayList<>();
        String strSql;
        String[] strArgu;
        // A classID of 0 drops the class filter and matches the page across all classes.
        if(classID==0){
            strSql ="SELECT Title,PingYIng,Content,Page FROM dizigui where Page=?";
            strArgu=new String[]{String.valueOf(page)};
        }
        else{
            strSql ="SELECT Title,PingYIng,Content,Page FROM dizigui where ClassID=? and Page=?";
            strArgu=new String[]{String.valueOf(classID), String.valueOf(page)};
        }

        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        while(cs.moveToNext()){
            currentItems.add(new DizModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("PingYIng")),cs.getString(cs.getColumnIndex("Content")),cs.getString(cs.getColumnIndex("Page"))));
        }
        cs.close();
    }
}
