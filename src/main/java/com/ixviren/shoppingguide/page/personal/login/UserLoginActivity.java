/*
 * Overrides only getTitleRes, which PlainActivity declares, to give the screen its title string.
 */
package com.ixviren.shoppingguide.page.personal.login;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.ui.activity.base.PlainActivity;

/**
 * The sign-in screen. Signing in is an outside sign-in service that is not rebuilt here: the screen
 * only shows its title.
 */
public class UserLoginActivity extends PlainActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_user_login;
    }
}
