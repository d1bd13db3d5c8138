package com.ixviren.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bar of order choices for a goods list; a tap selects one and tells the listener its order.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    private static final String[] LABELS = {"综合", "销量", "价格", "最新"};
    private static final String[] ORDERS = {"default", "sales", "price", "new"};
    private static final int COLOR_SELECTED = Color.parseColor("#E8364A");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private OnOrderChangedListener onOrderChangedListener;
    private String order = ORDERS[0];

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < LABELS.length; i++) {
            final String itemOrder = ORDERS[i];
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(14.0F);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order = itemOrder;
                    updateItems();
                    if (onOrderChangedListener != null) {
                        onOrderChangedListener.onOrderChanged(itemOrder);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ORDERS[i].equals(order) ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.onOrderChangedListener = listener;
    }

    public String getOrder() {
        return order;
    }
}
