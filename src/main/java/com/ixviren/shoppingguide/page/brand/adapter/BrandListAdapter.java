/*
 * setData replaces the whole list. Each row is bound by bindBrand first and then gets up to
 * GOODS_SHOWN goods views inflated into its goods row. BrandDetailAdapter shares bindBrand, this
 * holder type and the row layout for its header, which is why those are package-visible.
 */
package com.ixviren.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.GoodsBean;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList.BrandBean;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands of a brand list page: logo, name and a few of the brand's goods; a tap opens the brand's
 * detail.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> {

    /**
     * A brand with five goods shows three, one with two shows two, and one with a null or empty
     * list shows none.
     */
    private static final int GOODS_SHOWN = 3;

    private final Activity activity;
    private final List<BrandBean> brandList = new ArrayList<>();

    public BrandListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to data do not reach the
     * rows; null just empties the list.
     */
    public void setData(List<BrandBean> data) {
        brandList.clear();
        if (data != null) {
            brandList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        final BrandBean brand = brandList.get(position);
        bindBrand(holder, brand);
        // A null goods list is treated as empty, so the loop below runs zero times.
        List<GoodsBean> goodsList = brand.getGoods() == null ? new ArrayList<GoodsBean>() : brand.getGoods();
        for (int i = 0; i < Math.min(GOODS_SHOWN, goodsList.size()); i++) {
            // Inflated without attaching and then added explicitly. bindBrand has already emptied
            // the row, so a recycled holder never keeps the previous brand's goods.
            View item = LayoutInflater.from(activity).inflate(R.layout.item_brand_goods, holder.goodsBase, false);
            ((TextView) item.findViewById(R.id.tv_brand_goods_title)).setText(goodsList.get(i).getTitle());
            Glide.with(activity).load(goodsList.get(i).getPic()).placeholder(R.drawable.shape_pic_placeholder)
                    .into((ImageView) item.findViewById(R.id.img_brand_goods_pic));
            holder.goodsBase.addView(item);
        }
        // The listener captures this row's brand, and binding a recycled holder replaces it with
        // the new brand's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.jump(activity, IntentHelper.JUMP_BRAND_DETAIL, brand.getId(), brand.getName());
            }
        });
    }

    /** Shows the brand's name and logo (the goods row left empty). */
    static void bindBrand(BrandViewHolder holder, BrandBean brand) {
        holder.name.setText(brand.getName());
        // Removes goods views left from an earlier bind of a recycled holder; the adapter's bind
        // then adds fresh ones, while the detail header adds none.
        holder.goodsBase.removeAllViews();
        // Glide is given the row view's context, so this works without the adapter's activity, as
        // the detail header requires.
        Glide.with(holder.itemView.getContext()).load(brand.getLogo())
                .placeholder(R.drawable.shape_pic_placeholder).into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final LinearLayout goodsBase;

        BrandViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.img_brand_logo);
            name = (TextView) itemView.findViewById(R.id.tv_brand_name);
            goodsBase = (LinearLayout) itemView.findViewById(R.id.linear_brand_goods);
        }
    }
}
