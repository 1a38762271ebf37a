/*
 * Opens PersonalHomePageActivity for the reply's author from the adapter's context, passing
 * review.uid as the "user_id" extra. Taps on anonymous replies (anonymous == 1) do nothing.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;
import com.jalretix.ProblemReviewItemMode;

class ReviewAvatarClickListener implements View.OnClickListener {
    private final ProblemReviewItemMode review;
    final ReviewAdapter owner;

    ReviewAvatarClickListener(ReviewAdapter reviewAdapter, ProblemReviewItemMode review) {
        owner = reviewAdapter;
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        if (review.anonymous != 1) {
            Intent intent = new Intent();
            intent.putExtra("user_id", review.uid);
            intent.setClass(owner.context, PersonalHomePageActivity.class);
            owner.context.startActivity(intent);
        }
    }
}
