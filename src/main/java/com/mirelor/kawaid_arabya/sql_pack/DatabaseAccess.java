/*
 * Keeps one process-wide handle to a SQLite database that is created from an SQL script in assets
 * the first time it is opened, and reads it into ItemsModel lists. Callers get the object with
 * getInstance, call open() before any query, and call close() when done. Category rows fill only
 * the name and icon of each ItemsModel, while subcategory rows fill the category name, subcategory
 * name and page name. Both queries return rows in _id order.
 */
package com.mirelor.kawaid_arabya.sql_pack;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirelor.kawaid_arabya.models.ItemsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One shared access to the local database of categories, subcategories and their pages; it is
 * built on first use from the SQL text that ships in assets.
 */
public class DatabaseAccess {
    private static final String DATABASE_NAME = "kawaid.db";
    private static final String DATABASE_SCRIPT = "kawaid.sql";
    /**
     * ListsTest resets this field through reflection by its name, so renaming it breaks those
     * tests.
     */
    private static DatabaseAccess instance;
    private SQLiteOpenHelper openHelper;
    /**
     * Stays null until open(), and both queries use it directly, so a query before open() throws
     * NullPointerException.
     */
    private SQLiteDatabase database;

    private DatabaseAccess(final Context context) {
        // Version 1 with an empty onUpgrade: onCreate runs only when the database file does not
        // exist yet, so an existing file keeps its old rows even if the script in assets changes.
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (InputStream in = context.getAssets().open(DATABASE_SCRIPT)) {
                    // Splits on every semicolon, so each statement in the script must end with
                    // one, and a semicolon inside a quoted SQL value would split that statement in
                    // two.
                    Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";");
                    while (statements.hasNext()) {
                        String statement = statements.next().trim();
                        // The text after the final semicolon, or between two semicolons, trims to
                        // empty and is skipped rather than executed.
                        if (!statement.isEmpty())
                            db.execSQL(statement);
                    }
                } catch (IOException e) {
                    // The unchecked exception leaves onCreate and propagates out of open().
                    throw new IllegalStateException("Cannot read " + DATABASE_SCRIPT, e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the shared object from holding the activity
            // that first asked for it.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        // The first call creates the file and runs onCreate. Later calls reuse the existing file.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // The guard lets close() run before any open() without throwing.
        if (database != null) {
            database.close();
        }
    }

    public List<ItemsModel> getAllCategoriesAndIcons(Context context) {
        List<ItemsModel> list = new ArrayList<>();
        // Column 0 is the name and column 1 is the icon path. The subcategory fields stay null.
        Cursor cursor = database.rawQuery("SELECT name, icon FROM categories ORDER BY _id", null);
        while (cursor.moveToNext()) {
            list.add(new ItemsModel(cursor.getString(0), cursor.getString(1), null, null));
        }
        cursor.close();
        return list;
    }

    public List<ItemsModel> getAllSubCategoriesAndPages(Context context, String categoryName) {
        List<ItemsModel> list = new ArrayList<>();
        // A null name returns an empty list without touching the database.
        if (categoryName == null) {
            return list;
        }
        // The name is bound through ? rather than pasted into the SQL, so quotes in it match
        // literally. If two categories shared a name, the rows of both would be returned.
        Cursor cursor = database.rawQuery("SELECT s.name, s.web_page FROM sub_categories s"
                + " JOIN categories c ON c._id = s.category_id WHERE c.name = ? ORDER BY s._id",
                new String[]{categoryName});
        while (cursor.moveToNext()) {
            // The category name comes from the argument, not from the query.
            list.add(new ItemsModel(categoryName, null, cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
