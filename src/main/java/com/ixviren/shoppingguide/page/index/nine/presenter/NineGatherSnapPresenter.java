/*
 * Reuses the gathered goods list unchanged and swaps only the route the request posts.
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

import com.ixviren.shoppingguide.page.index.nine.NineGatherSnapView;

/**
 * The gathered snap-up list: the gathered goods list of another route.
 */
public class NineGatherSnapPresenter extends GatherGoodsListPresenter {

    public NineGatherSnapPresenter(NineGatherSnapView view) {
        super(view);
    }

    @Override
    protected String route() {
        return "nine/gather-snap";
    }
}
