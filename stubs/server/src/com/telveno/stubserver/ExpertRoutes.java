// Part of the stand-in back-end server (see StubServer): experts and questions.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ExpertRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // one page of experts
        s.route("ovsexpert/list", p -> {
            JSONObject data = page(s.list("experts"), p.get("page"));
            data.put("list", data.remove("items"));
            return StubServer.ok(data);
        });
        // one expert and the service's contacts
        s.route("ovsexpert/detail", p -> {
            JSONObject expert = s.find("experts", "id", p.get("expert_id"));
            if (expert == null) {
                return StubServer.fail("专家不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("expert_info", expert);
            data.put("online_info", ProjectRoutes.online(s));
            return StubServer.ok(data);
        });
        // books an expert for the logged-in user with the SMS code of user/getphonecode (list
        // "phone_codes", made by ProjectRoutes); the booking shows under my services
        s.route("ovsexpert/add_appoint_expert", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject expert = s.find("experts", "id", p.get("expert_id"));
            if (expert == null) {
                return StubServer.fail("专家不存在");
            }
            String name = p.getOrDefault("customer_name", "").trim();
            String phone = p.getOrDefault("mobile_phone", "").trim();
            String time = p.getOrDefault("hope_time", "").trim();
            if (name.isEmpty() || phone.isEmpty() || time.isEmpty()) {
                return StubServer.fail("请填写完整的预约信息");
            }
            if (!phone.matches("1[34578]\\d{9}")) {
                return StubServer.fail("手机号格式不正确");
            }
            JSONObject code = s.find("phone_codes", "mobile_phone", phone);
            if (code == null || !code.getString("code").equals(p.get("check_code_m"))) {
                return StubServer.fail("手机验证码不正确");
            }
            s.list("phone_codes").remove(code);
            JSONArray appointments = s.list("appointments");
            int id = nextId(appointments);
            JSONObject a = new JSONObject(true);
            a.put("id", id);
            a.put("user_id", user.get("id"));
            a.put("appoint_sn", "ZJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
            a.put("username", user.getString("username"));
            a.put("name", name);
            a.put("mobile_phone", phone);
            a.put("expert_id", expert.get("id"));
            a.put("project_id", 0);
            a.put("project_title", "预约专家：" + expert.getString("expert_name"));
            a.put("project_img", expert.getString("expert_thumb"));
            a.put("flag", "专家咨询");
            a.put("service_price", "0");
            a.put("discount_price", "0");
            a.put("detail", "期望沟通时间：" + time);
            a.put("status", 0);
            a.put("status_name", "待回复");
            a.put("add_time", now());
            a.put("reply_time", "");
            a.put("remarks", "");
            appointments.add(a);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "预约成功，专家会尽快与您联系");
            return answer;
        });
        // the service types, each with its countries; the ones the asker came from first
        s.route("overseas/question_term", p -> {
            String cataId = id(p.get("cata_id"));
            String countryId = id(p.get("country_id"));
            List<JSONObject> catas = new ArrayList<>();
            int front = 0;
            for (JSONObject cata : serviceTypes(s)) {
                JSONObject info = new JSONObject(true);
                info.put("id", cata.getString("id"));
                info.put("name", cata.getString("name"));
                List<JSONObject> countries = countriesOf(s, cata.getString("id"));
                boolean hasCountry = moveFirst(countries, countryId);
                info.put("country_info", countries);
                if (cata.getString("id").equals(cataId) || (cataId.equals("0") && hasCountry)) {
                    catas.add(front++, info);
                } else {
                    catas.add(info);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("cata_info", catas);
            return StubServer.ok(data);
        });
        // a question of the logged-in user; it waits for an answer under my services
        s.route("overseas/question", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String question = p.getOrDefault("question", "").trim();
            if (question.isEmpty()) {
                return StubServer.fail("请输入您的问题");
            }
            JSONObject cata = serviceType(s, p.get("cata_id"));
            if (cata == null || !cata.getJSONArray("question_country_ids").contains(p.get("country_id"))) {
                return StubServer.fail("请选择问题相关的服务类型和国家");
            }
            JSONArray questions = s.list("questions");
            JSONObject q = new JSONObject(true);
            q.put("id", nextId(questions));
            q.put("user_id", user.get("id"));
            q.put("questioner", user.getString("username"));
            q.put("country_id", p.get("country_id"));
            q.put("cata_id", p.get("cata_id"));
            q.put("question", question);
            q.put("add_time", now());
            q.put("question_status", 1);
            q.put("status_name", "待回复");
            q.put("reply_cont", "");
            q.put("reply_time", "");
            questions.add(q);
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "提问成功，专家会尽快为您解答");
            return answer;
        });
        // answered questions of a service type and country ("0": all), one page, with the filter lists
        s.route("ovsadvice/ovsadvice_question", p -> {
            String cataId = id(p.get("cata_id"));
            String countryId = id(p.get("country_id"));
            JSONArray answered = new JSONArray();
            for (Object o : s.list("questions")) {
                JSONObject q = (JSONObject) o;
                if (q.getIntValue("question_status") == 2
                        && (cataId.equals("0") || cataId.equals(q.getString("cata_id")))
                        && (countryId.equals("0") || countryId.equals(q.getString("country_id")))) {
                    answered.add(q);
                }
            }
            JSONObject data = filter(s, cataId);
            data.put("country_id", countryId);
            JSONObject page = page(answered, p.get("page"));
            data.put("question_list", page.get("items"));
            data.put("next_page", page.get("next_page"));
            return StubServer.ok(data);
        });
        // the filter's lists when a service type is picked: its countries
        s.route("ovsadvice/question_filter", p -> StubServer.ok(filter(s, id(p.get("cata_id")))));
        // one question and its answer
        s.route("overseas/question_show", p -> {
            JSONObject q = s.find("questions", "id", p.get("question_id"));
            return q == null ? StubServer.fail("问题不存在") : StubServer.ok(q);
        });
    }

    /** The filter pop-up's lists for a service type: all types, and the type's countries, each led by "all" ("0"). */
    private static JSONObject filter(StubServer s, String cataId) {
        if (serviceType(s, cataId) == null) {
            cataId = "0";
        }
        List<JSONObject> catas = new ArrayList<>();
        catas.add(item("0", "全部"));
        for (JSONObject cata : serviceTypes(s)) {
            catas.add(item(cata.getString("id"), cata.getString("name")));
        }
        List<JSONObject> countries = countriesOf(s, cataId);
        countries.add(0, item("0", "全部国家"));
        JSONObject data = new JSONObject(true);
        data.put("cata_id", cataId);
        data.put("country_id", "0");
        data.put("catas_top", catas);
        data.put("country", countries);
        return data;
    }

    /** The countries of a service type, or all countries for "0". */
    private static List<JSONObject> countriesOf(StubServer s, String cataId) {
        JSONObject cata = serviceType(s, cataId);
        List<JSONObject> countries = new ArrayList<>();
        for (Object o : s.list("question_countries")) {
            JSONObject c = (JSONObject) o;
            if (cata == null || cata.getJSONArray("question_country_ids").contains(c.getString("id"))) {
                countries.add(item(c.getString("id"), c.getString("name")));
            }
        }
        return countries;
    }

    /** The service types that questions are asked under: the top categories of "ovs_catas" (parent_id 0). */
    private static List<JSONObject> serviceTypes(StubServer s) {
        List<JSONObject> types = new ArrayList<>();
        for (Object o : s.list("ovs_catas")) {
            if (((JSONObject) o).getIntValue("parent_id") == 0) {
                types.add((JSONObject) o);
            }
        }
        return types;
    }

    /** The service type of that id, or null. */
    private static JSONObject serviceType(StubServer s, String id) {
        JSONObject cata = s.find("ovs_catas", "id", id);
        return cata != null && cata.getIntValue("parent_id") == 0 ? cata : null;
    }

    private static boolean moveFirst(List<JSONObject> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getString("id").equals(id)) {
                items.add(0, items.remove(i));
                return true;
            }
        }
        return false;
    }

    private static JSONObject item(String id, String name) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    /** An id parameter, "0" (all) when missing. */
    private static String id(String value) {
        return value == null || value.isEmpty() || value.equals("null") ? "0" : value;
    }

    /** Page "page" (from 1) of the list as "items", and "next_page": the next page's number, or "" after the last. */
    private static JSONObject page(List<Object> list, String pageParam) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(list.size(), from + PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("items", new JSONArray(new ArrayList<>(list.subList(from, to))));
        data.put("next_page", to < list.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    private static int nextId(JSONArray list) {
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
