/*
 * Reads the picture rows for one item id from the bundled SQLite database into ShowPicModel
 * objects. One shared instance comes from getInstance; open sets the database field, listPictures
 * queries it and fills the list field, and close shuts it.
 */
package com.dorteto.dev.urdupoetry.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorteto.dev.urdupoetry.Model.ShowPicModel;

import java.util.ArrayList;

/**
 * Shared instance: call open() before listPictures, which uses the database field, and close()
 * afterwards.
 */
public class DatabaseAccess {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    Cursor cursor;
    ArrayList<ShowPicModel> list;
    Context context;


   public DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
        this.context = context;
    }
    /**
     * The context passed on the first call is kept for the life of the process; later contexts are
     * ignored. The null check is not synchronized.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    public ArrayList<ShowPicModel> listPictures(String id) {

        list = new ArrayList<>();
        // A null id becomes the text "null" through String.valueOf, so only rows whose Item_Id
        // equals that text match.
        cursor = database.rawQuery("SELECT * FROM tbl_Pictures WHERE Item_Id=?", new String[]{String.valueOf(id)});
        readCursor(cursor);
        return list;
    }

    private void readCursor(Cursor cursor) {
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position, so this depends on the column order of tbl_Pictures
            // under SELECT *.
            String _id = cursor.getString(0);
            String title = cursor.getString(1);
            byte[] image = cursor.getBlob(2);

            ShowPicModel model = new ShowPicModel(_id,title,image);
            list.add(model);

            cursor.moveToNext();
        }
        cursor.close();
    }
}
