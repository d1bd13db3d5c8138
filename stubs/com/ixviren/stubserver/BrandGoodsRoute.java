package com.ixviren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the API server stand-in: route brand/goods answers the goods of the brand (in
 * "brand/list") whose id is the parameter brand_id; none for a brand it does not know.
 */
public class BrandGoodsRoute implements GuideServer.Route {

    @Override
    public JsonElement answer(Map<String, String> params, JsonObject data) {
        for (JsonElement element : data.getAsJsonArray("brand/list")) {
            JsonObject brand = element.getAsJsonObject();
            if (brand.get("id").getAsString().equals(params.get("brand_id")) && brand.has("goods")) {
                return brand.get("goods");
            }
        }
        return new JsonArray();
    }
}
