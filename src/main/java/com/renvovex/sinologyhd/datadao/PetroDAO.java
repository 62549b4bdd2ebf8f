/*
 * Reads the poetry table through the shared SQLHelper.db connection. getPetorList fills the static
 * currentItems with every poem's title, author and rowid, and findSong uses such a rowid to load
 * one poem's full text and notes into a new PetorModel.
 */
package com.renvovex.sinologyhd.datadao;

import android.database.Cursor;

import com.renvovex.sinologyhd.model.PetorModel;

import java.util.ArrayList;
import java.util.List;

public class PetroDAO {
    public static List<PetorModel> currentItems;
    public static void getPetorList(){
        currentItems=new ArrayList<>();
        String strSql ="SELECT Title,Author,rowid FROM poetry";
        Cursor cs= SQLHelper.db.rawQuery(strSql,null);
        while(cs.moveToNext()){
            // The rowid is kept so a later findSong call can fetch the same poem.
            currentItems.add(new PetorModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("Author")),cs.getInt(cs.getColumnIndex("rowid"))));
        }
        cs.close();
    }
    /**
     * 查找相应诗词
     * */
    public static PetorModel findSong(int petorID){
        // Stays null when no poem has the given rowid, and that null is what the caller receives.
        PetorModel petor=null;
        String strSql ="SELECT Title,PingYIng,Content,Author,ZJ,fy,sx FROM poetry where rowid=? limit 1 ";
        String[] petorArgu={String.valueOf(petorID)};
        Cursor cs= SQLHelper.db.rawQuery(strSql,petorArgu);
        if(cs.moveToNext()){
            petor=new PetorModel(cs.getString(cs.getColumnIndex("Title")),cs.getString(cs.getColumnIndex("PingYing")),cs.getString(cs.getColumnIndex("Content")),cs.getString(cs.getColumnIndex("Author")),cs.getString(cs.getColumnIndex("ZJ")),cs.getString(cs.getColumnIndex("fy")),cs.getString(cs.getColumnIndex("sx")));
            cs.close();
        }
        else{
            cs.close();
        }
        return petor;
    }
}
