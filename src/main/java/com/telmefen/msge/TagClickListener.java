/*
 * Handles a choice in the tag popup: closes the popup with its animation if it is showing, then
 * opens TypeListActivity only when both the tag id and the tag name are non-empty.
 */
package com.telmefen.msge;

import android.text.TextUtils;

import com.telmefen.msge.view.OnTagClickListener;

class TagClickListener implements OnTagClickListener {
    final HomeFragment owner;

    TagClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(String tag_id, String tag_name) {
        if (owner.tagPopup.isShowing())
            owner.tagPopup.dismissWithAnimation();
        if (!TextUtils.isEmpty(tag_id) && !TextUtils.isEmpty(tag_name))
            HomeFragment.startTypeList(owner, tag_id, tag_name);
    }
}
