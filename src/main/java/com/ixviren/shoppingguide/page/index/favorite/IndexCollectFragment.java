/*
 * Hosts a pull-to-refresh goods list, with manage, select-all, invalid-item and delete controls, a
 * floating button, loading and network-error panels and a not-logged-in panel. The fragment owns
 * the views and lifecycle hooks. A CollectPresenter built in initPresenter gets this fragment as
 * its CollectView and reaches every control through the getters. initView wires refresh and starts
 * a plain load. Each time the fragment becomes visible it asks for a refresh, checks login at most
 * once and opens a statistics page period, which onInvisible closes.
 */
package com.ixviren.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.favorite.CollectView;
import com.ixviren.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.ixviren.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.common.LoginChecker;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import lib.holder.CollectDataHolder;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Bound fields are package-private so IndexCollectFragment$$ViewBinder can assign them; each
     * is null before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * A new holder is made on every inflateLayout call, so it follows the current view hierarchy
     * rather than the fragment instance.
     */
    protected CollectDataHolder dataHolder;
    private String title = "Title";
    /**
     * Null until initPresenter runs. initView, onVisible, onRefresh and onDestroyView all call it,
     * so each depends on initPresenter running first.
     */
    private CollectPresenter presenter;
    /**
     * Set by the first ensureLoggedIn call and never reset, so the login screen is offered at most
     * once per fragment instance.
     */
    private boolean loginChecked = false;


    /**
     * Both branches set the flag. Trace: on the first visibility while logged out,
     * UserLoginActivity starts and the flag is set; later visibilities skip the check even if the
     * user is still logged out.
     */
    private void ensureLoggedIn() {
        if (!loginChecked) {
            if (!LoginChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Keeps the tag in the arguments Bundle under "tag", which survives the system re-creating the
     * fragment through its no-argument constructor. setArguments must come before the fragment is
     * attached, hence here.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", tag);
        IndexCollectFragment f = new IndexCollectFragment();
        f.setArguments(mBundle);
        return f;
    }

    /**
     * This and the other getters give the presenter the bound views through CollectView; they
     * return null outside the bind-to-unbind window.
     */
    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }


    /**
     * Fields are bound only after super.onCreateView returns the hierarchy, so superclass code
     * running before this line finds them unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
    }

    /**
     * Acts only when the fragment is both visible and prepared; initView sets isPrepared just
     * before calling this.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                isVisible = true;
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * isViewCreated guards presenter and view use. The refresh load is requested before the login
     * check, so it is sent whether or not the user is logged in.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        //这里写可见时的逻辑
        if (isViewCreated) {
            presenter.loadData(GoodsListLoader.LOAD_REFRESH);
            LogUtil.i("IndexPersonalFragment-onVisible->");

            ensureLoggedIn();

            // Paired with recordPageEnd in onInvisible under the same page name, so each start
            // gets a matching end when visibility toggles.
            StatisticsUtil.onPageStart(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //这里写不可见时的逻辑
        if (isViewCreated) {
            LogUtil.i("IndexPersonalFragment-onInvisible->");
            StatisticsUtil.recordPageEnd(getContext(), "");
        }
    }

    /**
     * Uses mSwipeToLoadLayout, tvGoodsListTitle and presenter, so it must run after both
     * ButterKnife.bind and initPresenter. Pull-to-refresh goes to onRefresh (LOAD_REFRESH), while
     * the first request here uses LOAD_PLAIN after presenter.init.
     */
    @Override
    protected void initView() {
        isPrepared = true;//设置可懒加载标志位,进入加载方法

        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "";
        tvGoodsListTitle.setText(title);

        presenter.init();
        presenter.loadData(GoodsListLoader.LOAD_PLAIN);

        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework; the result goes into
        // the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        dataHolder = new CollectDataHolder();

    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its CollectView, so it reads and changes the screen
        // only through the getters.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled while the view fields are still set; unbind then nulls them.
        presenter.cancelRequests();
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so callers must handle null.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.i("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }

        LogUtil.i("IndexPersonalFragment-onResume->");
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getManageLayout() {
        return linear_collect_manage;
    }
}
