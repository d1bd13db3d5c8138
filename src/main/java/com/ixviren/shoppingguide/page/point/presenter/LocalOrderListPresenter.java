/*
 * Fills the tab's list from orders stored with LitePal, synchronously on the calling thread, and
 * shows or hides the page's empty view. init must run before loadOrderList so the adapter is
 * attached to the recycler view. There is no error path here: after loading, only the refresh
 * spinner may need stopping.
 */
package com.ixviren.shoppingguide.page.point.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.Order_Info;
import com.ixviren.shoppingguide.page.point.OrderListView;
import com.ixviren.shoppingguide.page.point.adapter.OrderListAdapter;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import org.litepal.crud.DataSupport;

/**
 * Lists the orders kept on the device, the last kept first.
 */
public class LocalOrderListPresenter implements OrderListPresenter {

    private OrderListView view;
    private OrderListAdapter adapter = new OrderListAdapter();

    public LocalOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadOrderList(int loadType) {
        // "id desc" sorts by row id, so the most recently saved order comes first, for example one
        // just kept by the order search.
        adapter.setData(DataSupport.where().order("id desc").find(Order_Info.class));
        ((View) view.getSwipeToLoadLayout().getParent()).findViewById(R.id.relative_empty_base)
                .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Only a pull-to-refresh starts the spinner, so only that load type stops it here.
        if (loadType == GoodsListLoader.LOAD_REFRESH) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }
}
