/*
 * Holds the one database connection and ImportDBFile instance as static fields that every DAO
 * reads. Constructing an SQLHelper opens the database, copying it first if needed, and the check
 * methods replace dbfile with a fresh instance before testing for the file.
 */
package com.renvovex.sinologyhd.datadao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SQLHelper {
    public static SQLiteDatabase db;
    public static ImportDBFile dbfile;
    public SQLHelper(Context context){
        dbfile=new ImportDBFile(context);
        db=dbfile.openDatabase();
    }
    public static void CloseDB(){
        dbfile.closeDatabase();
        SQLHelper.db.close();
    }
    public static Boolean checkDBIsExit(Context context){
        dbfile=new ImportDBFile(context);
        return dbfile.checkDBExit();
    }
    public static Boolean checkDBIsExit2(Context context){
        dbfile=new ImportDBFile(context);
        return dbfile.checkDBExit2();
    }
}
