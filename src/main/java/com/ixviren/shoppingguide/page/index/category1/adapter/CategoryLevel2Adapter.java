/*
 * One layout serves every type: a bind shows or hides the name and the picture, sets the text size
 * and the picture height by type, and loads the picture with Glide. Because rows are recycled
 * across types, each bind resets the name's visibility, text and size and the picture's visibility
 * instead of trusting what the row last showed. The view type is the item's item_type, which
 * CategoryLevel2Fragment also reads to give sub-classes one of three grid columns.
 */
package com.ixviren.shoppingguide.page.index.category1.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import java.util.List;

/**
 * A level-1 category's items by item_type: 4 its title, 2 its banner picture, 1 a sub-class with
 * its icon and name. Tapping an item opens its jump.
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<CategoryLevel2Adapter.ItemHolder> {

    /**
     * These match item_type values; any other type binds like a sub-class, with the name at 12 and
     * the picture at the icon height.
     */
    public static final int TYPE_SUB_CLASS = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_TITLE = 4;

    private final Activity activity;
    private final List<CategoryLevel2> items;

    public CategoryLevel2Adapter(Activity activity, List<CategoryLevel2> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning item_type lets the grid's span lookup tell sub-classes from titles and
        // banners.
        return items.get(position).getItem_type();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not needed here because the same layout fits all types.
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_level2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final CategoryLevel2 item = items.get(position);
        int type = item.getItem_type();
        // Banners show only their picture, titles only their name at size 16, and other items
        // both, with the name at 12.
        holder.name.setVisibility(type == TYPE_BANNER ? View.GONE : View.VISIBLE);
        holder.name.setText(item.getTitle());
        holder.name.setTextSize(type == TYPE_TITLE ? 16 : 12);
        holder.pic.setVisibility(type == TYPE_TITLE ? View.GONE : View.VISIBLE);
        if (type != TYPE_TITLE) {
            // The height is set on the existing layout params before the load, so a recycled row
            // switching between banner and icon gets its own height.
            holder.pic.getLayoutParams().height = activity.getResources().getDimensionPixelSize(
                    type == TYPE_BANNER ? R.dimen.category_banner_height : R.dimen.category_icon_size);
            Glide.with(activity).load(item.getPic()).placeholder(R.drawable.shape_pic_placeholder).into(holder.pic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's title is passed along with its jump type and value.
                IntentHelper.jump(activity, item.getJump_type(), item.getJump_value(), item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks the two views up once per holder, so binds do not search the row again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        ItemHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_category_pic);
            name = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }
}
