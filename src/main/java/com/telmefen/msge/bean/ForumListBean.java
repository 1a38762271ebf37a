/*
 * Builds a forum article page from a raw JSON string in its constructor. parserJson reads the
 * result flag and, on success, the page counters and the artlist array, passing each element to
 * parserItem, which copies keys one by one into a ForumItemMode. Parse errors are printed and
 * swallowed, so the caller always gets an object whose list holds the items parsed before any
 * error. The parser never fills the content field, which changes only through setContent.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumListBean extends BasicHttpResponse {
	public ForumListBeanC content;
	private int pages;
	private int curPage;
	/**
	 * Initialized at declaration, which runs before the constructor body, so parserJson can append
	 * to it and getForumItemList never returns null, even when parsing fails.
	 */
	private ArrayList<ForumItemMode> forumItemList = new ArrayList<ForumItemMode>();

	public ForumListBean(String forumList) {
		parserJson(forumList);
	}

	/**
	 * Each key has its own try block, so a missing or unreadable key leaves only that one field
	 * null and the remaining keys are still copied.
	 */
	private ForumItemMode parserItem(JSONObject itemObj) {
		ForumItemMode item = new ForumItemMode();
		try {
			item.pid = itemObj.getString("pid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.fid = itemObj.getString("fid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.fname = itemObj.getString("fname");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.tid = itemObj.getString("tid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.uid = itemObj.getString("uid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.uname = itemObj.getString("uname");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.nickname = itemObj.getString("nickname");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.uface = itemObj.getString("uface");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.verify = itemObj.getString("verify");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.verify_img = itemObj.getString("verify_img");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.verify_img_height = itemObj.getString("verify_img_height");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.verify_img_width = itemObj.getString("verify_img_width");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.subject = itemObj.getString("subject");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.content = itemObj.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.anonymous = itemObj.getString("anonymous");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.views = itemObj.getString("views");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.replies = itemObj.getString("replies");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.like = itemObj.getString("like");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.digest = itemObj.getString("digest");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.top = itemObj.getString("top");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			item.add_date = itemObj.getString("add_date");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// thumb and thumb_small share one try block, and getJSONArray throws when its key is
		// absent, so a missing thumb also leaves thumb_small unset.
		try {
			JSONArray array = itemObj.getJSONArray("thumb");
			if (array != null) {
				// Copies into a String array of the same length: ["a.jpg","b.jpg"] yields two
				// elements, and an empty JSON array yields a zero-length array.
				String[] thumbs = new String[array.length()];
				for (int i = 0; i < array.length(); i++) {
					thumbs[i] = array.getString(i);
				}
				item.thumb = thumbs;
			}
			array = itemObj.getJSONArray("thumb_small");
			if (array != null) {
				String[] thumbs = new String[array.length()];
				for (int i = 0; i < array.length(); i++) {
					thumbs[i] = array.getString(i);
				}
				item.thumb_small = thumbs;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

	private void parserJson(String forumListJsonData) {
		try {
			JSONObject mainObj = new JSONObject(forumListJsonData);
			// result is stored before isSucceed() is consulted, so the success test sees this
			// response's value.
			result = mainObj.getString("result");
			if (isSucceed()) {
				JSONObject contentObj = mainObj.getJSONObject("content");
				// getInt also accepts numeric strings, so "pages":"5" gives 5. A non-numeric value
				// throws, and parsing stops before artlist is read.
				pages = contentObj.getInt("pages");
				curPage = contentObj.getInt("curPage");
				JSONArray forumListArray = contentObj.getJSONArray("artlist");
				int len = forumListArray.length();
				// Items are appended in array order. An element that is not an object throws,
				// which ends the loop but keeps the items already added.
				for (int i = 0; i < len; i++) {
					forumItemList.add(parserItem(forumListArray.getJSONObject(i)));
				}
			} else {
				// On failure only msg is read, so pages and curPage stay 0 and the list stays
				// empty.
				msg = mainObj.getString("msg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public ForumListBeanC getContent() {
		return content;
	}

	public int getCurPage() {
		return curPage;
	}

	public ArrayList<ForumItemMode> getForumItemList() {
		return forumItemList;
	}

	public int getPages() {
		return pages;
	}

	public void setContent(ForumListBeanC content) {
		this.content = content;
	}
}
