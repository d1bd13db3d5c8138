package com.ixviren.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.ixviren.shoppingguide.util.log.LogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows the answers of a page's goods requests in its list: the loading view on a first load
 * (70004), the goods or the empty view on an answer, the net-error view on a failure (its reload
 * button asks again), and the pull-to-refresh stopped once a refresh (70001) is answered. With a
 * float button, it shows "current / total" while the list scrolls and goes back to the top.
 */
public class GoodsListLoader {

    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_PLAIN = 70002;
    public static final int LOAD_FIRST = 70004;

    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingView;
    private final View errorView;
    private final Button reloadButton;
    private final View emptyView;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private RecyclerView.Adapter listAdapter = adapter;
    private RecyclerView.OnScrollListener floatButtonListener;

    public GoodsListLoader(RecyclerView recycler, SwipeToLoadLayout swipeLayout, View loadingView,
                           View errorView, Button reloadButton, View emptyView) {
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.reloadButton = reloadButton;
        this.emptyView = emptyView;
    }

    public GoodsListAdapter getAdapter() {
        return adapter;
    }

    /** Shows the goods through an adapter that wraps this loader's one (with a header, say). */
    public void setListAdapter(RecyclerView.Adapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public void load(final Observable<ResponseGoodsList> request, final int loadType) {
        if (loadType == LOAD_FIRST) {
            setVisible(loadingView, true);
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        finish(loadType);
                        if (response == null || response.getStatus() != 1) {
                            showError(request);
                            return;
                        }
                        if (recycler.getAdapter() != listAdapter) {
                            recycler.setAdapter(listAdapter);
                        }
                        adapter.setData(response.getData());
                        setVisible(emptyView, adapter.getItemCount() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("GoodsListLoader-load-->" + throwable);
                        finish(loadType);
                        showError(request);
                    }
                });
    }

    private void finish(int loadType) {
        setVisible(loadingView, false);
        setVisible(errorView, false);
        if (loadType == LOAD_REFRESH && swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void showError(final Observable<ResponseGoodsList> request) {
        setVisible(errorView, true);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(request, LOAD_FIRST);
                }
            });
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * While the list scrolls the float button shows "current / total" (the last visible position
     * and the count of goods); when it stops, the to-top part, which scrolls back to the top. It
     * hides while the first goods show (the first visible position is 0). A float button shared by
     * several pages is bound again by the page that shows; binding again replaces the earlier
     * binding.
     */
    public void bindFloatButton(final View floatBase, final View numBase, final TextView currentText,
                                final TextView totalText, final View toTopBase) {
        if (floatButtonListener != null) {
            recycler.removeOnScrollListener(floatButtonListener);
        }
        floatButtonListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                setVisible(numBase, !idle);
                setVisible(toTopBase, idle);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = visiblePosition(false);
                setVisible(floatBase, visiblePosition(true) > 0);
                currentText.setText(String.valueOf(last + 1));
                totalText.setText(String.valueOf(adapter.getItemCount()));
            }
        };
        recycler.addOnScrollListener(floatButtonListener);
        toTopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
                setVisible(floatBase, false);
            }
        });
    }

    /** The lowest first or the highest last visible position of the list. */
    private int visiblePosition(boolean first) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            int[] positions = first ? staggered.findFirstVisibleItemPositions(null)
                    : staggered.findLastVisibleItemPositions(null);
            int result = positions[0];
            for (int position : positions) {
                result = first ? Math.min(result, position) : Math.max(result, position);
            }
            return result;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        return first ? linear.findFirstVisibleItemPosition() : linear.findLastVisibleItemPosition();
    }
}
