/*
 * Keeps its own copy of the goods list, replaced whole on every setData, and binds picture, title,
 * price and sales into item_goods_list rows. Price and sales go through format strings. The
 * picture loads through Glide, and a placeholder shows until it arrives. getItem gives callers a
 * single goods by position.
 */
package com.ixviren.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The one adapter of every goods list: picture, title, price and sales of each goods.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * A null list empties the adapter; the whole list is redrawn because no finer change is
     * tracked.
     */
    public void setData(List<GoodsBean> data) {
        goodsList.clear();
        if (data != null) {
            goodsList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The position must lie in 0..getItemCount()-1, or the list throws IndexOutOfBoundsException.
     */
    public GoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        GoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, goods.getPrice()));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, goods.getSales()));
        // Every bind sets all four fields and starts a new image load into the holder's image
        // view, so a recycled row never keeps an earlier goods's text. The placeholder covers the
        // image until the load finishes.
        Glide.with(holder.itemView.getContext()).load(goods.getPic())
                .placeholder(R.drawable.shape_pic_placeholder).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
