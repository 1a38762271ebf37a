/*
 * Adapter for the replies on a problem detail page, backed by the list of ProblemReviewItemMode
 * passed to the constructor. getView reuses or inflates the row layout with a ReviewHolder tag. It
 * then binds author, avatar, verification badge, time, reply text and divider, and attaches an
 * avatar listener and a whole-row listener. Anonymous replies (anonymous == 1) show the anonymous
 * label and an avatar that ImageOptions.getAvatarResource picks from pid, instead of the user's
 * face and badge. Row taps reach the listener set with setItemListener through
 * ReviewItemClickHandler.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.library.util.DateUtil;
import com.jalretix.ProblemReviewItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ReviewAdapter extends BaseAdapter {
	/**
	 * Null until setItemListener is called; until then row clicks are ignored.
	 */
	ReviewItemClickListener itemListener;

	Context context;

	/**
	 * The initial empty list is replaced by the constructor's argument.
	 */
	private ArrayList<ProblemReviewItemMode> items = new ArrayList<ProblemReviewItemMode>();

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions verifyOptions;

	/**
	 * 被引用者为本人时是否显示其昵称
	 */
	private boolean showOwnReply = false;

	public ReviewAdapter(Context context, ArrayList<ProblemReviewItemMode> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		avatarOptions = ImageOptions.build(R.drawable.girlfriends_list_item_img);
		verifyOptions = ImageOptions.build(R.color.transparent);
	}

	public ProblemReviewItemMode getReviewItem(int pos) {
		return items.get(pos);
	}

	public void setItemListener(ReviewItemClickListener listener) {
		this.itemListener = listener;
	}

	/**
	 * Takes effect on later getView calls; rows already on screen change only when they are bound
	 * again.
	 */
	public void setShowOwnReply(boolean showOwnReply) {
		this.showOwnReply = showOwnReply;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Delegates to getReviewItem, so both index the same list and fail alike for a position
		// out of range.
		return getReviewItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewHolder holder;
		if (convertView == null) {
			holder = new ReviewHolder(this);
			convertView = inflater.inflate(R.layout.problem_detail_list_item_layout, null);

			holder.author = (TextView) convertView.findViewById(R.id.problem_item_author);
			holder.verifyIcon = (ImageView) convertView.findViewById(R.id.user_verify_img);
			holder.avatar = (ImageView) convertView.findViewById(R.id.problem_item_avatar);
			holder.answer = (TextView) convertView.findViewById(R.id.problem_item_answer);
			holder.time = (TextView) convertView.findViewById(R.id.problem_item_time);
			holder.divider = convertView.findViewById(R.id.line);

			convertView.setTag(holder);
		} else {
			holder = (ReviewHolder) convertView.getTag();
		}

		ProblemReviewItemMode review = items.get(position);

		// The default avatar is set first so a recycled row does not keep an old face while a new
		// one loads.
		holder.avatar.setImageResource(R.drawable.girlfriends_list_item_img);
		if (review.nickname != null && review.nickname.length() > 0) {
			// The nickname must be non-empty even for an anonymous reply; otherwise the author
			// text is cleared and the anonymous label is not shown.
			if (review.anonymous == 1) {
				holder.author.setText(R.string.niming_label);
				holder.avatar.setImageResource(ImageOptions.getAvatarResource(review.pid));
			} else {
				// The nickname is parsed as HTML, so tags and entities in it are rendered rather
				// than shown literally.
				holder.author.setText(Html.fromHtml(review.nickname));
			}
		} else {
			holder.author.setText("");
		}

		// 设置用户图标
		holder.verifyIcon.setVisibility(View.GONE);
		// The badge, hidden just above, is shown again only for a non-anonymous reply with a
		// verify_img.
		if (review.anonymous == 1) {
			// Setting the anonymous avatar again here covers replies whose nickname was empty.
			holder.avatar.setImageResource(ImageOptions.getAvatarResource(review.pid));
		} else {
			String faceStr = review.face;
			if (faceStr != null && faceStr.length() > 0) {
				imageLoader.displayImage(faceStr, holder.avatar, avatarOptions);
			}

			String verifyImg = review.verify_img;
			if (verifyImg != null && verifyImg.length() > 0) {
				holder.verifyIcon.setVisibility(View.VISIBLE);
				imageLoader.displayImage(verifyImg, holder.verifyIcon, verifyOptions);
			} else {
				holder.verifyIcon.setVisibility(View.GONE);
			}
		}

		// 格式化时间
		String date = review.date;
		if (date != null && date.length() > 0) {
			// Uses DateUtil.formatDate, unlike CommentAdapter, which uses formatYMDHMSDate.
			holder.time.setText(DateUtil.formatDate(date));
		}

		// 回复内容
		if (review.answer != null && review.answer.length() > 0) {
			// A quoted reply is prefixed with 回复 and a colored name: the quoted uname when
			// showOwnReply is on and the quoted uid is the current user's, or when the quoted
			// reply is not anonymous; otherwise the anonymous label.
			if (review.quot != null) {
				// For example, when the current user is quoted anonymously, showOwnReply true
				// shows the user's own uname, and false shows the anonymous label.
				if (showOwnReply && MyApplication.getUid(context).equals(review.quot.uid)) {
					holder.answer.setText(Html.fromHtml("回复 <font color='#e10488'>"+review.quot.uname+"</font> ："+review.answer));
				} else {
					if (review.quot.anonymous == 1) {
						holder.answer.setText(Html.fromHtml("回复 <font color='#e10488'>"+context.getString(R.string.niming_label)+"</font> ："+review.answer));
					} else {
						holder.answer.setText(Html.fromHtml("回复 <font color='#e10488'>"+review.quot.uname+"</font> ："+review.answer));
					}
				}
			} else {
				holder.answer.setText(review.answer);
			}
		}

		// With 3 items, positions 0 and 1 show the divider and position 2 hides it.
		if (position < items.size() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		// 设置头像点击事件
		holder.avatar.setOnClickListener(new ReviewAvatarClickListener(this, review));

		// Set on every bind so a recycled view reports its current position.
		convertView.setOnClickListener(new ReviewItemClickHandler(this, position));

		return convertView;
	}
}
