// Part of the stand-in back-end server (see StubServer): my-service tab and the user centre.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The user centre: the my-service page, the user's bookings (lists "appointments" and "questions",
 * which ProjectRoutes and ExpertRoutes store into, and "assessments"), collections ("project_collects"
 * joined with "ovs_projects", "article_collects" with "info_articles", both made by their detail
 * screens' routes), orders, receiving addresses (with "regions" for names and zip codes), e-mail /
 * phone binding, feedback, about-us. Every list keeps the owner in "user_id". user_center.json seeds
 * "appointments", "project_collects" and "article_collects" for user 1 ("questions" is in experts_questions.json).
 */
class UserRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("ovsucenter/index", p -> {
            JSONObject user = s.userOf(p);
            JSONObject data = new JSONObject(true);
            data.putAll(s.store.getJSONObject("service_info"));
            if (user == null) {
                data.put("user_id", "0");
                data.put("ovs_order_total", "0");
                return StubServer.ok(data);
            }
            data.put("user_id", String.valueOf(user.get("id")));
            data.put("username", user.getString("username"));
            data.put("nickname", user.getString("nickname"));
            data.put("avatar", user.getString("avatar"));
            data.put("ovs_order_total", String.valueOf(mine(s, "orders", user).size()));
            return StubServer.ok(data);
        });

        // my services: type 1 appointments, 2 assessments, 3 questions, newest first, a page ("page" from 1) at a time
        s.route("overseas/overseas_center", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String type = p.getOrDefault("type", "1");
            List<JSONObject> items = mine(s, "2".equals(type) ? "assessments" : "3".equals(type) ? "questions" : "appointments", user);
            List<JSONObject> list = new ArrayList<>();
            for (int i = items.size() - 1; i >= 0; i--) {
                JSONObject item = items.get(i);
                JSONObject row = new JSONObject(true);
                row.put("id", item.getIntValue("id"));
                row.put("add_time", item.get("add_time"));
                row.put("status_name", item.getString("status_name"));
                if ("2".equals(type)) {
                    // an assessment keeps add_time in seconds, as its detail reads it
                    row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getLongValue("add_time") * 1000)));
                    row.put("evaluator", item.getString("evaluator"));
                    row.put("evaluate_status", item.getIntValue("evaluate_status"));
                } else if ("3".equals(type)) {
                    row.put("question", item.getString("question"));
                    row.put("question_status", item.getIntValue("question_status"));
                } else {
                    row.put("project_title", item.getString("project_title"));
                    row.put("project_img", item.getString("project_img"));
                    row.put("status", item.getIntValue("status"));
                }
                list.add(row);
            }
            return StubServer.ok(page(list, p.get("page")));
        });

        s.route("overseas/appoint_detail", p -> detail(s, p, "appointments", "id", "预约不存在"));
        s.route("overseas/question_detail", p -> detail(s, p, "questions", "id", "问题不存在"));
        s.route("overseas/evaluate_detail", p -> {
            JSONObject answer = detail(s, p, "assessments", "id", "评估不存在");
            if (!"ok".equals(answer.getString("result_code"))) {
                return answer;
            }
            JSONObject info = (JSONObject) answer.getJSONObject("data").clone();
            JSONObject data = new JSONObject(true);
            data.put("evaluate_cont", info.remove("answers"));
            data.put("evaluate_info", info);
            return StubServer.ok(data);
        });

        // collections: projects (ProjectRoutes' "project_collects") and information articles (InfoRoutes'
        // "article_collects"), each listed with the collected item's own fields
        s.route("ovsucenter/projectcollect", p -> collections(s, p, "project_collects", c -> s.find("ovs_projects", "project_id", c.getString("project_id"))));
        s.route("ovsucenter/delprojectcollect", p -> delete(s, p, "project_collects"));
        s.route("ovsucenter/truncateprojectcollect", p -> truncate(s, p, "project_collects"));
        s.route("information/articlecollect", p -> collections(s, p, "article_collects", c -> article(s, c)));
        s.route("information/delarticlecollect", p -> delete(s, p, "article_collects"));
        s.route("information/truncatearticlecollect", p -> truncate(s, p, "article_collects"));

        s.route("ovsucenter/orderlist", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            List<JSONObject> orders = mine(s, "orders", user);
            java.util.Collections.reverse(orders);
            return StubServer.ok(page(orders, p.get("page")));
        });
        s.route("ovsucenter/orderdetail", p -> detail(s, p, "orders", "order_id", "订单不存在"));

        // receiving addresses
        s.route("rpcshop/address_list", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONArray list = new JSONArray();
            for (JSONObject a : mine(s, "addresses", user)) {
                JSONObject row = new JSONObject(true);
                for (String key : Arrays.asList("address_id", "default", "receiver_name", "mobile_phone", "email", "zipcode", "receiver_address")) {
                    row.put(key, a.getString(key));
                }
                for (String key : Arrays.asList("receiver_province", "receiver_city", "receiver_district")) {
                    JSONObject region = s.find("regions", "id", a.getString(key));
                    row.put(key, a.getString(key));
                    row.put(key + "_name", region == null ? "" : region.getString("name"));
                }
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("address_list", list);
            return StubServer.ok(data);
        });

        // adds an address, or edits the user's address edit_address_id when it is given
        s.route("rpcshop/add_address", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            for (String key : Arrays.asList("receiver_name", "mobile_phone", "receiver_address", "zipcode", "receiver_province", "receiver_city", "receiver_district")) {
                if (p.getOrDefault(key, "").trim().isEmpty()) {
                    return StubServer.fail("请填写完整的收货地址");
                }
            }
            if (s.find("regions", "id", p.get("receiver_district")) == null) {
                return StubServer.fail("请选择收货地址所在地");
            }
            JSONObject address;
            String id = p.getOrDefault("edit_address_id", "");
            if (id.isEmpty()) {
                address = new JSONObject(true);
                address.put("address_id", String.valueOf(nextId(s.list("addresses"), "address_id")));
                address.put("user_id", String.valueOf(user.get("id")));
                address.put("email", "");
                address.put("default", mine(s, "addresses", user).isEmpty() ? "1" : "0");
                s.list("addresses").add(address);
            } else {
                address = s.find("addresses", "address_id", id);
                if (address == null || !owns(address, user)) {
                    return StubServer.fail("地址不存在");
                }
            }
            for (String key : Arrays.asList("receiver_name", "mobile_phone", "receiver_address", "zipcode", "receiver_province", "receiver_city", "receiver_district")) {
                address.put(key, p.get(key).trim());
            }
            if ("1".equals(p.get("default_address"))) {
                for (JSONObject a : mine(s, "addresses", user)) {
                    a.put("default", a == address ? "1" : "0");
                }
            }
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "保存成功");
            return answer;
        });

        s.route("rpcshop/zipcode", p -> {
            JSONObject region = s.find("regions", "id", p.get("receiver_district"));
            if (region == null || region.getString("zipcode") == null) {
                return StubServer.fail("未找到该地区的邮编");
            }
            return StubServer.ok(region.getString("zipcode"));
        });

        // binding: e-mail, and a phone whose SMS code (list "sms_codes", from rpcuser/getphonecode) is right
        s.route("rpcucenter/validated_email", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String email = p.getOrDefault("email", "").trim();
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return StubServer.fail("请输入正确的邮箱");
            }
            user.put("email", email);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "邮箱绑定成功");
            return answer;
        });

        s.route("rpcucenter/modify_phone", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String phone = p.getOrDefault("mobile_phone", "");
            JSONObject sms = s.find("sms_codes", "mobile_phone", phone);
            if (sms == null || !String.valueOf(sms.get("code")).equals(p.get("phone_checkcode"))) {
                return StubServer.fail("短信验证码错误");
            }
            JSONObject other = s.find("users", "mobile_phone", phone);
            if (other != null && other != user) {
                return StubServer.fail("该手机号已被其他账号绑定");
            }
            s.list("sms_codes").remove(sms);
            user.put("mobile_phone", phone);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "手机绑定成功");
            return answer;
        });

        s.route("rpcucenter/feedback_info", p -> {
            JSONObject data = new JSONObject(true);
            data.put("type", s.list("feedback_types"));
            data.put("img_url", s.address + "/img/feedback.png");
            return StubServer.ok(data);
        });

        s.route("rpcucenter/add_feedback", p -> {
            String content = p.getOrDefault("msg_content", "").trim();
            if (content.isEmpty()) {
                return StubServer.fail("请填写反馈内容");
            }
            if (s.find("feedback_types", "type_id", p.get("type_id")) == null) {
                return StubServer.fail("请选择反馈类型");
            }
            JSONObject user = s.userOf(p);
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", nextId(s.list("feedbacks"), "id"));
            feedback.put("user_id", user == null ? "0" : String.valueOf(user.get("id")));
            feedback.put("type_id", p.get("type_id"));
            feedback.put("msg_content", content);
            feedback.put("mobile_phone", p.getOrDefault("mobile_phone", ""));
            feedback.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("feedbacks").add(feedback);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "感谢您的反馈");
            return answer;
        });

        s.route("ovsucenter/about", p -> StubServer.ok(s.store.getJSONObject("about_us")));
    }

    static boolean owns(JSONObject item, JSONObject user) {
        return String.valueOf(item.get("user_id")).equals(String.valueOf(user.get("id")));
    }

    /** The items of a list that belong to the user, in stored order. */
    static List<JSONObject> mine(StubServer s, String name, JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : s.list(name)) {
            if (owns((JSONObject) o, user)) {
                items.add((JSONObject) o);
            }
        }
        return items;
    }

    /** The user's item whose key equals the request's parameter of the same name. */
    static JSONObject detail(StubServer s, Map<String, String> p, String name, String key, String missing) {
        JSONObject user = s.userOf(p);
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        JSONObject item = s.find(name, key, p.getOrDefault(key, ""));
        if (item == null || !owns(item, user)) {
            return StubServer.fail(missing);
        }
        return StubServer.ok(item);
    }

    /** One page ("page" from 1) of items as {list, next_page}, next_page "" after the last. */
    static JSONObject page(List<JSONObject> all, String pageParam) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        data.put("count", all.size());
        data.put("next_page", to < all.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    /** The user's collections, newest first, each with the fields of the item collected. */
    static JSONObject collections(StubServer s, Map<String, String> p, String name, Function<JSONObject, JSONObject> item) {
        JSONObject user = s.userOf(p);
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> collects = mine(s, name, user);
        for (int i = collects.size() - 1; i >= 0; i--) {
            JSONObject c = collects.get(i);
            JSONObject row = new JSONObject(true);
            JSONObject collected = item.apply(c);
            if (collected != null) {
                row.putAll(collected);
            }
            row.putAll(c);
            rows.add(row);
        }
        return StubServer.ok(page(rows, p.get("page")));
    }

    /** An information article as the collection list shows it (InfoRoutes' list row, with thumb and status). */
    static JSONObject article(StubServer s, JSONObject collect) {
        JSONObject a = s.find("info_articles", "id", collect.getString("article_id"));
        if (a == null) {
            return null;
        }
        JSONObject row = InfoRoutes.row(s, a);
        row.put("thumb", InfoRoutes.cover(a));
        row.put("views", a.getIntValue("click_num"));
        row.put("status", a.getIntValue("status"));
        return row;
    }

    /** Deletes the user's collections whose ids are in "ids" (comma separated). */
    static JSONObject delete(StubServer s, Map<String, String> p, String name) {
        JSONObject user = s.userOf(p);
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        List<String> ids = Arrays.asList(p.getOrDefault("ids", "").split(","));
        int removed = 0;
        for (JSONObject c : mine(s, name, user)) {
            if (ids.contains(c.getString("id"))) {
                s.list(name).remove(c);
                removed++;
            }
        }
        if (removed == 0) {
            return StubServer.fail("请先选择需要删除的收藏");
        }
        JSONObject answer = StubServer.ok(null);
        answer.put("result_msg", "删除成功");
        return answer;
    }

    static JSONObject truncate(StubServer s, Map<String, String> p, String name) {
        JSONObject user = s.userOf(p);
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        s.list(name).removeAll(mine(s, name, user));
        JSONObject answer = StubServer.ok(null);
        answer.put("result_msg", "清空成功");
        return answer;
    }

    static int nextId(JSONArray list, String key) {
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue(key));
        }
        return max + 1;
    }
}
