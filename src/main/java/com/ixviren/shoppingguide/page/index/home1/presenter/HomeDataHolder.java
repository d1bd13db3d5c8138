package com.ixviren.shoppingguide.page.index.home1.presenter;

import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.page.index.home1.HomeView;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeDataHolder {

    public static List<Goods_Search_Hot_New> searchHotList = new ArrayList<>();

    private HomeView view;

    public HomeDataHolder(HomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void initTabs() {
    }

    public void initSignView() {
    }

    public void initFloatAd() {
    }

    public void loadCategoryGrid() {
    }

    public void openSearch() {
    }

    public void openPushUrl(String url) {
    }

    public void refreshOnVisible() {
    }

    public BaseFragment getPageFragment(int position) {
        return null;
    }
}
