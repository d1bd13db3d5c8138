/*
 * Shows the search title, and puts the word passed in EXTRA_SEARCH_WORD on PlainActivity's content
 * line.
 */
package com.ixviren.shoppingguide.page.search;

import android.os.Bundle;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.ui.activity.base.PlainActivity;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

/**
 * The search screen: it shows its title and the word it was given.
 */
public class SearchActivity extends PlainActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super must run first: it looks up contentText, which is null until then.
        super.initView(savedInstanceState);
        // A missing extra gives null, which leaves the line empty.
        contentText.setText(intent.getStringExtra(IntentHelper.EXTRA_SEARCH_WORD));
    }
}
