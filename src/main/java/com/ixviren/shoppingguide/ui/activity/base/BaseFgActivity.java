package com.ixviren.shoppingguide.ui.activity.base;

/**
 * Base of the screens whose pages are fragments; they reach their pager's fragments through
 * getSupportFragmentManager().
 */
public abstract class BaseFgActivity extends BaseActivity {
}
