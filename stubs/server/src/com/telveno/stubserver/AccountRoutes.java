// Part of the stand-in back-end server (see StubServer): accounts: check codes, login, register, passwords, bind, log out.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Users live in list "users" (id, username, mobile_phone, email, password, mtoken, nickname,
 * avatar). SMS codes are kept in "sms_codes" (mobile_phone, code, fails) and logged, as no SMS is
 * sent; picture codes in "pic_codes" by the device id (did) that asked; third-party bindings in
 * "third_binds"; sent reset mails in "password_mails". After three wrong tries of a password or an
 * SMS code the picture code is asked for too.
 */
class AccountRoutes {

    /** The key the app decodes the token's cookie with (utils/CyptoUtils, AppUtil.handlerLoginBean). */
    private static final String COOKIE_KEY = "COOKIE_KEY_PLACEHOLDER";
    private static final int TRIES = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.route("rpcuser/gencheckcode", p -> {
            JSONObject pic = item(s, "pic_codes", "did", p.get("did"));
            pic.put("code", digits(4));
            JSONObject data = new JSONObject();
            data.put("check_code_m", pic.getString("code"));
            return StubServer.ok(data);
        });

        // password login by user name, phone or e-mail
        s.route("rpcuser/login", p -> {
            JSONObject user = byAccount(s, p.get("username"));
            boolean captcha = user != null && user.getIntValue("login_fails") >= TRIES;
            if (captcha && !picOk(s, p)) {
                return loginFail("验证码错误", true);
            }
            if (user == null || !p.getOrDefault("password", "").equals(user.getString("password"))
                    || user.getString("password").isEmpty()) {
                if (user != null) {
                    user.put("login_fails", user.getIntValue("login_fails") + 1);
                }
                return loginFail("账号或密码错误", user != null && user.getIntValue("login_fails") >= TRIES);
            }
            user.put("login_fails", 0);
            return StubServer.ok(login(user));
        });

        // SMS code for quick login and for finding the password back: the phone must be registered;
        // for a logged-in user binding a phone: the phone must not be another user's
        s.route("rpcuser/getphonecode", p -> {
            String phone = p.getOrDefault("mobile_phone", "");
            if (!isMobile(phone)) {
                return StubServer.fail("请输入正确手机号");
            }
            JSONObject owner = s.find("users", "mobile_phone", phone);
            JSONObject user = s.userOf(p);
            if (user == null && owner == null) {
                return StubServer.fail("该手机号尚未注册");
            }
            if (user != null && owner != null && owner != user) {
                return StubServer.fail("该手机号已被其他账号绑定");
            }
            sendSms(s, phone);
            return StubServer.ok(null);
        });

        // SMS code for registering: the phone must be new
        s.route("rpcuser/getregistephonecode", p -> {
            String phone = p.getOrDefault("mobile_phone", "");
            if (!isMobile(phone)) {
                return StubServer.fail("请输入正确手机号");
            }
            if (s.find("users", "mobile_phone", phone) != null) {
                return StubServer.fail("该手机号已注册，请直接登录");
            }
            sendSms(s, phone);
            return StubServer.ok(null);
        });

        // checks the SMS code (and the picture code when asked for) without using it up
        s.route("rpcuser/phone_checkcode", p -> {
            JSONObject error = codeError(s, p);
            return error != null ? codeFail(error) : StubServer.ok(null);
        });

        s.route("rpcuser/shortcut_login", p -> {
            JSONObject error = codeError(s, p);
            if (error != null) {
                return codeFail(error);
            }
            JSONObject user = s.find("users", "mobile_phone", p.get("mobile_phone"));
            if (user == null) {
                return codeFail(codeData("", "该手机号尚未注册", "0"));
            }
            useCode(s, p);
            return StubServer.ok(login(user));
        });

        s.route("rpcuser/register", p -> {
            JSONObject error = codeError(s, p);
            String phone = p.get("mobile_phone");
            if (error == null && s.find("users", "mobile_phone", phone) != null) {
                error = codeData("", "该手机号已注册，请直接登录", "0");
            }
            String password = p.getOrDefault("password", "");
            if (error == null && (password.length() < 6 || !password.equals(p.get("confirm_password")))) {
                error = codeData("", "密码为6-16位，两次输入须一致", "0");
            }
            if (error != null) {
                return codeFail(error);
            }
            useCode(s, p);
            JSONObject user = newUser(s, phone);
            user.put("password", password);
            // the new user's gifts: the coupons run from now for their days, and the privileges
            long now = System.currentTimeMillis() / 1000;
            JSONArray coupons = new JSONArray();
            for (Object o : s.list("new_user_coupons")) {
                JSONObject c = (JSONObject) o;
                JSONObject coupon = new JSONObject(true);
                coupon.put("par_value", c.getIntValue("par_value"));
                coupon.put("min_amount", c.getString("min_amount"));
                coupon.put("start_time", String.valueOf(now));
                coupon.put("expired_time", String.valueOf(now + c.getLongValue("days") * 86400));
                coupons.add(coupon);
            }
            user.put("coupons", coupons);
            JSONObject data = login(user);
            data.put("coupon_info", coupons);
            data.put("privilege_list", s.list("new_user_privileges"));
            return StubServer.ok(data);
        });

        // a reset mail to the address of a registered user, after the picture code
        s.route("rpcuser/forgetpassword", p -> {
            String email = p.getOrDefault("username", "");
            JSONObject user = s.find("users", "email", email);
            if (!picOk(s, p)) {
                return StubServer.fail("验证码有误请重新输入");
            }
            if (email.isEmpty() || user == null) {
                return StubServer.fail("该邮箱尚未注册");
            }
            JSONObject mail = new JSONObject(true);
            mail.put("email", email);
            mail.put("user_id", user.getString("id"));
            mail.put("time", System.currentTimeMillis() / 1000);
            s.list("password_mails").add(mail);
            StubServer.log("reset mail to " + email);
            return StubServer.ok(null);
        });

        // a new password for the phone, with its SMS code
        s.route("rpcuser/fphone", p -> {
            JSONObject error = codeError(s, p);
            if (error != null) {
                return StubServer.fail(message(error));
            }
            JSONObject user = s.find("users", "mobile_phone", p.get("mobile_phone"));
            String password = p.getOrDefault("password", "");
            if (user == null) {
                return StubServer.fail("该手机号尚未注册");
            }
            if (password.length() < 6 || !password.equals(p.get("confirm_password"))) {
                return StubServer.fail("密码为6-16位，两次输入须一致");
            }
            useCode(s, p);
            user.put("password", password);
            user.put("login_fails", 0);
            return StubServer.ok(null);
        });

        s.route("rpcucenter/updatepassword", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            String newpwd = p.getOrDefault("newpwd", "");
            if (!p.getOrDefault("oldpwd", "").equals(user.getString("password"))) {
                return StubServer.fail("原密码错误");
            }
            if (newpwd.length() < 6 || newpwd.length() > 16) {
                return StubServer.fail("密码长度为6-16位之间");
            }
            if (!newpwd.equals(p.get("renewpwd"))) {
                return StubServer.fail("两次密码不一致");
            }
            user.put("password", newpwd);
            return StubServer.ok(null);
        });

        s.route("rpcuser/logout", p -> {
            JSONObject user = s.userOf(p);
            if (user != null) {
                user.put("mtoken", "");
            }
            JSONObject answer = StubServer.ok(null);
            answer.put("result_msg", "退出登录成功");
            return answer;
        });

        s.route("rpcuser/is_login", p -> {
            JSONObject data = new JSONObject();
            data.put("is_login", s.userOf(p) != null);
            return StubServer.ok(data);
        });

        s.route("rpcucenter/userinfo", p -> {
            JSONObject user = s.userOf(p);
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            JSONObject info = new JSONObject(true);
            info.putAll(user);
            info.remove("password");
            info.remove("mtoken");
            info.remove("login_fails");
            return StubServer.ok(info);
        });

        // third-party sign-in: is this outside account bound to a user yet? type "1": not yet
        s.route("rpcuser/provider_new", p -> {
            JSONObject data = new JSONObject();
            data.put("type", bindOf(s, p.get("provider_name"), p.get("identify")) == null ? "1" : "0");
            return StubServer.ok(data);
        });

        // third-party login of a bound account
        s.route("rpcuser/provider", p -> {
            JSONObject bind = bindOf(s, p.get("provider_name"), p.get("identify"));
            JSONObject user = bind == null ? null : s.find("users", "id", bind.getString("user_id"));
            return user == null ? StubServer.fail("该账号尚未绑定手机号") : StubServer.ok(login(user));
        });

        // SMS code for binding a phone: type "1" wrong phone, "4" the phone is bound already
        s.route("rpcuser/getbindregistephonecode", p -> {
            String phone = p.getOrDefault("mobile_phone", "");
            String type = !isMobile(phone) ? "1" : phoneBound(s, p.get("provider_name"), phone) ? "4" : "0";
            JSONObject data = new JSONObject();
            data.put("type", type);
            if (!"0".equals(type)) {
                JSONObject answer = StubServer.fail("获取验证码失败");
                answer.put("data", data);
                return answer;
            }
            sendSms(s, phone);
            return StubServer.ok(data);
        });

        // binds the outside account to the phone's user (a new user for a new phone): type "2"
        // wrong phone, "3" wrong code, "4" the phone is bound already
        s.route("rpcuser/bindphone", p -> {
            String phone = p.getOrDefault("mobile_phone", "");
            String provider = p.get("provider_name");
            String type = !isMobile(phone) ? "2" : codeError(s, p) != null ? "3" : phoneBound(s, provider, phone) ? "4" : "0";
            JSONObject data = new JSONObject();
            data.put("type", type);
            if (!"0".equals(type)) {
                JSONObject answer = StubServer.fail("绑定失败");
                answer.put("data", data);
                return answer;
            }
            useCode(s, p);
            JSONObject user = s.find("users", "mobile_phone", phone);
            if (user == null) {
                user = newUser(s, phone);
                user.put("avatar", p.getOrDefault("avatar", ""));
            }
            JSONObject bind = new JSONObject(true);
            bind.put("provider_name", provider);
            bind.put("identify", p.get("identify"));
            bind.put("user_id", user.getString("id"));
            s.list("third_binds").add(bind);
            data.put("mtoken", login(user).getString("mtoken"));
            return StubServer.ok(data);
        });
    }

    /** A fresh token for the user: Base64 of the hex of the DES-encrypted cookie JSON. */
    private static JSONObject login(JSONObject user) {
        JSONObject cookie = new JSONObject(true);
        cookie.put("cn", "PHPSESSID");
        cookie.put("cv", digits(26));
        String token = Base64.getEncoder().encodeToString(encrypt(cookie.toJSONString()).getBytes(StandardCharsets.UTF_8));
        user.put("mtoken", token);
        JSONObject data = new JSONObject(true);
        data.put("username", user.getString("username"));
        data.put("mtoken", token);
        return data;
    }

    private static String encrypt(String text) {
        try {
            byte[] key = COOKIE_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject newUser(StubServer s, String phone) {
        int id = 0;
        for (Object o : s.list("users")) {
            id = Math.max(id, ((JSONObject) o).getIntValue("id"));
        }
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(id + 1));
        user.put("username", phone);
        user.put("mobile_phone", phone);
        user.put("email", "");
        user.put("password", "");
        user.put("mtoken", "");
        user.put("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        user.put("avatar", "");
        s.list("users").add(user);
        return user;
    }

    private static JSONObject byAccount(StubServer s, String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (String key : new String[]{"username", "mobile_phone", "email"}) {
            JSONObject user = s.find("users", key, account);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** The item of the list with key = value, made when missing. */
    private static JSONObject item(StubServer s, String list, String key, String value) {
        JSONObject item = s.find(list, key, value);
        if (item == null) {
            item = new JSONObject(true);
            item.put(key, value);
            s.list(list).add(item);
        }
        return item;
    }

    private static void sendSms(StubServer s, String phone) {
        JSONObject sms = item(s, "sms_codes", "mobile_phone", phone);
        sms.put("code", digits(6));
        StubServer.log("sms to " + phone + ": " + sms.getString("code"));
    }

    /** Whether the request's check_code_m is the picture code last given to its device. */
    private static boolean picOk(StubServer s, Map<String, String> p) {
        JSONObject pic = s.find("pic_codes", "did", p.get("did"));
        String code = p.getOrDefault("check_code_m", "");
        return pic != null && !code.isEmpty() && code.equalsIgnoreCase(pic.getString("code"));
    }

    /** Null when the SMS code (and the picture code once asked for) is right, else the failure data. */
    private static JSONObject codeError(StubServer s, Map<String, String> p) {
        JSONObject sms = s.find("sms_codes", "mobile_phone", p.get("mobile_phone"));
        boolean captcha = sms != null && sms.getIntValue("fails") >= TRIES;
        if (captcha && p.getOrDefault("check_code_m", "").isEmpty()) {
            return codeData("", "", "1");
        }
        if (captcha && !picOk(s, p)) {
            return codeData("图形验证码错误", "", "1");
        }
        if (sms == null || sms.getString("code") == null || !sms.getString("code").equals(p.get("phone_checkcode"))) {
            if (sms != null) {
                sms.put("fails", sms.getIntValue("fails") + 1);
            }
            return codeData("", "短信验证码错误", captcha ? "1" : "0");
        }
        return null;
    }

    private static void useCode(StubServer s, Map<String, String> p) {
        s.list("sms_codes").remove(s.find("sms_codes", "mobile_phone", p.get("mobile_phone")));
    }

    private static JSONObject codeData(String checkCodeM, String phoneCheckcode, String captchaEnabled) {
        JSONObject data = new JSONObject(true);
        data.put("check_code_m", checkCodeM);
        data.put("phone_checkcode", phoneCheckcode);
        data.put("captcha_enabled", captchaEnabled);
        return data;
    }

    private static String message(JSONObject codeData) {
        String m = codeData.getString("check_code_m") + codeData.getString("phone_checkcode");
        return m.isEmpty() ? "请输入图形验证码" : m;
    }

    private static JSONObject codeFail(JSONObject data) {
        JSONObject answer = StubServer.fail(message(data));
        answer.put("data", data);
        return answer;
    }

    private static JSONObject loginFail(String msg, boolean captcha) {
        JSONObject data = new JSONObject();
        data.put("captcha_enabled", captcha);
        JSONObject answer = StubServer.fail(msg);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject bindOf(StubServer s, String provider, String identify) {
        for (Object o : s.list("third_binds")) {
            JSONObject bind = (JSONObject) o;
            if (bind.getString("provider_name").equals(provider) && bind.getString("identify").equals(identify)) {
                return bind;
            }
        }
        return null;
    }

    private static boolean phoneBound(StubServer s, String provider, String phone) {
        JSONObject user = s.find("users", "mobile_phone", phone);
        if (user == null) {
            return false;
        }
        for (Object o : s.list("third_binds")) {
            JSONObject bind = (JSONObject) o;
            if (bind.getString("provider_name").equals(provider) && bind.getString("user_id").equals(user.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMobile(String phone) {
        return phone != null && phone.matches("[1][3456789]\\d{9}");
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
