/*
 * Supplies the sign-in title resource to PlainActivity, which handles the layout, the back area
 * and the content line.
 */
package com.ixviren.shoppingguide.page.point;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.ui.activity.base.PlainActivity;

/**
 * The daily sign-in screen: it shows its title and does no more.
 */
public class SignInActivity extends PlainActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_sign_in;
    }
}
