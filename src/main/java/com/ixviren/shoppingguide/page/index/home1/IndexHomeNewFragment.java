/*
 * Drives the home screen: a tab strip and view pager of pages, a category pop-up grid, a sign-in
 * entry, a floating ad and a net-error reload area. Loading and filling are delegated to a
 * HomeDataHolder presenter, which reads views back through the HomeView getters. inflateLayout
 * stores most views in static fields, and the ButterKnife binder fills the instance fields in
 * onCreateView. initView then needs both sets, plus a presenter from initPresenter, before it can
 * wire listeners. Because the views, the presenter and the pop state are static, static helpers
 * such as handleBackKey and refreshData work without an instance, and the most recently inflated
 * fragment's views replace any earlier ones.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.core.report.StatisticsReporter;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.page.point.SignInActivity;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.MyGridView;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.common.DensityUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.common.LoginChecker;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,
        HomeView {

    /**
     * Static, so refreshData and handleBackKey-driven closes reach the presenter of the latest
     * instance. It is null until initPresenter has run.
     */
    private static HomeDataHolder presenter;
    private OnVisibilityListener visibilityListener;
    private static MyGridView categoryGrid;
    private static LinearLayout categoryPopBase;
    private static View categoryPopClose;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    private CustomTabLayout tabLayout;
    /**
     * Public and static so other classes can switch pages directly. It is reassigned on every
     * inflateLayout.
     */
    public static HackyViewPager viewPager;
    /**
     * Cleared in onDestroyView. No code in this class sets it to true.
     */
    public static boolean isPageActive = false;
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    /**
     * Tracks the category pop: 0 means closed and 1 means open. The open/close toggle in initView
     * branches on it, and initView resets it to 0.
     */
    private static int categoryPopState;
    private static Animation categoryPopAnim;
    private static TextView numCurrentText;
    private static TextView numTotalText;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatBtnToTopBase;
    private static RelativeLayout floatBtnBase;
    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;
    private static View bacBannerView;
    private static View bacNorView;
    private static View bacNor1View;
    private static View bacNor2View;
    private static LinearLayout categoryPickRemindBase;
    private static ImageView categoryPickPic;
    /**
     * Set on every setCategoryPopOpen call. categoryPopState, by contrast, only returns to 0 when
     * a close actually hides a visible pop, so a close while the pop is hidden changes this flag
     * but not the state.
     */
    public static boolean isCategoryPopOpen = false;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    static LinearLayout dragFloatAdBase;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Only an alpha of exactly 1 or exactly 0 changes visibility. A value such as 0.5 just fades
     * the layer and keeps its current visibility. Any exception, for example from the views not
     * yet being found, is swallowed, so a call before inflateLayout does nothing.
     */
    private static void setNor1Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNor1View.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                bacNor1View.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1View.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Opening shows the second overlay layer, swaps the icon, shows the pop with its show
     * animation and hides both the float buttons and the draggable ad. Closing acts only if the
     * pop is on screen: it restores the ad, but not floatBtnBase, and plays the dismiss animation.
     * A close while the pop is hidden only resets the icon and isCategoryPopOpen.
     */
    private static void setCategoryPopOpen(boolean isOpen) {
        isCategoryPopOpen = isOpen;
        if (isOpen) {
            setNor2Alpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryPopAnim = AnimationUtils.loadAnimation(categoryGrid.getContext(), R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryPopAnim);
            categoryPickRemindBase.setVisibility(View.VISIBLE);
            categoryPopState = 1;

            floatBtnBase.setVisibility(View.GONE);
            dragFloatAdBase.setVisibility(View.GONE);

        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setNor2Alpha(0);
                dragFloatAdBase.setVisibility(View.VISIBLE);
                categoryPopAnim = AnimationUtils.loadAnimation(categoryGrid.getContext(), R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryPopAnim);
                // The pop base is hidden in onAnimationEnd rather than immediately, so the dismiss
                // animation stays visible until it finishes.
                categoryPopAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemindBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Makes the close view clickable again once the pop has finished hiding.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Runs right after the animation starts, not when it ends, so a second click
                // during the dismiss already sees the closed state.
                categoryPopState = 0;
            }
        }
    }

    /**
     * Same rule as setNor1Alpha, applied to the second background layer and the fourth fixation
     * bar: exactly 1 shows them, exactly 0 hides them, and failures are ignored.
     */
    private static void setNor2Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNor2View.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                bacNor2View.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2View.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Replaces the shared static presenter with one bound to this instance, so an older fragment's
     * presenter stops being used by the static helpers.
     */
    @Override
    public void initPresenter() {
        presenter = new HomeDataHolder(this);
    }

    /**
     * Stores the tag in the arguments under the key "tag". Nothing in this class reads it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when the intent carries an INTENT_FROM_TYPE extra and an "intentBean"
     * IntentDataBean. Type 6 closes the pop and hands the URL to the presenter. Type 13 jumps to
     * the first page without animation and forwards the whole intent to that page's fragment. Any
     * other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent
                .getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        if (intent_from_type != null) {
            if (intentDataBean != null) {
                int innerType = intentDataBean.getType();
                switch (innerType) {
                    case 6:
                        String url = intentDataBean.getUrl();
                        setCategoryPopOpen(false);
                        presenter.openPushUrl(url);
                        break;
                    case 13:
                        // The switch to page 0 comes first, so the fragment that receives the
                        // intent is the one now shown.
                        viewPager.setCurrentItem(0, false);
                        presenter.getPageFragment(0).onNewIntent(intent);
                        break;
                }
            }
        }
    }

    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    protected void onFirstVisible() {

    }

    /**
     * Records a statistics event and asks the presenter to refresh. Any failure in the refresh is
     * swallowed, so the visibility listener is still told the page became visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatisticsUtil.record(getContext(), "");

        try {
            presenter.refreshOnVisible();
        } catch (Exception e) {
        }

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener, if one is set, is told about the hide before the first-visible log check.
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isFirstVisible) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    /**
     * Cancels presenter requests before unbinding, while the bound fields still hold views. After
     * unbind those fields are null, but the static views from inflateLayout stay referenced.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelRequests();
        ButterKnife.unbind(this);
        StatisticsReporter.report("-1");
        isPageActive = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }


    /**
     * These getters implement HomeView and let the presenter reach the views it fills.
     */
    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    /**
     * Returns the static strategyBase found in inflateLayout, not the bound
     * index_home_strategy_base field, although both come from the same id.
     */
    @Override
    public LinearLayout getStrategyContainer() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public RelativeLayout getSignContainer() {
        return relative_index_home_sign_base;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * Adds the tab-strip layout into its frame and finds the CustomTabLayout inside it, then sets
     * 14 for both tab text sizes and a negative scroll offset of 28dp in pixels. Next the
     * presenter loads data, tabs, the sign view and the float ad, and finally the click and page
     * listeners are registered.
     */
    @Override
    protected void initView() {
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_index_home_indicator_tab,
                                frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);

        int scrollOffset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(scrollOffset);

        presenter.loadData();
        presenter.initTabs();
        presenter.initSignView();

        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);

        // Starts with the closed icon and state 0, whatever the pop state was in an earlier
        // instance.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;

        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });

        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });

        // Toggles on categoryPopState: at 0 it rebinds the grid and then opens the pop; at 1 it
        // closes it and makes the pager non-focusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPopState == 0) {
                    bindCategoryGrid();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            // Page 0 gets a fully white fixation label and hides the first overlay layer. Any
            // other page, for example page 3, gets a 70% white label and shows that layer.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNor1Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNor1Alpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Scrolls the tab strip back to its start and returns to page 0, closing the pop on the
        // way.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setupNetErrorClick();
    }

    /**
     * Public, so it can be called again to reattach the net-settings handler. Repeated calls
     * replace the same listener.
     */
    public void setupNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openNetSetting(getActivity());
            }
        });

    }

    /**
     * Only the search and sign containers use this fragment as their listener; other views have
     * their own anonymous listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
        }
    }

    private void onSearchClick() {
        setCategoryPopOpen(false);
        presenter.openSearch();
    }

    /**
     * Closes the pop first, then opens sign-in when logged in and the login screen otherwise.
     */
    private void onSignClick() {
        setCategoryPopOpen(false);
        if (LoginChecker.isLoggedIn(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            mActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Closes the pop before switching, so choosing a page from the grid also dismisses the grid.
     */
    private void selectTab(int position) {
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(position, true);
    }

    // Back closes the category pop if it is showing; any key other than back counts as handled.
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reads the static pop view, so it only works after an inflateLayout has run.
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Runs on every open: the presenter reloads the grid and the item listener is set again. A
     * grid position maps straight to the pager page, so item 2 selects page 2 and also hides the
     * float buttons.
     */
    private void bindCategoryGrid() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                floatBtnBase.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Static entry point: it reloads through whichever presenter initPresenter stored last.
     */
    public static void refreshData() {
        presenter.loadData();
    }

    public static View getBacBannerView() {
        return bacBannerView;
    }

    public static View getBacNorView() {
        return bacNorView;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBaseLayout() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatAdBase() {
        return dragFloatAdBase;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    @Override
    public LinearLayout getErrorReloadBase() {
        return linearErrorReload;
    }

    /**
     * Returns the same static view as getDragFloatAdBase, giving the presenter access through
     * HomeView.
     */
    @Override
    public LinearLayout getDragFloatContainer() {
        return dragFloatAdBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getNumCurrentText() {
        return numCurrentText;
    }

    public static TextView getNumTotalText() {
        return numTotalText;
    }

    public static LinearLayout getFloatBtnToTopBase() {
        return floatBtnToTopBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Builds rootView and stores its sub-views in static fields for the static getters. The
     * setNor1Alpha(0) and setNor2Alpha(0) calls come after their views are found, so both overlay
     * layers start hidden. Calling them any earlier would hit unset fields, and the error would be
     * swallowed.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, parent, false);
        bacBannerView = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNorView = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1View = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2View = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        setNor1Alpha(0);
        setNor2Alpha(0);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemindBase = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        numCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public LinearLayout getFloatCloseBase() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }


}
