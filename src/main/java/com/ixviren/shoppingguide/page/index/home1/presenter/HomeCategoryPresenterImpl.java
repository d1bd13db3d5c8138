/*
 * Drives one home category's goods page. initList builds a GoodsListLoader on the view's list
 * views, with no empty view, and binds the home float button. loadGoods signs a request for the
 * category's goods, adds a sort field when the order bar calls for one, and hands the request to
 * the loader. initOrderBy reloads from the top whenever the order changes.
 */
package com.ixviren.shoppingguide.page.index.home1.presenter;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.home1.HomeCategoryView;
import com.ixviren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * A home category page's presenter: that category's goods in the order that the order bar picks,
 * with the home page's float button.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private HomeCategoryView view;
    /**
     * Null until initList runs. loadGoods needs it, and setCurrentIndex skips its work without it.
     */
    private GoodsListLoader loader;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getRetryButton(), null);
        bindFloatButton();
    }

    private void bindFloatButton() {
        loader.bindFloatButton(view.getFloatBtnBase(), view.getFloatBtnNumBase(), view.getNumCurrentText(),
                view.getNumTotalText(), view.getFloatBtnToTopBase());
    }

    @Override
    public void initOrderBy() {
        view.getOrderView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                // The list returns to the top before the first load of the new order replaces its
                // contents.
                view.getRecyclerView().scrollToPosition(0);
                loadGoods(GoodsListLoader.LOAD_FIRST);
            }
        });
    }

    /** The server's sort field for the order bar's order; none for the default order. */
    static String sortOf(String order) {
        // Maps each order bar value to the string the request carries: "sales" becomes "-sales",
        // "price" stays "price" and "new" becomes "-id". Any other value returns null, and
        // loadGoods then leaves sort out.
        switch (order) {
            case "sales":
                return "-sales";
            case "price":
                return "price";
            case "new":
                return "-id";
            default:
                return null;
        }
    }

    @Override
    public void loadGoods(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("home/category-goods"));
        // cid is the view's category id, so each page asks only for its own category.
        params.put("cid", view.getCategoryId());
        String sort = sortOf(view.getOrderView().getOrder());
        if (sort != null) {
            params.put("sort", sort);
        }
        loader.load(ApiClient.create("http://api.guide.example/")
                .fetchGoodsList(ParamSigner.sign(params, view.getHostActivity())), loadType);
    }

    /** The float button is the home page's, shared by its pages: the shown page takes it over. */
    @Override
    public void setCurrentIndex(int index) {
        if (loader != null) {
            bindFloatButton();
            // Only the current number is set here, and index 0 shows 1; the total text is left
            // untouched.
            view.getNumCurrentText().setText(String.valueOf(index + 1));
        }
    }
}
