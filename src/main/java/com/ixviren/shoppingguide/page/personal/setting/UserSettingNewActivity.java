/*
 * Supplies the user-settings title resource to PlainActivity, which inflates the shared plain
 * layout, wires the back area and leaves the content line empty.
 */
package com.ixviren.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.ui.activity.base.PlainActivity;

/**
 * The user settings screen: it shows its title and does no more.
 */
public class UserSettingNewActivity extends PlainActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_user_setting;
    }
}
