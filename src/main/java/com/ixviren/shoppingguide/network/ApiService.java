package com.ixviren.shoppingguide.network;

import com.ixviren.shoppingguide.model.response.ResponseCollectList;
import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.model.response.ResponsePersonalPoint;
import com.ixviren.shoppingguide.model.response.ResponsePersonalTools;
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


    // rush-buy tab
    @GET("api")
    Observable<com.ixviren.shoppingguide.model.response.ResponseRushBuyRound> fetchRushBuyRounds(
            @QueryMap Map<String, String> params);


    // nine tab
    @GET("api")
    Observable<com.ixviren.shoppingguide.page.index.nine.bean.ResponseNineNew> fetchNineNew(@QueryMap Map<String, String> params);


    // favourites tab
    @GET("api")
    Observable<ResponseCollectList> fetchCollectList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseCollectList> deleteCollect(@QueryMap Map<String, String> params);

    // personal centre tab
    @GET("api")
    Observable<ResponsePersonalPoint> fetchPersonalPoint(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponsePersonalTools> fetchPersonalTools(@QueryMap Map<String, String> params);

    // orders
    @GET("api")
    Observable<com.ixviren.shoppingguide.model.response.ResponseOrderList> fetchOrderList(@QueryMap Map<String, String> params);

    // brands
    @GET("api")
    Observable<com.ixviren.shoppingguide.page.brand.bean.ResponseBrandCategory> fetchBrandCategory(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList> fetchBrandList(@QueryMap Map<String, String> params);


    // discount and snap-up
    @GET("api")
    Observable<com.ixviren.shoppingguide.page.discount.bean.ResponseDiscountTabs> fetchDiscountTabs(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<com.ixviren.shoppingguide.page.discount.bean.ResponseDiscountTabs> fetchSnapUpTabs(@QueryMap Map<String, String> params);

}
