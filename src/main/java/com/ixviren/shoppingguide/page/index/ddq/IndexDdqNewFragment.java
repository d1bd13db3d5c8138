/*
 * Hosts the index page's round tabs: a RecyclerIndicatorView tab strip over a HackyViewPager, with
 * loading and network-error layouts around them. The IndexDdqPresenter created in initPresenter
 * drives all of it through the IndexDdqView getters, and lazyLoad asks it for data once the
 * fragment is visible and prepared and the pager has no adapter yet. inflateLayout must run before
 * initView, which registers an app bar offset listener that records the offset in the static
 * scrollOffset. List pages read that value and reach the floating buttons and app bar through the
 * public getters via getParentFragment.
 */
package com.ixviren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.ixviren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac; // 包裹tab的 layout
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * These views are looked up by hand in inflateLayout rather than bound by ButterKnife, so
     * unbind leaves them set.
     */
    private LinearLayout floatBtnNumLayout;
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatBtnToTopLayout;
    private TextView floatBtnCurrentNum;
    private TextView floatBtnTotalNum;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    private IndexDdqPresenter presenter;

    /**
     * Keeps tag in the arguments Bundle, which Android restores when the fragment is recreated,
     * rather than in a field.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent i) {
    }

    @Override
    protected void lazyLoad() {
        // Fragment可见，请求数据
        if (isVisible && isPrepared) {
            // Loads only once isVisible and isPrepared are both true; a non-null adapter means the
            // tabs were already filled, so coming back to this tab sends no new request. Any
            // exception thrown here is logged and swallowed.
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData(); // 请求 list 数据
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatisticsUtil.onEvent(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstVisible) {
        }
    }

    @Override
    protected void initView() {
        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, e.g.
        // -120 after collapsing 120 px; the static field lets any IndexDdqNewListFragment decide
        // on a downward drag whether to expand the bar before allowing pull-to-refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // isPrepared must be set before lazyLoad, whose guard also needs isVisible; if the
        // fragment is not visible yet, nothing loads until lazyLoad runs again while visible.
        isPrepared = true;
        lazyLoad(); // 请求数据
    }

    // AppBarLayout 当前的垂直偏移量
    public static int scrollOffset = 0;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container and keeps the root in rootView; appBarLayout
        // must be found here because initView dereferences it.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnCurrentNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexDdqView; lazyLoad relies on presenter being assigned
        // before it is called.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the seven @Bind fields through
        // IndexDdqNewFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentManagerCompat() {
        // Returns the child fragment manager, so fragments added through it are nested here and
        // their getParentFragment returns this fragment, which IndexDdqNewListFragment casts to
        // reach the floating buttons and app bar.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * True for every key except back; event is not inspected, so whether the key went down or up
     * does not matter.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

}
