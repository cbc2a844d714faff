/*
 * Provides the database named below at version 1 through SQLiteAssetHelper, which supplies it from
 * files packaged in the app's assets.
 */
package com.dorteto.dev.urdupoetry.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    public static final String DATABASE_NAME = "Urdu Poetry.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
