/*
 * Screen for looking up an order by its number. initPresenter creates OrderSearchPresenterImpl.
 * initView sets the title, hides the divider under it, wires the back button and the
 * network-settings link, and then calls presenter.init. The presenter runs the search through the
 * OrderSearchView getters, which give it the input field, the search button, the loading area and
 * the progress message text.
 */
package com.ixviren.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.point.presenter.OrderSearchPresenter;
import com.ixviren.shoppingguide.page.point.presenter.OrderSearchPresenterImpl;
import com.ixviren.shoppingguide.ui.activity.base.BaseActivity;
import com.ixviren.shoppingguide.ui.widget.CleanableEditText;
import com.ixviren.shoppingguide.util.intent.IntentUtil;

public class MyOrderSearchActivity extends BaseActivity implements
        OrderSearchView {

    @Bind(R.id.tv_top_title)
    TextView tv_top_title;//标题
    @Bind(R.id.view_title_cut_line)
    View view_title_cut_line;
    /**
     * 返回
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;//返回
    @Bind(R.id.custom_dialog_progress_message)
    TextView custom_dialog_progress_message;

    @Bind(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;//搜索输入框
    @Bind(R.id.linear_order_search_do_search)
    LinearLayout linear_order_search_do_search;//进行搜索
    // 网络相关
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    /**
     * Placeholder only; initView replaces it before the title is shown.
     */
    private String title = "Title";
    private OrderSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The screen title is fixed text; nothing is read from the intent for it.
        title = "订单查询";
        tv_top_title.setText(title);
        view_title_cut_line.setVisibility(View.GONE);
        // The activity itself is the click listener, so taps on the back area land in onClick
        // below.
        linear_left_back.setOnClickListener(this);
        setNetSettingListener();
        presenter.init();
    }

    protected void onRefreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
        // Must run before initView, which calls presenter.init.
        presenter = new OrderSearchPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled. A click from any other view passed here does nothing.
        switch (v.getId()) {
            // 返回
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    /**
     * finish closes this activity and returns to whatever started it.
     */
    public void goBack() {
        finish();
    }

    /**
     * Returns the activity itself, so the presenter can use it as its host and context.
     */
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Getters the presenter uses to reach the search input, the search trigger, the loading area
     * and the progress message.
     */
    @Override
    public CleanableEditText getEdtOrderSearchOrderNo() {
        return edt_order_search_order_no;
    }

    @Override
    public LinearLayout getLinearOrderSearchDoSearch() {
        return linear_order_search_do_search;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getCustomDialogProgressMessage() {
        return custom_dialog_progress_message;
    }

    /**
     * 网络异常->去网络设置
     */
    public void setNetSettingListener() {
        // A tap on the network-settings text opens the system network settings, started from this
        // activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(MyOrderSearchActivity.this);
            }
        });
    }
}
