/*
 * Binds forum reminders (replies to the user) to rows showing the sender, the reply text, who it
 * replies to, the quoted text and a relative time. Anonymity is a string field compared to "1". An
 * anonymous sender gets a placeholder name, a pid-based avatar and no badge. The "reply to" line
 * says "me" when the quoted author's uid matches MyApplication.getUid. Each bind attaches a
 * RemindAvatarClickListener that captures the sender's anonymous flag and the row position.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.account.TimeUtils;
import com.jalretix.ForumRemindItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RemindAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Package-private so that RemindAvatarClickListener can read uids from it at tap time.
     */
    ArrayList<ForumRemindItemMode> items;
    private ImageLoader imageLoader;
    private DisplayImageOptions avatarOptions;
    private DisplayImageOptions verifyOptions;
    
    /**
     * Both flags mark anonymity with the value "1", one for the sender and one for the quoted
     * author.
     */
    private final String anonymousFlag= "1";
    private final String quotAnonymousFlag = "1";

    public RemindAdapter(Context context,ArrayList<ForumRemindItemMode> items) {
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
        RemindHolder holder;

        if(convertView==null){
            holder = new RemindHolder(this);
            convertView = inflater.inflate(R.layout.fourm_msg_remind_item, null);
            holder.avatar = (ImageView)convertView.findViewById(R.id.user_img);
            holder.verifyIcon = (ImageView)convertView.findViewById(R.id.user_verify_img);
            holder.nickname = (TextView)convertView.findViewById(R.id.user_name);
            holder.content = (TextView)convertView.findViewById(R.id.comment_tv);
            holder.replyTo = (TextView)convertView.findViewById(R.id.reply_to_user);
            holder.quotedContent = (TextView)convertView.findViewById(R.id.my_comment_tv);
            holder.time = (TextView)convertView.findViewById(R.id.remind_time);

            convertView.setTag(holder);
        }else{
            holder = (RemindHolder)convertView.getTag();
        }

        String anonymous = items.get(position).anonymous;
        // The signed-in user's uid, used below to detect replies to the user's own post.
        String myUserId = MyApplication.getUid(context);
        String uid = items.get(position).uid;
        String uface = items.get(position).uface;
        // The flag is compared as a string, so only the exact value "1" counts as anonymous.
        if(anonymous.equals(anonymousFlag)) {
            holder.nickname.setText(R.string.niming_label);
            // The placeholder avatar comes from ImageOptions.getAvatarResource for the post's pid,
            // and the badge is hidden because the identity is concealed.
            holder.avatar.setImageResource(ImageOptions.getAvatarResource( items.get(position).pid ));
            holder.verifyIcon.setVisibility(View.GONE);
        }else{
            holder.nickname.setText(items.get(position).nickname);
            // The default avatar is set before the remote load so a recycled row does not show the
            // previous face.
            holder.avatar.setImageResource(R.drawable.girlfriends_list_item_img);
            if (uface != null && uface.length() > 0) {
                imageLoader.displayImage(uface, holder.avatar, avatarOptions);
            }
            String verify_img = items.get(position).verify_img;
            if ( verify_img != null && verify_img.length()>0 ) {
           	 	holder.verifyIcon.setVisibility(View.VISIBLE);
	   			imageLoader.displayImage(verify_img, holder.verifyIcon, verifyOptions);
			} else {
				holder.verifyIcon.setVisibility(View.GONE);
			}
        }

        // The reply-to line is written only when quot exists and has a non-empty uid; otherwise
        // the view keeps its earlier text.
        if(items.get(position).quot != null ) {
            String quotUid = items.get(position).quot.uid;
            if (quotUid != null && quotUid.length() > 0) {
                // Example: if quot.uid equals the value from getUid, the row reads as a reply to
                // "me". Otherwise it shows the quoted author's nickname, or the anonymous label
                // when quot.anonymous is "1".
                if (quotUid.equals(myUserId)) {
                	holder.replyTo.setText("回复 我：");
                }else{
                    String quotNickName = items.get(position).quot.anonymous.equals(quotAnonymousFlag)? "匿名用户" : items.get(position).quot.nickname;
                    holder.replyTo.setText("回复 " + quotNickName);
                }
            }
        }

        String content = items.get(position).content;
        // Set even when null; TextView.setText(null) shows empty text, which clears any recycled
        // content.
        holder.content.setText(content);

        // Null when there is no quot, which leaves the quoted view empty.
        String origin_content = items.get(position).quot != null ? items.get(position).quot.content : null;
        holder.quotedContent.setText(origin_content);

        String time = items.get(position).date;
        if(time!=null && time.length()>0){
            String date = TimeUtils.formatTimeAgo(time);
            holder.time.setText(date);
        }

        // The anonymous flag is passed in when the row is bound, so the listener does not read it
        // again at tap time.
        holder.avatar.setOnClickListener(new RemindAvatarClickListener(this, anonymous,  position));
        return convertView;
    }

    
}
