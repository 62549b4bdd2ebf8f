/*
 * Reads rows of the qianziwen table through the shared SQLHelper.db connection, which must already
 * be open. getTotalByClassID gives the number of pages in a class and getFirstByClassID its first
 * page, letting a caller page through it. getSangList loads one page into the static currentItems
 * list, discarding the list from the previous call.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.QanModel;

import java.util.ArrayList;
import java.util.List;

public class QianDAO {
    public static List<QanModel> currentItems;
    public static int getTotalByClassID(int classID){
        // One row comes back per distinct Page, so the row count is the page count; rows on pages
        // 7, 8 and 8 give 2.
        String strSql ="SELECT Title,PingYIng,Content,Page FROM qianziwen where ClassID=? group by Page";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        int total=cs.getCount();
        cs.close();
        return total;
    }
    public static int getFirstByClassID(int classID){
        String strSql ="SELECT Title,PingYIng,Content,Page FROM qianziwen where ClassID=? order by rowid limit 1";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        // Remains 1 if the class has no rows; otherwise the text Page of the class's lowest-rowid
        // row is parsed into it.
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
        // With classID 0 the class filter is left out, so the page is matched in every class.
        if(classID==0){
            strSql ="SELECT Title,PingYIng,Content,Page FROM qianziwen where Page=?";
            strArgu=new String[]{String.valueOf(page)};
        }
        else{
            strSql ="SELECT Title,PingYIng,Content,Page FROM qianziwen where ClassID=? and Page=?";
            strArgu=new String[]{String.valueOf(classID), String.valueOf(page)};
        }

        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        while(cs.moveToNext()){
            currentItems.add(new QanModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("PingYIng")),cs.getString(cs.getColumnIndex("Content")),cs.getString(cs.getColumnIndex("Page"))));
        }
        cs.close();
    }
}
