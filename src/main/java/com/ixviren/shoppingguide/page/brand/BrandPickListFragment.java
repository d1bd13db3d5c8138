/*
 * Shows one page of picked brands in a fragment whose page id, name, index and origin travel in
 * its arguments Bundle. newInstance packs those values; initView reads them back, marks the
 * fragment prepared and calls lazyLoad, which starts the first load through a
 * BrandPickPresenterImpl once the fragment is visible. The presenter receives the fragment as a
 * BrandListView and works through its getters, and pull-to-refresh asks it for LOAD_REFRESH.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so the view
 * getters return null outside that window.
 */
package com.ixviren.shoppingguide.page.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.ixviren.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

/**
 * 品牌精选list
 */
public class BrandPickListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, BrandListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    /*品牌页背景*/
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;


    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 网络错误
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    // 数据加载中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Static, so every instance shares it. It holds 1 after any instance's onPause and 0 after any
     * instance's onResume, whichever ran last.
     */
    public static int paused = 0;
    private int pageId;
    private String pageName;
    private int pageIndex;
    private String pageFrom;
    private BrandListPresenter presenter;
    private int pageNumber = 0;

    /**
     * Use this rather than the constructor, because initView and onVisible read the values from
     * the arguments Bundle, and getArguments() is null on a fragment that never had arguments set.
     */
    public static BrandPickListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {
        Bundle args = buildArguments(pageId, pageName, pageIndex, pageFrom);
        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These keys must match the ones read in initView and onVisible; a missing page_id or
     * page_index reads back as -1 or 1.
     */
    private static Bundle buildArguments(int pageId, String pageName, int pageIndex, String pageFrom) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_from", pageFrom);
        return args;
    }

    /**
     * Binding happens after super.onCreateView has returned the view, so the annotated fields
     * refer to the views under it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * attachToRoot is false, so the container only supplies layout params and the fragment
     * machinery adds the view itself.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Loads only when the fragment is both visible and prepared. It also needs no adapter on the
     * list and a non-null mActivity. Once an adapter is set, later visibility changes do not
     * reload.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("BrandPickListFragment-lazyLoad-isVisible-->" + isVisible);
        // isPrepared is set only in initView, so a visibility change before the view is ready does
        // nothing here; initView then calls lazyLoad itself.
        if (isVisible && isPrepared) {
            // Exceptions thrown by init or loadData are caught and not rethrown.
            try {
                if (recyclerList.getAdapter() == null && mActivity != null) {
                    presenter.init();
                    presenter.loadData(GoodsListLoader.LOAD_FIRST);
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void initPresenter() {
        presenter = new BrandPickPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Defaults apply when a key is absent: page_id becomes -1, page_index becomes 1, and the
        // two strings become null.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");
        // isPrepared must be true before lazyLoad runs, or this call would skip the first load
        // even when the page is already visible.
        isPrepared = true;
        lazyLoad();
        // The refresh listener and the settings link are wired after lazyLoad, so the first load
        // is started before they are set.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorListener();
    }


    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isViewCreated makes the argument reread apply only to visibility changes that arrive
        // once the view exists.
        if (isViewCreated) {
            LogUtil.log("BrandPickListFragment--onVisible--pageName-->" + pageName);

            // pageName is null when initView has not run yet or page_name was absent; id, name and
            // index are reread here, but pageFrom is not.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        paused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = 0;
    }

    @Override
    public void onItemClick(int position) {


    }

    /**
     * Registered on mSwipeToLoadLayout in initView; unlike lazyLoad, it has no visibility or
     * adapter check.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }


    /**
     * Unbinding after super.onDestroyView nulls every bound field, so getters such as
     * getSwipeLayout return null until onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    /**
     * These values come from the arguments and stay at 0 or null until initView or onVisible has
     * read them.
     */
    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }


    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }


    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * The click handler takes the host activity from getActivity() at click time, not from
     * mActivity.
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.goNetSetting(BrandPickListFragment.this.getActivity());
            }
        });
    }
}
