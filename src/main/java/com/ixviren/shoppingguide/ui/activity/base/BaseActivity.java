/*
 * onCreate runs the hooks in a fixed order, so each hook may use what the earlier ones set: the
 * intent before initTag, the content view and its bindings before initPresenter and initView, and
 * listeners and data last. Subclasses supply the layout, the presenter and the views, and may
 * override the three empty hooks.
 */
package com.ixviren.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the content view from getLayoutId(), binds the views, keeps the
 * launching intent, creates the presenter, sets up the views and then asks for the data. It is the
 * click listener of its subclasses.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initTag();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        // The presenter exists before initView and initData run, so both may call into it.
        initPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    /** Reads what the intent tells before the views exist. */
    protected void initTag() {
    }

    /** Runs after initView. */
    protected void initListener() {
    }

    /** Loads the data once the views are set up. */
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
