package com.ixlarex.bn.dictionary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the dictionary database, which ships as an asset and is copied into place on the first
 * start.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "dictionary.db";

    Context context;
    ProgressDialog progressDialog;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the database from the assets on a background thread, behind a progress dialog, unless
     * it is already in place.
     */
    public void initialize(Activity activity) {
        File database = context.getDatabasePath(DATABASE_NAME);
        if (database.exists()) {
            return;
        }
        try {
            database.getParentFile().mkdirs();
            DatabaseCopyTask task = new DatabaseCopyTask(this, context.getAssets().open(DATABASE_NAME),
                    new FileOutputStream(database), activity);
            progressDialog = ProgressDialog.show(activity, null, "Copying the dictionary...", true, false);
            new Thread(task).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
