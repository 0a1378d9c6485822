// Stand-in for ActiveAndroid (the ORM is not served): one SQLite database for the app's models.
// A model's table (Id plus its @Column text fields) is created on first use, in "Application.db".
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void initialize(Context context) {
        dispose();
        // The database name is fixed in this stub; ActiveAndroid reads it from the manifest's
        // AA_DB_NAME.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        if (helper != null) helper.close();
        helper = null;
        created.clear();
    }

    /** The database, with the table of modelClass in it. */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> modelClass) {
        if (helper == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Here a table is made when its model class is first used, with every column as TEXT.
        // ActiveAndroid creates the tables at initialize and maps field types to SQLite types.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(modelClass)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static String tableName(Class<? extends Model> modelClass) {
        Table table = modelClass.getAnnotation(Table.class);
        return table != null ? table.name() : modelClass.getSimpleName();
    }

    /** The @Column fields of the class and its superclasses. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
        }
        return list;
    }
}
