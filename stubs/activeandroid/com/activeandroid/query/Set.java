// Stand-in for ActiveAndroid's Set: the SET and WHERE parts of an Update, values bound as parameters.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {

    private final Class<? extends Model> type;
    private final String set;
    private final List<Object> args = new ArrayList<>();
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object... args) {
        this.type = type;
        this.set = set;
        this.args.addAll(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        this.where = where;
        this.whereArgs.clear();
        this.whereArgs.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        List<Object> all = new ArrayList<>(args);
        all.addAll(whereArgs);
        ActiveAndroid.getDatabase(type).execSQL("UPDATE " + ActiveAndroid.tableName(type) + " SET " + set
                + " WHERE " + where, all.toArray());
    }
}
