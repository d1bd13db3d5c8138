package com.ixviren.shoppingguide.util.common;

import android.content.Context;

import com.ixviren.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

/**
 * The user counts as signed in when a saved User_Info says so (signing in itself is an outside
 * service that is not rebuilt here).
 */
public class LoginChecker {

    public static boolean isLogin(Context context) {
        User_Info userInfo = DataSupport.findFirst(User_Info.class);
        return userInfo != null && userInfo.isLogin();
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }
}
