package com.ixviren.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixviren.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of titles over a ViewPager: a tap pages the pager, paging selects the title
 * and scrolls it into view.
 */
public class RecyclerIndicatorView extends RecyclerView {

    private static final int COLOR_SELECTED_BG = Color.parseColor("#E8364A");
    private static final int COLOR_NORMAL_BG = Color.parseColor("#F4F4F4");
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;
    private static final int COLOR_NORMAL_TEXT = Color.parseColor("#333333");

    private List<String> titles = new ArrayList<String>();
    private ViewPager viewPager;
    private int currentItem;
    private LinearLayoutManager layoutManager;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(new TitleAdapter());
    }

    public void setTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        getAdapter().notifyDataSetChanged();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        getAdapter().notifyDataSetChanged();
        if (position >= 0 && position < titles.size()) {
            int offset = (getWidth() - DensityUtil.dip2px(80.0)) / 2;
            layoutManager.scrollToPositionWithOffset(position, Math.max(0, offset));
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private class TitleAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new LayoutParams(DensityUtil.dip2px(80.0), ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setTextSize(14.0F);
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            TextView textView = (TextView) holder.itemView;
            boolean selected = position == currentItem;
            textView.setText(titles.get(position));
            textView.setBackgroundColor(selected ? COLOR_SELECTED_BG : COLOR_NORMAL_BG);
            textView.setTextColor(selected ? COLOR_SELECTED_TEXT : COLOR_NORMAL_TEXT);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
