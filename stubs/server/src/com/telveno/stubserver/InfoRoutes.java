// Part of the stand-in back-end server (see StubServer): information channels, articles, search, sharing.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seed lists (data/information.json): info_channels (type "1" is the recommend page), info_hot_words,
 * info_slides, info_publishers, info_articles (channel_id, cover_type 0 text / 1 one picture / 2
 * three, is_recomment, status 0 = taken offline, click_num and like_num as seeded), promotes. The
 * oversea advice routes read ovs_articles (type 1 success case, 2 policy) and ovs_projects, seeded
 * by the projects group. Made here: article_likes / article_collects {id, user_id, article_id,
 * add_time} for information articles, ovs_article_likes / ovs_article_collects the same for advice
 * articles, share_logs {channel, share_url, user_id}, share_points {user_id, type, points}.
 */
class InfoRoutes {

    static final int PAGE = 5;
    static final int SHARE_POINTS = 10;

    static void register(StubServer s) {
        s.route("information/navlist", p -> StubServer.ok(s.list("info_channels")));

        s.route("information/hotSearch", p -> {
            JSONArray words = new JSONArray();
            for (Object w : s.list("info_hot_words")) {
                JSONObject o = new JSONObject();
                o.put("hot_word", w);
                words.add(o);
            }
            JSONObject data = new JSONObject();
            data.put("list", words);
            return StubServer.ok(data);
        });

        // 推荐页: 轮播和推荐文章
        s.route("information/index", p -> {
            JSONObject data = new JSONObject();
            data.put("slide_list", s.list("info_slides"));
            JSONArray recommended = new JSONArray();
            for (JSONObject a : online(s, null)) {
                if (a.getIntValue("is_recomment") == 1) {
                    recommended.add(row(s, a));
                }
            }
            data.put("article_list", recommended);
            return StubServer.ok(data);
        });

        // 频道页: 频道里推荐的文章, 和其余文章里点击最多的两篇
        s.route("information/category", p -> {
            List<JSONObject> others = new ArrayList<>();
            JSONArray recommend = new JSONArray();
            for (JSONObject a : online(s, p.get("id"))) {
                if (a.getIntValue("is_recomment") == 1) {
                    recommend.add(row(s, a));
                } else {
                    others.add(a);
                }
            }
            others.sort((a, b) -> b.getIntValue("click_num") - a.getIntValue("click_num"));
            JSONArray hot = new JSONArray();
            for (JSONObject a : others.subList(0, Math.min(2, others.size()))) {
                hot.add(row(s, a));
            }
            JSONObject data = new JSONObject();
            data.put("recommend_list", recommend);
            data.put("hot_list", hot);
            return StubServer.ok(data);
        });

        // 文章列表: id 为频道 (空为全部), keywords 搜标题, 每页 PAGE 篇, 最新的在前
        s.route("information/articlelist", p -> {
            String keywords = p.get("keywords");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : online(s, p.get("id"))) {
                if (keywords == null || keywords.isEmpty() || a.getString("title").contains(keywords)) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> b.getString("release_time").compareTo(a.getString("release_time")));
            int page = page(p.get("page"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, found.size()); i++) {
                list.add(row(s, found.get(i)));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("count", found.size());
            data.put("next_page", page * PAGE < found.size() ? String.valueOf(page + 1) : "");
            return StubServer.ok(data);
        });

        s.route("information/article_detail", p -> {
            JSONObject a = s.find("info_articles", "id", p.get("id"));
            if (a == null || a.getIntValue("status") != 1) {
                return StubServer.fail("该资讯已下线");
            }
            a.put("click_num", a.getIntValue("click_num") + 1);
            JSONObject user = s.userOf(p);
            JSONObject publisher = s.find("info_publishers", "id", a.getString("publisher_id"));
            JSONObject info = new JSONObject();
            info.put("title", a.getString("title"));
            info.put("article_url", "http://m.shop.example/information/article/" + a.getIntValue("id"));
            info.put("release_time", a.getString("release_time"));
            info.put("editor_message", a.getString("editor_message"));
            info.put("origin_name", a.getString("origin_name"));
            info.put("is_liked", mine(s, "article_likes", user, a) ? 1 : 0);
            info.put("like_num_count", likeCount(s, "article_likes", a, "like_num"));
            info.put("is_collect", mine(s, "article_collects", user, a) ? 1 : 0);
            if (publisher != null) {
                JSONObject pub = new JSONObject();
                pub.put("name", publisher.getString("name"));
                pub.put("avatar", publisher.getString("avatar"));
                pub.put("slogan", publisher.getString("slogan"));
                info.put("publisher_info", pub);
            }
            JSONArray others = new JSONArray();
            for (JSONObject o : online(s, a.getString("channel_id"))) {
                if (o.getIntValue("id") != a.getIntValue("id") && others.size() < 3) {
                    JSONObject other = new JSONObject();
                    other.put("id", o.getIntValue("id"));
                    other.put("title", o.getString("title"));
                    other.put("thumb", cover(o));
                    others.add(other);
                }
            }
            JSONObject data = new JSONObject();
            data.put("article_info", info);
            data.put("project_info", projects(s, a.getString("project_ids")));
            data.put("other_article_info", others);
            data.put("share_info", share(a.getString("title"), a.getString("editor_message"), cover(a),
                    "http://m.shop.example/information/detail/" + a.getIntValue("id")));
            return StubServer.ok(data);
        });

        // 文章下线时的推荐: 其他推荐文章
        s.route("information/recommend_article", p -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : online(s, null)) {
                if (a.getIntValue("is_recomment") == 1 && !String.valueOf(a.getIntValue("id")).equals(p.get("id"))) {
                    JSONObject r = row(s, a);
                    r.put("thumb", cover(a));
                    list.add(r);
                }
            }
            return StubServer.ok(list);
        });

        // status: 1 点赞, 0 取消
        s.route("information/add_article_cancel_liked", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject a = s.find("info_articles", "id", p.get("article_id"));
            if (a == null) {
                return StubServer.fail("资讯不存在");
            }
            boolean like = "1".equals(p.get("status"));
            mark(s, "article_likes", user, a, like);
            return likeAnswer(s, "article_likes", a, "like_num", like);
        });

        s.route("information/add_collect", p -> collect(s, "info_articles", "article_collects", p, true));
        s.route("information/cancel_collect", p -> collect(s, "info_articles", "article_collects", p, false));

        // 海外资讯 (成功案例 type 1, 政策 type 2), 每页 PAGE 篇
        s.route("ovsadvice/ovsadvice_advice", p -> {
            String type = p.get("article_type");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : s.list("ovs_articles")) {
                JSONObject a = (JSONObject) o;
                if (type == null || type.isEmpty() || type.equals(a.getString("type"))) {
                    found.add(a);
                }
            }
            int page = page(p.get("page"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, found.size()); i++) {
                list.add(advice(s, found.get(i)));
            }
            JSONObject data = new JSONObject();
            data.put("ovsadvice_advice", list);
            data.put("total", found.size());
            data.put("next_page", page * PAGE < found.size() ? String.valueOf(page + 1) : "");
            return StubServer.ok(data);
        });

        s.route("ovsadvice/ovsadvice_detail", p -> {
            JSONObject a = s.find("ovs_articles", "id", p.get("article_id"));
            if (a == null) {
                return StubServer.fail("资讯不存在");
            }
            a.put("views", a.getIntValue("views") + 1);
            JSONObject user = s.userOf(p);
            JSONObject info = advice(s, a);
            info.put("add_time", a.getString("date"));
            info.put("article_url", "http://m.shop.example/oversea/article/" + a.getIntValue("id"));
            info.put("is_liked", mine(s, "ovs_article_likes", user, a) ? 1 : 0);
            info.put("is_collect", mine(s, "ovs_article_collects", user, a) ? 1 : 0);
            JSONArray others = new JSONArray();
            for (Object o : s.list("ovs_articles")) {
                JSONObject other = (JSONObject) o;
                if (other != a && other.getIntValue("type") == a.getIntValue("type") && others.size() < 3) {
                    others.add(advice(s, other));
                }
            }
            JSONObject data = new JSONObject();
            data.put("article_info", info);
            data.put("project_info", projects(s, a.getString("project_ids")));
            data.put("other_article_info", others);
            data.put("share_info", share(a.getString("title"), a.getString("title"), a.getString("thumb"),
                    "http://m.shop.example/overseaservice/articledetail/" + a.getIntValue("id")));
            return StubServer.ok(data);
        });

        // 推荐: 同一类型 (article_type) 的其他文章
        s.route("ovsadvice/recommend_article", p -> {
            JSONArray list = new JSONArray();
            for (Object o : s.list("ovs_articles")) {
                JSONObject a = (JSONObject) o;
                if (!String.valueOf(a.getIntValue("id")).equals(p.get("id")) && a.getString("type").equals(p.get("article_type"))) {
                    list.add(advice(s, a));
                }
            }
            return StubServer.ok(list);
        });

        // status 是点之前的状态: 0 (未赞) 点赞, 否则取消
        s.route("ovsadvice/add_article_cancel_liked", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject a = s.find("ovs_articles", "id", p.get("article_id"));
            if (a == null) {
                return StubServer.fail("资讯不存在");
            }
            boolean like = "0".equals(p.get("status"));
            mark(s, "ovs_article_likes", user, a, like);
            return likeAnswer(s, "ovs_article_likes", a, "liked", like);
        });

        s.route("ovsadvice/add_collect", p -> collect(s, "ovs_articles", "ovs_article_collects", p, true));
        s.route("ovsadvice/cancel_collect", p -> collect(s, "ovs_articles", "ovs_article_collects", p, false));

        // 分享渠道统计
        s.route("cps/shareurl_channel_log", p -> {
            JSONObject log = new JSONObject(true);
            log.put("channel", p.get("channel"));
            log.put("share_url", p.get("share_url"));
            JSONObject user = s.userOf(p);
            log.put("user_id", user == null ? null : user.get("id"));
            s.list("share_logs").add(log);
            return StubServer.ok(null);
        });

        // 分享成功送积分
        s.route("rpcucenter/share_get_points", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject points = new JSONObject(true);
            points.put("user_id", user.get("id"));
            points.put("type", p.get("type"));
            points.put("points", SHARE_POINTS);
            s.list("share_points").add(points);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "分享成功，获得" + SHARE_POINTS + "积分");
            return answer;
        });

        // 专题文章的分享信息
        s.route("rpchome/promote_share", p -> {
            JSONObject promote = s.find("promotes", "id", p.get("id"));
            return promote == null ? StubServer.fail("专题不存在") : StubServer.ok(promote);
        });
    }

    static int page(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Online information articles, of one channel when channelId is given. */
    static List<JSONObject> online(StubServer s, String channelId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("info_articles")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("status") == 1
                    && (channelId == null || channelId.isEmpty() || channelId.equals(a.getString("channel_id")))) {
                out.add(a);
            }
        }
        return out;
    }

    /** An article as the lists show it. */
    static JSONObject row(StubServer s, JSONObject a) {
        JSONObject r = new JSONObject(true);
        for (String key : new String[]{"id", "title", "channel_id", "cover_type", "cover_pic_arr", "label",
                "release_time", "click_num", "is_recomment"}) {
            r.put(key, a.get(key));
        }
        r.put("click_num_str", a.getIntValue("click_num") + "阅读");
        JSONObject publisher = s.find("info_publishers", "id", a.getString("publisher_id"));
        r.put("publisher_name", publisher == null ? "" : publisher.getString("name"));
        return r;
    }

    static String cover(JSONObject a) {
        JSONArray pics = a.getJSONArray("cover_pic_arr");
        return pics == null || pics.isEmpty() ? "" : pics.getString(0);
    }

    /** An advice article as its list and detail show it. */
    static JSONObject advice(StubServer s, JSONObject a) {
        JSONObject r = new JSONObject(true);
        r.put("id", a.getIntValue("id"));
        r.put("article_type_id", a.getIntValue("type"));
        r.put("title", a.getString("title"));
        r.put("thumb", a.getString("thumb"));
        r.put("views", a.getIntValue("views"));
        r.put("liked", likeCount(s, "ovs_article_likes", a, "liked"));
        r.put("name", a.getString("name"));
        r.put("country_ids", a.getString("country_ids"));
        r.put("project_ids", a.getString("project_ids"));
        String ids = a.getString("project_ids");
        JSONObject project = ids == null || ids.isEmpty() ? null : s.find("ovs_projects", "project_id", ids.split(",")[0]);
        r.put("project_title", project == null ? "" : project.getString("project_title"));
        return r;
    }

    /** The projects of a comma list of project ids, with their labels joined into one string. */
    static JSONArray projects(StubServer s, String ids) {
        JSONArray out = new JSONArray();
        if (ids == null || ids.isEmpty()) {
            return out;
        }
        for (String id : ids.split(",")) {
            JSONObject pr = s.find("ovs_projects", "project_id", id.trim());
            if (pr != null) {
                JSONObject r = new JSONObject(true);
                r.put("project_id", pr.getIntValue("project_id"));
                r.put("project_title", pr.getString("project_title"));
                r.put("project_img", pr.getString("project_img"));
                Object label = pr.get("label");
                r.put("label", label instanceof JSONArray ? String.join(" ", ((JSONArray) label).toJavaList(String.class)) : label);
                r.put("invest_amount", pr.getString("invest_amount"));
                out.add(r);
            }
        }
        return out;
    }

    static JSONObject share(String title, String content, String image, String url) {
        JSONObject share = new JSONObject(true);
        share.put("share_title", title);
        share.put("share_content", content == null || content.isEmpty() ? title : content);
        share.put("share_images", image);
        share.put("share_url", url);
        return share;
    }

    static JSONObject markOf(StubServer s, String list, JSONObject user, JSONObject a) {
        if (user == null) {
            return null;
        }
        for (Object o : s.list(list)) {
            JSONObject m = (JSONObject) o;
            if (String.valueOf(m.get("user_id")).equals(String.valueOf(user.get("id")))
                    && m.getIntValue("article_id") == a.getIntValue("id")) {
                return m;
            }
        }
        return null;
    }

    static boolean mine(StubServer s, String list, JSONObject user, JSONObject a) {
        return markOf(s, list, user, a) != null;
    }

    /** Adds or removes the user's like or collect of the article. */
    static void mark(StubServer s, String list, JSONObject user, JSONObject a, boolean on) {
        JSONObject m = markOf(s, list, user, a);
        if (on && m == null) {
            m = new JSONObject(true);
            int id = 0;
            for (Object o : s.list(list)) {
                id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            }
            m.put("id", id + 1);
            m.put("user_id", user.get("id"));
            m.put("article_id", a.getIntValue("id"));
            m.put("add_time", System.currentTimeMillis() / 1000);
            s.list(list).add(m);
        } else if (!on && m != null) {
            s.list(list).remove(m);
        }
    }

    /** The seeded count plus the stored likes. */
    static int likeCount(StubServer s, String list, JSONObject a, String seededKey) {
        int count = a.getIntValue(seededKey);
        for (Object o : s.list(list)) {
            if (((JSONObject) o).getIntValue("article_id") == a.getIntValue("id")) {
                count++;
            }
        }
        return count;
    }

    static JSONObject likeAnswer(StubServer s, String list, JSONObject a, String seededKey, boolean like) {
        JSONObject data = new JSONObject();
        data.put("count", likeCount(s, list, a, seededKey));
        data.put("status", like ? 1 : 0);
        JSONObject answer = StubServer.ok(data);
        answer.put("result_msg", like ? "点赞成功" : "已取消点赞");
        return answer;
    }

    static JSONObject collect(StubServer s, String articles, String list, Map<String, String> p, boolean on) {
        JSONObject user = s.userOf(p);
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        JSONObject a = s.find(articles, "id", p.get("id"));
        if (a == null) {
            return StubServer.fail("资讯不存在");
        }
        mark(s, list, user, a, on);
        JSONObject answer = StubServer.ok(null);
        answer.put("result_msg", on ? "收藏成功" : "已取消收藏");
        return answer;
    }
}
