/*
 * Binds message reminders to rows showing the article title, the commenter's name, avatar and
 * verify badge, a relative time, the comment and the quoted comment. Rows are recycled through a
 * MsgRemindHolder kept in the view tag. Text views are cleared to empty when their value is
 * missing, so a recycled row does not show stale text. Avatar taps open the commenter's profile
 * through a new MsgAvatarClickListener on each bind, which reads this adapter's package-private
 * context and items.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.account.TimeUtils;
import com.jalretix.MyMsgRemindItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MsgRemindAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-private so that MsgAvatarClickListener can start activities with it.
	 */
	Context context;
	ArrayList<MyMsgRemindItemMode> items;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions verifyOptions;
	
	public MsgRemindAdapter(Context context,ArrayList<MyMsgRemindItemMode> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		avatarOptions = ImageOptions.build(R.drawable.girlfriends_list_item_img);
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
		MsgRemindHolder holder;
		if ( null == convertView ) {
			holder = new MsgRemindHolder(this);
			// Inflated with a null parent; the holder is attached as the tag for later reuse.
			convertView = inflater.inflate(R.layout.msg_remind_item_new, null);
			holder.title = (TextView)convertView.findViewById(R.id.article_title);
			holder.avatar = (ImageView)convertView.findViewById(R.id.user_img);
			holder.verifyIcon = (ImageView)convertView.findViewById(R.id.user_verify_img);
			holder.userName = (TextView)convertView.findViewById(R.id.user_name);
			holder.content = (TextView)convertView.findViewById(R.id.comment_tv);
			holder.quotedContent = (TextView)convertView.findViewById(R.id.my_comment_tv);
			holder.time = (TextView)convertView.findViewById(R.id.remind_time);		
			convertView.setTag(holder);
		} else {
			holder = (MsgRemindHolder) convertView.getTag();			
		}
		
		// 文章标题
		String title = items.get(position).title;
		// Empty or null titles are written as "", clearing any title left from a recycled row.
		if ( title != null && title.length()>0 ) {
			holder.title.setText(title);	
		} else {
			holder.title.setText("");
		}
		
		// 用户名
        String nickname = items.get(position).nickname;
        if ( nickname != null && nickname.length()>0 ) {
            holder.userName.setText(nickname);			
		} else {
			holder.userName.setText("");
		}
       
        // 认证标志
        String verify_img = items.get(position).verify_img;
        // The badge is shown only for a non-empty URL and hidden otherwise, so recycled rows never
        // keep an old badge.
        if ( verify_img != null && verify_img.length()>0 ) {
       	 	 holder.verifyIcon.setVisibility(View.VISIBLE);
   			 imageLoader.displayImage(verify_img, holder.verifyIcon,verifyOptions);
		}	else{
			holder.verifyIcon.setVisibility(View.GONE);
		}
        
        // 评论时间
        String time = items.get(position).date;
        // The time text is changed only when a date is present.
        if(time!=null && time.length()>0) {
            String date = TimeUtils.formatTimeAgo(time);
            holder.time.setText(date);
        }
       
        // 用户头像
        String uface = items.get(position).avatar;
        // The default avatar is set before the asynchronous load, so a recycled row does not show
        // the previous user's face while the new one loads.
        holder.avatar.setImageResource(R.drawable.girlfriends_list_item_img);
        if ( uface != null && uface.length()>0 ) {
        	imageLoader.displayImage(uface, holder.avatar, avatarOptions);
		}
        
        // 评论内容
        String content = items.get(position).detail;
        if ( content != null && content.length()>0 ) {
            holder.content.setText(content);        	
		} else {
			holder.content.setText("");
		}
        
        // 原评论内容
        holder.quotedContent.setText("");        
        if (items.get(position).quot != null) {
            String quot_content = items.get(position).quot.detail;
            if ( quot_content != null ) {
            	holder.quotedContent.setText(items.get(position).quot.detail);
    		}
		}

        // A new listener is attached on each bind so it captures this row's position.
        holder.avatar.setOnClickListener(new MsgAvatarClickListener(this, position));
		return convertView;
	}

}
