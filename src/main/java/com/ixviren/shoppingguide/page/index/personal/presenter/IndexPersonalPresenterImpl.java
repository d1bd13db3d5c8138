/*
 * Drives the personal centre tab. LoginChecker decides whether a user is signed in, and the first
 * stored User_Info row gives that user's nickname, picture and id. initViews makes this presenter
 * the click listener of seven views, and onClick routes by view id. pointInfo links the points
 * request to the rest: refreshUserState shows the panel only once pointInfo is set, and the three
 * panel clicks read their jumps from it. Requests answer on the main thread and only log failures.
 */
package com.ixviren.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.User_Info;
import com.ixviren.shoppingguide.model.response.ResponsePersonalPoint;
import com.ixviren.shoppingguide.model.response.ResponsePersonalTools;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.index.personal.PersonalCenterView;
import com.ixviren.shoppingguide.page.index.personal.adapter.PersonalToolAdapter;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.page.point.SignInActivity;
import com.ixviren.shoppingguide.ui.widget.MyGridView;
import com.ixviren.shoppingguide.util.common.LoginChecker;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.log.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The personal centre tab: the user's state, the signed-in user's points panel and sign-in state
 * from the server, the three tool grids from the server, and where each entry leads.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter, View.OnClickListener {

    private PersonalCenterView view;
    /**
     * The first entry of the last non-empty points answer; null until one arrives, and never reset
     * by this class.
     */
    private ResponsePersonalPoint.DataBean pointInfo;
    /**
     * Shared error handler that only logs, so a failed request leaves the views as they were.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("IndexPersonalPresenterImpl-->" + throwable);
        }
    };

    public IndexPersonalPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        // All seven views share this listener, so each must keep the id that onClick switches on.
        view.getLoginRegisterText().setOnClickListener(this);
        view.getSignInLayout().setOnClickListener(this);
        view.getPointRulesLayout().setOnClickListener(this);
        view.getPointWithdrawLayout().setOnClickListener(this);
        view.getPointStoreLayout().setOnClickListener(this);
        view.getMyOrderLayout().setOnClickListener(this);
        view.getCollectLayout().setOnClickListener(this);
    }

    /** Signed in: the nickname and logo, the sign views and (once answered) the points panel. */
    @Override
    public void refreshUserState() {
        // For example, a signed-in user with no points answer yet sees the sign views but not the
        // points panel.
        boolean login = LoginChecker.isLogin(view.getHostActivity());
        view.getSignBaseLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getPointInfoLayout().setVisibility(login && pointInfo != null ? View.VISIBLE : View.GONE);
        if (login) {
            User_Info user = DataSupport.findFirst(User_Info.class);
            view.getLoginRegisterText().setText(user.getU_nickname());
            Glide.with(view.getHostActivity()).load(user.getU_pic())
                    .placeholder(R.drawable.shape_pic_placeholder).into(view.getUserLogo());
        } else {
            // When signed out, only the text goes back to the login prompt; the logo keeps
            // whatever was last loaded.
            view.getLoginRegisterText().setText(R.string.personal_login_register);
        }
    }

    @Override
    public void refreshPointInfo() {
        // When signed out, no request is made; refreshUserState is what hides the panel.
        if (!LoginChecker.isLogin(view.getHostActivity())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("personal/point-info"));
        params.put("user_id", ParamSigner.sign(DataSupport.findFirst(User_Info.class).getU_id()));
        ApiClient.create("http://api.guide.example/").fetchPersonalPoint(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePersonalPoint>() {
                    @Override
                    public void call(ResponsePersonalPoint response) {
                        // An empty data list changes nothing, so the previous pointInfo and panel
                        // stay.
                        if (response.getData().isEmpty()) {
                            return;
                        }
                        // Storing the first entry lets refreshUserState show the panel and gives
                        // the panel clicks their jumps.
                        pointInfo = response.getData().get(0);
                        boolean signed = pointInfo.isSigned_today();
                        view.getPointInfoLayout().setVisibility(View.VISIBLE);
                        view.getPointNumText().setText(String.valueOf(pointInfo.getPoint()));
                        view.getEstimateMonthText().setText(pointInfo.getEstimate_month());
                        view.getEstimateTodayText().setText(pointInfo.getEstimate_today());
                        // Signed today shows the signed text and hides the reminder. Otherwise the
                        // sign-in prompt and the reminder both show.
                        view.getSignRemindText().setText(signed ? R.string.personal_signed : R.string.personal_sign_in);
                        view.getNotSignRemindText().setText(R.string.personal_not_signed_remind);
                        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
                    }
                }, logError);
    }

    @Override
    public void refreshToolModules() {
        // Three independent requests that may answer in any order; each fills only its own base
        // and grid.
        loadTools("personal/tk-tools", view.getTkToolsBaseLayout(), view.getTkToolsGrid());
        loadTools("personal/activities", view.getActivityBaseLayout(), view.getActivityGrid());
        loadTools("personal/tools", view.getToolsBaseLayout(), view.getToolsGrid());
    }

    /** Fills a grid with the entries the route answers; its base is hidden when there are none. */
    private void loadTools(String route, final LinearLayout base, final MyGridView grid) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign(route));
        ApiClient.create("http://api.guide.example/").fetchPersonalTools(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePersonalTools>() {
                    @Override
                    public void call(ResponsePersonalTools response) {
                        // Declared final so the click listener indexes the same list the adapter
                        // shows, in the same order.
                        final List<ResponsePersonalTools.DataBean> tools = response.getData();
                        // An empty answer hides the whole base, while the grid still gets an empty
                        // adapter.
                        base.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
                        grid.setAdapter(new PersonalToolAdapter(tools));
                        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                                jump(tools.get(position));
                            }
                        });
                    }
                }, logError);
    }

    private void jump(ResponsePersonalTools.DataBean entry) {
        IntentHelper.jump(view.getHostActivity(), entry.getJump_type(), entry.getJump_value(), entry.getTitle());
    }

    @Override
    public void onClick(View v) {
        Activity activity = view.getHostActivity();
        switch (v.getId()) {
            case R.id.tv_personal_login_register:
                // A tap opens the login screen only when signed out; when signed in it does
                // nothing.
                if (!LoginChecker.isLogin(activity)) {
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
                break;
            case R.id.linear_personal_sign_in:
                activity.startActivity(new Intent(activity, SignInActivity.class));
                break;
            case R.id.linear_personal_module_point_info_rules:
                // Rules, withdraw and store each open the entry carried in pointInfo.
                jump(pointInfo.getRules());
                break;
            case R.id.linear_personal_module_point_info_withdraw:
                jump(pointInfo.getWithdraw());
                break;
            case R.id.linear_personal_module_point_info_store:
                jump(pointInfo.getStore());
                break;
            case R.id.linear_to_my_order:
                // Uses the same jump helper with the fixed JUMP_MY_ORDER type, an empty value and
                // the string resource as title.
                IntentHelper.jump(activity, IntentHelper.JUMP_MY_ORDER, "", activity.getString(R.string.personal_my_order));
                break;
            // Collect switches the host's tab instead of starting a screen, so the host activity
            // is taken to be IndexActivity.
            case R.id.linear_to_collect:
                ((IndexActivity) activity).showTab(IndexActivity.TAB_COLLECT);
                break;
        }
    }
}
