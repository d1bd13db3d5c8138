/*
 * Shows the personal center page as a child fragment and hands its widgets to a presenter that
 * fills them in. After the layout is inflated, ButterKnife binds the widgets into the annotated
 * fields. The fragment then creates an IndexPersonalPresenterImpl with itself as the
 * PersonalCenterView, and that presenter reads the widgets through the getter methods. Each time
 * the page becomes visible, the presenter refreshes user state, point info and tool modules. The
 * fragment itself handles only the settings row click and the scroll-driven title update.
 * onDestroyView unbinds the views, so the getters return null from then on.
 */
package com.ixviren.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.ixviren.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.ixviren.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.ui.widget.MyGridView;
import com.ixviren.shoppingguide.ui.widget.NotifyingScrollView;
import com.ixviren.shoppingguide.util.ScrollTitleUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

/**
 * Implements PersonalCenterView so the presenter can work with the widgets through an interface
 * rather than this class, and implements OnClickListener for the settings row.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {

  @Bind(R.id.linear_personal_title_base) LinearLayout linear_personal_title_base;
  @Bind(R.id.linear_personal_to_setting) LinearLayout linear_personal_to_setting;
  @Bind(R.id.scroll_personal) NotifyingScrollView scrollPersonal;
  @Bind(R.id.img_personal_user_logo) ImageView img_personal_user_logo;//用户logo
  @Bind(R.id.tv_personal_login_register) TextView tv_personal_login_register;//用户登录注册文字
  @Bind(R.id.relative_sign_base) RelativeLayout relative_sign_base;//签到base
  @Bind(R.id.linear_personal_sign_in) LinearLayout linear_personal_sign_in;//签到
  @Bind(R.id.tv_sign_remind) TextView tv_sign_remind;//签到提醒
  @Bind(R.id.linear_not_sign_remind) LinearLayout linear_not_sign_remind;//未签到提醒base
  @Bind(R.id.tv_not_sign_remind) TextView tv_not_sign_remind;//未签到提醒
  @Bind(R.id.linear_personal_point_info) LinearLayout linear_personal_point_info;//积分信息base
  @Bind(R.id.linear_personal_module_point_info_rules) LinearLayout linear_personal_module_point_info_rules;//积分信息 => 规则
  @Bind(R.id.tv_personal_module_point_info_num) TextView tv_personal_module_point_info_num;//积分信息 => xx积分
  @Bind(R.id.linear_personal_module_point_info_withdraw) LinearLayout linear_personal_module_point_info_withdraw;//积分信息 => 兑换提现
  @Bind(R.id.linear_personal_module_point_info_store) LinearLayout linear_personal_module_point_info_store;//积分信息 => 积分商城
  @Bind(R.id.tv_personal_module_point_info_estimate_this_month) TextView tv_personal_module_point_info_estimate_this_month;//积分信息 => 本月预估收益
  @Bind(R.id.tv_personal_module_point_info_estimate_today) TextView tv_personal_module_point_info_estimate_today;//积分信息 => 今日预估收益
  @Bind(R.id.linear_personal_goods_status) LinearLayout linear_personal_goods_status;//商品状态base

  @Bind(R.id.linear_to_my_order) LinearLayout linear_to_my_order;
  @Bind(R.id.linear_to_collect) LinearLayout linear_to_collect;
  @Bind(R.id.linear_to_footprint) LinearLayout linear_to_footprint;
  @Bind(R.id.linear_personal_center_tk_tools_base) LinearLayout linear_personal_center_tk_tools_base; //淘客工具base
  @Bind(R.id.grid_personal_center_tk_tools) MyGridView grid_personal_center_tk_tools; //淘客工具
  @Bind(R.id.linear_personal_center_activity_base) LinearLayout linear_personal_center_activity_base; //活动base
  @Bind(R.id.grid_personal_center_activity) MyGridView grid_personal_center_activity; //活动
  @Bind(R.id.linear_personal_center_tools_base) LinearLayout linear_personal_center_tools_base; //工具base
  @Bind(R.id.grid_personal_center_tools) MyGridView grid_personal_center_tools; //工具

  /**
   * Set only by initPresenter; stays null until then, which is why onVisible checks it.
   */
  private IndexPersonalPresenter presenter;

  /**
   * Reports true for every key except back; the event argument is not read. For example,
   * KEYCODE_BACK gives false and KEYCODE_MENU gives true.
   */
  public static boolean isNotBackKey(int keyCode, KeyEvent event) {
    return keyCode != KeyEvent.KEYCODE_BACK;
  }

  /**
   * 初始化滚动监听器
   */
  private void initScrollListener(){
    // On every scroll change the current and previous vertical offsets go to ScrollTitleUtil
    // together with the title layout; what the title does with them is decided there.
    scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener(){
      @Override public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        ScrollTitleUtil.updateTitle(getContext(),
                y,
                oldy,
                linear_personal_title_base);
      }
    });
  }

  /**
   * 打开用户设置页
   */
  private void openUserSetting(){
    // Starts the settings screen from the host activity rather than from the fragment, so the
    // result and back stack belong to that activity.
    Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * Stores the tag in the arguments Bundle under the key "tag"; arguments survive the framework
   * re-creating the fragment, unlike constructor parameters.
   */
  public static IndexPersonalCenterFragment newInstance(String tag) {
    Bundle bundle = new Bundle();
    bundle.putString("tag", tag);
    IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public LinearLayout getActivityBaseLayout() {
    return linear_personal_center_activity_base;
  }

  @Override public MyGridView getActivityGrid() {
    return grid_personal_center_activity;
  }

  @Override public Activity getHostActivity() {
    // mActivity is held by the base fragment; the presenter uses this method rather than calling
    // getActivity on the fragment.
    return mActivity;
  }

  @Override public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The base class supplies the view and ButterKnife then fills the @Bind fields from it; every
    // getter and listener in this class depends on that binding.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onNewIntent(Intent intent) {
  }

  @Override protected void lazyLoad() {
    if (isFirstVisible && isPrepared){
      try {

        isFirstVisible = true;
      } catch (Exception e) {
        ;
      }
    }
  }

  /**
   * Refreshes in the order user state, point info, then tool modules. The statistics report runs
   * on every visible call, even when the presenter is still null.
   */
  @Override protected void onVisible() {
    super.onVisible();
    if (isVisible){
      if (presenter != null){
        presenter.refreshUserState();
        presenter.refreshPointInfo();
        presenter.refreshToolModules();
      }
      StatisticsUtil.report(getContext(), "");
    }
  }

  @Override protected void onInvisible() {
    super.onInvisible();
    if (isVisible){

    }
  }

  @Override public LinearLayout getPointInfoLayout() {
    return linear_personal_point_info;
  }

  @Override public TextView getPointNumText() {
    return tv_personal_module_point_info_num;
  }

  @Override public TextView getEstimateMonthText() {
    return tv_personal_module_point_info_estimate_this_month;
  }

  @Override public LinearLayout getToolsBaseLayout() {
    return linear_personal_center_tools_base;
  }

  @Override public MyGridView getToolsGrid() {
    return grid_personal_center_tools;
  }

  @Override public ImageView getUserLogo() {
    return img_personal_user_logo;
  }

  /**
   * Needs initPresenter to have run first, or presenter.initViews throws a NullPointerException,
   * and needs the views bound so the settings row and scroll view exist.
   */
  @Override protected void initView() {
    linear_personal_to_setting.setOnClickListener(this);
    presenter.initViews();
    initScrollListener();
    // isPrepared is set only after the listeners and presenter views are ready, so lazyLoad can
    // tell that setup is finished.
    isPrepared = true;
    lazyLoad();
  }

  @Override protected void inflateLayout(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false: container only supplies layout parameters, and the caller adds
    // rootView to the hierarchy.
    rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
  }

  @Override public void initPresenter() {
    // The presenter receives the fragment as its PersonalCenterView, which ties it to this
    // fragment's widgets.
    presenter = new IndexPersonalPresenterImpl(this);
  }

  @Override public TextView getLoginRegisterText() {
    return tv_personal_login_register;
  }

  @Override public RelativeLayout getSignBaseLayout() {
    return relative_sign_base;
  }

  @Override public TextView getSignRemindText() {
    return tv_sign_remind;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this call every bound field is null, so any presenter call that uses a getter after
    // the view is destroyed gets null widgets.
    ButterKnife.unbind(this);
  }

  @Override public LinearLayout getSignInLayout() {
    return linear_personal_sign_in;
  }

  @Override public LinearLayout getNotSignRemindLayout() {
    return linear_not_sign_remind;
  }

  @Override public TextView getNotSignRemindText() {
    return tv_not_sign_remind;
  }

  @Override public LinearLayout getPointRulesLayout() {
    return linear_personal_module_point_info_rules;
  }

  @Override public LinearLayout getPointWithdrawLayout() {
    return linear_personal_module_point_info_withdraw;
  }

  @Override public void onClick(View view) {
    // Only the settings row is registered with this listener in initView, so any other id falls
    // through without action.
    switch (view.getId()){
      case R.id.linear_personal_to_setting:
        //设置
        openUserSetting();
        break;
    }
  }

  @Override public LinearLayout getPointStoreLayout() {
    return linear_personal_module_point_info_store;
  }

  @Override public TextView getEstimateTodayText() {
    return tv_personal_module_point_info_estimate_today;
  }

  @Override public void onPageStart() {
    super.onPageStart();
  }

  @Override public LinearLayout getGoodsStatusLayout() {
    return linear_personal_goods_status;
  }

  @Override public void onPageStop() {
    super.onPageStop();
    if (isVisible){

    }
  }

  @Override public LinearLayout getMyOrderLayout() {
      return linear_to_my_order;
  }

  @Override public LinearLayout getCollectLayout() {
      return linear_to_collect;
  }

  @Override public LinearLayout getFootprintLayout() {
      return linear_to_footprint;
  }

  @Override public LinearLayout getTkToolsBaseLayout() {
    return linear_personal_center_tk_tools_base;
  }

  @Override public MyGridView getTkToolsGrid() {
    return grid_personal_center_tk_tools;
  }
}
