/*
 * Opens the full-screen image viewer when a grid image is tapped, passing the post's whole image
 * list and the tapped image.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telmefen.msge.ShowImageActivity;
import com.account.TimeUtils;

class ForumItemClickListener implements AdapterView.OnItemClickListener {

    final ForumAdapter adapter;
    private final int position;

	ForumItemClickListener(ForumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int imageIndex,
			long id) {
		// Nothing happens when TimeUtils.isDoubleClick reports true, so a quick repeat tap does
		// not start the viewer twice.
		if ( !TimeUtils.isDoubleClick() ){
			// This must run before imageList is read below, because it replaces that shared field
			// with the current post's images.
			adapter.loadImageList(position);		         
	        Intent intent = new Intent(adapter.context, ShowImageActivity.class);
	        intent.putExtra("imglist", adapter.imageList);
	        // imageIndex is the tapped cell's index in the grid, which lines up with the post's
	        // thumb list.
	        intent.putExtra("imgurl", adapter.items.get(position).thumb.get(imageIndex));
	        if ( adapter.localImages ) {
	        	// The flag is only added for local images; when it is absent, the viewer gets no
	        	// such extra.
	        	intent.putExtra("is_local_imgpath", true);
			}
	        adapter.context.startActivity(intent);			 
		}		
	}

}
