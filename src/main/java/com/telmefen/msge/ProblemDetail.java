/*
 * Shows one forum question with a header (author, avatar, text, images, counts) above a paged list
 * of replies, and sends taps to like, reply, delete and best-answer actions. onCreate reads the
 * question from the intent. If none was passed, it fetches the question by id through fetchProblem
 * and a callback; otherwise it fills the header at once, and fillHead then requests the first page
 * of replies. Reply screens are started with request code 10, and onActivityResult reloads page 1
 * when one returns OK. Leaving through finishWithResult returns the question and a deleted flag to
 * the caller.
 */
package com.telmefen.msge;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmefen.msge.adapter.ReviewAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.init.LocalDataDao;
import com.telmefen.msge.view.ForumImgGridView;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.telmefen.msge.view.PullToRefreshView;
import com.telmefen.msge.view.ThreeButtonSelectPopup;
import com.telmefen.msge.view.ViewPageListView;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.library.util.CustomToast;
import com.library.util.DateUtil;
import com.library.util.DensityUtil;
import com.library.view.LoadDialog;
import com.jalretix.ForumItemMode;
import com.jalretix.ProblemReviewItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProblemDetail extends BaseActivity {

	ForumItemMode problem;
	ProblemReviewItemMode reviewItem;
	// 问题id
	private String problemId;
	/** 图片下载器 */
	ImageLoader imageLoader;
	/** 图像下载控制参数 */
	DisplayImageOptions avatarOptions,verifyOptions;
	// 点赞按钮
	ImageView zanImage;
	PullToRefreshView pullRefresh;
	ViewPageListView listView;
	ReviewAdapter adapter;
	private ImageView delImage;
	// 头部视图
	private View headView;
	// 作者昵称
	private TextView authorText;
	// 问题时间
	private TextView timeText;
	private TextView reviewText;
	TextView favText;
	// 问题内容
	private TextView detailText;
	private ForumImgGridView imgGrid;
	private ImageView avatarImage;
	private TextView titleText;
	private ImageView leftBtn, rightBtn;
	int page = 1;
	int pageNo = 1;
	/** 评论夹 */
	ArrayList<ProblemReviewItemMode> reviews = new ArrayList<ProblemReviewItemMode>();
	LoadErrorRelativeLayout loadLayout;
	/**
	 * If either this or replied is true, finishWithResult puts the question back into the result
	 * intent.
	 */
	boolean hasNewReply = false;
	/** 表示该问题是否被删除 */
	boolean problemDeleted;
	private boolean replied = false;
	boolean showName = false;
	// 显示最佳答案相关view
	private ImageView verifyImage;
	TextView bestAuthorText,bestAnswerTimeText,bestAnswerText;
	ImageView bestAvatarImage,bestVerifyImage;
	// 最佳回答容器
	LinearLayout bestAnswerLayout;
	// 选择回复操作弹出菜单
	private ThreeButtonSelectPopup commentPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem_detail_layout);
		// May be null; onCreate then loads the question by the "pid" extra instead.
		problem = (ForumItemMode) getIntent().getSerializableExtra("problem");
		problemId = getIntent().getStringExtra("pid");
		showName = getIntent().getBooleanExtra("isshowname", false);
		imageLoader = ImageLoader.getInstance();
		avatarOptions = ImageOptions.build(R.drawable.girlfriends_list_item_img);
		verifyOptions = ImageOptions.build(R.color.transparent);
		// 获取视图
		initViews();
		if (showName) {
			adapter.setShowOwnReply(true);
		}
		// A return of 1 from the ApiClient call is treated as the request not starting, so the
		// error view replaces the loading view at once; otherwise the callback takes over.
		if (problem == null) {
			if (fetchProblem() == 1) {
				loadLayout.showError(R.string.load_error_net,
						R.drawable.data_error_img);
			}
		} else {
			// Overwrites any "pid" extra, so later calls such as the anonymous avatar lookup use
			// the passed question's id.
			problemId = problem.pid;
			fillHead();
			imgGrid.setData(problem, false);
			// Here the liked state is looked up by tid and shown by swapping the background, while
			// fillHead looks it up by pid and sets the selected state.
			if (problem.tid != null && problem.tid.length() > 0) {
				if (LocalDataDao.hasLaud(problem.tid)) {
					zanImage.setBackgroundResource(R.drawable.girlfriends_list_item_zaned_img);
				}
			}
		}

	}

	/**
	 * Builds a new popup on each call, anchored to the bottom of the content view; it needs
	 * problem to be set because it reads problem.uid.
	 */
	void showReplyPopup(String content, String floorId) {
		commentPopup = new ThreeButtonSelectPopup(this,problem.uid,floorId);
		commentPopup.setOnSelectListener(new ReviewMenuListener(this,content));
		// 显示窗口
		commentPopup.showAtLocation((View) this.findViewById(android.R.id.content),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
	}
	
	/**
	 * Sends the given string through ApiClient.deletePost with the user token; the callback gets
	 * isDelete so it can tell the two uses apart.
	 */
	void sendReport(String comment, boolean isDelete){
		ApiClient.deletePost(MyApplication.getUserToken(this),comment, new DeleteReviewCallBack(this,isDelete));
		
	}

	/**
	 * Uses problem.pid, so the question must be loaded first; the page number goes to the callback
	 * so it knows which page has arrived.
	 */
	int loadReviews(int page) {
		return ApiClient.getRepostList(problem.pid, page, new ReviewListCallBack(this, page));
	}

	final int fetchProblem() {
		return ApiClient.getPost(problemId, new ProblemDetailCallback(this));
	}

	/**
	 * Must run before fillHead or any callback, because it assigns every view field used later.
	 * Each listener is a separate class that gets this activity.
	 */
	private void initViews() {
		headView = LayoutInflater.from(this).inflate(
				R.layout.problem_detail_head_layout, null);
		authorText = (TextView) headView.findViewById(R.id.problem_author);
		timeText = (TextView) headView.findViewById(R.id.problem_time);
		reviewText = (TextView) headView.findViewById(R.id.problem_review);
		favText = (TextView) headView.findViewById(R.id.problem_fav);
		zanImage = (ImageView) headView.findViewById(R.id.zan_img);
		delImage = (ImageView) headView.findViewById(R.id.del_img);
		// 认证图标
		verifyImage = (ImageView) headView.findViewById(R.id.user_verify_img);
		detailText = (TextView) headView.findViewById(R.id.problem_detail);
		avatarImage = (ImageView) headView.findViewById(R.id.problem_avatar);
		// 最佳回复头像
		bestAvatarImage = (ImageView) headView.findViewById(R.id.problem_best_avatar);
		// 最佳回复作者
		bestAuthorText = (TextView) headView.findViewById(R.id.problem_best_author);
		// 最佳回复内容
		bestAnswerText = (TextView) headView.findViewById(R.id.problem_best_answer);
		imgGrid = (ForumImgGridView) headView.findViewById(R.id.problem_detail_img_gridview);
		// 最佳回复时间
		bestAnswerTimeText= (TextView) headView.findViewById(R.id.problem_best_answer_time);
		// 认证图标
		bestVerifyImage = (ImageView) headView.findViewById(R.id.best_user_verify_img);
		bestAnswerLayout = (LinearLayout) headView.findViewById(R.id.problem_best_answer_layout);
		pullRefresh = (PullToRefreshView) findViewById(R.id.problem_pull);
		loadLayout = (LoadErrorRelativeLayout) findViewById(R.id.load_layout);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundResource(R.drawable.selector_btn_ask);
		listView = (ViewPageListView) findViewById(R.id.problem_detail_list);
		leftBtn.setImageResource(R.drawable.selector_btn_back);
		titleText.setText("详情");
		pullRefresh.setOnHeaderRefreshListener(new ScrollToTopListener(this));
		pullRefresh.setOnFooterRefreshListener(new LoadNextPageListener(this));
		pullRefresh
				.setmStateListener(new ProblemDetailToggleListener(this));
		leftBtn.setOnClickListener(new ProblemDetailBackClickListener(this));
		rightBtn.setOnClickListener(new ActionClickListener(this));
		zanImage.setOnClickListener(new ProblemDetailLikeClickListener(this));
		reviewText.setOnClickListener(new ReplyCountClickListener(this));
		bestAnswerLayout.setOnClickListener(new ProblemDetailBestAnswerClickListener(this));
		delImage.setOnClickListener(new ProblemDetailDeleteClickListener(this));
		// On older Android versions, a header must be added before setAdapter. Passing false makes
		// the header row not selectable.
		listView.addHeaderView(headView, null, false);
		adapter = new ReviewAdapter(this, reviews);
		listView.setAdapter(adapter);
		listView.setmRefresh(pullRefresh);
		// 添加ListView底部透明View
		View decorateView = LayoutInflater.from(this).inflate(
				R.layout.zhuanti_page_top_decorate, null);
		// Adds a 15dp spacer below the last reply.
		decorateView.setMinimumHeight(DensityUtil.dp2px(this, 15));
		listView.addFooterView(decorateView);
		adapter.setItemListener(new ProblemDetailReviewClickListener(this));
		// Stays on the loading state until a callback or the error path in onCreate changes it.
		loadLayout.showLoading();
		// 隐藏最佳答案
		bestAnswerLayout.setVisibility(View.GONE);
	}

	/**
	 * Chooses one of three author displays. The asker with showName on sees their own name, avatar
	 * and badge, even when the question is anonymous. An anonymous question (anonymous == 1) shows
	 * a label and an avatar picked by problemId. Any other question shows the real nickname and
	 * avatar. After that it fills the counts and shows the delete icon only to the asker. It then
	 * requests reply page 'page', which is 1 at first; a return of 1 hides the loading layout and
	 * stops refreshing.
	 */
	final void fillHead() {
		verifyImage.setVisibility(View.GONE);
		// Checked before the anonymous branch, so this case takes priority over it.
		if (showName && problem.uid.equals(MyApplication.getUid(this))) {
			authorText.setText(problem.nickname);
			imageLoader.displayImage(problem.uface, avatarImage, avatarOptions);
			String url = problem.verify_img;
			// The verification badge is shown only when a non-empty image URL exists; otherwise it
			// stays gone.
			if (url != null && url.length() > 0) {
				verifyImage.setVisibility(View.VISIBLE);
				imageLoader.displayImage(url, verifyImage, verifyOptions);
			} else {
				verifyImage.setVisibility(View.GONE);
			}
		} else if (problem.anonymous == 1) {
			authorText.setText(R.string.niming_label);
			avatarImage.setImageResource(ImageOptions
					.getAvatarResource(problemId));
		} else {
			authorText.setText(problem.nickname);
			imageLoader.displayImage(problem.uface, avatarImage, avatarOptions);
			String url = problem.verify_img;
			if (url != null && url.length() > 0) {
				verifyImage.setVisibility(View.VISIBLE);
				imageLoader.displayImage(url, verifyImage, verifyOptions);
			} else {
				verifyImage.setVisibility(View.GONE);
			}
		}
		detailText.setText(problem.content);
		timeText.setText(DateUtil.formatDate(problem.date));
		reviewText.setText(problem.replies);
		favText.setText(problem.like);
		if (LocalDataDao.hasLaud(problem.pid)) {
			zanImage.setSelected(true);
		}
		if (problem.uid.equals(MyApplication.getUid(this))) {
			delImage.setVisibility(View.VISIBLE);
		} else {
			delImage.setVisibility(View.GONE);
		}
		if (loadReviews(page) == 1) {
			loadLayout.setVisibility(View.GONE);
			pullRefresh.stopRefreshing();
		}
		
		avatarImage.setOnClickListener(new ProblemDetailAuthorClickListener(
				ProblemDetail.this));
	}

	/** 删除确认对话框 */
	final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("亲，确定要删除吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("否", new DismissDialogListener(this));
		builder.setNegativeButton("是", new DeleteConfirmListener(this));
		builder.create().show();
	}

	/**
	 * Mode npflag 2 tells ReplyForumActivity to reply to the reply qid inside this question;
	 * request code 10 is handled in onActivityResult.
	 */
	public void openReply(String qid) {
		Intent i = new Intent();
		i.setClass(this, ReplyForumActivity.class);
		i.putExtra("tid", problem.pid);
		i.putExtra("qid", qid);
		i.putExtra("npflag", 2);
		startActivityForResult(i, 10);
	}

	/**
	 * When the user is not logged in, it opens the login screen and returns false, so the caller
	 * should stop its action.
	 */
	public boolean checkLogin() {
		if (UserPrefs.getInstance(this).isLoggedIn()) {
			return true;
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivity(intent);
			return false;
		}
	}

	/**
	 * Marks the reply floorId as best answer with the user token; returns the ApiClient start
	 * code, as with the other requests.
	 */
	public int requestBest(String floorId) {
		return ApiClient.setBestRepost(MyApplication.getUserToken(this),
				floorId, new BestAnswerCallBack(this,this));
	}

	/**
	 * Mode npflag 1 replies to the question itself.
	 */
	public void openPostReply() {
		Intent intent = new Intent();
		intent.setClass(this, ReplyForumActivity.class);
		intent.putExtra("tid", problem.pid);
		intent.putExtra("npflag", 1);
		startActivityForResult(intent, 10);
	}

	/**
	 * A local record keyed by pid blocks a second like with a toast. Otherwise the progress dialog
	 * is shown only when likePost returns something other than 1, that is, when the request
	 * started.
	 */
	public void likeProblem() {
		if (LocalDataDao.hasLaud(problem.pid)) {
			CustomToast.showToast(ProblemDetail.this,
					R.string.has_laud, 5000);
		} else {
			LoadDialog loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
			loadDialog.setMessage(getString(R.string.loading_tv));
			ProblemLikeCallBack likeCallBack = new ProblemLikeCallBack(
					ProblemDetail.this,loadDialog);
			// The request and its handling are the same whether the user is logged in or not.
			if (UserPrefs.getInstance(ProblemDetail.this).isLoggedIn()) {
				if (ApiClient.likePost(problem.pid,
								likeCallBack) == 1) {
					CustomToast.showToast(ProblemDetail.this,
							R.string.laud_error, 5000);
				}else{
					loadDialog.show();
				}
			} else {
				if (ApiClient.likePost(problem.pid,
								likeCallBack) == 1) {
					CustomToast.showToast(ProblemDetail.this,
							R.string.laud_error, 5000);
				}else{
					loadDialog.show();
				}
			}
		}
	}

	/** 返回上一个界面 */
	public void finishWithResult() {
		// Reuses the launching intent as the result and always reports RESULT_OK; the question is
		// added only when a reply happened during this visit.
		Intent i = getIntent();
		// 判断是否有新的回复信息
		if (hasNewReply || replied) {
			i.putExtra("problem", problem);
		}
		i.putExtra("problemdel", problemDeleted);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both reply modes use code 10, so any successful reply reloads page 1 and sets replied
		// for finishWithResult.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			replied = true;
			if (loadReviews(1) == 1) {
				loadLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// 结果须在finish之前设置
		finishWithResult();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
