package com.ixviren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (GuideServer): the route "collect/delete" removes the favourites of
 * "user_id" whose ids are listed in "ids" (comma separated) from "collect/list" and answers the
 * user's remaining favourites.
 */
class CollectDeleteRoute implements GuideServer.Route {

    @Override
    public JsonElement answer(Map<String, String> params, JsonObject data) {
        List<String> ids = Arrays.asList(String.valueOf(params.get("ids")).split(","));
        JsonArray kept = new JsonArray();
        JsonArray remaining = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("collect/list")) {
            JsonObject goods = item.getAsJsonObject();
            boolean own = goods.get("user_id").getAsString().equals(params.get("user_id"));
            if (own && ids.contains(goods.get("id").getAsString())) {
                continue;
            }
            kept.add(item);
            if (own) {
                remaining.add(item);
            }
        }
        data.add("collect/list", kept);
        return remaining;
    }
}
