/*
 * Every request is a GET to the same relative path, api, so endpoints differ only in their query
 * map. The route must therefore be one of the parameters, and each map is expected to come from
 * ParamSigner.sign so that it carries the timestamp and signature. Each method returns a cold
 * RxJava Observable: nothing is sent until something subscribes, and then Gson maps the body to
 * the declared type.
 */
package com.ixviren.shoppingguide.network;

import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.model.response.ResponseCollectList;
import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.model.response.ResponseOrderList;
import com.ixviren.shoppingguide.model.response.ResponsePersonalPoint;
import com.ixviren.shoppingguide.model.response.ResponsePersonalTools;
import com.ixviren.shoppingguide.model.response.ResponseRushBuyRound;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandCategory;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList;
import com.ixviren.shoppingguide.page.discount.bean.ResponseDiscountTabs;
import com.ixviren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder.HomeEntry;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder.HomeList;
import com.ixviren.shoppingguide.page.index.nine.bean.ResponseNineNew;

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

    /**
     * Hot words arrive wrapped in HomeList as LitePal word records, so the received objects can be
     * saved on the device without copying.
     */
    @GET("api")
    Observable<HomeList<Goods_Search_Hot_New>> fetchHomeHotWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<HomeList<HomeEntry>> fetchHomeEntries(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseRushBuyRound> fetchRushBuyRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseNineNew> fetchNineNew(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseCollectList> fetchCollectList(@QueryMap Map<String, String> params);

    /**
     * The delete answer is read with the same type as the favourites list, status and items alike.
     */
    @GET("api")
    Observable<ResponseCollectList> deleteCollect(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponsePersonalPoint> fetchPersonalPoint(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponsePersonalTools> fetchPersonalTools(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseOrderList> fetchOrderList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseBrandCategory> fetchBrandCategory(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseBrandList> fetchBrandList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseDiscountTabs> fetchDiscountTabs(@QueryMap Map<String, String> params);

    /**
     * Snap-up tabs share the discount tabs' answer type and differ only in the parameters sent.
     */
    @GET("api")
    Observable<ResponseDiscountTabs> fetchSnapUpTabs(@QueryMap Map<String, String> params);
}
