/*
 * Binds each navigation entry to an inflated item view: its title text, its picture loaded by
 * Glide with a placeholder until the picture arrives, and a tap that passes the entry's jump type,
 * value and title to IntentHelper.jump. The list is kept by reference, so its size when the
 * RecyclerView asks is the item count. The holder caches the two child views, so binding does no
 * lookups.
 */
package com.ixviren.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.nine.bean.ResponseNineNew.NavigationBean;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import java.util.List;

/**
 * The nine page's top navigation: picture and title of each entry; a tap opens its jump.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {

    private final Activity activity;
    private final List<NavigationBean> navigationList;

    public NineNavigationAdapter(Activity activity, List<NavigationBean> navigationList) {
        this.activity = activity;
        this.navigationList = navigationList;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // Declared final so the click listener captures this entry. Each bind sets a new listener,
        // so a recycled view never opens the entry it showed before.
        final NavigationBean navigation = navigationList.get(position);
        holder.title.setText(navigation.getTitle());
        // Glide is tied to the activity, so loads follow the activity's lifecycle.
        Glide.with(activity).load(navigation.getPic())
                .placeholder(R.drawable.shape_pic_placeholder).into(holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.jump(activity, navigation.getJump_type(), navigation.getJump_value(), navigation.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return navigationList.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        NavigationViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_nine_navigation_pic);
            title = (TextView) itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
