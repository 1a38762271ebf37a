package com.database;

import android.content.Context;

import com.library.util.CustomToast;

import java.util.ArrayList;

/**
 * Holds, for the article detail screen, the tids of the articles that follow the opened one in the
 * list it came from. When the detail screen runs past them it asks the list's NextMarginListener for
 * another page; the list then hands over the new tids and calls setNotifyDataSetChanged, or calls
 * lastPage when there is none.
 */
public class ArticleDetailManager {

	private Context context;

	/**
	 * setNextTidArray stores the caller's list itself, and getNextTidArray hands it out live, so
	 * both sides share one list.
	 */
	private ArrayList<String> nextTidArray = new ArrayList<String>();

	private NextMarginListener nextMarginListener;

	/**
	 * It may stay null; setNotifyDataSetChanged then does nothing.
	 */
	private NotifyDataSetChangedByNextTidListListener notifyListener;

	public interface NextMarginListener {
		void onNextMarginListener();
	}

	public interface NotifyDataSetChangedByNextTidListListener {
		void notifyDataSetChangedByNextTidList();
	}

	public ArticleDetailManager(Context context) {
		this.context = context;
		// Until a list sets its own, there is no page beyond the tids held.
		nextMarginListener = new NextMarginListener() {
			@Override
			public void onNextMarginListener() {
				lastPage();
			}
		};
	}

	public ArrayList<String> getNextTidArray() {
		return nextTidArray;
	}

	public void setNextTidArray(ArrayList<String> tids) {
		nextTidArray = tids;
	}

	public NextMarginListener getNextMarginListener() {
		return nextMarginListener;
	}

	/**
	 * Replaces the default listener, which only reports the last page.
	 */
	public void setNextMarginListener(NextMarginListener listener) {
		nextMarginListener = listener;
	}

	public void setNotifyDataSetChangedByNextTidListListener(NotifyDataSetChangedByNextTidListListener listener) {
		notifyListener = listener;
	}

	/**
	 * Tells the detail screen that the tid list was replaced.
	 */
	public void setNotifyDataSetChanged() {
		if (notifyListener != null) {
			notifyListener.notifyDataSetChangedByNextTidList();
		}
	}

	/**
	 * The list has no more pages.
	 */
	public void lastPage() {
		// The message says this is already the last article. It shows for 3000 ms.
		CustomToast.showToast(context, "已经是最后一篇了", 3000);
	}
}
