/*
 * Shows Order_Info rows, one item_order_list row each, and replaces its whole contents on every
 * setData. The view holder is public and has a public bind, so other code can fill a single order
 * layout with the same four fields; the order search does this with its result view.
 */
package com.ixviren.shoppingguide.page.point.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.Order_Info;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders lists' adapter: number, goods title, amount and state of each order.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Owned by the adapter; setData copies into it, so later changes to the caller's list stay
     * hidden until setData runs again.
     */
    private final List<Order_Info> orderList = new ArrayList<>();

    /**
     * A null list clears the adapter, which then reports zero items; notifyDataSetChanged redraws
     * every row because no finer change is tracked.
     */
    public void setData(List<Order_Info> data) {
        orderList.clear();
        if (data != null) {
            orderList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(orderList.get(position));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView orderNo;
        final TextView title;
        final TextView amount;
        final TextView state;

        /**
         * Any view passed in must contain all four order text view ids, since bind writes to each
         * of them.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
            title = (TextView) itemView.findViewById(R.id.tv_order_goods_title);
            amount = (TextView) itemView.findViewById(R.id.tv_order_amount);
            state = (TextView) itemView.findViewById(R.id.tv_order_state);
        }

        public void bind(Order_Info order) {
            // The order number and the amount go through format strings, so their surrounding text
            // lives in the resources; the title and the state name are set as given.
            orderNo.setText(itemView.getContext().getString(R.string.order_no_format, order.getOrder_no()));
            title.setText(order.getGoods_title());
            amount.setText(itemView.getContext().getString(R.string.goods_price, order.getAmount()));
            state.setText(order.getStatus_name());
        }
    }
}
