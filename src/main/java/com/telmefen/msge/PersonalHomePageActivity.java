/*
 * Shows a user's profile header above a paginated list of that user's forum posts. The user comes
 * from the "user_id" extra, or is the signed-in user when that extra is empty. onCreate runs
 * initData, initViews and bindListeners in that order, because isSelf and the adapter must exist
 * before the views use them, and the views must exist before listeners attach. It then requests
 * page 1 of posts. onResume reloads the profile every time; the callback fills userInfoResolve,
 * which bindUserInfo copies into the header, MyApplication statics and, on the user's own page,
 * UserPrefs. The follow button's action depends on the relation field that bindUserInfo
 * normalizes.
 */
package com.telmefen.msge;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.account.ImageOptions;
import com.account.UserPrefs;
import com.telmefen.msge.adapter.ForumAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ReportPopupWindow;
import com.telmefen.msge.view.ViewPageListView;
import com.database.UserInfoResolve;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.library.view.LoadDialog;
import com.jalretix.ForumItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PersonalHomePageActivity extends BaseActivity implements View.OnClickListener {
  private TextView titleText;
  /**
   * Set only while logged in; stays null otherwise, which keeps isSelf false.
   */
  private String myUserId;
  private String userId;
  PullToRefreshView pullRefreshView;
  /**
   * 列表控件
   */
  private ViewPageListView listView;
  /**
   * 异常页面布局
   */
  private LoadErrorRelativeLayout loadLayout;
  /**
   * 头部
   */
  private View headerView;
  /**
   * 用户头像
   */
  ImageView avatarView;
  /**
   * 认证图标
   */
  ImageView verifyImage;
  /**
   * 修改资料
   */
  private ImageView editButton;
  /**
   * 关注TA
   */
  ImageView followButton;
  /**
   * 用户昵称
   */
  private TextView usernameText;
  /**
   * 最佳答案
   */
  private TextView bestNumText;
  /**
   * 关注数
   */
  private TextView followNumText;
  /**
   * 粉丝数
   */
  private TextView fansNumText;
  /**
   * 个人自述
   */
  private TextView autographText;
  LoadDialog loadDialog;
  int page = 1, pageCount = 1;
  /**
   * After bindUserInfo this holds "1" when the server sent "1" or "2", and "0" for any other
   * non-empty value; onClick branches on it.
   */
  String relation;
  UserInfoResolve userInfoResolve;
  /**
   * 女朋友们列表adapter数据源
   */
  ArrayList<ForumItemMode> forumItems;
  ForumAdapter forumAdapter;
  /**
   * True only when logged in with a non-empty uid and the "user_id" extra is empty or equal to
   * that uid. It picks edit versus follow controls in both initViews and bindUserInfo.
   */
  private boolean isSelf;
  private LinearLayout followLayout;
  private LinearLayout fansLayout;
  /**
   * Index into forumItems that onActivityResult overwrites with the edited item returned under
   * request code 11.
   */
  int selectedIndex = 0;
  private DisplayImageOptions displayOptions;
  private ImageLoader imageLoader;
  private ReportPopupWindow moreMenu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBaseContentLayout(R.layout.personal_homepage_layout);
    initData();
    initViews();
    bindListeners();
    // If ApiClient.getUserPosts returns 1 for this request, the pull-to-refresh indicator is
    // stopped at once instead of waiting for the callback.
    if (requestPage(1) == 1) {
      pullRefreshView.stopRefreshing();
    }
  }

  private void initData() {
    // This extra may be null or empty; like requestPage and loadUserInfo, that means the user's own
    // page.
    userId = getIntent().getStringExtra("user_id");
    if (UserPrefs.getInstance(this).isLoggedIn()) {
      myUserId = MyApplication.getUid(this);
      if (myUserId != null && myUserId.length() > 0) {
        if (TextUtils.isEmpty(userId) || userId.equals(myUserId)) {
          isSelf = true;
        }
      }
    }
    imageLoader = ImageLoader.getInstance();
    displayOptions = ImageOptions.build(R.color.transparent);
    forumItems = new ArrayList<ForumItemMode>();
    // The adapter is built on the same forumItems list, so changing that list and calling
    // notifyDataSetChanged is enough to refresh the rows.
    forumAdapter = new ForumAdapter(this, forumItems, true, false, false);
    moreMenu = new ReportPopupWindow(this);
    loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
  }

  private void initViews() {
    titleText = (TextView) findViewById(R.id.top_title);
    leftButton = (ImageView) findViewById(R.id.left_btn);
    rightButton = (ImageView) findViewById(R.id.right_btn);
    rightButton.setImageResource(R.drawable.selector_btn_webview_menu);
    leftButton.setImageResource(R.drawable.selector_btn_back);
    titleText.setText(R.string.personal_homepage);
    pullRefreshView = (PullToRefreshView) findViewById(R.id.personal_homepage_pull);
    listView = (ViewPageListView) findViewById(R.id.personal_homepage_list);
    loadLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
    // Inflated without a parent so it can be handed to the list as a header.
    headerView = LayoutInflater.from(this).inflate(R.layout.personal_homepage_head_layout, null);
    avatarView = (ImageView) headerView.findViewById(R.id.user_imgview);
    verifyImage = (ImageView) headerView.findViewById(R.id.user_verify_img);
    usernameText = (TextView) headerView.findViewById(R.id.my_username);
    bestNumText = (TextView) headerView.findViewById(R.id.best_num_tv);
    followNumText = (TextView) headerView.findViewById(R.id.follow_num);
    fansNumText = (TextView) headerView.findViewById(R.id.fans_num);
    autographText = (TextView) headerView.findViewById(R.id.personal_autograph);
    editButton = (ImageView) headerView.findViewById(R.id.modified_profile);
    followButton = (ImageView) headerView.findViewById(R.id.add_follow_img);
    followLayout = (LinearLayout) headerView.findViewById(R.id.follow_ly);
    fansLayout = (LinearLayout) headerView.findViewById(R.id.fans_ly);
    // Added before setAdapter, as non-selectable and with null data, so tapping the profile area
    // does not reach the item click listener.
    listView.addHeaderView(headerView, null, false);
    listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.girlfriends_page_top, null));
    listView.setmRefresh(pullRefreshView);
    listView.setAdapter(forumAdapter);
    // Reads isSelf, so initData must already have run; bindUserInfo applies the same rule again
    // once the profile arrives.
    if (isSelf) {
      editButton.setVisibility(View.VISIBLE);
      followButton.setVisibility(View.GONE);
      rightButton.setVisibility(View.GONE);
    } else {
      editButton.setVisibility(View.GONE);
      followButton.setVisibility(View.VISIBLE);
      rightButton.setVisibility(View.VISIBLE);
    }
  }

  private void bindListeners() {
    editButton.setOnClickListener(this);
    followButton.setOnClickListener(this);
    rightButton.setOnClickListener(this);
    followLayout.setOnClickListener(this);
    fansLayout.setOnClickListener(this);
    pullRefreshView.setOnHeaderRefreshListener(new PersonalHomeRefreshListener(this));
    pullRefreshView.setOnFooterRefreshListener(new PersonalHomeLoadMoreListener(this));
    pullRefreshView.setmStateListener(new PersonalHomeToggleListener(this));
    listView.setOnItemClickListener(new PersonalHomeForumItemClickListener(this));
    forumAdapter.setItemListener(new PersonalHomeItemOpenListener(this));
    moreMenu.setOnReportListener(new PersonalHomeReportClickListener(this));
  }

  /**
   * 访问用户女朋友们列表
   * 
   * @param page
   */
  int requestPage(int page) {
    // An empty extra falls back to the signed-in uid. The page number also goes into the callback
    // so it can tell a first page from a later one.
    String uid = null;
    if (userId != null && userId.length() > 0) {
      uid = userId;
    } else {
      uid = MyApplication.getUid(this);
    }
    return ApiClient.getUserPosts(page, uid, MyApplication.getUserToken(this), new PersonalHomeGirlFriendsCallback(this, page));
  }

  /**
   * Uses the same uid fallback as requestPage; onResume calls it, so the profile is fetched on
   * first show and after returning from any screen opened here.
   */
  final int loadUserInfo() {
    String uid = null;
    if (userId != null && userId.length() > 0) {
      uid = userId;
    } else {
      uid = MyApplication.getUid(this);
    }
    return ApiClient.getUserInfo(MyApplication.getUserToken(this), uid, new PersonalHomeUserInfoCallback(this));
  }

  final void bindUserInfo() {
    // Nothing is drawn until the user-info callback has stored a parsed result.
    if (userInfoResolve == null) {
      return;
    }
    String nickname = userInfoResolve.userInfo.nickname;
    // Each header field is overwritten only when the server value is non-empty, so an empty value
    // keeps whatever text was shown before.
    if (nickname != null && nickname.length() > 0) {
      usernameText.setText(nickname);
      MyApplication.nickname = nickname;
    }
    String avatar = userInfoResolve.userInfo.avatar;
    if (avatar != null && avatar.length() > 0) {
      MyApplication.avatar = avatar;
      downloadAvatar(avatar);
    }
    String verifyImg = userInfoResolve.userInfo.verify_img;
    // With no verify image URL the badge is hidden, so a reload that drops verification also
    // clears the badge.
    if (verifyImg != null && verifyImg.length() > 0) {
      verifyImage.setVisibility(View.VISIBLE);
      imageLoader.displayImage(verifyImg, verifyImage, displayOptions);
      MyApplication.verifyImgUrl = verifyImg;
      MyApplication.verify = userInfoResolve.userInfo.verify;
    } else {
      verifyImage.setVisibility(View.GONE);
    }
    String levs = userInfoResolve.userInfo.p_bests;
    if (levs != null && levs.length() > 0) {
      try {
        // p_bests must be a decimal integer. A value such as "abc" shows "最佳答案（0）", and bestNum
        // is left unchanged. A negative number is stored as it is but displayed as 0.
        int num = Integer.parseInt(levs);
        MyApplication.bestNum = num + "";
        if (num > 0) {
          bestNumText.setText("最佳答案（" + num + "）");
        } else {
          bestNumText.setText("最佳答案（0）");
        }
      } catch (NumberFormatException e) {
        bestNumText.setText("最佳答案（0）");
        e.printStackTrace();
      }
    }
    String follow = userInfoResolve.userInfo.follow_cnt;
    if (follow != null && follow.length() > 0) {
      followNumText.setText(follow);
    }
    String fans = userInfoResolve.userInfo.fans_cnt;
    if (fans != null && fans.length() > 0) {
      fansNumText.setText(fans);
    }
    String auto = userInfoResolve.userInfo.autograph;
    if (auto != null && auto.length() > 0) {
      autographText.setText(auto);
    }
    // Only on the user's own page is the fresh profile written to UserPrefs; another user's page
    // never touches the stored profile.
    if (isSelf) {
      UserPrefs userPrefs = UserPrefs.getInstance(this);
      userPrefs.saveProfile(userInfoResolve.userInfo.uid, userInfoResolve.userInfo.uname, userInfoResolve.userInfo.nickname,
          userInfoResolve.userInfo.avatar, userInfoResolve.userInfo.p_bests, userInfoResolve.userInfo.verify, userInfoResolve.userInfo.verify_img);
      editButton.setVisibility(View.VISIBLE);
      followButton.setVisibility(View.GONE);
    } else {
      editButton.setVisibility(View.GONE);
      followButton.setVisibility(View.VISIBLE);
      // The unfollowed look is set first, so each reload starts from "not followed" and only a
      // relation of "1" or "2" switches it.
      followButton.setBackground(getResources().getDrawable(R.drawable.selector_btn_follow));
      relation = userInfoResolve.userInfo.relation;
      if (relation != null && relation.length() > 0) {
        // For example, a server relation of "2" becomes "1" and shows the followed drawable; "0"
        // or "3" becomes "0" and keeps the follow drawable.
        if (relation.equals("1") || relation.equals("2")) {
          relation = "1";
          followButton.setBackground(getResources().getDrawable(R.drawable.selector_btn_followed_two));
        } else {
          relation = "0";
        }
      }
    }
    forumAdapter.notifyDataSetChanged();
  }

  /**
   * Shows a login prompt toast (5000 ms) when not signed in, and returns whether a follow action
   * may go ahead.
   */
  private boolean checkLogin() {
    boolean isLogged = UserPrefs.getInstance(this).isLoggedIn();
    if (!isLogged) {
      CustomToast.showToast(getApplicationContext(), R.string.please_login, 5000);
    }
    return isLogged;
  }

  /**
   * Runs on a separate thread; handler, created with this activity, is the route back to the UI
   * thread for the result.
   */
  private void downloadAvatar(String imgurl) {
    new Thread(new PersonalHomeBitmapTask(this, imgurl)).start();
  }
  
  Handler handler = new PersonalHomeImageHandler(this);
  
  /**
   * Recycled and cleared in onDestroy once no view can still draw it.
   */
  Bitmap cachedBitmap;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.modified_profile:
      // userInfoResolve is null until the user-info callback has set it; a tap before that does
      // nothing.
      if (userInfoResolve != null && userInfoResolve.userInfo != null) {
        Intent intent = new Intent();
        intent.putExtra("userinfo", userInfoResolve.userInfo);
        intent.setClass(this, BasicsInformationEditActivity.class);
        startActivity(intent);
      }
      break;
    case R.id.right_btn:
      // The report popup is anchored to the list at the bottom centre; rightButton is visible only
      // on another user's page.
      moreMenu.showAtLocation((View) findViewById(R.id.personal_homepage_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      moreMenu.setOutsideTouchable(false);
      break;
    case R.id.add_follow_img:
      if (checkLogin()) {
        // relation is null until the profile loads with a non-empty relation; a tap before then
        // does nothing.
        if ("0".equals(relation)) {
          followUser(true);
        } else if ("1".equals(relation)) {
          showUnfollowDialog();
        }
      }
      break;
    case R.id.follow_ly:
      // relation_type 2 opens the follow list and 1 opens the fans list. userId is passed as
      // received, so it may be null or empty on the user's own page.
      Intent followIntent = new Intent();
      followIntent.putExtra("relation_type", 2);
      followIntent.putExtra("personal_homepage_userid", userId);
      followIntent.setClass(this, MyRelationListActivity.class);
      startActivity(followIntent);
      break;
    case R.id.fans_ly:
      Intent fansIntent = new Intent();
      fansIntent.putExtra("relation_type", 1);
      fansIntent.putExtra("personal_homepage_userid", userId);
      fansIntent.setClass(this, MyRelationListActivity.class);
      startActivity(fansIntent);
      break;
    default:
      break;
    }
  }

  /**
   * Shows the loading dialog unless it is already showing, then sends the request for userId.
   * isFollow goes to the callback so it knows which way the relation changed.
   */
  void followUser(boolean isFollow) {
      if (loadDialog != null && !loadDialog.isShowing()) {
        loadDialog.setMessage(getString(R.string.release_ing));
        loadDialog.show();
      }
    ApiClient.setFollow(MyApplication.getUserToken(this), userId, new PersonalHomeFollowCallback(this, isFollow));
  }

  private void showUnfollowDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("亲，确定不再关注此人吗?");
    builder.setTitle("提示");
    // "取消" sits in the positive slot and only dismisses; the confirming action is on the negative
    // slot via PersonalHomeConfirmListener.
    builder.setPositiveButton("取消", new PersonalHomeDismissListener(this));
    builder.setNegativeButton("确认", new PersonalHomeConfirmListener(this));
    builder.create().show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 11 with RESULT_OK is handled; the returned "problem" item replaces the
    // selected row.
    if (requestCode == 11 && resultCode == RESULT_OK) {
      boolean delAnsItem = data.getBooleanExtra("problemdel", false);
      // The bounds check skips the replacement when selectedIndex no longer points into the list,
      // for example after a reload shortened it.
      if (selectedIndex >= 0 && selectedIndex < forumItems.size()) {
        LogUtil.e("TAG", "mSelect--------->" + selectedIndex);
        forumItems.set(selectedIndex, (ForumItemMode) data.getSerializableExtra("problem"));
        forumAdapter.notifyDataSetChanged();
      }
      // When the returned "problemdel" flag is true the item was deleted, so page 1 is requested
      // again instead of keeping the replaced row.
      if (delAnsItem) {
        requestPage(1);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null and isRecycled checks make this a no-op when no avatar was ever cached.
    if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
      cachedBitmap.recycle();
      cachedBitmap = null;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadUserInfo();
  }
}
