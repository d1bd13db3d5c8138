/*
 * The favourites screen's widgets as the presenter needs them: the list with its swipe layout, the
 * loading, error and not-logged-in layouts, the manage bar and the delete bar, and two selection
 * bars, all and invalid, each with a base layout, check box layout, check box, reminder text, two
 * brackets and a count.
 */
package com.ixviren.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {

    CheckBox getAllCheckBox();

    TextView getManageText();

    TextView getAllRemindText();

    LinearLayout getInvalidCbxLayout();

    TextView getAllBracket1();

    TextView getAllNumText();

    TextView getAllBracket2();

    LinearLayout getDeleteLayout();

    RecyclerView getGoodsList();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Shown by CollectPresenterImpl when a load fails; its reload button is getErrorReloadButton.
     */
    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    TextView getLoadingMessage();

    LinearLayout getNotLoginLayout();

    /**
     * Also the Context for the login check, intents, the list's layout manager and the request
     * params.
     */
    Activity getHostActivity();

    LinearLayout getInvalidBaseLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    /**
     * A tap on it toggles edit mode in CollectPresenterImpl.
     */
    LinearLayout getManageLayout();
}

