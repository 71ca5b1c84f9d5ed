/*
 * Keeps user state in one private preferences file: the current user as JSON, a login flag, and a
 * JSON list of accounts that have logged in. Writes use apply, so they reach disk in the
 * background while later reads see the new value at once.
 */
package com.soldania.crypto.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldania.crypto.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存：当前用户、登录状态、登录过的账号
 */
public class SpUtils {
    private static final String SP_NAME = "user";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN = "login_state";
    private static final String KEY_ACCOUNT = "account";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(Context context, User user) {
        sp(context).edit().putString(KEY_USER, JsonUtils.setJson(user)).apply();
    }

    /**
     * 未保存过用户时返回空用户
     */
    public static User getUserInfo(Context context) {
        // The default "{}" parses to a User with default fields, so an unsaved user has id 0
        // rather than being null.
        User user = JsonUtils.getGson().fromJson(sp(context).getString(KEY_USER, "{}"), User.class);
        return user == null ? new User() : user;
    }

    public static void saveLoginState(boolean isLogin, Context context) {
        sp(context).edit().putBoolean(KEY_LOGIN, isLogin).apply();
    }

    public static boolean getLoginState(Context context) {
        return sp(context).getBoolean(KEY_LOGIN, false);
    }

    /**
     * 保存登录过的账号，同一手机号只留最新的一条
     */
    public static void saveAccount(Context context, User user) {
        List<User> accounts = getAccount(context);
        // Walking backwards lets remove(i) run without skipping an entry; the new user is then
        // appended, so the latest login comes last. For example, saving A again on [A, B] gives
        // [B, A].
        for (int i = accounts.size() - 1; i >= 0; i--) {
            // Entries without a phone are never removed, and a user with a null phone is appended
            // on every save.
            if (accounts.get(i).getPhone() != null && accounts.get(i).getPhone().equals(user.getPhone())) {
                accounts.remove(i);
            }
        }
        accounts.add(user);
        sp(context).edit().putString(KEY_ACCOUNT, JsonUtils.setJson(accounts)).apply();
    }

    public static List<User> getAccount(Context context) {
        // jsonToArrayList returns null only for blank input, which the "[]" default avoids unless
        // a blank string was stored; null becomes an empty list.
        List<User> accounts = JsonUtils.jsonToArrayList(sp(context).getString(KEY_ACCOUNT, "[]"), User.class);
        return accounts == null ? new ArrayList<>() : accounts;
    }
}
