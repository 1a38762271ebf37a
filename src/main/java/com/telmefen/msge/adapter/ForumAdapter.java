/*
 * Binds a list of forum posts to list rows and routes taps on each row to listener objects.
 * getView inflates a row or reuses a recycled one, and keeps the row's child views in a
 * ForumHolder stored as the view's tag. It then fills the author header, relative time, text, like
 * and reply counts, and the image grid. Each bind creates new listener objects that capture this
 * adapter and the row position. Those listeners read the package-private fields (items, context,
 * profileClickable, localImages, itemListener, imageList) only when an event fires, so those
 * fields must stay set for the adapter's lifetime.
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
import com.telmefen.msge.init.LocalDataDao;
import com.telmefen.msge.view.ForumImgGridView;
import com.account.ImageOptions;
import com.account.TimeUtils;
import com.jalretix.ForumItemMode;
import com.jalretix.ImageListMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ForumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
	/**
	 * The constructor stores the caller's list by reference, so getCount and getView read it as it
	 * is at call time.
	 */
	ArrayList<ForumItemMode> items;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions verifyOptions;
	/**
	 * Rebuilt by loadImageList on each image tap, so it only ever holds the images of the most
	 * recently tapped post.
	 */
	ArrayList<ImageListMode> imageList;
    /**
     * When true, posts whose anonymous field is 1 show a fixed placeholder name and a pid-based
     * avatar instead of the author's own header.
     */
    private boolean anonymousEnabled;
    /**
     * Read by ForumAvatarClickListener; when false, avatar taps do nothing.
     */
    boolean profileClickable;
    /**
     * Tells the image grid to treat thumbs as local paths, and is forwarded to the image viewer as
     * an extra.
     */
    boolean localImages;
    Context context;
	/**
	 * May stay null; ForumBlankTouchListener checks for null before calling it.
	 */
	ForumItemListener itemListener;
	
	public ForumAdapter(Context context,ArrayList<ForumItemMode> items,boolean anonymousEnabled,boolean profileClickable,boolean localImages) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.anonymousEnabled = anonymousEnabled;
		this.profileClickable = profileClickable;
		this.localImages = localImages;
		imageLoader = ImageLoader.getInstance();
		// Avatars fall back to the default list avatar, while verify badges use a transparent
		// color, so a badge that is still loading shows nothing.
		avatarOptions = ImageOptions.build(R.drawable.girlfriends_list_item_img);  
		verifyOptions = ImageOptions.build(R.color.transparent);
	
	}	

	/**
	 * Creates a new list on every call and adds one ImageListMode per thumb entry, in the same
	 * order as thumb. A null thumb gives an empty list. Adding at index size() appends, so for
	 * thumbs [a, b] the list holds modes for a then b.
	 */
	void loadImageList(int position) {
    	imageList = new ArrayList<ImageListMode>();
    	if ( items.get(position).thumb != null ){
			for (String image : items.get(position).thumb) {
				imageList.add(imageList.size(),new ImageListMode(image));
			}
		}
	}

	
	/**
	 * Loads the remote avatar only for a non-empty uface and otherwise sets the default drawable.
	 * The nickname is written only when it is non-empty; otherwise the TextView keeps whatever
	 * text it already had.
	 */
	private void bindUserHeader(ImageView avatarView,TextView userTv,String uface,String nickname) {
		if (uface != null && uface.length() > 0) {
			imageLoader.displayImage(uface, avatarView,avatarOptions);
		} else {
			avatarView.setImageResource(R.drawable.girlfriends_list_item_img);
		}
		
    	if(nickname!=null && nickname.length()>0) {
    		userTv.setText(nickname);            		
    	}		
	}
	
    /**
     * The listener is called from ForumBlankTouchListener when a blank part of a row's image grid
     * is touched.
     */
    public void setItemListener(ForumItemListener listener) {
    	itemListener = listener;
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
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ForumHolder holder;
		// A null convertView means nothing can be recycled. The row is inflated, each child view
		// is looked up once, and the holder is tagged onto the view so later binds skip
		// findViewById.
		if ( null == convertView ){
			holder = new ForumHolder(this);
			convertView = inflater.inflate(R.layout.girlfriends_list_item_new, null);
			holder.userName = (TextView)convertView.findViewById(R.id.user_name);
			holder.avatar = (ImageView)convertView.findViewById(R.id.user_img);
			holder.zanIcon = (ImageView)convertView.findViewById(R.id.zan_img);
			holder.time = (TextView)convertView.findViewById(R.id.ask_time);
			holder.content = (TextView)convertView.findViewById(R.id.ask_content);
			holder.imageGrid = (ForumImgGridView)convertView.findViewById(R.id.forum_img_gridview);
			holder.zanCount = (TextView)convertView.findViewById(R.id.zan_num);
			holder.replyCount = (TextView)convertView.findViewById(R.id.comment_num);
			holder.verifyIcon = (ImageView)convertView.findViewById(R.id.user_verify_img);
			convertView.setTag(holder);
		} else {
			holder = (ForumHolder) convertView.getTag();
		}
        // The grid gets the whole item and the local flag on every bind, because a recycled row
        // may show a different post.
        holder.imageGrid.setData(items.get(position),localImages);

        // 认证标志
        holder.verifyIcon.setVisibility(View.GONE);
        if(anonymousEnabled) {          	  
        	if(items.get(position).anonymous==1) {//匿名
				holder.userName.setText("匿名用户");
				// The anonymous avatar is chosen by ImageOptions.getAvatarResource from the post's
				// pid, not from any user data.
				holder.avatar.setImageResource(ImageOptions.getAvatarResource( items.get(position).pid ) );
				}else{
					bindUserHeader(holder.avatar,holder.userName, items.get(position).uface,items.get(position).nickname);
	   	              // 认证标志
					String verify_img = items.get(position).verify_img;
					if ( verify_img != null && verify_img.length()>0 ) {
		           	 	 holder.verifyIcon.setVisibility(View.VISIBLE);
			   			 imageLoader.displayImage(verify_img, holder.verifyIcon,verifyOptions);
					}	else{
						holder.verifyIcon.setVisibility(View.GONE);
					}
				}        	
        }else{
        	// In this branch the avatar is the signed-in user's own (getAvatar reads the stored
        	// avatar), not the item's uface.
        	bindUserHeader(holder.avatar,holder.userName, MyApplication.getAvatar(context),items.get(position).nickname);     
            String verify_img = items.get(position).verify_img;
			if ( verify_img == null ||  verify_img.length()<=0 ) {
				holder.verifyIcon.setVisibility(View.GONE);
			}	else{
				holder.verifyIcon.setVisibility(View.VISIBLE);
				imageLoader.displayImage(verify_img, holder.verifyIcon,verifyOptions);
			}		
        }
 	    
        // The date string is converted to a relative time by TimeUtils.formatTimeAgo; an empty or
        // null date leaves the time view untouched.
        String time = items.get(position).date;
        if(time!=null && time.length()>0) {            	
            String date = TimeUtils.formatTimeAgo(time);
            holder.time.setText(date+"");          
        }
        
        String content = items.get(position).content;
        if(content!=null && content.length()>0) {
            holder.content.setText(content);            
        }        
	
        String zan_num = items.get(position).like;
        // The like icon is reset to the unliked drawable before the check below, so a recycled row
        // does not keep a liked icon from another post.
        holder.zanIcon.setImageResource(R.drawable.girlfriends_list_item_zan_img);
        // Example: "12" shows 12, and the liked icon appears when LocalDataDao.hasLaud(pid) is
        // true. "0" or "-3" show 0. "abc" throws NumberFormatException, which is caught and shows
        // 0. A null or empty string shows 0.
        if(zan_num!=null && zan_num.length()>0) {
            int num = 0;
        	try {
			    num = Integer.parseInt(zan_num);
				if(num>0) {
					holder.zanCount.setText(num+"");
					//点赞
					if(LocalDataDao.hasLaud( items.get(position).pid ))	 {    
						 holder.zanIcon.setImageResource(R.drawable.girlfriends_list_item_zaned_img);
				    }
				}else{
					holder.zanCount.setText("0");
				}
			} catch (NumberFormatException e) {
				holder.zanCount.setText("0");
				e.printStackTrace();
			}        	
        }else{
			holder.zanCount.setText("0");
        }
        
        // Reply counts are parsed the same way as like counts, but there is no icon to switch.
        String reply_num = items.get(position).replies;
        if(reply_num!=null && reply_num.length()>0) {
        	int num = 0;
        	try {
			    num = Integer.parseInt(reply_num);
				if(num>0) {
					holder.replyCount.setText(num+"");          	 
				}else{
					holder.replyCount.setText("0");
				}
			} catch (NumberFormatException e) {
				holder.replyCount.setText("0");
				e.printStackTrace();
			}        	
        }else{
			holder.replyCount.setText("0");
        }

        // 点击图片区域空白处时通知列表项监听
		holder.imageGrid.setOnTouchBlankPositionListener(new ForumBlankTouchListener(this, position));	
        
        //点击显示大图
        holder.imageGrid.setOnItemClickListener(new ForumItemClickListener(this, position));	
        
        // 查看点击的好友信息
        holder.avatar.setOnClickListener(new ForumAvatarClickListener(this, position));	
        
		return convertView;
	}

	
	
	
}
