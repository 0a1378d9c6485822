// Stand-in for ActiveAndroid's Model: a row of its class's table; save() inserts or updates it.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.getDatabase(getClass()).insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase(getClass()).update(table, values, "Id=?", new String[]{mId.toString()});
        }
        return mId;
    }

    /** Fills this model from the current row of cursor. */
    final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) field.set(this, null);
            } else if (type == String.class) field.set(this, cursor.getString(index));
            else if (type == long.class || type == Long.class) field.set(this, cursor.getLong(index));
            else if (type == int.class || type == Integer.class) field.set(this, cursor.getInt(index));
            else if (type == boolean.class || type == Boolean.class) field.set(this, cursor.getInt(index) != 0);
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
