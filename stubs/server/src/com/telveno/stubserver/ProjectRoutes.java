// Part of the stand-in back-end server (see StubServer): service projects, immigration services, countries, appointments.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * Seed lists (data/projects.json): ovs_catas (categories: parent_id 0 for the top ones, which are
 * also the questions' service types, with the countries a question may name: question_country_ids),
 * ovs_countries, ovs_projects (label a list; images, attrs, advantages, contents and, for a fund,
 * agreement texts per project; status 0 = off the shelf), ovs_articles (type 1 success case, 2
 * policy; project_ids / country_ids comma lists). Reads the list "questions" of
 * data/experts_questions.json (country_id, cata_id: a top category) and the service's contacts
 * "service_info" of data/user_center.json. Made here: project_collects {id, user_id, project_id,
 * add_time}, country_likes {user_id, c_id}, phone_codes {mobile_phone, code}, appointments (the
 * fields of an appointment detail plus user_id).
 */
class ProjectRoutes {

    static final int PROJECT_PAGE = 5;
    static final int COUNTRY_PAGE = 4;

    static void register(StubServer s) {
        // 服务项目列表：按国家、父分类、子分类筛选（0 为不限），分页
        s.route("ovsproject/ovsproject_list", p -> {
            int country = num(p, "country_id"), parent = num(p, "parent_id"), cata = num(p, "cata_id");
            JSONArray found = new JSONArray();
            for (Object o : s.list("ovs_projects")) {
                JSONObject pr = (JSONObject) o;
                if ((country == 0 || pr.getIntValue("c_id") == country)
                        && (parent == 0 || pr.getIntValue("parent_cata_id") == parent)
                        && (cata == 0 || pr.getIntValue("cata_id") == cata)) {
                    found.add(listItem(pr));
                }
            }
            JSONObject data = page(found, num(p, "page"), PROJECT_PAGE, "ovsproject_project");
            JSONArray tops = new JSONArray();
            JSONArray subs = new JSONArray();
            subs.add(option(0, "全部"));
            tops.add(option(0, "全部"));
            for (Object o : s.list("ovs_catas")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("parent_id") == 0) {
                    tops.add(option(c.getIntValue("id"), c.getString("name")));
                } else if (c.getIntValue("parent_id") == parent) {
                    subs.add(option(c.getIntValue("id"), c.getString("name")));
                }
            }
            JSONArray countries = new JSONArray();
            countries.add(option(0, "全部"));
            for (Object o : s.list("ovs_countries")) {
                JSONObject c = (JSONObject) o;
                countries.add(option(c.getIntValue("c_id"), c.getString("name")));
            }
            // separate objects: a JSON answer that holds one object twice is written with "$ref"
            JSONArray overseasCata = new JSONArray();
            for (Object o : tops.subList(1, tops.size())) {
                overseasCata.add(((JSONObject) o).clone());
            }
            data.put("overseas_cata", overseasCata);
            data.put("filter_data", Arrays.asList(filter("国家", countries), filter("服务类型", tops), filter("项目分类", subs)));
            data.put("country_id", country);
            data.put("parent_id", parent);
            data.put("cata_id", cata);
            return StubServer.ok(data);
        });

        // 项目详情：预约人数与收藏状态来自已存的预约和收藏
        s.route("ovsproject/ovsproject_detail", p -> {
            JSONObject pr = s.find("ovs_projects", "project_id", String.valueOf(num(p, "project_id")));
            if (pr == null) {
                return StubServer.fail("项目不存在");
            }
            JSONObject user = s.userOf(p);
            JSONObject info = listItem(pr);
            info.put("label", pr.get("label"));
            info.put("is_fund", pr.getIntValue("is_fund"));
            info.put("agreement_name", pr.get("agreement_name"));
            info.put("agreement_content", pr.get("agreement_content"));
            info.put("agreement_notice", pr.get("agreement_notice"));
            JSONObject data = new JSONObject(true);
            data.put("project_info", info);
            JSONObject share = new JSONObject(true);
            share.put("share_title", pr.getString("project_title"));
            share.put("share_content", pr.getString("project_desc"));
            share.put("share_images", pr.getString("project_img"));
            share.put("share_url", "http://m.shop.example/oversea/project/" + pr.getIntValue("project_id"));
            data.put("share_info", share);
            data.put("project_images", pr.get("images"));
            data.put("appoint_url", "http://m.shop.example/oversea/fund/" + pr.getIntValue("project_id"));
            JSONArray attrs = new JSONArray();
            for (Object o : pr.getJSONArray("attrs")) {
                JSONObject a = (JSONObject) ((JSONObject) o).clone();
                a.put("project_id", pr.getIntValue("project_id"));
                attrs.add(a);
            }
            data.put("project_attr", attrs);
            JSONArray advantages = new JSONArray();
            for (Object o : pr.getJSONArray("advantages")) {
                JSONObject a = new JSONObject();
                a.put("advantage_desc", o);
                advantages.add(a);
            }
            data.put("project_advantage", advantages);
            data.put("project_content", pr.get("contents"));
            data.put("bespeak_info", bespeak(s, pr));
            JSONArray hot = new JSONArray();
            for (Object o : s.list("ovs_projects")) {
                JSONObject other = (JSONObject) o;
                if (other != pr && other.getIntValue("is_hot") == 1 && other.getIntValue("parent_cata_id") == pr.getIntValue("parent_cata_id")) {
                    hot.add(listItem(other));
                }
            }
            data.put("hot_project", hot);
            data.put("project_advice", articles(s, "project_ids", pr.getIntValue("project_id"), 0));
            data.put("online_info", online(s));
            data.put("is_collect", user != null && collectOf(s, user, pr.getIntValue("project_id")) != null ? 1 : 0);
            return StubServer.ok(data);
        });

        // 猜你喜欢：同一大类的其他项目
        s.route("ovsproject/recommend_project", p -> {
            JSONObject pr = s.find("ovs_projects", "project_id", String.valueOf(num(p, "id")));
            JSONArray list = new JSONArray();
            for (Object o : s.list("ovs_projects")) {
                JSONObject other = (JSONObject) o;
                if (other != pr && other.getIntValue("status") == 1
                        && (pr == null || other.getIntValue("parent_cata_id") == pr.getIntValue("parent_cata_id"))) {
                    list.add(listItem(other));
                }
            }
            return StubServer.ok(list);
        });

        s.route("ovsproject/add_collect", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            int id = num(p, "id");
            if (s.find("ovs_projects", "project_id", String.valueOf(id)) == null) {
                return StubServer.fail("项目不存在");
            }
            if (collectOf(s, user, id) == null) {
                JSONObject c = new JSONObject(true);
                c.put("id", nextId(s.list("project_collects"), "id"));
                c.put("user_id", user.get("id"));
                c.put("project_id", id);
                c.put("add_time", (int) (System.currentTimeMillis() / 1000));
                s.list("project_collects").add(c);
            }
            return msg(StubServer.ok(null), "收藏成功");
        });

        s.route("ovsproject/cancel_collect", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            s.list("project_collects").remove(collectOf(s, user, num(p, "id")));
            return msg(StubServer.ok(null), "已取消收藏");
        });

        // 移民服务（一个大类）：大类信息、热门项目、各国项目与资讯、互动问答
        s.route("ovscata/ovscata_detail", p -> {
            int cataId = num(p, "cata_id");
            JSONObject cata = s.find("ovs_catas", "id", String.valueOf(cataId));
            if (cata == null) {
                return StubServer.fail("分类不存在");
            }
            JSONObject ovscata = new JSONObject(true);
            ovscata.put("cata_id", cataId);
            ovscata.put("cata_name", cata.getString("name"));
            ovscata.put("cata_name_en", cata.getString("name_en"));
            ovscata.put("parent_cata_id", cata.getIntValue("parent_id"));
            ovscata.put("app_img", s.address + "/img/projects.png");
            JSONArray hot = new JSONArray();
            JSONArray perCountry = new JSONArray();
            for (Object oc : s.list("ovs_countries")) {
                JSONObject country = (JSONObject) oc;
                int cid = country.getIntValue("c_id");
                JSONArray projects = new JSONArray();
                for (Object o : s.list("ovs_projects")) {
                    JSONObject pr = (JSONObject) o;
                    if (pr.getIntValue("parent_cata_id") == cataId && pr.getIntValue("c_id") == cid) {
                        projects.add(listItem(pr));
                        if (pr.getIntValue("is_hot") == 1) {
                            hot.add(listItem(pr));
                        }
                    }
                }
                if (!projects.isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("cata_name", country.getString("name"));
                    row.put("c_id", cid);
                    row.put("url", "");
                    row.put("hot_project", projects);
                    row.put("refer", articles(s, "country_ids", cid, 2));
                    row.put("success", articles(s, "country_ids", cid, 1));
                    perCountry.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("ovscata", ovscata);
            data.put("hot_project", hot);
            data.put("project_cata", perCountry);
            data.put("interaction_answer", answers(s, "cata_id", String.valueOf(cataId)));
            return StubServer.ok(data);
        });

        s.route("ovscountry/ovscountry_list", p -> {
            JSONArray all = new JSONArray();
            for (Object o : s.list("ovs_countries")) {
                JSONObject c = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                for (String k : new String[]{"c_id", "name", "name_en", "national_flag", "banner_m", "score", "description", "liked"}) {
                    item.put(k, c.get(k));
                }
                all.add(item);
            }
            return StubServer.ok(page(all, num(p, "page"), COUNTRY_PAGE, "ovsproject_country"));
        });

        // 国家详情：点赞状态来自已存的点赞
        s.route("ovscountry/ovscountry_detail", p -> {
            JSONObject country = s.find("ovs_countries", "c_id", String.valueOf(num(p, "country_id")));
            if (country == null) {
                return StubServer.fail("国家不存在");
            }
            int cid = country.getIntValue("c_id");
            JSONArray groups = new JSONArray();
            for (Object oc : s.list("ovs_catas")) {
                JSONObject cata = (JSONObject) oc;
                if (cata.getIntValue("parent_id") != 0) {
                    continue;
                }
                JSONArray projects = new JSONArray();
                for (Object o : s.list("ovs_projects")) {
                    JSONObject pr = (JSONObject) o;
                    if (pr.getIntValue("c_id") == cid && pr.getIntValue("parent_cata_id") == cata.getIntValue("id")) {
                        projects.add(listItem(pr));
                    }
                }
                if (!projects.isEmpty()) {
                    JSONObject g = new JSONObject(true);
                    g.put("cata_id", cata.getIntValue("id"));
                    g.put("cata_name", cata.getString("name"));
                    g.put("project_info", projects);
                    groups.add(g);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("country_info", country);
            data.put("is_liked", likeOf(s, s.userOf(p), cid) != null ? 1 : 0);
            data.put("project_info", groups);
            data.put("country_success_case", articles(s, "country_ids", cid, 1));
            data.put("country_advice", articles(s, "country_ids", cid, 2));
            data.put("interaction_answer", answers(s, "country_id", String.valueOf(cid)));
            data.put("online_info", online(s));
            return StubServer.ok(data);
        });

        // 点赞 / 取消点赞：status 是点之前的状态
        s.route("ovscountry/add_cancel_liked", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject country = s.find("ovs_countries", "c_id", String.valueOf(num(p, "cc_id")));
            if (country == null) {
                return StubServer.fail("国家不存在");
            }
            JSONObject like = likeOf(s, user, country.getIntValue("c_id"));
            boolean liking = num(p, "status") == 0;
            if (liking && like == null) {
                like = new JSONObject(true);
                like.put("user_id", user.get("id"));
                like.put("c_id", country.getIntValue("c_id"));
                s.list("country_likes").add(like);
                country.put("liked", country.getIntValue("liked") + 1);
            } else if (!liking && like != null) {
                s.list("country_likes").remove(like);
                country.put("liked", Math.max(0, country.getIntValue("liked") - 1));
            }
            JSONObject data = new JSONObject(true);
            data.put("count", country.getIntValue("liked"));
            data.put("status", liking ? 1 : 0);
            return msg(StubServer.ok(data), liking ? "点赞成功" : "已取消点赞");
        });

        // 预约用的短信验证码：不发短信，验证码存在 phone_codes 并写进日志
        s.route("user/getphonecode", p -> {
            String phone = p.getOrDefault("mobile_phone", "");
            if (!phone.matches("1[34578]\\d{9}")) {
                return StubServer.fail("手机号格式不正确");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            JSONObject entry = s.find("phone_codes", "mobile_phone", phone);
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("mobile_phone", phone);
                s.list("phone_codes").add(entry);
            }
            entry.put("code", code);
            StubServer.log("sms code for " + phone + ": " + code);
            return msg(StubServer.ok(null), "验证码已发送");
        });

        s.route("ovsproject/add_appoint", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String name = p.getOrDefault("name", "").trim();
            String phone = p.getOrDefault("mobile_phone", "");
            JSONObject code = s.find("phone_codes", "mobile_phone", phone);
            JSONObject pr = s.find("ovs_projects", "project_id", p.getOrDefault("project_id", ""));
            if (name.isEmpty()) {
                return StubServer.fail("请填写姓名");
            } else if (!phone.matches("1[34578]\\d{9}")) {
                return StubServer.fail("手机号格式不正确");
            } else if (code == null || !code.getString("code").equals(p.get("check_code_m"))) {
                return StubServer.fail("手机验证码不正确");
            } else if (p.getOrDefault("reply_time", "").isEmpty()) {
                return StubServer.fail("请选择回复时间");
            } else if (pr == null) {
                return StubServer.fail("项目不存在");
            }
            s.list("phone_codes").remove(code);
            JSONArray all = s.list("appointments");
            int id = nextId(all, "id");
            JSONObject a = new JSONObject(true);
            a.put("id", id);
            a.put("user_id", user.get("id"));
            a.put("appoint_sn", "YY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
            a.put("username", user.getString("username"));
            a.put("name", name);
            a.put("mobile_phone", phone);
            a.put("project_id", pr.getIntValue("project_id"));
            a.put("status", 0);
            a.put("status_name", "待回复");
            a.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            a.put("reply_time", p.get("reply_time"));
            a.put("detail", p.getOrDefault("detail", ""));
            a.put("remarks", "");
            a.put("edit_time", 0);
            a.put("edit_user", "");
            a.put("project_title", pr.getString("project_title"));
            a.put("project_img", pr.getString("project_img"));
            a.put("service_price", pr.getString("service_price"));
            a.put("discount_price", pr.getString("discount_price"));
            a.put("flag", pr.getString("flag"));
            all.add(a);
            return msg(StubServer.ok(null), "预约成功，顾问将尽快与您联系");
        });
    }

    static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject msg(JSONObject answer, String msg) {
        answer.put("result_msg", msg);
        return answer;
    }

    static int nextId(JSONArray list, String key) {
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue(key));
        }
        return max + 1;
    }

    /** One page (from 1) of the items under key, with next_page "" after the last. */
    static JSONObject page(JSONArray all, int page, int size, String key) {
        page = Math.max(1, page);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONObject data = new JSONObject(true);
        data.put(key, all.subList(from, to));
        data.put("total", all.size());
        data.put("next_page", to < all.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    /** A project as lists show it: label as a comma string, without the detail-only parts. */
    static JSONObject listItem(JSONObject pr) {
        JSONObject item = new JSONObject(true);
        for (Map.Entry<String, Object> e : pr.entrySet()) {
            if (!Arrays.asList("images", "attrs", "advantages", "contents", "bespeak_base", "label", "agreement_name", "agreement_content", "agreement_notice").contains(e.getKey())) {
                item.put(e.getKey(), e.getValue());
            }
        }
        item.put("label", String.join(",", pr.getJSONArray("label").toJavaList(String.class)));
        return item;
    }

    static JSONObject option(int id, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        return o;
    }

    static JSONObject filter(String name, JSONArray values) {
        JSONObject f = new JSONObject(true);
        f.put("filter_name", name);
        f.put("filter_value_name", values);
        return f;
    }

    /** The service's phone and WeChat, as stored in "service_info". */
    static JSONObject online(StubServer s) {
        JSONObject o = new JSONObject(true);
        o.put("service_phone", s.store.getJSONObject("service_info").get("service_phone"));
        o.put("service_wx", s.store.getJSONObject("service_info").get("service_wx"));
        return o;
    }

    /** Articles whose comma list under key holds id; type 0 for any type. */
    static JSONArray articles(StubServer s, String key, int id, int type) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("ovs_articles")) {
            JSONObject a = (JSONObject) o;
            if ((type == 0 || a.getIntValue("type") == type)
                    && Arrays.asList(a.getString(key).split(",")).contains(String.valueOf(id))) {
                out.add(a.clone());
            }
        }
        return out;
    }

    /** The answered questions whose field key is id, as the Q&A rows show them. */
    static JSONArray answers(StubServer s, String key, String id) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("questions")) {
            JSONObject q = (JSONObject) o;
            if (id.equals(String.valueOf(q.get(key))) && q.getString("reply_cont") != null && !q.getString("reply_cont").isEmpty()) {
                JSONObject a = new JSONObject(true);
                for (String k : new String[]{"id", "user_id", "questioner", "question", "reply_cont", "question_status"}) {
                    a.put(k, q.get(k));
                }
                a.put("url", "");
                out.add(a);
            }
        }
        return out;
    }

    /** The seeded count plus the stored appointments for the project, with their users. */
    static JSONObject bespeak(StubServer s, JSONObject pr) {
        JSONArray users = new JSONArray();
        int count = 0;
        for (Object o : s.list("appointments")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("project_id") == pr.getIntValue("project_id")) {
                count++;
                JSONObject u = new JSONObject(true);
                u.put("id", a.getIntValue("id"));
                u.put("user_id", a.get("user_id"));
                u.put("username", a.getString("username"));
                JSONObject user = s.find("users", "id", String.valueOf(a.get("user_id")));
                u.put("avatar", user == null ? "" : user.getString("avatar"));
                users.add(u);
            }
        }
        JSONObject b = new JSONObject(true);
        b.put("bespeak_total", String.valueOf(pr.getIntValue("bespeak_base") + count));
        b.put("user_list", users);
        return b;
    }

    static JSONObject collectOf(StubServer s, JSONObject user, int projectId) {
        for (Object o : s.list("project_collects")) {
            JSONObject c = (JSONObject) o;
            if (String.valueOf(c.get("user_id")).equals(String.valueOf(user.get("id"))) && c.getIntValue("project_id") == projectId) {
                return c;
            }
        }
        return null;
    }

    static JSONObject likeOf(StubServer s, JSONObject user, int cid) {
        if (user == null) {
            return null;
        }
        for (Object o : s.list("country_likes")) {
            JSONObject l = (JSONObject) o;
            if (String.valueOf(l.get("user_id")).equals(String.valueOf(user.get("id"))) && l.getIntValue("c_id") == cid) {
                return l;
            }
        }
        return null;
    }
}
