// Stand-in for LitePal (org.litepal): keeps each model row as a Gson JSON text in SQLite ("litepal.db"),
// one table per class, rows read back in insertion order. A row read back or saved keeps its id, and saving
// it again updates that row. The id is transient, so the JSON holds only the subclass's own fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import org.litepal.LitePalApplication;

import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    private static final Gson GSON = new Gson();
    private static SQLiteOpenHelper helper;

    private transient long baseObjId;

    public boolean save() {
        ContentValues values = new ContentValues();
        values.put("data", GSON.toJson(this));
        if (baseObjId > 0) {
            return db(getClass()).update(table(getClass()), values, "id = ?", new String[]{"" + baseObjId}) == 1;
        }
        baseObjId = db(getClass()).insert(table(getClass()), null, values);
        return baseObjId != -1;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = db(modelClass).query(table(modelClass), new String[]{"id", "data"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T row = GSON.fromJson(cursor.getString(1), modelClass);
                ((DataSupport) row).baseObjId = cursor.getLong(0);
                list.add(row);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(table(modelClass), "1", null);
    }

    private static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName().toLowerCase() + "\"";
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) {
            Context context = LitePalApplication.getContext();
            if (context == null) {
                throw new IllegalStateException("LitePalApplication has not been created");
            }
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(modelClass)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        return db;
    }
}
