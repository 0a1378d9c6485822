// Stand-in for ActiveAndroid's From: the rows of a model's table matching its where clauses
// (joined with AND, values bound as parameters).
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Only where is offered. ActiveAndroid's From also has orderBy, limit and joins, and its
 * executeSingle queries with LIMIT 1.
 */
public final class From {

    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause, Object... values) {
        if (where.length() > 0) where.append(" AND ");
        where.append("(").append(clause).append(")");
        for (Object value : values) args.add(value == null ? null : value.toString());
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String sql = "SELECT * FROM " + ActiveAndroid.tableName(type) + " WHERE " + where;
        Cursor cursor = ActiveAndroid.getDatabase(type).rawQuery(sql, args.toArray(new String[0]));
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) list.add((T) Model.fromCursor(type, cursor));
        } finally {
            cursor.close();
        }
        return list;
    }

    public <T extends Model> T executeSingle() {
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }
}
