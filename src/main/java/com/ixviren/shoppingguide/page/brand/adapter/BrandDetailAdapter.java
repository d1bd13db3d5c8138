/*
 * The goods adapter's rows are shifted down by one so that position 0 belongs to the header. View
 * types, holder creation, binding and the count are all delegated with the index minus one. The
 * brand arrives later through setBrand; until then the header row is created but not bound.
 */
package com.ixviren.shoppingguide.page.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList.BrandBean;
import com.ixviren.shoppingguide.ui.adapter.GoodsListAdapter;

/**
 * The brand detail's list: the brand (name and logo) as its first item, then the goods of the
 * GoodsListLoader's adapter.
 */
public class BrandDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;

    private final RecyclerView.Adapter goodsAdapter;
    private BrandBean brand;

    public BrandDetailAdapter(GoodsListAdapter goods) {
        goodsAdapter = goods;
        // Only whole-data changes from the goods adapter are forwarded, so a goods refill redraws
        // this combined list too.
        goods.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; position 3, for example, asks the goods adapter for the type
        // of its item 2.
        return position == 0 ? TYPE_HEADER : goodsAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BrandListAdapter.BrandViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_brand_list, parent, false));
        }
        // All other types belong to the goods adapter, so its own holders are created unchanged.
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The goods adapter binds the holder it created, using its own index.
        if (position > 0) {
            goodsAdapter.onBindViewHolder(holder, position - 1);
        } else if (brand != null) {
            BrandListAdapter.bindBrand((BrandListAdapter.BrandViewHolder) holder, brand);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty goods list still shows the brand row.
        return goodsAdapter.getItemCount() + 1;
    }
}
