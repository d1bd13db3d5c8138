/*
 * newInstance stores the category in the argument Bundle as a Serializable, and onCreateView reads
 * it back and builds a RecyclerView in code, with no layout file. A three-column grid gives
 * sub-class items one column and every other type the full width, so titles and banners each take
 * a row.
 */
package com.ixviren.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixviren.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.ixviren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * One page of the category pager: a level-1 category's items, three sub-classes a row under its
 * title and banner.
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * Arguments are kept when the system recreates the fragment, which is why the category travels
     * in the Bundle rather than in a field.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new RecyclerView and adapter are made on every onCreateView, so a page whose view is
        // rebuilt starts again from its arguments.
        RecyclerView recycler = new RecyclerView(getContext());
        CategoryLevel2Base category = (CategoryLevel2Base) getArguments().getSerializable("category");
        final CategoryLevel2Adapter adapter = new CategoryLevel2Adapter(getActivity(), category.getCategoryLevel2());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For items title, banner, sub, sub, sub, sub the rows are title, banner, three
                // sub-classes, then one sub-class alone.
                return adapter.getItemViewType(position) == CategoryLevel2Adapter.TYPE_SUB_CLASS ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        return recycler;
    }
}
