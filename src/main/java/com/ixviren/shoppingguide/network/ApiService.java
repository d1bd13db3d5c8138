package com.ixviren.shoppingguide.network;

import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's requests: each sends the signed parameters (the route travels among them).
 */
public interface ApiService {

    @GET("api")
    Observable<ResponseCategoryPro> fetchCategoryPro(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGoodsList> fetchGoodsList(@QueryMap Map<String, String> params);

    // home tab
    @GET("api")
    Observable<com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder.HomeList<
            com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New>> fetchHomeHotWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder.HomeList<
            com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder.HomeEntry>> fetchHomeEntries(@QueryMap Map<String, String> params);


    // rush-buy tab


    // nine tab


    // favourites tab


    // personal centre tab


    // orders


    // brands


    // discount and snap-up

}
