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


    // nine tab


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


    // brands


    // discount and snap-up

}
