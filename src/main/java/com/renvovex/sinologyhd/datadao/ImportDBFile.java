/*
 * Locates the bundled database on disk, copying it out of the raw resource chinahistory2 the first
 * time, and opens it. The file lives under a "dictionary" folder on external storage when that is
 * mounted, otherwise under the package path, and each method makes that choice again at call time.
 * checkDBExit reports whether a large enough file is there, checkDBExit2 also deletes a too-small
 * one, and openDatabase creates the folder, copies if needed and keeps the handle for
 * closeDatabase.
 */
package com.renvovex.sinologyhd.datadao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.renvovex.sinologyhd.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImportDBFile {
    public static final String DB_NAME = "chinahistory2.sqlite";
    public static final String PACKAGE_NAME = "com.renvovex.sinologyhd";
    public static final String DB_PATH= Environment.getExternalStorageDirectory().getAbsolutePath()+"/dictionary";
    /**
     * On a device whose data directory is /data this gives /data/data/com.renvovex.sinologyhd.
     */
    public static final String DB_PATH2= "/data"+Environment.getDataDirectory().getAbsolutePath() + "/" +PACKAGE_NAME;
    private SQLiteDatabase database;
    private Context context;
    public ImportDBFile(Context context){
        this.context = context;
    }
    //检测数据库发是否存在
    public boolean checkDBExit(){
        String strDbFile;
        boolean ifEx=false;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
            strDbFile=DB_PATH+"/"+DB_NAME;
        } else {
            strDbFile=DB_PATH2+"/"+DB_NAME;
        }
        File ft=new File(strDbFile);
        if(ft.exists()){
            // A file of 678128 bytes or less is treated the same as no file.
            if(ft.length()>678128){
                ifEx=true;
            }
        }
        return  ifEx;
    }
    public boolean checkDBExit2(){
        String strDbFile;
        boolean ifEx=false;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
            strDbFile=DB_PATH+"/"+DB_NAME;
        } else {
            strDbFile=DB_PATH2+"/"+DB_NAME;
        }
        File ft=new File(strDbFile);
        if(ft.exists()){
            if(ft.length()>678128){
                ifEx=true;
            }else{
                ft.delete();
            }
        }
        return  ifEx;
    }

    public SQLiteDatabase openDatabase(){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
            // The folder is passed separately so the helper can create it before writing the file
            // into it.
            database=this.openDatabase(DB_PATH+"/"+DB_NAME,DB_PATH);
        } else {
           database=this.openDatabase(DB_PATH2+"/"+DB_NAME,DB_PATH2);
        }
        return database;
    }
    private SQLiteDatabase openDatabase(String dbfile,String strDbPath){
        try{
            Log.e("datapath",dbfile);
            File dir = new File(strDbPath);
            if(!dir.exists())//判断文件夹是否存在，不存在就新建一个
                dir.mkdir();
            if(!(new File(dbfile)).exists()){//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
                //进行写入操作
                try(InputStream is = context.getResources().openRawResource(R.raw.chinahistory2);
                    FileOutputStream fos = new FileOutputStream(dbfile)){
                    // Each read fills up to 7000000 bytes and exactly the returned count is
                    // written, until read reports end of stream.
                    byte[] buffer = new byte[7000000];
                    int count = 0;
                    while((count = is.read(buffer))>0){
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            return database;
        }catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
        }
        return null;
    }
    public void closeDatabase(){
        // Closes the handle this instance last opened, so openDatabase must have returned a
        // database first.
        this.database.close();
    }
}
