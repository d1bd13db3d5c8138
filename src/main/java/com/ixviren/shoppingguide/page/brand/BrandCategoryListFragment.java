/*
 * Shows one brand category page as a pull-to-refresh list inside a SwipeToLoadLayout, with a
 * background image, a second brand recycler, and loading and network-error panels. newInstance
 * packs page id, name, index and source page into the arguments. initView reads them back, marks
 * the fragment prepared and calls lazyLoad. lazyLoad starts the first load through a
 * BrandCategoryPresenter only when the fragment is visible and its list has no adapter yet. A
 * pull-down asks the presenter for a refresh. The presenter reaches all views and page data
 * through the BrandListView getters.
 */
package com.ixviren.shoppingguide.page.brand;

import android.app.Activity;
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
import com.ixviren.shoppingguide.page.brand.presenter.BrandCategoryPresenter;
import com.ixviren.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

/**
 * description：分类列表二级页
 *
 */
public class BrandCategoryListFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener,BrandListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;//brand列表集合

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//断网时跳转到网络设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//普通的下拉列表
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    /**
     * Defaults to 1 when the page_index argument is missing.
     */
    private int pageIndex;//页码
    private int loadCount = 0;
    public static int visibleFlag = 0;
    /**
     * Falls back to -1 when no page_id argument was given.
     */
    private int pageId;
    private String pageName;
    private String pageFrom;//pre page name
    private BrandListPresenter presenter;
    /**
     * The page data goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, unlike plain fields set after construction.
     */
    public static BrandCategoryListFragment newInstance(int page_id, String page_name, int page_index, String page_from) {
        Bundle args = new Bundle();
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        args.putInt("page_id",page_id);
        args.putString("page_name",page_name);
        args.putInt("page_index",page_index);
        args.putString("page_from",page_from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields against the root view returned by super.onCreateView.
        // ButterKnife.unbind in onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // isViewCreated comes from the base class. The arguments are re-read only while pageName
        // is still null, which covers a visibility change before initView has filled it.
        if (isViewCreated){
            LogUtil.log("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            if (pageName == null){
                pageId = getArguments().getInt("page_id",-1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index",1);
            }

        }
    }
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated){

        }
    }
    @Override
    protected void lazyLoad() {
        LogUtil.log("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisible);
        // isVisible limits loading to the page on screen. isPrepared is set only at the end of
        // argument reading in initView, so lazyLoad does nothing before then.
        if (!isVisible || !isPrepared) {
            return;
        }
        try {
            // A null adapter means the list has never been filled, so a fragment that comes back
            // into view keeps its data instead of reloading. mActivity must be set because
            // getHostActivity returns it.
            if (recyclerList.getAdapter() == null && mActivity != null){
                //加载数据
                presenter.init();
                presenter.loadData(GoodsListLoader.LOAD_FIRST);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void initPresenter() {
        // The field is typed as BrandListPresenter. The concrete BrandCategoryPresenter receives
        // this fragment as its BrandListView.
        presenter = new BrandCategoryPresenter(this);
    }

    /**
     * These getters implement BrandListView. The view getters return null before binding and after
     * onDestroyView unbinds.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void setNetErrorListener(){
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is called when the click happens, not when the listener is set up.
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field. With attachToRoot false, the fragment framework adds the
        // view to the container.
        rootView = inflater.inflate(R.layout.fragment_brand_list,container,false);
    }

    @Override
    protected void initView() {
        // Reads the same keys newInstance wrote, with -1 and 1 as the fallbacks for id and index.
        pageId = getArguments().getInt("page_id",-1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index",1);
        pageFrom = getArguments().getString("page_from");
        // isPrepared must be true before this lazyLoad call, or lazyLoad returns at its first
        // check.
        isPrepared = true;
        lazyLoad();

        // The fragment itself receives pull-down events, which arrive at onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        setNetErrorListener();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so no destroyed views stay
        // referenced until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleFlag is static, so all instances write the same value. A pause in any instance
        // sets it to 0, even while another instance is resumed.
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }



}
