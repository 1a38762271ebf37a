/*
 * Adapter for comment rows backed by the ArrayList of CommentItemMode passed to the constructor.
 * getView reuses or inflates comment_list_item and caches its views in a CommentHolder kept as the
 * tag. It then binds nickname, avatar, verification badge, reply text and formatted time. Each
 * bind attaches a new avatar click listener carrying the row position. A comment without quot
 * shows its plain detail; one with quot shows an HTML line naming the quoted nickname in colored
 * font spans.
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

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.library.util.DateUtil;
import com.jalretix.CommentItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

	Context context;

	private LayoutInflater inflater;

	ArrayList<CommentItemMode> items;

	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions verifyOptions;

	public CommentAdapter(Context context, ArrayList<CommentItemMode> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		avatarOptions = ImageOptions.build(R.drawable.girlfriends_list_item_img);
		// Separate options let the badge use its own placeholder resource, distinct from the
		// avatar's.
		verifyOptions = ImageOptions.build(R.color.transparent);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentHolder holder;
		if (convertView == null) {
			holder = new CommentHolder(this);
			convertView = inflater.inflate(R.layout.comment_list_item, null);

			holder.avatar = (ImageView) convertView.findViewById(R.id.user_img);
			holder.username = (TextView) convertView.findViewById(R.id.comment_username);
			holder.time = (TextView) convertView.findViewById(R.id.comment_time);
			holder.reply = (TextView) convertView.findViewById(R.id.reply_tv);
			holder.verifyIcon = (ImageView) convertView.findViewById(R.id.user_verify_img);

			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		String nicknameStr = items.get(position).nickname;
		// A null or empty nickname leaves the TextView as it was.
		if (nicknameStr != null && nicknameStr.length() > 0) {
			holder.username.setText(nicknameStr);
		}

		// 设置用户头像
		holder.avatar.setImageResource(R.drawable.girlfriends_list_item_img);
		// The default image set just above stays when avatar is null or empty, and covers a
		// recycled row until the new image arrives.
		String faceStr = items.get(position).avatar;
		if (faceStr != null && faceStr.length() > 0) {
			imageLoader.displayImage(faceStr, holder.avatar, avatarOptions);
		}

		// 设置用户认证图标
		String verifyImg = items.get(position).verify_img;
		// The badge is shown only for a non-empty verify_img; otherwise it is GONE, so it takes no
		// space.
		if (verifyImg != null && verifyImg.length() > 0) {
			holder.verifyIcon.setVisibility(View.VISIBLE);
			imageLoader.displayImage(verifyImg, holder.verifyIcon, verifyOptions);
		} else {
			holder.verifyIcon.setVisibility(View.GONE);
		}

		// Without a quoted comment the plain detail is shown, and a null or empty detail clears
		// the text.
		if (items.get(position).quot == null) {
			String contentStr = items.get(position).detail;
			if (contentStr != null && contentStr.length() > 0) {
				holder.reply.setText(contentStr);
			} else {
				holder.reply.setText("");
			}
		} else {
			// 引用回复
			String quotNickname = items.get(position).quot.nickname;
			// When the quoted nickname is null or empty, neither branch runs and the reply view
			// keeps its earlier text.
			if (quotNickname != null && quotNickname.length() > 0) {
				String detail = items.get(position).detail;
				if (detail != null && detail.length() > 0) {
					// For quotNickname "A" and detail "hi", the line reads 回复A: hi, with the
					// label, the name and the detail each in its own font color.
					holder.reply
							.setText(Html
									.fromHtml("<font color=\"#a0a0a0\">回复</font><font color=\"#e10488\">" + quotNickname
											+ ": </font><font color=\"#626262\">" + detail + "</font>"));
				} else {
					// An empty detail leaves only the label and the quoted nickname followed by a
					// colon.
					holder.reply.setText(Html.fromHtml("<font color=\"#a0a0a0\">回复</font><font color=\"#e10488\">"
							+ quotNickname + ": </font>"));
				}
			}
		}

		// 格式化时间
		String date = items.get(position).date;
		if (date != null && date.length() > 0) {
			// A null or empty date leaves the time view unchanged.
			holder.time.setText(DateUtil.formatYMDHMSDate(date));
		}

		// 设置头像点击事件
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, position));

		return convertView;
	}
}
