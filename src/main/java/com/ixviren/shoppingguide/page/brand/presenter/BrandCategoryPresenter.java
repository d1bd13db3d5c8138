/*
 * Reuses all of BrandPickPresenterImpl's loading and display and changes only the filter sent with
 * the request.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.brand.BrandListView;

import java.util.Map;

/**
 * The brands of one brand category: the page's id is the category's cid.
 */
public class BrandCategoryPresenter extends BrandPickPresenterImpl {

    public BrandCategoryPresenter(BrandListView view) {
        super(view);
    }

    @Override
    protected void putFilter(Map<String, Object> params) {
        // The page id is sent as text; for example, page id 12 is sent as cid 12.
        params.put("cid", ParamSigner.sign(String.valueOf(view.getPageId())));
    }
}
