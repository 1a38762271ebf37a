/*
 * Hub screen with two entries, article comments and forum messages, each with a count badge taken
 * from the RemindMode in the "remind_data" extra. The article badge uses comment, the forum badge
 * the sum of reply, quot and bests. A tap opens the matching list only for a logged-in user,
 * otherwise LoginActivity, and clears that entry's badge.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.account.UserPrefs;
import com.jalretix.RemindMode;

public class AllMessageActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout articleItem;
    private RelativeLayout forumItem;
    private TextView articleCount;
    private TextView forumCount;
    private RemindMode remindInfo;

	private void initViews() {
	    articleItem        = (RelativeLayout)findViewById(R.id.article_comment_item);
	    forumItem          = (RelativeLayout)findViewById(R.id.forum_comment_item);
	    
	    articleCount       = (TextView)findViewById(R.id.new_comment_num);
	    forumCount         = (TextView)findViewById(R.id.new_forum_comment_num);
	    
	    articleItem.setOnClickListener(this);
	    forumItem.setOnClickListener(this);
	    
	    remindInfo         = (RemindMode) getIntent().getSerializableExtra("remind_data");
	    if (remindInfo != null) {
	        int count = 0;
	        try {
	            // The counts arrive as strings; the first that is not a number ends the parsing,
	            // so if comment parses and reply does not, only the article badge appears. With
	            // reply "2", quot "1" and bests "0" the forum badge reads 3; a total of 0 or less
	            // leaves the badge as the layout set it.
	            count = Integer.parseInt(remindInfo.comment);
                if (count > 0) {
                    articleCount.setVisibility(View.VISIBLE);
                    articleCount.setText(count + "");
                }
                count = Integer.parseInt(remindInfo.reply);
                int quoteCount = Integer.parseInt(remindInfo.quot);
                int starCount =  Integer.parseInt(remindInfo.bests);
                if ((count + quoteCount + starCount)>0) {
                    forumCount.setVisibility(View.VISIBLE);
                    forumCount.setText((count + quoteCount + starCount) + "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
	    }
    }
	
	
	/**
	 * When not logged in, starts LoginActivity with request code 1 and returns false, and the
	 * caller then does nothing more.
	 */
	private boolean checkLogin() {
		if (!UserPrefs.getInstance(this).isLoggedIn())
		{
			startActivityForResult(new Intent(this, LoginActivity.class), 1);
			return false;
		}
		return true;
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.forum_comment_item://论坛消息
		    if (checkLogin()) {
		        intent = new Intent(this, ForumRemindActivity.class);
		        startActivity(intent);
		        // The badge is cleared only when the list is actually opened.
		        forumCount.setText("");
		        forumCount.setVisibility(View.GONE);
            }
			break;
		case R.id.article_comment_item://文章消息
		    if (checkLogin()) {
		        intent = new Intent(this, ArticleCommentRemindActivity.class);
		        startActivity(intent);
		        articleCount.setText("");
		        articleCount.setVisibility(View.GONE);
		    }
			break;
		default:
			break;
		}
		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentLayout(R.layout.all_message_layout);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("全部消息");
        initViews();
    }
}
