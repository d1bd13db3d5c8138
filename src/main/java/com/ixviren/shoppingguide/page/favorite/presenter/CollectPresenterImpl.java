/*
 * One presenter owns a CollectDataHolder shared with the list adapter and is the click listener
 * for every control and every list row, so all taps arrive in onClick. init wires the list and the
 * listeners and draws the bars; loadData checks login, requests the list and stores a good answer
 * in the holder. Every change ends in showCollectList, which redraws the bars and notifies the
 * adapter. List loads are kept in a CompositeSubscription so cancelRequests can stop them, and a
 * delete reloads the list once the server answers.
 */
package com.ixviren.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.User_Info;
import com.ixviren.shoppingguide.model.response.ResponseCollectList;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.favorite.CollectView;
import com.ixviren.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.util.common.LoginChecker;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.Map;

import lib.holder.CollectDataHolder;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The favourites tab: the signed-in user's favourites from the server, the edit mode with its
 * selection (all, invalid, single items) and the deleting of the selected favourites.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    private CollectView view;
    /**
     * Holds the list, edit flag and selection; created once and never replaced, because the
     * adapter keeps a reference to it.
     */
    private final CollectDataHolder dataHolder = new CollectDataHolder();
    private CollectListAdapter adapter;
    /**
     * Only list loads are added here; clear() unsubscribes them and leaves the composite usable
     * for later loads.
     */
    private final CompositeSubscription loads = new CompositeSubscription();

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Passing this as the selection listener routes row taps into onClick.
        adapter = new CollectListAdapter(dataHolder, this);
        view.getGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsList().setAdapter(adapter);
        view.getManageLayout().setOnClickListener(this);
        view.getAllCbxLayout().setOnClickListener(this);
        view.getInvalidCbxLayout().setOnClickListener(this);
        view.getDeleteLayout().setOnClickListener(this);
        view.getNotLoginLayout().setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        // init must come before any load, because showCollectList needs the adapter made above;
        // this first call draws the bars from the holder's current state.
        showCollectList();
    }

    @Override
    public void loadData(final int loadType) {
        // Login is checked on every load, so the same call switches the screen between its
        // logged-in and not-logged-in layouts and then fetches the list.
        boolean login = LoginChecker.isLogin(view.getHostActivity());
        int shown = login ? View.VISIBLE : View.GONE;
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getSwipeLayout().setVisibility(shown);
        view.getManageLayout().setVisibility(shown);
        view.getAllBaseLayout().setVisibility(shown);
        view.getInvalidBaseLayout().setVisibility(shown);
        if (!login) {
            // Stops a pull-to-refresh spinner that may be running, since no request follows.
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        // Only the first load shows the full loading layout; a refresh has the swipe spinner and a
        // plain load shows neither.
        if (loadType == GoodsListLoader.LOAD_FIRST) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("collect/list"));
        // The user id comes from the first stored User_Info row.
        params.put("user_id", ParamSigner.sign(userId()));
        loads.add(ApiClient.create("http://api.guide.example/").fetchCollectList(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCollectList>() {
                    @Override
                    public void call(ResponseCollectList response) {
                        // finishLoad runs for every answer, so the indicators always stop; a
                        // status other than 1 shows the error layout.
                        finishLoad(loadType, response.getStatus() != 1);
                        // Only a successful answer replaces the holder's list and redraws; a
                        // failed one leaves the previous list on screen.
                        if (response.getStatus() == 1) {
                            dataHolder.setCollectList(response.getData());
                            showCollectList();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-loadData-->" + throwable);
                        // An error counts as a failure: loading stops and the reload layout
                        // appears.
                        finishLoad(loadType, true);
                    }
                }));
    }

    /** Cancels the list loads still running, once the tab's views are gone. */
    @Override
    public void cancelRequests() {
        loads.clear();
    }

    @Override
    public void onClick(View v) {
        // Bar taps change the holder and break to the redraw at the end; delete, login and reload
        // return at once because they either redraw later through a load or leave the screen.
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                dataHolder.setEditing(!dataHolder.isEditing());
                break;
            case R.id.linear_all_cbx:
                // The flag picks the group: false for the all bar, true for the invalid bar.
                dataHolder.toggleGroup(false);
                break;
            case R.id.linear_invalid_cbx:
                dataHolder.toggleGroup(true);
                break;
            case R.id.linear_collect_delete:
                // Returns without redrawing; the list is drawn again by the load that follows a
                // delete.
                deleteSelected();
                return;
            case R.id.linear_not_login:
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
                return;
            case R.id.btn_net_error_reload:
                // The reload counts as a first load, so the loading layout shows while it runs.
                loadData(GoodsListLoader.LOAD_FIRST);
                return;
            default:
                // an item of the list: its adapter has changed the selection
                break;
        }
        showCollectList();
    }

    /**
     * Shared by the success and failure paths: the loading layout is always hidden, the error
     * layout follows failed, and the swipe spinner is stopped only for LOAD_REFRESH.
     */
    private void finishLoad(int loadType, boolean failed) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        if (loadType == GoodsListLoader.LOAD_REFRESH) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    /**
     * Shows the favourites and the bars: outside edit mode the counts of all and of the invalid
     * favourites; in edit mode the check boxes, the delete bar and the counts of the selection.
     */
    private void showCollectList() {
        boolean editing = dataHolder.isEditing();
        int shown = editing ? View.VISIBLE : View.GONE;
        view.getManageText().setText(editing ? R.string.collect_manage_done : R.string.collect_manage);
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getDeleteLayout().setVisibility(shown);
        // Both check boxes follow the holder in and out of edit mode, though their bars are only
        // visible while editing.
        view.getAllCheckBox().setChecked(dataHolder.isAllSelected());
        view.getInvalidCheckBox().setChecked(dataHolder.isAllInvalidSelected());
        // The all count is the selection while editing and the list size otherwise; with 10
        // favourites and 3 selected, editing shows 3 and not editing shows 10.
        view.getAllNumText().setText(String.valueOf(
                editing ? dataHolder.getSelectedCount() : dataHolder.getCollectList().size()));
        view.getInvalidNumText().setText(String.valueOf(
                editing ? dataHolder.getSelectedInvalidCount() : dataHolder.getInvalidCount()));
        // The adapter reads the holder directly, so this notify is what makes the rows pick up the
        // new edit state and selection.
        adapter.notifyDataSetChanged();
    }

    /** Removes the selected favourites on the server, then loads the list again. */
    private void deleteSelected() {
        // An empty selection sends no request.
        if (dataHolder.getSelectedCount() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("collect/delete"));
        params.put("user_id", ParamSigner.sign(userId()));
        // The selected ids go in as one value from the holder, passed through ParamSigner.sign.
        params.put("ids", ParamSigner.sign(dataHolder.getSelectedIds()));
        ApiClient.create("http://api.guide.example/").deleteCollect(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCollectList>() {
                    @Override
                    public void call(ResponseCollectList response) {
                        // Any answer, whatever its status, starts a plain reload, so the screen
                        // shows the server's list without the loading layout.
                        loadData(GoodsListLoader.LOAD_PLAIN);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed delete is only logged; the list and the selection stay as they
                        // were.
                        LogUtil.error("CollectPresenterImpl-deleteSelected-->" + throwable);
                    }
                });
    }

    /**
     * Reads the first stored User_Info row with LitePal on the calling thread.
     */
    private static String userId() {
        return DataSupport.findFirst(User_Info.class).getU_id();
    }
}
