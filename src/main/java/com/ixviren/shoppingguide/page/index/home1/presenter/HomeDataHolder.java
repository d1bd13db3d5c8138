/*
 * Loads and shows the home page's remote parts. Each part is its own request, run on an io thread
 * and handled on the main thread, and every subscription is kept so cancelRequests can drop them
 * together. loadData fetches the hot search words, stores a good list on the device and falls back
 * to the stored list otherwise, then loads the strategy row. initTabs builds the pager from a
 * fixed pick page plus one page per category, and initFloatAd shows the first float ad. The titles
 * from initTabs also fill the category grid, and the assigned hot word is used by both the search
 * text and openSearch.
 */
package com.ixviren.shoppingguide.page.index.home1.presenter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.ixviren.shoppingguide.page.index.home1.HomePickNewFragment;
import com.ixviren.shoppingguide.page.index.home1.HomeView;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.util.common.DensityUtil;
import com.ixviren.shoppingguide.util.common.LoginChecker;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.log.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The home page's presenter: the hot search words (kept on the device), the pager of the pick
 * page and one page per home category, the category pop grid, the sign views, the strategy
 * entries and the float ad.
 */
public class HomeDataHolder {

    /**
     * Static, so it is shared by every instance. showHotWord replaces the whole list rather than
     * adding to it.
     */
    public static List<Goods_Search_Hot_New> searchHotList = new ArrayList<>();

    private HomeView view;
    /**
     * pages and titles run in parallel: index 0 is the pick page and each later index is a
     * category. The same lists go to the pager adapter, and titles also goes to the category grid.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Every request is added here so that cancelRequests can stop them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public HomeDataHolder(HomeView view) {
        this.view = view;
    }

    /** The server's answer to a home list route. */
    public static class HomeList<T> {
        private int status;
        private List<T> data;

        public int getStatus() {
            return status;
        }

        public List<T> getData() {
            return data;
        }
    }

    /** A home category, a strategy entry or the float ad: a name, a picture and a jump. */
    public static class HomeEntry {
        private int id;
        private String name;
        private String pic;
        private int jump_type;
        private String jump_value;
    }

    /**
     * The route is signed on its own and put into the map, and then the whole map is signed with
     * the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign(route));
        return ParamSigner.sign(params, view.getHostActivity());
    }

    /**
     * Delivers results on the main thread, so every subscriber here may touch views.
     */
    private Observable<HomeList<HomeEntry>> fetchEntries(String route) {
        return ApiClient.create("http://api.guide.example/").fetchHomeEntries(params(route))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The strategy row is requested right after the hot words, without waiting for their answer.
     */
    public void loadData() {
        subscriptions.add(ApiClient.create("http://api.guide.example/").fetchHomeHotWords(params("home/hot-words"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeList<Goods_Search_Hot_New>>() {
                    @Override
                    public void call(HomeList<Goods_Search_Hot_New> response) {
                        // A bad status or missing data falls back to the words stored by an
                        // earlier good answer.
                        if (response.getStatus() != 1 || response.getData() == null) {
                            showHotWord(DataSupport.findAll(Goods_Search_Hot_New.class));
                            return;
                        }
                        // Clears the stored words before saving the new ones, so the store holds
                        // exactly the last good list.
                        DataSupport.deleteAll(Goods_Search_Hot_New.class);
                        for (Goods_Search_Hot_New word : response.getData()) {
                            word.save();
                        }
                        showHotWord(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomeDataHolder-loadData-->" + throwable);
                        // A failed request also falls back to the stored words.
                        showHotWord(DataSupport.findAll(Goods_Search_Hot_New.class));
                    }
                }));
        loadStrategy();
    }

    private void showHotWord(List<Goods_Search_Hot_New> words) {
        searchHotList = words;
        // The search box shows the assigned word's name.
        view.getSearchRecommendText().setText(assignedWord().getName());
    }

    /**
     * Returns the last word whose assign is 1. For words A (0), B (1) and C (1) it returns C. With
     * no such word, or an empty list, it returns a new blank word.
     */
    private Goods_Search_Hot_New assignedWord() {
        Goods_Search_Hot_New searchHotWord = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New hotNew : searchHotList) {
            if (hotNew.getAssign() == 1) {
                searchHotWord = hotNew;
            }
        }
        return searchHotWord;
    }

    private void loadStrategy() {
        subscriptions.add(fetchEntries("home/strategy").subscribe(new Action1<HomeList<HomeEntry>>() {
            @Override
            public void call(HomeList<HomeEntry> response) {
                // Unlike the other loads, this one does not check status; null data is treated as
                // an empty list.
                List<HomeEntry> entries = response.getData();
                LinearLayout buttons = view.getStrategyBtn();
                // The row is rebuilt from scratch each time, so repeated loads do not stack
                // buttons.
                buttons.removeAllViews();
                for (final HomeEntry entry : entries == null ? new ArrayList<HomeEntry>() : entries) {
                    TextView button = new TextView(view.getHostActivity());
                    button.setText(entry.name);
                    button.setTextColor(view.getHostActivity().getResources().getColor(R.color.color_white));
                    button.setTextSize(13);
                    // A left padding of 6dp is converted to pixels; there is no padding on the
                    // other sides.
                    button.setPadding(DensityUtil.dip2px(6.0), 0, 0, 0);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button jumps with its own entry's jump type, value and name.
                            IntentHelper.jump(view.getHostActivity(), entry.jump_type, entry.jump_value, entry.name);
                        }
                    });
                    buttons.addView(button);
                }
                // The whole strategy area is hidden when no button was added.
                view.getStrategyContainer().setVisibility(buttons.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("HomeDataHolder-loadStrategy-->" + throwable);
                view.getStrategyContainer().setVisibility(View.GONE);
            }
        }));
    }

    public void initTabs() {
        // Hides any earlier error before the request, so a retry starts clean.
        view.getErrorReloadBase().setVisibility(View.GONE);
        subscriptions.add(fetchEntries("home/tabs").subscribe(new Action1<HomeList<HomeEntry>>() {
            @Override
            public void call(HomeList<HomeEntry> response) {
                if (response.getStatus() != 1 || response.getData() == null) {
                    showTabsError();
                    return;
                }
                // Both lists are cleared first, so a retry does not duplicate pages or titles.
                pages.clear();
                titles.clear();
                titles.add(view.getHostActivity().getString(R.string.home_pick));
                pages.add(HomePickNewFragment.newInstance(titles.get(0), "0", 1));
                for (HomeEntry category : response.getData()) {
                    titles.add(category.name);
                    // pages.size() is read before the add, so the last argument is the page's
                    // position plus one: the pick page has 1 and the first category gets 2.
                    pages.add(HomeCategoryNewFragment.newInstance(category.name, category.id, pages.size() + 1));
                }
                // A new adapter replaces the old one on each successful load.
                view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getFragment().getChildFragmentManager(), pages, titles));
                // The tab layout is bound only after the pager has its adapter.
                view.getTabLayout().setViewPager(view.getViewPager());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("HomeDataHolder-initTabs-->" + throwable);
                showTabsError();
            }
        }));
    }

    /**
     * The error area stays visible until a later initTabs call hides it.
     */
    private void showTabsError() {
        view.getErrorReloadBase().setVisibility(View.VISIBLE);
        view.getErrorReloadBase().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads the hot words and strategy row as well as the tabs.
                loadData();
                initTabs();
            }
        });
    }

    public void initSignView() {
        boolean isLogin = LoginChecker.isLogin(view.getHostActivity());
        // Exactly one of the signed-in and signed-out areas is visible, chosen by the login check.
        view.getSignBase().setVisibility(isLogin ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    public void initFloatAd() {
        // The close button hides the whole float container.
        view.getFloatCloseBase().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatContainer().setVisibility(View.GONE);
            }
        });
        subscriptions.add(fetchEntries("home/float-ad").subscribe(new Action1<HomeList<HomeEntry>>() {
            @Override
            public void call(HomeList<HomeEntry> response) {
                // With no entries the float container stays hidden; only the first entry is ever
                // used.
                if (response.getData() == null || response.getData().isEmpty()) {
                    view.getDragFloatContainer().setVisibility(View.GONE);
                    return;
                }
                final HomeEntry ad = response.getData().get(0);
                // Glide loads the ad's picture into the float image in the background and ties the
                // load to the host activity.
                Glide.with(view.getHostActivity()).load(ad.pic).into(view.getFloatContentImage());
                view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.jump(view.getHostActivity(), ad.jump_type, ad.jump_value, ad.name);
                    }
                });
                view.getDragFloatContainer().setVisibility(View.VISIBLE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("HomeDataHolder-initFloatAd-->" + throwable);
                view.getDragFloatContainer().setVisibility(View.GONE);
            }
        }));
    }

    /** Cancels the loads still running, once the home tab's views are gone. */
    public void cancelRequests() {
        // clear unsubscribes everything but keeps the composite usable, so later loads can still
        // be added.
        subscriptions.clear();
    }

    /**
     * Shows whatever titles hold at the time of the call, the pick page's title included; before
     * initTabs succeeds the list is empty.
     */
    public void loadCategoryGrid() {
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    public void openSearch() {
        // Opens the search page with the same assigned word that the search box shows.
        IntentHelper.startActivity(view.getHostActivity(), "intent_search_from_normal_start", assignedWord());
    }

    public void openPushUrl(String url) {
        IntentHelper.openUrl(view.getHostActivity(), url);
    }

    public void refreshOnVisible() {
        // Only the sign views are refreshed when the page shows again.
        initSignView();
    }

    /**
     * Positions follow the pager: 0 is the pick page and later positions are categories.
     */
    public BaseFragment getPageFragment(int position) {
        return pages.get(position);
    }
}
