/*
 * Holds static lookup tables that the static initializer fills once, when the class is first used:
 * map pairs a key with one or more names, modclass pairs a short code with a model class, typeList
 * lists class names and TestAccount lists account names. The static methods only read these
 * tables, but each table is a public mutable collection, so any later change is seen by every
 * caller.
 */
package com.jalretix;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebContentMap {
	/**
	 * Keys match field names of the model classes, e.g. WebMsgList.wsm or WebSummaryMode.tid; the
	 * values are the names paired with them.
	 */
	public static HashMap<String, String> map = new HashMap<String, String>();
	/**
	 * Holds names in Class.getName() form, so a primitive such as int, whose name is "int", is not
	 * in the list.
	 */
	public static ArrayList<String> typeList = new ArrayList<String>();
	public static ArrayList<String> TestAccount = new ArrayList<String>();
	public static HashMap<String, Class> modclass = new HashMap<String, Class>();
	static {
		typeList.add(String.class.getName());
		typeList.add(Integer.class.getName());
		typeList.add(Double.class.getName());
		typeList.add(ArrayList.class.getName());
		// String[] is stored under its JVM name "[Ljava.lang.String;", which is what isType must
		// be given for a string array.
		typeList.add(String[].class.getName());
		// Several codes here also appear in map, e.g. "wsm" gives WebSummaryMode here and
		// "artlist,collectlist,contentList" in map.
		modclass.put("cim", CommentItemMode.class);
		modclass.put("mcim", MyCommentItemMode.class);
		modclass.put("wsm", WebSummaryMode.class);
		modclass.put("image", ImageListMode.class);
		modclass.put("sim", SpecialListMode.class);
		modclass.put("mmrl",MyMsgRemindItemMode.class);
		modclass.put("tm", TypeMode.class);
		modclass.put("fim",ForumItemMode.class);
		modclass.put("prl", ProblemReviewItemMode.class);
		modclass.put("frl", ForumRemindItemMode.class);
		modclass.put("dlm", ZhuantiListMode.class);
		modclass.put("urlm", UserRelationListItemMode.class);
		
		
		map.put("total", "total");
		map.put("limit", "limit");
		map.put("page_count", "pages");
		map.put("wsm", "artlist,collectlist,contentList");
		map.put("cim", "comlist");
		map.put("mcim", "comlist");
		map.put("mmrl", "comlist");
		map.put("fim", "artlist");
		map.put("prl", "repostlist");
		map.put("frl", "replylist");
		map.put("p_bests", "p_bests");
		map.put("daren_sim","spclist");
		map.put("list", "list");
		map.put("blacklist", "blacklist");
		map.put("userinfo","userinfo");
		map.put("relation","relation");
		
		map.put("tm", "");
		map.put("page", "curPage");
		map.put("sim", "spclist");
		map.put("cid", "cid");
		map.put("uface","uface");
		map.put("uid", "uid");
		map.put("f_pid", "f_pid");
		map.put("nickname","nickname");
		map.put("uname", "uname");
		map.put("avatar", "avatar");
		map.put("face", "uface");
		map.put("token", "token");
		// Some values hold several comma-separated names, e.g. "tid" gives "tid,weibo_id";
		// getValue returns the whole string without splitting it.
		map.put("tid", "tid,weibo_id");
		map.put("pid", "pid");
		map.put("pname", "pname");
		map.put("summary", "summary");
		map.put("detail", "detail");
		map.put("title", "title");
		map.put("date", "date,add_date");
		map.put("cover", "cover");
		map.put("model", "model");
		map.put("is_special", "is_special");
		map.put("verify", "verify");
		map.put("verify_img", "verify_img");
		map.put("verify_img_width", "verify_img_width");
		map.put("verify_img_height", "verify_img_height");
		map.put("follow_cnt", "follow_cnt");
		map.put("fans_cnt", "fans_cnt");
		map.put("autograph", "autograph");
		map.put("location",	"location");
		map.put("birthday","birthday");
		map.put("gender", "gender");
		map.put("image", "image");
		map.put("link_id", "link_id");
		map.put("link_url", "link_url");
		map.put("type", "type");
		map.put("click", "click");
		map.put("views", "views");
		map.put("reply", "reply");
		map.put("forward", "forward");
		map.put("like", "like");
		map.put("height", "height");
		map.put("width", "width");
		map.put("ext", "ext");
		map.put("path", "path");
		map.put("thumb", "thumb");
		map.put("thumb_small", "thumb_small");
		map.put("desc", "desc,slide_info");
		map.put("tag_id", "tag_id");
		map.put("tag_name", "tag_name");
		map.put("sequence", "sequence");
		map.put("tag", "tag");
		map.put("imglist", "imglist");
		map.put("source", "source");
		map.put("author", "author");
		map.put("allow_comment", "allow_comment");
		map.put("is_collect", "is_collect");
		// Several keys share a value, so the mapping can't be reversed: "src" and "path" both give
		// "path", and "href" and "link_url" both give "link_url".
		map.put("src", "path");
		map.put("href", "link_url");
		map.put("quot", "quot,quote");
		map.put("aid", "aid");
		map.put("brief", "brief");
		map.put("bests", "bests");
		map.put("sid", "sid");
		map.put("description", "description");
		map.put("poster", "poster");
		map.put("create_time", "create_time");
		map.put("author_uid", "author_uid");
		map.put("fid", "fid");
		map.put("fname", "fname");
		map.put("subject", "subject");
		map.put("content", "content");
		map.put("replies", "replies");
		map.put("digest", "digest");
		map.put("top", "top");
		map.put("add_date", "add_date");
		map.put("answer", "content");
		map.put("state", "best_reply");
		map.put("best_reply", "best_reply");
		map.put("t_subject", "t_subject");
		map.put("anonymous", "anonymous");
		
		map.put("posterWidth", "posterWidth");
		map.put("posterHeight", "posterHeight");
		map.put("thumbWidth", "thumbWidth");
		map.put("thumbHeight", "thumbHeight");
		
		
		map.put("index_recommend", "index_recommend");
		map.put("column_recommend", "column_recommend");
		TestAccount.add("tester1");
		TestAccount.add("tester2");
		TestAccount.add("tester3");
		TestAccount.add("tester4");
		TestAccount.add("tester5");
		TestAccount.add("tester6");
		
	}

	public static boolean containsKey(String key) {
		return map.containsKey(key);
	}

	public static boolean checkClass(String key) {
		return modclass.containsKey(key);
	}

	/**
	 * Returns null for a key that isn't in map; no value put here is null, so a null result means
	 * the key is absent.
	 */
	public static String getValue(String key) {
		return map.get(key);
	}

	/**
	 * Exact string match over the five names, e.g. "java.lang.Integer" gives true, but "int" or
	 * "java.lang.Long" gives false.
	 */
	public static boolean isType(String type) {
		return typeList.contains(type);
	}

	/**
	 * Overloads Object.getClass() rather than overriding it; returns null for a code not in
	 * modclass, which checkClass can test first.
	 */
	public static Class getClass(String type) {
		return modclass.get(type);
	}
	
	/**
	 * Scans TestAccount with equals; a null key returns false, because equals(null) is false for
	 * each of these strings.
	 */
	public static boolean checkTest(String key) {
		int length=TestAccount.size();
		for (int i = 0; i < length; i++) {
			if(TestAccount.get(i).equals(key)){
				return true;
			}
		}
		return false;
	}
}
