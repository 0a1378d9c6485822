/*
 * Wraps one SharedPreferences file for the IM's cached values. init must run first: until sp is
 * set, every setter returns without writing. Each setter writes one key with apply, which updates
 * memory at once and writes the file in the background.
 */
package com.obmelor.juwan.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM's cached values (register name and password, avatar path, fix-profile flag) in a
 * preferences file named by init.
 */
public class SharePreferenceManager {

    /**
     * Null until init; a later init call points every setter at the new file.
     */
    public static SharedPreferences sp;

    public static final String KEY_REGISTER_NAME = "register_name";
    public static final String KEY_REGISTER_PASS = "register_pass";
    public static final String KEY_CACHED_PSW = "cached_psw";
    public static final String KEY_CACHED_AVATAR_PATH = "cached_avatar_path";
    public static final String KEY_CACHED_FIX_PROFILE_FLAG = "fixProfileFlag";

    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setRegisterName(String username) {
        if (null != sp) {
            // Calls made before init are lost, not queued.
            sp.edit().putString(KEY_REGISTER_NAME, username).apply();
        }
    }

    public static void setRegisterPass(String pass) {
        if (null != sp) {
            sp.edit().putString(KEY_REGISTER_PASS, pass).apply();
        }
    }

    public static void setCachedPsw(String psw) {
        if (null != sp) {
            sp.edit().putString(KEY_CACHED_PSW, psw).apply();
        }
    }

    public static void setCachedAvatarPath(String path) {
        if (null != sp) {
            sp.edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
        }
    }

    public static void setCachedFixProfileFlag(boolean value) {
        if (null != sp) {
            sp.edit().putBoolean(KEY_CACHED_FIX_PROFILE_FLAG, value).apply();
        }
    }
}
