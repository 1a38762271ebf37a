/*
 * Binds the user's own comments to rows showing the name, the quoted article's brief, the avatar,
 * the comment text, a relative time and a verify badge. Recycled rows reuse their MyCommentHolder
 * from the view tag. Unlike the other adapters, all fields are private and no click listeners are
 * attached, so rows here only display data.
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
import com.jalretix.MyCommentItemMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyCommentAdapter extends BaseAdapter {
	 private LayoutInflater inflater;
     /**
      * Stored by reference from the constructor; getCount and getView read it at call time.
      */
     private ArrayList<MyCommentItemMode> items;
     private ImageLoader imageLoader;
     private DisplayImageOptions avatarOptions;
     private DisplayImageOptions verifyOptions;
     private Context context;

     public MyCommentAdapter(Context context,ArrayList<MyCommentItemMode> items) {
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
     public View getView(int position, View convertView, ViewGroup parent) {
         MyCommentHolder holder;

         if(convertView==null){
             holder = new MyCommentHolder(this);
             // Inflated with a null parent and tagged with its holder.
             convertView = inflater.inflate(R.layout.my_comment_list_item, null);
             holder.avatar = (ImageView)convertView.findViewById(R.id.user_img);
             holder.verifyIcon = (ImageView)convertView.findViewById(R.id.user_verify_img);
             holder.time = (TextView)convertView.findViewById(R.id.comment_time);
             holder.content = (TextView)convertView.findViewById(R.id.comment_content);             
             holder.userName= (TextView) convertView.findViewById(R.id.user_name);       
             holder.summary= (TextView) convertView.findViewById(R.id.article_summary);        
             
             convertView.setTag(holder);
         }else{
             holder = (MyCommentHolder)convertView.getTag();
         }
         
         // The name is written only when it is non-empty; otherwise the view keeps its previous
         // text.
         String user_name = items.get(position).nickname;
         if ( user_name != null && user_name.length()>0 ) {
             holder.userName.setText(user_name);
		}
         
         // quot may be null. When its brief is non-empty it is shown after a fixed label prefix;
         // otherwise the summary view is left as it was.
         if(items.get(position).quot != null ) {
             String content = items.get(position).quot.brief;
             if ( content != null && content.length()>0 ) {
            	 holder.summary.setText("原文："+content);
 			}
		}
         
        // Every row is the signed-in user's comment, so it shows her stored avatar (getAvatar reads
        // it). It does not come from the item.
        String uface = MyApplication.getAvatar(context);
        if ( uface != null && uface.length()>0 ) {
	       	 imageLoader.displayImage(uface, holder.avatar, avatarOptions);
		}else{
			holder.avatar.setImageResource(R.drawable.girlfriends_list_item_img);
		}       
         
         // The comment text is set only when it is non-empty.
         String content = items.get(position).detail;
         if ( content != null && content.length()>0 ) {
        	 holder.content.setText(content);
         }
         
        // A present date is shown in relative form through TimeUtils.formatTimeAgo.
        String time = items.get(position).date;
 		if(time!=null && time.length()>0) {            	
           	holder.time.setText(TimeUtils.formatTimeAgo(time));               	
 		}         
        
        // 认证标志
         String verify_img = items.get(position).verify_img;
         // The badge is shown and loaded for a non-empty URL and hidden otherwise.
         if ( verify_img != null && verify_img.length()>0 ) {
             	holder.verifyIcon.setVisibility(View.VISIBLE);
     	    	imageLoader.displayImage(verify_img, holder.verifyIcon,this.verifyOptions);
 		 }else{
 			holder.verifyIcon.setVisibility(View.GONE);
 		 }
        
         return convertView;
     }

}
