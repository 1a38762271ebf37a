/*
 * Feeds a list of user relation rows to an Android list view. Each row shows an avatar, a
 * nickname, a verification badge, a signature and a follow-state icon. getView attaches per-row
 * listeners that open the user's profile or change the follow relation, and those listeners read
 * the adapter's package-visible fields directly. A follow goes through followUser, which shows the
 * shared loading dialog and sends the request; an unfollow passes through confirmUnfollow first.
 * FollowCallBack then updates the list and calls onChangeListener.
 */
package com.telmefen.msge.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.R;
import com.telmefen.msge.api.ApiClient;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.library.view.LoadDialog;
import com.jalretix.UserRelationListItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 * 用户关系列表适配器
 * 
 */
public class UserRelationAdapter extends BaseAdapter {

	/**
	 * Used for inflating rows, building dialogs, showing toasts and starting activities; the
	 * listener classes read it directly.
	 */
	Context context;
	/**
	 * The constructor replaces this with the caller's list reference, so rows FollowCallBack
	 * removes also vanish from the caller's list.
	 */
	ArrayList<UserRelationListItemMode> items = new ArrayList<UserRelationListItemMode>();
	private LayoutInflater inflater;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions verifyOptions;
	private ImageLoader imageLoader;
	/**
	 * Selects how getView draws the relation icon (1 or 2) and whether a confirmed unfollow
	 * removes the row (only 2).
	 */
	int listType;
	private int followState; // 1.未关注，2.已关注
	/**
	 * One loading dialog is shared by all rows. followUser shows it and FollowCallBack dismisses
	 * it on both success and failure.
	 */
	LoadDialog loadDialog;
	/**
	 * Optional hook called after each successful follow or unfollow; while null, nothing is
	 * notified.
	 */
	OnChangeListener onChangeListener;

	public UserRelationAdapter(Context context, ArrayList<UserRelationListItemMode> items, int listType) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		// Avatars show the default user image while loading or on failure; badges fall back to
		// transparent.
		avatarOptions = ImageOptions.build(R.drawable.link_userimg_bg);
		verifyOptions = ImageOptions.build(R.color.transparent);
		imageLoader = ImageLoader.getInstance();
		this.listType = listType;
		loadDialog = new LoadDialog(this.context, R.style.Theme_Dialog);
	}

	public UserRelationListItemMode getUserItem(int position) {
		return items.get(position);
	}

	/**
	 * 建立关注关系
	 * 
	 * @param isFollow
	 *            true-建立关注，false-取消关注
	 */
	final void followUser(final int position, final boolean isFollow, final ImageView targetView) {
		// The isShowing check stops show from being called again while a request is running, but a
		// further request is still sent.
		if (loadDialog != null && !loadDialog.isShowing()) {
			loadDialog.setMessage(context.getString(R.string.release_ing));
			loadDialog.show();
		}
		// Uses the logged-in user's token and the uid at position now. FollowCallBack gets
		// isFollow and position to choose its toasts and the row to remove.
		ApiClient.setFollow(MyApplication.getUserToken(context), items.get(position).uid,
				new FollowCallBack(this, isFollow, position));
	}

	/**
	 * 取消关注确认对话框
	 * 
	 * @param position
	 *            点击操作的行
	 * @param isFollow
	 *            true-建立关注，false-取消关注
	 */
	final void confirmUnfollow(final int position, final boolean isFollow, final ImageView targetView) {
		// The prompt asks whether to stop following this person. Only the confirm-labelled button
		// forwards the stored arguments to followUser; the other button just closes the prompt.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("亲，确定不再关注此人吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("取消", new CancelDialogListener(this));
		builder.setNegativeButton("确认", new ConfirmDialogListener(this, position, isFollow, targetView));
		builder.create().show();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getUserItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable id of their own, so the position serves as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are looked up and cached in a ViewHolder only for a new row; a recycled row
		// takes its holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.user_relation_list_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.link_user_img);
			holder.nickname = (TextView) convertView.findViewById(R.id.link_user_name);
			holder.verifyIcon = (ImageView) convertView.findViewById(R.id.link_user_verify_img);
			holder.autograph = (TextView) convertView.findViewById(R.id.link_user_autograph);
			holder.relationIcon = (ImageView) convertView.findViewById(R.id.user_relation_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		convertView.setBackgroundResource(R.drawable.homepage_list_selecter);
		String avatar = items.get(position).avatar;
		// A recycled row is reset to the default image, which stays when there is no avatar.
		holder.avatar.setImageResource(R.drawable.link_userimg_bg);
		if (avatar != null && avatar.length() > 0) {
			imageLoader.displayImage(avatar, holder.avatar, avatarOptions);
		}

		String nickname = items.get(position).nickname;
		// Null or empty text is cleared explicitly so a recycled row does not keep the previous
		// user's nickname or signature.
		if (nickname != null && nickname.length() > 0) {
			holder.nickname.setText(nickname);
		} else {
			holder.nickname.setText("");
		}

		String verify_img = items.get(position).verify_img;
		// With no badge URL the badge view is hidden, not just left blank.
		if (verify_img != null && verify_img.length() > 0) {
			holder.verifyIcon.setVisibility(View.VISIBLE);
			imageLoader.displayImage(verify_img, holder.verifyIcon, verifyOptions);
		} else {
			holder.verifyIcon.setVisibility(View.GONE);
		}

		String autograph = items.get(position).autograph;
		if (autograph != null && autograph.length() > 0) {
			holder.autograph.setText(autograph);
		} else {
			holder.autograph.setText("");
		}

		final String relation = items.get(position).relation;
		boolean isLogin = UserPrefs.getInstance(context).isLoggedIn();
		// The relation icon is drawn only for a logged-in user; list types 1 and 2 use the same
		// icon for each of relations "0", "2" and "1".
		if (isLogin) {
			if (listType == 1) {
				if (relation.equals("0")) { // 加关注按钮
					followState = 1;
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_add_follow);
				} else if (relation.equals("2")) { // 互相关注
					followState = 2;
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_mutual_follow);
				} else if (relation.equals("1")) { // 已关注
					followState = 2;
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_followed);
				}
			} else if (listType == 2) {
				followState = 2;
				if (relation.equals("0")) { // 加关注按钮
					followState = 1;
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_add_follow);
				} else if (relation.equals("2")) { // 互相关注
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_mutual_follow);
				} else if (relation.equals("1")) { // 已关注
					holder.relationIcon.setBackgroundResource(R.drawable.selector_btn_followed);
				}
			}
		}

		// Listeners are created anew on each bind so they capture this row's current position and
		// relation. For example, a row view recycled from position 3 to position 10 then acts on
		// items.get(10).
		holder.relationIcon.setOnClickListener(new RelationButtonClickListener(this, relation, position));
		holder.avatar.setOnClickListener(new AvatarOpenProfileListener(this, position));
		convertView.setOnClickListener(new ItemOpenProfileListener(this, position));

		return convertView;
	}

	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}
}
