package com.telmefen.msge;

import com.database.ArticleDetailManager.NextMarginListener;

/**
 * Called when the detail view reaches the edge of loaded articles; fetches the next favourites
 * page while one remains.
 */
class FavNextMarginListener implements NextMarginListener
{
    final FavActivity favActivity;
    
    FavNextMarginListener(FavActivity favActivity)
    {
        this.favActivity = favActivity;
    }

    @Override
    public void onNextMarginListener()
    {
        // pageCount holds the page count; once pageNo reaches it the detail manager is told no
        // more pages exist.
        if(favActivity.pageCount > favActivity.pageNo)
        {
            // A result of 1 from requestFavs ends the loading indicator right away.
            if(favActivity.requestFavs(favActivity.pageNo + 1, true) == 1)
            {
                favActivity.refreshView.stopRefreshing();
            }
        }
        else
        {
            favActivity.detailManager.lastPage();
        }
    }
}
