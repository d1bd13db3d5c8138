/*
 * Reads every row from the shared CollectDataHolder rather than a list of its own, so the holder's
 * current list, edit flag and selection decide what each bind shows. Whoever changes the holder
 * must call notifyDataSetChanged afterwards. The view holders are anonymous and child views are
 * looked up on each bind.
 */
package com.ixviren.shoppingguide.page.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.response.ResponseCollectList.DataBean;

import lib.holder.CollectDataHolder;

/**
 * The favourites list: each goods with its invalid tag, in edit mode with a check box; tapping an
 * item in edit mode selects or unselects it and tells onSelectionChanged.
 */
public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with CollectPresenterImpl, which replaces the list and switches edit mode; this
     * adapter only toggles the selection.
     */
    private final CollectDataHolder dataHolder;
    /**
     * Called with the tapped row after a toggle; CollectPresenterImpl passes itself, and a row's
     * tap ends in its default branch and redraws the bars.
     */
    private final View.OnClickListener onSelectionChanged;

    public CollectListAdapter(CollectDataHolder dataHolder, View.OnClickListener onSelectionChanged) {
        this.dataHolder = dataHolder;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collect_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the holder's current list, so that list must not change without a
        // notify before the next bind.
        final DataBean goods = dataHolder.getCollectList().get(position);
        View item = holder.itemView;
        Context context = item.getContext();
        ((TextView) item.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) item.findViewById(R.id.tv_goods_price)).setText(context.getString(R.string.goods_price, goods.getPrice()));
        ((TextView) item.findViewById(R.id.tv_goods_sales)).setText(context.getString(R.string.goods_sales, goods.getSales()));
        // The placeholder covers the picture until Glide has loaded this goods' picture into the
        // reused view.
        Glide.with(context).load(goods.getPic()).placeholder(R.drawable.shape_pic_placeholder)
                .into((ImageView) item.findViewById(R.id.img_goods_pic));
        item.findViewById(R.id.tv_collect_invalid_tag).setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
        CheckBox check = (CheckBox) item.findViewById(R.id.checkbox_collect_item);
        // Visibility and checked state are set on every bind because rows are recycled; leaving
        // either out would carry them over from another goods.
        check.setVisibility(dataHolder.isEditing() ? View.VISIBLE : View.GONE);
        check.setChecked(dataHolder.isSelected(goods));
        // A new listener on each bind captures this row's goods; outside edit mode a tap does
        // nothing.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHolder.isEditing()) {
                    dataHolder.toggle(goods);
                    // Runs after the toggle, so the listener sees the new selection.
                    onSelectionChanged.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataHolder.getCollectList().size();
    }
}
