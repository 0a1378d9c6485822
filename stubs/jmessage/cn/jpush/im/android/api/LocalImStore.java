// Part of the JMessage stand-in: the local IM's store, an SQLite database in the app's context.
// Every user of the local IM lives in this one store, so a message to user B is also written to
// B's conversation with the sender.
package cn.jpush.im.android.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class LocalImStore extends SQLiteOpenHelper {

    private static LocalImStore instance;
    private final String appKey;

    private LocalImStore(Context context) {
        super(context, "jmessage_local.db", null, 1);
        appKey = context.getPackageName();
    }

    static synchronized void init(Context context) {
        if (instance != null) instance.close();
        instance = new LocalImStore(context.getApplicationContext());
    }

    public static synchronized LocalImStore get() {
        if (instance == null) throw new IllegalStateException("JMessageClient.init was not called");
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE users (name TEXT PRIMARY KEY, password TEXT, nickname TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE friends (owner TEXT, friend TEXT, PRIMARY KEY (owner, friend))");
        db.execSQL("CREATE TABLE conversations (owner TEXT, target TEXT, unread INTEGER, updated INTEGER, PRIMARY KEY (owner, target))");
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT, target TEXT, sender TEXT, text TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- users ----

    String password(String name) {
        Cursor c = getReadableDatabase().rawQuery("SELECT password FROM users WHERE name=?", new String[]{name});
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    void addUser(String name, String password) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("password", password);
        getWritableDatabase().insert("users", null, v);
    }

    /** The stored user, or null if nobody registered that name here. */
    public UserInfo findUser(String name) {
        Cursor c = getReadableDatabase().rawQuery("SELECT nickname, avatar FROM users WHERE name=?", new String[]{name});
        try {
            return c.moveToFirst() ? new UserInfo(name, appKey, c.getString(0), c.getString(1)) : null;
        } finally {
            c.close();
        }
    }

    /** The stored user, or a bare one for a name this device has not seen yet. */
    public UserInfo user(String name) {
        UserInfo info = findUser(name);
        return info != null ? info : new UserInfo(name, appKey, null, null);
    }

    void setUserField(String name, String column, String value) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        getWritableDatabase().update("users", v, "name=?", new String[]{name});
    }

    // ---- friends ----

    List<UserInfo> friends(String owner) {
        List<UserInfo> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT friend FROM friends WHERE owner=? ORDER BY friend", new String[]{owner});
        try {
            while (c.moveToNext()) list.add(user(c.getString(0)));
        } finally {
            c.close();
        }
        return list;
    }

    private void addFriend(SQLiteDatabase db, String owner, String friend) {
        ContentValues v = new ContentValues();
        v.put("owner", owner);
        v.put("friend", friend);
        db.insertWithOnConflict("friends", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    // ---- conversations ----

    /** Whether owner has a conversation with target. */
    public boolean hasConversation(String owner, String target) {
        Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM conversations WHERE owner=? AND target=?", new String[]{owner, target});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void createConversation(String owner, String target) {
        ContentValues v = new ContentValues();
        v.put("owner", owner);
        v.put("target", target);
        v.put("unread", 0);
        v.put("updated", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("conversations", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** owner's conversation partners, the latest first. */
    List<String> conversationTargets(String owner) {
        List<String> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT target FROM conversations WHERE owner=? ORDER BY updated DESC", new String[]{owner});
        try {
            while (c.moveToNext()) list.add(c.getString(0));
        } finally {
            c.close();
        }
        return list;
    }

    public int unread(String owner, String target) {
        Cursor c = getReadableDatabase().rawQuery("SELECT unread FROM conversations WHERE owner=? AND target=?", new String[]{owner, target});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    int allUnread(String owner) {
        Cursor c = getReadableDatabase().rawQuery("SELECT SUM(unread) FROM conversations WHERE owner=?", new String[]{owner});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public void resetUnread(String owner, String target) {
        ContentValues v = new ContentValues();
        v.put("unread", 0);
        getWritableDatabase().update("conversations", v, "owner=? AND target=?", new String[]{owner, target});
    }

    // ---- messages ----

    /** owner's messages with target, oldest first; with latestOnly just the newest. */
    public List<Message> messages(String owner, String target, boolean latestOnly) {
        List<Message> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, sender, text, time FROM messages WHERE owner=? AND target=? ORDER BY id "
                + (latestOnly ? "DESC LIMIT 1" : "ASC"), new String[]{owner, target});
        try {
            while (c.moveToNext()) {
                String sender = c.getString(1);
                list.add(new Message(c.getLong(0), user(sender), target, new TextContent(c.getString(2)),
                        c.getLong(3), sender.equals(owner) ? MessageDirect.send : MessageDirect.receive));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** A stored message by id, or null. */
    Message findMessage(long id) {
        Cursor c = getReadableDatabase().rawQuery("SELECT owner, target, sender, text, time FROM messages WHERE id=?", new String[]{String.valueOf(id)});
        try {
            if (!c.moveToFirst()) return null;
            String owner = c.getString(0);
            String sender = c.getString(2);
            return new Message(id, user(sender), c.getString(1), new TextContent(c.getString(3)),
                    c.getLong(4), sender.equals(owner) ? MessageDirect.send : MessageDirect.receive);
        } finally {
            c.close();
        }
    }

    /**
     * Stores a text from sender to target in both users' conversations; the target's unread count
     * grows by one. Once both have written to each other, each is in the other's friends.
     * Returns the id of the sender's copy.
     */
    long storeText(String sender, String target, String text, long time) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long id = insertMessage(db, sender, target, sender, text, time);
            touchConversation(db, sender, target, time, false);
            if (!sender.equals(target)) {
                insertMessage(db, target, sender, sender, text, time);
                touchConversation(db, target, sender, time, true);
                Cursor c = db.rawQuery("SELECT 1 FROM messages WHERE owner=? AND target=? AND sender=? LIMIT 1",
                        new String[]{sender, target, target});
                boolean replied;
                try {
                    replied = c.moveToFirst();
                } finally {
                    c.close();
                }
                if (replied) {
                    addFriend(db, sender, target);
                    addFriend(db, target, sender);
                }
            }
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    private long insertMessage(SQLiteDatabase db, String owner, String target, String sender, String text, long time) {
        ContentValues v = new ContentValues();
        v.put("owner", owner);
        v.put("target", target);
        v.put("sender", sender);
        v.put("text", text);
        v.put("time", time);
        return db.insert("messages", null, v);
    }

    private void touchConversation(SQLiteDatabase db, String owner, String target, long time, boolean unread) {
        db.execSQL("INSERT OR IGNORE INTO conversations (owner, target, unread, updated) VALUES (?, ?, 0, ?)",
                new Object[]{owner, target, time});
        db.execSQL("UPDATE conversations SET updated=?, unread=unread+? WHERE owner=? AND target=?",
                new Object[]{time, unread ? 1 : 0, owner, target});
    }
}
