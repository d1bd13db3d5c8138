/*
 * Looks up one order by the typed number and shows the first match in the included result layout.
 * init must run first: it finds the result and error views and makes both the search button and
 * the error reload button run the same search. Each search hides the old result and error, rejects
 * a blank number with a toast, then signs the request and sends it off the main thread. A found
 * order is bound with OrderListAdapter's view holder. It is stored on the device unless an order
 * with that number is already stored, so it then appears in the device orders tab.
 */
package com.ixviren.shoppingguide.page.point.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.Order_Info;
import com.ixviren.shoppingguide.model.response.ResponseOrderList;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.point.OrderSearchView;
import com.ixviren.shoppingguide.page.point.adapter.OrderListAdapter;
import com.ixviren.shoppingguide.ui.widget.toast.ToastUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Looks an order up by its number: shows the order found and keeps it on the device (once).
 */
public class OrderSearchPresenterImpl implements OrderSearchPresenter {

    private OrderSearchView view;
    private View resultView;
    private View errorView;

    public OrderSearchPresenterImpl(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        resultView = view.getActivity().findViewById(R.id.include_order_search_result);
        errorView = view.getActivity().findViewById(R.id.linear_net_error_reload);
        // One listener serves both buttons, so a retry after a failure repeats the search with
        // whatever number is in the field at that moment.
        View.OnClickListener search = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchOrder();
            }
        };
        view.getLinearOrderSearchDoSearch().setOnClickListener(search);
        view.getActivity().findViewById(R.id.btn_net_error_reload).setOnClickListener(search);
    }

    private void searchOrder() {
        // Surrounding whitespace is trimmed, so input made only of spaces counts as blank and is
        // rejected.
        String orderNo = view.getEdtOrderSearchOrderNo().getText().toString().trim();
        // The old result and error are hidden before the check, so even a rejected search clears
        // them.
        resultView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.show(view.getActivity().getString(R.string.order_search_empty));
            return;
        }
        view.getLinearLoading().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("orders/search"));
        params.put("order_no", ParamSigner.sign(orderNo));

        ApiClient.create("http://api.guide.example/").fetchOrderList(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseOrderList>() {
                    @Override
                    public void call(ResponseOrderList response) {
                        // Hidden first, so the loading layout goes away whether or not anything
                        // was found.
                        view.getLinearLoading().setVisibility(View.GONE);
                        List<Order_Info> found = response.getData();
                        if (found.isEmpty()) {
                            ToastUtil.show(view.getActivity().getString(R.string.order_search_not_found));
                            return;
                        }
                        // Only the first match is shown and stored; any further matches are
                        // ignored.
                        Order_Info order = found.get(0);
                        // A throwaway view holder reuses the list row's binding on the included
                        // layout, which must carry the same four text view ids.
                        new OrderListAdapter.OrderViewHolder(resultView).bind(order);
                        resultView.setVisibility(View.VISIBLE);
                        // The lookup by order number keeps repeated searches from storing the same
                        // order twice.
                        if (DataSupport.where("order_no = ?", order.getOrder_no()).find(Order_Info.class).isEmpty()) {
                            order.save();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("OrderSearchPresenterImpl-searchOrder-->" + throwable);
                        view.getLinearLoading().setVisibility(View.GONE);
                        // The error layout's reload button is wired in init to run this same
                        // search again.
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
