/*
 * Persists app settings and objects in the private "config" SharedPreferences file. Every method
 * first fills the shared static configPrefs if it is still null, so whichever method runs first
 * opens the file and the rest reuse it. Objects go through Java serialization and Base64 so they
 * fit in a string value. isMessageCleared reads id lists stored that way by saveObject to check
 * whether a message id was cleared.
 */
package com.obmelor.juwan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obmelor.juwan.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataHelper {


    /**
     * Lazily opened handle shared by all methods; getToken opens it through the App instance
     * because it takes no Context.
     */
    public static SharedPreferences configPrefs;


    /**
     * Returns true once the encoded string is queued for writing. Returns false if serialization
     * throws, for example when data or an object it refers to does not implement Serializable.
     */
    public static <T> boolean saveObject(Context context, String name, T data) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(data);
            // 将object对象转换成byte数组，并将其进行base64编码
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            configPrefs.edit().putString(name,
                    objectStr).apply();// apply()是以异步方式进行提交
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the key is absent or when decoding or deserialization fails. The cast to T
     * is unchecked, so a stored object of another type shows up as a ClassCastException where the
     * caller assigns the result.
     */
    public static <T> T loadObject(Context context, String name) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        String recordStr = configPrefs.getString(name, null);
        if (recordStr == null) {
            return null;
        } else {
            byte[] stringToBytes = Base64.decode(recordStr.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(stringToBytes);
            T rst = null;
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                rst = (T) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rst;
        }
    }

    public static int getInt(Context context, String key) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // A missing key gives -1, so a stored -1 cannot be told apart from no value.
        return configPrefs.getInt(key, -1);
    }

    public static void saveInt(Context context, String key, int value) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        configPrefs.edit().putInt(key, value).apply();// apply()是以异步方式进行提交
    }

    public static void clearToken(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        configPrefs.edit().remove("token").apply();// apply()是以异步方式进行提交
    }

    public static void saveToken(Context context, String value) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        configPrefs.edit().putString("token", value).apply();// apply()是以异步方式进行提交
    }

    /**
     * Unlike getString, a missing token gives an empty string rather than null.
     */
    public static String getToken() {
        if (configPrefs == null) {
            configPrefs = App.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return configPrefs.getString("token", "");
    }

    public static String getString(Context context, String key) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return configPrefs.getString(key, null);
    }

    /**
     * Loads the id list saved under "clear_invite_message" when isInvite is true, otherwise under
     * "clear_sign_message", and scans it in order. Example: stored ["a", "b"] with messageId "b"
     * returns true at index 1. A missing or empty list returns false.
     */
    public static boolean isMessageCleared(boolean isInvite, Context context, String messageId) {
        List<String> clearList = new ArrayList<>();
        List<String> savedIds;
        if (isInvite) {
            savedIds = DataHelper.loadObject(context, "clear_invite_message");
            if (savedIds != null && !savedIds.isEmpty()) {
                clearList.addAll(savedIds);
            }
        } else {
            savedIds = DataHelper.loadObject(context, "clear_sign_message");
            if (savedIds != null && !savedIds.isEmpty()) {
                clearList.addAll(savedIds);
            }
        }

        for (int i = 0; i < clearList.size(); i++) {
            if (clearList.get(i).equals(messageId)) {
                return true;
            }
        }
        return false;
    }
}
