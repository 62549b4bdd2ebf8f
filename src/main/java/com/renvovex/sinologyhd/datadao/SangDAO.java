/*
 * Reads rows of the sanzijin table through the shared SQLHelper.db connection, which has to be
 * opened beforehand. getTotalByClassID returns how many pages a class spans and getFirstByClassID
 * where it starts, so a caller can walk its pages. getSangList loads one page into the static
 * currentItems list, replacing whatever the last call left there.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.SangModel;

import java.util.ArrayList;
import java.util.List;

public class SangDAO {
    public static List<SangModel> currentItems;
    public static int getTotalByClassID(int classID){
        // Each distinct Page forms one group, so the cursor's row count equals the number of
        // pages; pages 1, 1 and 2 give 2.
        String strSql ="SELECT Title,PingYIng,Content,Page FROM sanzijin where ClassID=? group by Page";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        int total=cs.getCount();
        cs.close();
        return total;
    }
    public static int getFirstByClassID(int classID){
        String strSql ="SELECT Title,PingYIng,Content,Page FROM sanzijin where ClassID=? order by rowid limit 1";
        String[] strArgu={String.valueOf(classID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        // Left at 1 when the class has no rows; otherwise set from the Page text of the class's
        // lowest-rowid row.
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
        // Passing 0 as classID leaves out the class filter and matches the page in every class.
        if(classID==0){
            strSql ="SELECT Title,PingYIng,Content,Page FROM sanzijin where Page=?";
            strArgu=new String[]{String.valueOf(page)};
        }
        else{
            strSql ="SELECT Title,PingYIng,Content,Page FROM sanzijin where ClassID=? and Page=?";
            strArgu=new String[]{String.valueOf(classID), String.valueOf(page)};
        }

        Cursor cs= SQLHelper.db.rawQuery(strSql,strArgu);
        while(cs.moveToNext()){
            currentItems.add(new SangModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("PingYIng")),cs.getString(cs.getColumnIndex("Content")),cs.getString(cs.getColumnIndex("Page"))));
        }
        cs.close();
    }
}
