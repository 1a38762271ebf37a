/*
 * Stand-in for the app's backend server, which cannot be had: the data and the logic of every
 * /api/ endpoint that ApiClient calls, held in memory and loaded from seed.json.
 * Replies use the envelope {"code":200,"result":"<code>","msg":"..","content":..}.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalretix.ErrorHashMap;

import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

final class Backend {
	static final String BASE = "http://127.0.0.1:" + StandinServer.PORT;
	static final int PAGE_SIZE = 20;
	private static final Type LIST = new TypeToken<List<Map<String, Object>>>() {}.getType();

	/** An error reply with an ErrorHashMap code. */
	static final class Fail extends RuntimeException {
		final int code;
		Fail(int code) { super(null, null, false, false); this.code = code; }
	}

	List<Map<String, Object>> users, articles, comments, specials, slides, ads, posts, follows,
			reminds, favorites, images = new ArrayList<>(), feedback = new ArrayList<>(),
			reports = new ArrayList<>(), clientInfo = new ArrayList<>();
	Map<String, Object> version;
	/** Region id -> name, the ids of the app's location wheels (assets/cityList.txt). */
	Map<String, String> regions;
	final Map<String, String> sessions = new HashMap<>(), smsCodes = new HashMap<>();
	final Set<String> verifiedPhones = new HashSet<>();
	final Map<String, byte[]> files = new HashMap<>();
	private final Random random = new Random();
	private int nextId = 1000;

	Backend(Path seed) throws Exception {
		JsonObject o;
		try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			o = new Gson().fromJson(r, JsonObject.class);
		}
		Gson g = new Gson();
		users = g.fromJson(o.get("users"), LIST);
		articles = g.fromJson(o.get("articles"), LIST);
		comments = g.fromJson(o.get("comments"), LIST);
		specials = g.fromJson(o.get("specials"), LIST);
		slides = g.fromJson(o.get("slides"), LIST);
		ads = g.fromJson(o.get("ads"), LIST);
		posts = g.fromJson(o.get("posts"), LIST);
		follows = g.fromJson(o.get("follows"), LIST);
		reminds = g.fromJson(o.get("reminds"), LIST);
		favorites = g.fromJson(o.get("favorites"), LIST);
		version = g.fromJson(o.get("version"), new TypeToken<Map<String, Object>>() {}.getType());
		regions = g.fromJson(o.get("regions"), new TypeToken<Map<String, String>>() {}.getType());
		sessions.putAll(g.<Map<String, String>>fromJson(o.get("sessions"), new TypeToken<Map<String, String>>() {}.getType()));
	}

	// ---------------------------------------------------------------- dispatch

	/** Answers one /api/ request with the envelope map, or null when the path is unknown. */
	Map<String, Object> handle(String path, Map<String, String> p, Map<String, StandinServer.Part> upload) {
		try {
			Object content = route(path, p, upload);
			if (content == NOT_FOUND) return null;
			return envelope(200, content);
		} catch (Fail f) {
			return envelope(f.code, new ArrayList<>());
		}
	}

	static Map<String, Object> envelope(int code, Object content) {
		String msg = code == 200 ? "" : ErrorHashMap.getString(code);
		return m("code", 200, "result", String.valueOf(code), "msg", msg == null ? "" : msg, "content", content);
	}

	private static final Object NOT_FOUND = new Object();

	private Object route(String path, Map<String, String> p, Map<String, StandinServer.Part> upload) {
		switch (path) {
		// article lists
		case "/api/article/index":
			return page(newest(where(articles, a -> "1".equals(a.get("index_recommend")))), p, "artlist", this::summary);
		case "/api/article/byTag":
			return page(newest(where(articles, a -> list(a, "tags").contains(p.get("tag")))), p, "artlist", this::summary);
		case "/api/article/byTagId":
			return page(newest(where(articles, a -> list(a, "tag_ids").contains(p.get("tag_id")))), p, "artlist", this::summary);
		case "/api/article/search": {
			String k = nz(p.get("keyword")).trim();
			if (k.isEmpty()) throw new Fail(124);
			return page(newest(where(articles, a -> s(a, "title").contains(k) || s(a, "summary").contains(k))), p, "artlist", this::summary);
		}
		case "/api/special/content": {
			// An empty sid (the 专题 list) means the articles of all specials, newest first.
			String sid = nz(p.get("sid"));
			Map<String, Object> sp = find(specials, "sid", sid);
			if (sp == null && !sid.isEmpty()) throw new Fail(129);
			List<Map<String, Object>> l = new ArrayList<>();
			if (sp != null) {
				for (String tid : list(sp, "articles")) add(l, find(articles, "tid", tid));
			} else {
				Set<String> tids = new HashSet<>();
				for (Map<String, Object> x : specials) tids.addAll(list(x, "articles"));
				l = newest(where(articles, a -> tids.contains(s(a, "tid"))));
			}
			return page(l, p, "contentList", this::summary);
		}
		case "/api/favorite/list": {
			String me = auth(p);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> f : newest(where(favorites, f -> me.equals(f.get("uid")))))
				add(l, find(articles, "tid", s(f, "tid")));
			return page(l, p, "collectlist", this::summary);
		}
		// articles
		case "/api/article/detail": {
			Map<String, Object> a = find(articles, "tid", p.get("tid"));
			if (a == null) throw new Fail(123);
			inc(a, "views");
			return detail(a, optAuth(p));
		}
		case "/api/article/like": {
			Map<String, Object> a = find(articles, "tid", p.get("tid"));
			if (a == null) throw new Fail(123);
			return m("like", inc(a, "like"));
		}
		case "/api/favorite/toggle": {
			String me = auth(p), tid = nz(p.get("tid"));
			if (find(articles, "tid", tid) == null) throw new Fail(123);
			Map<String, Object> f = first(favorites, x -> me.equals(x.get("uid")) && tid.equals(x.get("tid")));
			if (f != null) favorites.remove(f);
			else favorites.add(m("uid", me, "tid", tid, "date", now()));
			return m("is_collect", f != null ? "0" : "1");
		}
		// comments
		case "/api/comment/list":
			if (find(articles, "tid", p.get("tid")) == null) throw new Fail(123);
			return page(newest(where(comments, c -> s(c, "tid").equals(p.get("tid")))), p, "comlist", this::comment);
		case "/api/comment/add": {
			String me = auth(p), text = nz(p.get("content")).trim();
			Map<String, Object> a = find(articles, "tid", p.get("aid"));
			if (a == null) throw new Fail(123);
			if (text.isEmpty()) throw new Fail(126);
			Map<String, Object> q = "2".equals(p.get("type")) ? find(comments, "cid", p.get("cid")) : null;
			if ("2".equals(p.get("type")) && q == null) throw new Fail(124);
			Map<String, Object> c = m("cid", id(), "tid", s(a, "tid"), "uid", me, "detail", text, "date", now(), "quot_cid", q == null ? "" : s(q, "cid"));
			comments.add(c);
			if (q != null) remind(s(q, "uid"), me, "comment", s(c, "cid"));
			return comment(c);
		}
		case "/api/comment/delete": {
			String me = auth(p);
			Map<String, Object> c = find(comments, "cid", p.get("cid"));
			if (c == null || !me.equals(c.get("uid"))) throw new Fail(103);
			comments.remove(c);
			return m("cid", s(c, "cid"));
		}
		case "/api/comment/mine": {
			String me = auth(p);
			return page(newest(where(comments, c -> me.equals(c.get("uid")))), p, "comlist", this::myComment);
		}
		case "/api/comment/reminds":
			return remindPage(auth(p), p, Collections.singletonList("comment"), "comlist", this::commentRemind);
		// specials, ads, app
		case "/api/special/byTag":
			return page(where(specials, x -> list(x, "tags").contains(p.get("tag"))), p, "spclist", this::special);
		case "/api/special/byLabel":
			return page(where(specials, x -> s(x, "label").equals(p.get("label"))), p, "spclist", this::special);
		case "/api/slides": {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> x : slides) if ("1".equals(x.get("enable"))) l.add(x);
			return l;
		}
		case "/api/ads/launch": {
			Map<String, Object> ad = first(ads, x -> "launch".equals(x.get("kind")));
			if (ad == null) throw new Fail(131);
			return pick(ad, "path", "width", "height", "ext", "size", "summary");
		}
		case "/api/ads/find":
		case "/api/ads/answer": {
			String kind = path.substring(path.lastIndexOf('/') + 1);
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> x : ads)
				if (kind.equals(x.get("kind"))) l.add(pick(x, "id", "type", "sequence", "image", "link_id", "link_url", "click"));
			return l.isEmpty() ? l : m("list", l);
		}
		case "/api/app/version": {
			Map<String, Object> v = new LinkedHashMap<>(version);
			v.put("download_url", BASE + "/static/" + v.remove("file"));
			return v;
		}
		case "/api/app/clientInfo": {
			String key = nz(p.get("token")) + "|" + nz(p.get("device"));
			if (first(clientInfo, x -> key.equals(x.get("key"))) != null) throw new Fail(501);
			Map<String, Object> row = new LinkedHashMap<>(p);
			row.put("key", key);
			clientInfo.add(row);
			return new ArrayList<>();
		}
		case "/api/feedback": {
			if (nz(p.get("content")).trim().isEmpty()) throw new Fail(126);
			feedback.add(m("content", p.get("content"), "date", now()));
			return new ArrayList<>();
		}
		case "/api/user/report": {
			String me = auth(p);
			if (find(users, "uid", p.get("uid")) == null) throw new Fail(120);
			reports.add(m("from", me, "uid", p.get("uid"), "uname", p.get("uname"), "type", p.get("type"),
					"reason", p.get("reason"), "detail", p.get("detail"), "date", now()));
			return new ArrayList<>();
		}
		// forum
		case "/api/forum/list": {
			String me = optAuth(p);
			Predicate<Map<String, Object>> f = "2".equals(p.get("mode"))
					? x -> me != null && follows(me, s(x, "uid")) && !"1".equals(x.get("anonymous")) : x -> true;
			return page(newest(where(threads(), f)), p, "artlist", this::post);
		}
		case "/api/forum/userPosts": {
			String me = optAuth(p), uid = nz(p.get("uid"));
			return page(newest(where(threads(), x -> uid.equals(x.get("uid")) && (uid.equals(me) || !"1".equals(x.get("anonymous"))))), p, "artlist", this::post);
		}
		case "/api/forum/myAsks": {
			String me = auth(p);
			return page(newest(where(threads(), x -> me.equals(x.get("uid")))), p, "artlist", this::post);
		}
		case "/api/forum/myReplies": {
			String me = auth(p);
			Set<String> tids = new HashSet<>();
			for (Map<String, Object> x : posts) if (me.equals(x.get("uid")) && !isThread(x)) tids.add(s(x, "tid"));
			return page(newest(where(threads(), x -> tids.contains(s(x, "pid")))), p, "artlist", this::post);
		}
		case "/api/forum/post": {
			Map<String, Object> x = find(posts, "pid", p.get("pid"));
			if (x == null) throw new Fail(123);
			inc(x, "views");
			return post(x);
		}
		case "/api/forum/reposts": {
			String pid = nz(p.get("pid"));
			if (find(posts, "pid", pid) == null) throw new Fail(123);
			List<Map<String, Object>> l = where(posts, x -> pid.equals(x.get("tid")) && !isThread(x));
			l.sort(Comparator.comparing((Map<String, Object> x) -> !"1".equals(x.get("best_reply")))
					.thenComparingLong(x -> Long.parseLong(s(x, "date"))).thenComparingLong(x -> Long.parseLong(s(x, "pid"))));
			return page(l, p, "repostlist", this::post);
		}
		case "/api/forum/add": {
			String me = auth(p), text = nz(p.get("content")).trim();
			if (text.isEmpty()) throw new Fail(126);
			List<String> thumbs = new ArrayList<>();
			for (String iid : nz(p.get("image_ids")).split("[,|]")) {
				Map<String, Object> img = find(images, "image_id", iid.trim());
				if (img != null) thumbs.add(s(img, "url"));
			}
			String pid = id();
			Map<String, Object> x = newPost(pid, pid, me, text, p.get("anonymous"), "");
			x.put("thumbs", thumbs);
			return post(x);
		}
		case "/api/forum/reply":
		case "/api/forum/replyTo": {
			String me = auth(p), text = nz(p.get("content")).trim();
			Map<String, Object> t = find(posts, "pid", p.get("tid"));
			if (t == null || !isThread(t)) throw new Fail(123);
			if (text.isEmpty()) throw new Fail(126);
			Map<String, Object> q = path.endsWith("replyTo") ? find(posts, "pid", p.get("qid")) : null;
			if (path.endsWith("replyTo") && q == null) throw new Fail(124);
			Map<String, Object> x = newPost(id(), s(t, "pid"), me, text, p.get("anonymous"), q == null ? "" : s(q, "pid"));
			if (q != null) remind(s(q, "uid"), me, "quot", s(x, "pid"));
			if (q == null || !s(q, "uid").equals(s(t, "uid"))) remind(s(t, "uid"), me, "reply", s(x, "pid"));
			return post(x);
		}
		case "/api/forum/delete": {
			String me = auth(p);
			Map<String, Object> x = find(posts, "pid", p.get("pid"));
			if (x == null || !me.equals(x.get("uid"))) throw new Fail(103);
			if (isThread(x)) posts.removeIf(y -> s(x, "pid").equals(y.get("tid")));
			else posts.remove(x);
			return m("pid", s(x, "pid"));
		}
		case "/api/forum/best": {
			String me = auth(p);
			Map<String, Object> x = find(posts, "pid", p.get("pid"));
			if (x == null || isThread(x)) throw new Fail(124);
			Map<String, Object> t = find(posts, "pid", s(x, "tid"));
			if (t == null || !me.equals(t.get("uid"))) throw new Fail(128);
			if (!"1".equals(x.get("best_reply"))) {
				for (Map<String, Object> y : posts) if (s(t, "pid").equals(y.get("tid"))) y.put("best_reply", "0");
				x.put("best_reply", "1");
				Map<String, Object> u = find(users, "uid", s(x, "uid"));
				if (u != null) inc(u, "p_bests");
				remind(s(x, "uid"), me, "best", s(x, "pid"));
			}
			return post(x);
		}
		case "/api/forum/like": {
			Map<String, Object> x = find(posts, "pid", p.get("pid"));
			if (x == null) throw new Fail(123);
			return m("like", inc(x, "like"));
		}
		case "/api/forum/reminds":
			return remindPage(auth(p), p, Arrays.asList("reply", "quot", "best"), "replylist", this::forumRemind);
		case "/api/upload/image": {
			StandinServer.Part f = upload.get("file");
			if (f == null || f.data.length == 0) throw new Fail(124);
			String iid = id(), ext = f.filename.matches("(?i).*\\.(png|jpe?g|gif)$") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
			String name = "up" + iid + ext;
			files.put(name, f.data);
			Map<String, Object> img = m("image_id", iid, "image_name", name, "url", BASE + "/static/" + name);
			images.add(img);
			return img;
		}
		// users
		case "/api/user/login": {
			String acc = nz(p.get("account")).trim();
			Map<String, Object> u = first(users, x -> !acc.isEmpty() && (acc.equals(x.get("uname")) || acc.equals(x.get("email")) || acc.equals(x.get("phone"))));
			if (u == null) throw new Fail(120);
			if (!s(u, "password").equals(p.get("password"))) throw new Fail(122);
			return login(u);
		}
		case "/api/user/thirdLogin": {
			String platform = nz(p.get("platform")), token = nz(p.get("token"));
			if (platform.isEmpty() || token.isEmpty()) throw new Fail(124);
			String uname = platform + "_" + Integer.toHexString(token.hashCode());
			Map<String, Object> u = find(users, "uname", uname);
			if (u == null) u = newUser(uname, ("qq".equals(platform) ? "QQ用户" : "微博用户") + uname.substring(uname.length() - 4), "", "", "");
			return login(u);
		}
		case "/api/user/registerEmail": {
			String uname = nz(p.get("uname")).trim(), pwd = nz(p.get("password")), email = nz(p.get("email")).trim();
			checkName(uname);
			checkPassword(pwd);
			if (email.isEmpty()) throw new Fail(117);
			if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail(118);
			if (find(users, "email", email) != null) throw new Fail(119);
			return login(newUser(uname, uname, pwd, email, ""));
		}
		case "/api/user/sms":
		case "/api/user/pwdCode": {
			String phone = phone(p);
			boolean known = find(users, "phone", phone) != null;
			if (path.endsWith("sms") && known) throw new Fail(114);
			if (path.endsWith("pwdCode") && !known) throw new Fail(120);
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(phone, code);
			verifiedPhones.remove(phone);
			System.out.println("[standin.server] SMS code for " + phone + ": " + code);
			return new ArrayList<>();
		}
		case "/api/user/verifySms":
			checkCode(p);
			verifiedPhones.add(phone(p));
			return new ArrayList<>();
		case "/api/user/registerMobile": {
			String phone = phone(p), nick = nz(p.get("nickname")).trim(), pwd = nz(p.get("password"));
			if (!verifiedPhones.contains(phone)) throw new Fail(124);
			if (nick.isEmpty()) throw new Fail(110);
			checkPassword(pwd);
			if (find(users, "phone", phone) != null || find(users, "uname", phone) != null) throw new Fail(114);
			verifiedPhones.remove(phone);
			smsCodes.remove(phone);
			return login(newUser(phone, nick, pwd, "", phone));
		}
		case "/api/user/resetPwd": {
			checkCode(p);
			Map<String, Object> u = find(users, "phone", phone(p));
			if (u == null) throw new Fail(120);
			checkPassword(nz(p.get("password")));
			u.put("password", p.get("password"));
			smsCodes.remove(phone(p));
			verifiedPhones.remove(phone(p));
			return new ArrayList<>();
		}
		case "/api/user/info": {
			String me = optAuth(p), uid = nz(p.get("uid"));
			Map<String, Object> u = find(users, "uid", uid.isEmpty() ? me : uid);
			if (u == null) throw new Fail(120);
			Map<String, Object> info = pick(u, "uid", "uname", "nickname", "avatar", "verify", "verify_img", "p_bests", "autograph", "gender", "birthday", "location");
			info.put("follow_cnt", String.valueOf(where(follows, f -> s(u, "uid").equals(f.get("uid"))).size()));
			info.put("fans_cnt", String.valueOf(where(follows, f -> s(u, "uid").equals(f.get("fid"))).size()));
			info.put("relation", relation(me, s(u, "uid")));
			return m("userinfo", info);
		}
		case "/api/user/modify": {
			Map<String, Object> u = find(users, "uid", auth(p));
			String field = nz(p.get("field")), value = nz(p.get("value")).trim();
			if (!Arrays.asList("nickname", "gender", "birthday", "location", "autograph").contains(field)) throw new Fail(124);
			if (field.equals("nickname") && value.isEmpty()) throw new Fail(110);
			if (field.equals("gender") && !value.matches("[12]")) throw new Fail(124);
			// the location wheels send "provinceId|cityId"; it is kept as "province|city" names
			String[] ids = value.split("\\|");
			if (field.equals("location") && ids.length == 2 && regions.containsKey(ids[0]) && regions.containsKey(ids[1]))
				value = regions.get(ids[0]) + "|" + regions.get(ids[1]);
			u.put(field, value);
			return m(field, value);
		}
		case "/api/user/avatar": {
			Map<String, Object> u = find(users, "uid", auth(p));
			Map<String, Object> img = find(images, "image_id", p.get("image_id"));
			if (img == null) throw new Fail(124);
			u.put("avatar", s(img, "url"));
			return m("avatar", s(img, "url"));
		}
		case "/api/user/follow": {
			String me = auth(p), uid = nz(p.get("uid"));
			if (find(users, "uid", uid) == null) throw new Fail(120);
			if (uid.equals(me)) throw new Fail(128);
			Map<String, Object> f = first(follows, x -> me.equals(x.get("uid")) && uid.equals(x.get("fid")));
			if (f != null) follows.remove(f);
			else follows.add(m("uid", me, "fid", uid, "date", now()));
			return m("relation", relation(me, uid));
		}
		case "/api/user/relations": {
			String me = optAuth(p), uid = nz(p.get("uid")).isEmpty() ? me : p.get("uid");
			if (uid == null || find(users, "uid", uid) == null) throw new Fail(120);
			boolean fans = "getFans".equals(p.get("type"));
			if (!fans && !"getFollowed".equals(p.get("type"))) throw new Fail(124);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> f : newest(where(follows, x -> uid.equals(x.get(fans ? "fid" : "uid")))))
				add(l, find(users, "uid", s(f, fans ? "uid" : "fid")));
			return page(l, p, "blacklist", u -> {
				Map<String, Object> r = pick(u, "uid", "nickname", "avatar", "autograph", "verify", "verify_img");
				r.put("username", s(u, "uname"));
				r.put("relation", relation(me, s(u, "uid")));
				return r;
			});
		}
		case "/api/user/remindCount": {
			String me = auth(p);
			Map<String, Object> r = m("cnt", "0", "comment", "0", "reply", "0", "quot", "0", "bests", "0");
			int all = 0;
			for (String k : new String[] {"comment", "reply", "quot", "best"}) {
				String kind = k;
				int n = where(reminds, x -> me.equals(x.get("uid")) && kind.equals(x.get("kind")) && "0".equals(x.get("read"))).size();
				r.put(k.equals("best") ? "bests" : k, String.valueOf(n));
				all += n;
			}
			r.put("cnt", String.valueOf(all));
			return r;
		}
		default:
			return NOT_FOUND;
		}
	}

	// ---------------------------------------------------------------- accounts

	private String auth(Map<String, String> p) {
		String uid = sessions.get(nz(p.get("token")));
		if (uid == null || find(users, "uid", uid) == null) throw new Fail(127);
		return uid;
	}

	/** The caller's uid, or null for a guest (no token, or one that is not a session). */
	private String optAuth(Map<String, String> p) {
		String uid = sessions.get(nz(p.get("token")));
		return uid != null && find(users, "uid", uid) != null ? uid : null;
	}

	private Map<String, Object> login(Map<String, Object> u) {
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
		sessions.put(token, s(u, "uid"));
		Map<String, Object> info = pick(u, "uid", "uname", "nickname", "avatar", "email", "verify", "verify_img", "p_bests", "autograph", "reg_time");
		info.put("uface", s(u, "avatar"));
		info.put("token", token);
		info.put("sex", "1".equals(u.get("gender")) ? 1 : 0);
		info.put("relation", 0);
		info.put("follow_cnt", String.valueOf(where(follows, f -> s(u, "uid").equals(f.get("uid"))).size()));
		info.put("fans_cnt", String.valueOf(where(follows, f -> s(u, "uid").equals(f.get("fid"))).size()));
		return m("userinfo", info);
	}

	private Map<String, Object> newUser(String uname, String nick, String pwd, String email, String phone) {
		String uid = id();
		Map<String, Object> u = m("uid", uid, "uname", uname, "password", pwd, "nickname", nick, "email", email, "phone", phone,
				"gender", "2", "birthday", "", "location", "", "autograph", "", "avatar", BASE + "/static/avatar-" + uid + "-120x120.png",
				"verify", "0", "verify_img", "", "p_bests", "0", "reg_time", now());
		users.add(u);
		return u;
	}

	private void checkName(String n) {
		if (n.isEmpty()) throw new Fail(110);
		if (!n.matches("[\\w\\u4e00-\\u9fa5]+")) throw new Fail(111);
		if (n.length() < 3 || n.length() > 20) throw new Fail(112);
		if (n.toLowerCase().contains("admin") || n.contains("管理员")) throw new Fail(113);
		if (find(users, "uname", n) != null) throw new Fail(114);
	}

	private static void checkPassword(String pwd) {
		if (pwd.isEmpty()) throw new Fail(115);
		if (pwd.length() < 6 || pwd.length() > 16) throw new Fail(116);
	}

	private static String phone(Map<String, String> p) {
		String phone = nz(p.get("phone")).trim();
		if (!phone.matches("1\\d{10}")) throw new Fail(124);
		return phone;
	}

	private void checkCode(Map<String, String> p) {
		String code = smsCodes.get(phone(p));
		if (code == null || !code.equals(nz(p.get("code")).trim())) throw new Fail(124);
	}

	private boolean follows(String a, String b) {
		return first(follows, f -> a.equals(f.get("uid")) && b.equals(f.get("fid"))) != null;
	}

	/** "0" none, "1" the viewer follows uid, "2" both follow each other; "0" for a guest. */
	private String relation(String viewer, String uid) {
		if (viewer == null || !follows(viewer, uid)) return "0";
		return follows(uid, viewer) ? "2" : "1";
	}

	// ---------------------------------------------------------------- output shapes

	private Map<String, Object> summary(Map<String, Object> a) {
		Map<String, Object> r = pick(a, "tid", "title", "summary", "cover", "date", "model", "views", "like", "forward",
				"is_special", "index_recommend", "column_recommend", "uid");
		r.put("tag", list(a, "tags"));
		author(r, s(a, "uid"));
		r.put("reply", where(comments, c -> s(a, "tid").equals(c.get("tid"))).size());
		return r;
	}

	private Map<String, Object> detail(Map<String, Object> a, String me) {
		Map<String, Object> r = summary(a);
		r.putAll(pick(a, "detail", "source", "author", "allow_comment"));
		r.put("tag", String.join(",", list(a, "tags")));
		// imglist (the gallery) holds every picture; image only those attached that detail does not show inline.
		List<Object> imgs = new ArrayList<>(), attached = new ArrayList<>();
		for (String url : list(a, "images")) {
			String[] wh = StandinServer.size(url);
			imgs.add(m("path", url, "thumb", url, "desc", "", "width", wh[0], "height", wh[1], "ext", ".png", "alt", s(a, "title")));
			if (!s(a, "detail").contains(url)) attached.add(imgs.get(imgs.size() - 1));
		}
		r.put("image", attached);
		r.put("imglist", imgs);
		r.put("link_url", BASE + "/index.php?m=mobile&c=index&a=content&aid=" + s(a, "tid"));
		r.put("is_collect", me != null && first(favorites, f -> me.equals(f.get("uid")) && s(a, "tid").equals(f.get("tid"))) != null ? 1 : 0);
		return r;
	}

	private void author(Map<String, Object> r, String uid) {
		Map<String, Object> u = find(users, "uid", uid);
		r.put("uid", uid);
		r.put("uname", u == null ? "" : s(u, "uname"));
		r.put("nickname", u == null ? "" : s(u, "nickname"));
		r.put("avatar", u == null ? "" : s(u, "avatar"));
		r.put("uface", u == null ? "" : s(u, "avatar"));
		r.put("verify", u == null ? "0" : s(u, "verify"));
		r.put("verify_img", u == null ? "" : s(u, "verify_img"));
	}

	private Map<String, Object> comment(Map<String, Object> c) {
		Map<String, Object> r = pick(c, "cid", "tid", "detail", "date");
		author(r, s(c, "uid"));
		r.put("status", "1");
		Map<String, Object> q = find(comments, "cid", s(c, "quot_cid"));
		r.put("type", q == null ? "1" : "2");
		if (q != null) {
			Map<String, Object> qr = pick(q, "cid", "detail", "date");
			author(qr, s(q, "uid"));
			r.put("quot", qr);
		}
		return r;
	}

	private Map<String, Object> myComment(Map<String, Object> c) {
		Map<String, Object> r = comment(c);
		Map<String, Object> a = find(articles, "tid", s(c, "tid"));
		if (a != null) r.put("quot", m("aid", s(a, "tid"), "title", s(a, "title"), "brief", s(a, "summary")));
		else r.remove("quot");
		return r;
	}

	private Map<String, Object> commentRemind(Map<String, Object> c) {
		Map<String, Object> r = comment(c);
		Map<String, Object> a = find(articles, "tid", s(c, "tid"));
		r.put("title", a == null ? "" : s(a, "title"));
		return r;
	}

	private Map<String, Object> special(Map<String, Object> x) {
		return pick(x, "sid", "title", "description", "poster", "thumb", "create_time", "author_uid", "author",
				"thumbWidth", "thumbHeight", "posterWidth", "posterHeight");
	}

	private Map<String, Object> post(Map<String, Object> x) {
		Map<String, Object> r = pick(x, "pid", "tid", "subject", "content", "date", "like", "views", "fid", "fname", "digest", "top", "best_reply");
		author(r, s(x, "uid"));
		r.put("anonymous", "1".equals(x.get("anonymous")) ? 1 : 0);
		r.put("add_date", s(x, "date"));
		r.put("replies", String.valueOf(where(posts, y -> s(x, "pid").equals(y.get("tid")) && !isThread(y)).size()));
		r.put("thumb", list(x, "thumbs"));
		r.put("thumb_small", list(x, "thumbs"));
		Map<String, Object> q = find(posts, "pid", s(x, "quote_pid"));
		if (q != null) {
			Map<String, Object> qr = pick(q, "pid", "content", "date");
			author(qr, s(q, "uid"));
			qr.put("anonymous", "1".equals(q.get("anonymous")) ? 1 : 0);
			r.put("quote", qr);
		}
		return r;
	}

	private Map<String, Object> forumRemind(Map<String, Object> x) {
		Map<String, Object> r = post(x);
		Map<String, Object> t = find(posts, "pid", s(x, "tid"));
		r.put("t_subject", t == null ? "" : s(t, "subject"));
		r.put("state", s(x, "best_reply"));
		r.put("anonymous", s(x, "anonymous"));
		Map<String, Object> q = find(posts, "pid", s(x, "quote_pid"));
		if (q == null) q = t;
		if (q != null) {
			Map<String, Object> qr = pick(q, "pid", "content", "date", "anonymous", "best_reply", "subject");
			author(qr, s(q, "uid"));
			r.put("quote", qr);
		}
		return r;
	}

	// ---------------------------------------------------------------- forum and reminds

	private static boolean isThread(Map<String, Object> x) {
		return s(x, "pid").equals(s(x, "tid"));
	}

	private List<Map<String, Object>> threads() {
		return where(posts, Backend::isThread);
	}

	private Map<String, Object> newPost(String pid, String tid, String uid, String text, String anon, String quote) {
		Map<String, Object> x = m("pid", pid, "tid", tid, "uid", uid, "subject", text.length() > 16 ? text.substring(0, 16) : text,
				"content", text, "anonymous", "1".equals(anon) ? "1" : "0", "date", now(), "like", "0", "views", "0",
				"thumbs", new ArrayList<String>(), "quote_pid", quote, "best_reply", "0", "fid", "1", "fname", "闺蜜圈", "digest", "0", "top", "0");
		posts.add(x);
		return x;
	}

	private void remind(String to, String from, String kind, String ref) {
		if (!to.equals(from)) reminds.add(m("id", id(), "uid", to, "kind", kind, "ref", ref, "read", "0", "date", now()));
	}

	/** Lists the reminds of the given kinds (newest first), marks the listed ones read; "123" when there are none. */
	private Map<String, Object> remindPage(String me, Map<String, String> p, List<String> kinds, String key,
			Function<Map<String, Object>, Map<String, Object>> shape) {
		List<Map<String, Object>> rs = newest(where(reminds, x -> me.equals(x.get("uid")) && kinds.contains(s(x, "kind"))));
		List<Map<String, Object>> items = new ArrayList<>();
		for (Map<String, Object> x : rs) {
			Map<String, Object> ref = "comment".equals(x.get("kind")) ? find(comments, "cid", s(x, "ref")) : find(posts, "pid", s(x, "ref"));
			if (ref != null) { items.add(ref); x.put("read", "1"); }
		}
		if (items.isEmpty()) throw new Fail(123);
		return page(items, p, key, shape);
	}

	// ---------------------------------------------------------------- helpers

	private Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p, String key,
			Function<Map<String, Object>, Map<String, Object>> shape) {
		int limit = Math.max(1, num(p.get("limit") != null ? p.get("limit") : p.get("size"), PAGE_SIZE));
		int page = Math.max(1, num(p.get("page"), 1)), n = all.size();
		List<Object> items = new ArrayList<>();
		for (int i = (page - 1) * limit; i < Math.min(n, page * limit); i++) items.add(shape.apply(all.get(i)));
		return m("curPage", page, "pages", Math.max(1, (n + limit - 1) / limit), "total", n, "limit", limit, key, items);
	}

	private static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
		l.sort(Comparator.comparingLong((Map<String, Object> x) -> Long.parseLong(s(x, "date"))).reversed());
		return l;
	}

	private static List<Map<String, Object>> where(List<Map<String, Object>> l, Predicate<Map<String, Object>> f) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> x : l) if (f.test(x)) r.add(x);
		return r;
	}

	private static Map<String, Object> first(List<Map<String, Object>> l, Predicate<Map<String, Object>> f) {
		for (Map<String, Object> x : l) if (f.test(x)) return x;
		return null;
	}

	static Map<String, Object> find(List<Map<String, Object>> l, String key, String value) {
		return value == null || value.isEmpty() ? null : first(l, x -> value.equals(x.get(key)));
	}

	private static void add(List<Map<String, Object>> l, Map<String, Object> x) {
		if (x != null) l.add(x);
	}

	/** Copies the named fields, sending "" for a missing one (never JSON null). */
	private static Map<String, Object> pick(Map<String, Object> x, String... keys) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (String k : keys) r.put(k, x.get(k) == null ? "" : x.get(k));
		return r;
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	@SuppressWarnings("unchecked")
	private static List<String> list(Map<String, Object> x, String key) {
		Object v = x.get(key);
		return v instanceof List ? (List<String>) v : new ArrayList<>();
	}

	private static String s(Map<String, Object> x, String key) {
		Object v = x.get(key);
		return v == null ? "" : v.toString();
	}

	private static String nz(String v) {
		return v == null ? "" : v;
	}

	private static int num(String v, int dflt) {
		try { return Integer.parseInt(v.trim()); } catch (Exception e) { return dflt; }
	}

	private static String inc(Map<String, Object> x, String key) {
		String v = String.valueOf(num(s(x, key), 0) + 1);
		x.put(key, v);
		return v;
	}

	private String id() {
		return String.valueOf(nextId++);
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
