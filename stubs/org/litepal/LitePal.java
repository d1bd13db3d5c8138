// Small stand-in for the LitePal library (org.litepal.android:core), not served by Maven Central.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Start-up of the device database that DataSupport models are kept in. */
public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Keeps the application context and opens (creating if needed) the database file. */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (helper != null) {
            helper.close();
        }
        // The database name and version are fixed here; LitePal itself takes them, together with
        // the list of model classes, from its litepal.xml configuration.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made by DataSupport on first use of each model
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    /** The open database; used by DataSupport. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
