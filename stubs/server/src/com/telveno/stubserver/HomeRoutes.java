// Part of the stand-in back-end server (see StubServer): main screen, home tab, class tab, filter drawer.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;

class HomeRoutes {

    /** Classes on one page of curriculums/index. */
    static final int CLASS_PAGE_SIZE = 4;

    static void register(StubServer s) {
        // the banner: the slides switched on, in their order
        s.route("overseas/slide", p -> StubServer.ok(sorted(enabled(s.list("home_slides")))));
        // the row of buttons under the banner
        s.route("overseas/buttons_info", p -> {
            JSONObject data = new JSONObject(true);
            data.put("button_list", s.list("home_buttons"));
            return StubServer.ok(data);
        });
        // the sections below, from the stores of the other screens: experts (experts), hot countries
        // (ovs_countries named in home_hot_countries), headlines and success cases (ovs_articles of
        // type 2 and 1), one row per top category (ovs_catas) with its projects (ovs_projects)
        s.route("overseas/overseas_index", p -> {
            JSONObject data = new JSONObject(true);
            data.put("oversea_expert", s.list("experts"));
            JSONArray countries = new JSONArray();
            for (Object id : s.list("home_hot_countries")) {
                JSONObject c = s.find("ovs_countries", "c_id", String.valueOf(id));
                if (c != null) {
                    countries.add(c);
                }
            }
            data.put("hot_country", countries);
            JSONArray headlines = new JSONArray();
            JSONArray cases = new JSONArray();
            for (Object o : s.list("ovs_articles")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("type") == 2) {
                    JSONObject h = new JSONObject(true);
                    h.put("title", a.getString("title"));
                    h.put("url", "http://m.shop.example/overseaservice/articledetail/" + a.getIntValue("id"));
                    headlines.add(h);
                } else if (a.getIntValue("type") == 1) {
                    JSONObject c = new JSONObject(true);
                    c.putAll(a);
                    // the project the case is about: the first of its project_ids
                    String ids = a.getString("project_ids");
                    JSONObject project = ids == null ? null : s.find("ovs_projects", "project_id", ids.split(",")[0].trim());
                    c.put("project_title", project == null ? "" : project.getString("project_title"));
                    cases.add(c);
                }
            }
            data.put("advice_article", headlines);
            JSONArray catas = new JSONArray();
            for (Object o : s.list("ovs_catas")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("parent_id") != 0) {
                    continue;
                }
                JSONObject cata = new JSONObject(true);
                cata.put("cata_id", c.getIntValue("id"));
                cata.put("cata_name", c.getString("name"));
                cata.put("cata_name_en", c.getString("name_en"));
                JSONArray projects = new JSONArray();
                for (Object q : s.list("ovs_projects")) {
                    if (((JSONObject) q).getIntValue("parent_cata_id") == c.getIntValue("id")) {
                        projects.add(q);
                    }
                }
                cata.put("overseas_project", projects);
                catas.add(cata);
            }
            data.put("overseas_cata", catas);
            JSONObject success = new JSONObject(true);
            success.put("sucess_title", "成功案例");
            success.put("sucess_en_title", "Success Cases");
            success.put("sucess_case_article", cases);
            data.put("success_case", success);
            return StubServer.ok(data);
        });

        // the class tab: the banner and one page of the classes on offer
        s.route("curriculums/index", p -> {
            JSONArray open = new JSONArray();
            for (Object o : s.list("classes")) {
                if (((JSONObject) o).getIntValue("status") == 1) {
                    open.add(o);
                }
            }
            int page = Math.max(1, parseInt(p.get("page"), 1));
            int from = Math.min(open.size(), (page - 1) * CLASS_PAGE_SIZE);
            int to = Math.min(open.size(), from + CLASS_PAGE_SIZE);
            JSONObject data = new JSONObject(true);
            data.put("slide_info", sorted(enabled(s.list("class_slides"))));
            data.put("list", new JSONArray(open.subList(from, to)));
            data.put("next_page", to < open.size() ? String.valueOf(page + 1) : "");
            data.put("count", open.size());
            return StubServer.ok(data);
        });
        s.route("curriculums/detail", p -> {
            JSONObject c = s.find("classes", "id", p.getOrDefault("id", ""));
            if (c == null || c.getIntValue("status") != 1) {
                return StubServer.fail("课程不存在");
            }
            JSONObject data = new JSONObject(true);
            data.putAll(c);
            JSONObject share = new JSONObject(true);
            share.put("share_title", c.getString("title"));
            share.put("share_content", c.getString("highlight"));
            share.put("share_images", c.getString("cover_pic"));
            share.put("share_url", "http://m.shop.example/classroom/detail/" + c.getIntValue("id"));
            data.put("share_info", share);
            return StubServer.ok(data);
        });

        // the filter drawer: the sub-categories (ovs_catas) of the chosen top category, "全部" first;
        // the top category "全部" (0) has none
        s.route("ovsproject/ovsproject_cata", p -> {
            int parent = parseInt(p.get("cata_id"), 0);
            JSONArray values = new JSONArray();
            values.add(option(0, "全部"));
            for (Object o : s.list("ovs_catas")) {
                JSONObject c = (JSONObject) o;
                if (parent != 0 && c.getIntValue("parent_id") == parent) {
                    values.add(option(c.getIntValue("id"), c.getString("name")));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("filter_name", "项目分类");
            data.put("filter_value_name", values);
            return StubServer.ok(data);
        });
    }

    private static JSONObject option(int id, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        return o;
    }

    private static JSONArray enabled(JSONArray items) {
        JSONArray out = new JSONArray();
        for (Object o : items) {
            if (((JSONObject) o).getIntValue("enabled") == 1) {
                out.add(o);
            }
        }
        return out;
    }

    private static JSONArray sorted(JSONArray items) {
        JSONArray out = new JSONArray(new ArrayList<>(items));
        out.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort_order")));
        return out;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
