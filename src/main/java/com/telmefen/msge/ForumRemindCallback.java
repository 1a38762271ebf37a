/*
 * Handles one page of forum reminders, where requestType is the requested page number: page 1
 * replaces the list and later pages append to it. The JSON "result" field chooses the path. Errors
 * on the first page appear in the loading layout, and errors on later pages appear as toasts,
 * keeping the loaded items on screen. On success the server's page and page_count are copied to
 * the activity for ForumRemindScrollListener to check.
 */
package com.telmefen.msge;

import com.database.ForumRemindResolve;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ForumRemindCallback extends AjaxCallBack
{
    final ForumRemindActivity forumRemindActivity;
    private final int requestType;
    
    ForumRemindCallback(ForumRemindActivity forumRemindActivity, int requestType)
    {
        this.forumRemindActivity = forumRemindActivity;
        this.requestType = requestType;
    }
    
    public void parseResponse(String response)
    {
        super.onSuccess(response);
        // The first-page loading view is hidden before parsing, and the branches below may replace
        // it with a no-data view.
        if(requestType <= 1) forumRemindActivity.loadingLayout.hideLoading();
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when "result" is missing; the catch below only logs
            // it, so the screen stays as it is.
            String status = jsonObject.getString("result");
            if (null != status && status.length() > 0)
            {
                if (status.equals("200"))
                {
                    ForumRemindResolve remindResolve = new ForumRemindResolve(response);
                    if (remindResolve.mStatus)
                    {
                        if(requestType == 1) forumRemindActivity.items.clear();
                        forumRemindActivity.items.addAll(forumRemindActivity.items.size(), remindResolve.mList);
                        if(forumRemindActivity.items.size() > 0)
                        {
                            forumRemindActivity.loadingLayout.hideLoading();
                        }
                        else
                        {
                            forumRemindActivity.loadingLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
                        }
                        // pageNo is taken from the response, so it matches the page actually
                        // returned even after the scroll listener incremented it.
                        forumRemindActivity.pageNo = remindResolve.lm.page;
                        forumRemindActivity.pageCount = remindResolve.lm.page_count;
                        forumRemindActivity.adapter.notifyDataSetChanged();
                    }
                }
                else if(status.equals("123"))
                {
                    if(requestType > 1) CustomToast.showToast(forumRemindActivity, R.string.msg_null, 5000);
                    else forumRemindActivity.loadingLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
                }
                else
                {
                    // Any other numeric code becomes an ErrorHashMap toast on later pages, and a
                    // non-numeric one falls back to msg_null; for example "7" on page 2 toasts
                    // ErrorHashMap.getString(7) and leaves the list as it is.
                    try
                    {
                        int err = Integer.parseInt(status);
                        if(requestType > 1) CustomToast.showToast(forumRemindActivity, ErrorHashMap.getString(err), 5000);
                        else forumRemindActivity.loadingLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
                    }
                    catch(NumberFormatException e)
                    {
                        if(requestType > 1) CustomToast.showToast(forumRemindActivity, R.string.msg_null, 5000);
                        else forumRemindActivity.loadingLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, int errorNo, String errorMsg)
    {
        super.onFailure(t, errorNo, errorMsg);
        
        // Unlike the response branches above, a failed request uses showError for every page
        // number, first or later.
        forumRemindActivity.loadingLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
    }
    
    @Override
    public void onSuccess(Object t)
    {
        parseResponse((String)t);
    }
}
