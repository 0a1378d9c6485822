// Stand-in for ActiveAndroid's Model: a row of its class's table; save() inserts it.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) values.putNull(column);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        // This always inserts a new row, even when mId is already set. ActiveAndroid's save
        // updates the existing row in that case.
        mId = ActiveAndroid.getDatabase(getClass()).insert(table, null, values);
        return mId;
    }

    /** Fills this model from the current row of cursor. */
    final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            if (cursor.isNull(index)) {
                field.set(this, null);
            } else field.set(this, cursor.getString(index));
        }
    }

    /** Reads a model of modelClass from the current row of cursor. */
    public static <T extends Model> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.newInstance();
            model.loadFromCursor(cursor);
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
