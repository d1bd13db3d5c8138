/*
 * Fills the shared plain layout: the title from the subclass's getTitleRes, a back area that
 * finishes the screen, and contentText for subclasses to fill after calling super.initView. It
 * needs no presenter, so initPresenter is empty.
 */
package com.ixviren.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;

/**
 * A plain screen: a title bar with its title and a back area, and one line of content.
 */
public abstract class PlainActivity extends BaseActivity {

    protected TextView contentText;

    protected abstract int getTitleRes();

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(getTitleRes());
        // The activity itself is the listener; onClick reacts only to the back area.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        // Assigned last, so subclasses can write to it once super.initView returns.
        contentText = (TextView) findViewById(R.id.tv_plain_content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
