package com.ixviren.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.page.brand.BrandActivity;
import com.ixviren.shoppingguide.page.brand.BrandDetailActivity;
import com.ixviren.shoppingguide.page.discount.DiscountActivity;
import com.ixviren.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.ixviren.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.ixviren.shoppingguide.page.point.MyOrderListActivity;
import com.ixviren.shoppingguide.page.point.MyOrderSearchActivity;
import com.ixviren.shoppingguide.page.rank.SnapUpNewActivity;
import com.ixviren.shoppingguide.page.search.SearchActivity;

/**
 * The one place that turns a jump (a type and a value, as the server sends them) into a screen.
 * Screens read their title from the extra intent_title and the jump's value from intent_value.
 */
public class IntentHelper {

    public static final int JUMP_WEB = 1;
    public static final int JUMP_BRAND = 2;
    public static final int JUMP_BRAND_DETAIL = 3;
    public static final int JUMP_DISCOUNT = 4;
    public static final int JUMP_SNAP_UP = 5;
    public static final int JUMP_GATHER = 6;
    public static final int JUMP_GATHER_SNAP = 7;
    public static final int JUMP_MY_ORDER = 8;
    public static final int JUMP_ORDER_SEARCH = 9;
    public static final int JUMP_SEARCH = 10;

    public static final String EXTRA_TITLE = "intent_title";
    public static final String EXTRA_TAG = "intent_tag";
    public static final String EXTRA_VALUE = "intent_value";
    public static final String EXTRA_SEARCH_WORD = "intent_search_word";

    /** Opens the search screen with the given hot word; from says where it was opened. */
    public static void startActivity(Activity activity, String from, Goods_Search_Hot_New hotWord) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(EXTRA_TAG, from);
        intent.putExtra(EXTRA_SEARCH_WORD, hotWord == null ? null : hotWord.getName());
        activity.startActivity(intent);
    }

    public static void jump(Activity activity, int jumpType, String jumpValue, String title) {
        Class<?> target;
        switch (jumpType) {
            case JUMP_WEB:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue)));
                return;
            case JUMP_BRAND:
                target = BrandActivity.class;
                break;
            case JUMP_BRAND_DETAIL:
                target = BrandDetailActivity.class;
                break;
            case JUMP_DISCOUNT:
                target = DiscountActivity.class;
                break;
            case JUMP_SNAP_UP:
                target = SnapUpNewActivity.class;
                break;
            case JUMP_GATHER:
                target = NineGatherGoodsListActivity.class;
                break;
            case JUMP_GATHER_SNAP:
                target = NineGatherSnapGoodsListActivity.class;
                break;
            case JUMP_MY_ORDER:
                target = MyOrderListActivity.class;
                break;
            case JUMP_ORDER_SEARCH:
                target = MyOrderSearchActivity.class;
                break;
            case JUMP_SEARCH:
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(jumpValue);
                startActivity(activity, "intent_search_from_normal_start", word);
                return;
            default:
                return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TAG, jumpValue);
        intent.putExtra(EXTRA_VALUE, jumpValue);
        activity.startActivity(intent);
    }

    /**
     * Opens a pushed or linked address: an app link "guide://jump?type=..&value=..&title=.."
     * through jump(), any other address as a web page.
     */
    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if ("guide".equals(uri.getScheme())) {
            int type = Integer.parseInt(uri.getQueryParameter("type"));
            jump(activity, type, uri.getQueryParameter("value"), uri.getQueryParameter("title"));
        } else {
            jump(activity, JUMP_WEB, url, null);
        }
    }
}
