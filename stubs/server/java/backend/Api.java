// The stand-in backend's endpoints: one handler per path the app calls, answering from the store in Server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.Server.*;

class Api {
    interface H {
        Object run(Req r) throws Exception;
    }

    static class Reply extends Fail {
        final Object body;

        Reply(String code, String message, Object body) {
            super(code, message);
            this.body = body;
        }
    }

    private static final Map<String, H> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    private static final List<String> PAID = Arrays.asList("PAYFINISH", "SIGN", "IMPLEMENT", "SERVICE_CONFIRM", "ACCEPTANCE", "FINISH", "RIGHTS");
    private static final List<String> BEFORE_PAY = Arrays.asList("ENROLLED", "CON_ORDER_GENERATING", "ENG_ORDER_GENERATING", "CON_CONFIRM_ORDER", "ENG_CONFIRM_ORDER");
    private static final Random RANDOM = new Random();

    static JsonElement call(Req r, String token) {
        String t = token != null ? token : !r.s("access_token").isEmpty() ? r.s("access_token") : r.s("token");
        r.user = find("users", "userId", s(obj("sessions"), t));
        JsonObject env = new JsonObject();
        try {
            H h = ROUTES.get(r.path);
            if (h == null) {
                throw new Fail("404", "接口不存在: " + r.path);
            }
            if (r.user == null && !OPEN.contains(r.path)) {
                throw new Fail("401", "登录已失效，请重新登录");
            }
            Object body = h.run(r);
            if (r.path.equals("/stub-upload")) {
                return GSON.toJsonTree(body);
            }
            env.addProperty("code", "0");
            env.addProperty("result", "success");
            env.addProperty("message", "成功");
            env.add("body", GSON.toJsonTree(body));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("result", "fail");
            env.addProperty("message", f.getMessage());
            if (f instanceof Reply) {
                env.add("body", GSON.toJsonTree(((Reply) f).body));
            }
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", "500");
            env.addProperty("result", "fail");
            env.addProperty("message", String.valueOf(e));
        }
        if ("401".equals(s(env, "code"))) {
            log("unknown token '" + t + "'");
        }
        return env;
    }

    private static void on(String path, H h) {
        ROUTES.put(path, h);
    }

    private static void open(String path, H h) {
        ROUTES.put(path, h);
        OPEN.add(path);
    }

    private static Fail fail(String message) {
        return new Fail("-1", message);
    }


    static JsonObject userOut(JsonObject u, boolean login) {
        JsonObject c = pub(u);
        c.addProperty("headPortraitUrl", url(s(u, "headPortrait")));
        c.addProperty("isBindWechatAccount", s(u, "unionId").isEmpty() ? "0" : "1");
        boolean complete = !s(u, "nickName").isEmpty() && !s(u, "fullName").isEmpty();
        c.addProperty("canPublish", complete);
        c.addProperty("imperfect", complete ? "" : "请完善昵称和实名认证信息");
        c.addProperty("hasPassword", s(u, "_password").isEmpty() ? "0" : "1");
        if (login) {
            String token = UUID.randomUUID().toString().replace("-", "");
            obj("sessions").addProperty(token, s(u, "userId"));
            c.addProperty("access_token", token);
        }
        return c;
    }

    private static JsonObject newUser(String phone, String password) {
        String id = id("u");
        JsonObject u = o("userId", id, "phonenumber", phone, "acount", phone, "hxPassword", id + "hx", "jobNumber", id.substring(1),
                "nickName", "", "fullName", "", "isRealname", "0", "eMail", "", "headPortrait", "", "unionId", "", "_password", password);
        arr("users").add(u);
        return u;
    }

    private static String sendCode(String target, String via) {
        if (target.isEmpty()) {
            throw fail("请输入手机号或邮箱");
        }
        // Unlike a real verification service, nothing is sent by SMS or email: a code from 100000
        // to 999999 is kept under the phone or address, replacing any earlier one, and is only
        // printed to the server log.
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        obj("codes").addProperty(target, code);
        log(via + " code for " + target + ": " + code);
        return null;
    }

    private static void checkCode(String target, String code) {
        if (code.isEmpty() || !code.equals(s(obj("codes"), target))) {
            throw fail("验证码错误");
        }
        obj("codes").remove(target);
    }

    private static String anyCode(Req r) {
        for (String k : new String[]{"code", "verifyCode", "checkCode"}) {
            if (!r.s(k).isEmpty()) {
                return r.s(k);
            }
        }
        return "";
    }

    private static void unionFree(String unionid, JsonObject u) {
        JsonObject other = find("users", "unionId", unionid);
        if (other != null && other != u) {
            throw fail("该微信号已绑定其他账号");
        }
        if (!s(u, "unionId").isEmpty() && !s(u, "unionId").equals(unionid)) {
            throw fail("该账号已绑定其他微信号");
        }
    }


    static JsonObject provider(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JsonObject p = find("providers", "userId", id);
        return p != null ? p : find("providers", "departmentId", id);
    }

    private static String pid(JsonObject p) {
        return p.has("departmentId") ? s(p, "departmentId") : s(p, "userId");
    }

    private static String name(JsonObject p) {
        return p == null ? "" : !s(p, "nickName").isEmpty() ? s(p, "nickName") : s(p, "name");
    }

    static JsonObject provOut(JsonObject p, JsonObject user) {
        JsonObject c = pub(p);
        c.addProperty("isCollect", user != null && arr(user, "_favourites").contains(GSON.toJsonTree(pid(p))) ? "1" : "0");
        c.addProperty("headPortraitUrl", url(s(p, "headPortrait")));
        c.addProperty("appellation", name(p));
        return c;
    }

    private static JsonArray favourites(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(r.user, "_favourites")) {
            JsonObject p = provider(e.getAsString());
            if (p != null) {
                JsonObject c = provOut(p, r.user);
                c.addProperty("id", pid(p));
                c.addProperty("name", name(p));
                a.add(c);
            }
        }
        return a;
    }

    private static JsonArray evaluations(String field, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : all("evaluations", "_provider", r.s(field))) {
            if (r.s("evaluateType").isEmpty() || r.s("evaluateType").equals(s(e, "evaluateType"))) {
                l.add(pub(e));
            }
        }
        return page(l, r);
    }


    private static String fee(String price, boolean total) {
        BigDecimal p = new BigDecimal(price.isEmpty() ? "0" : price);
        BigDecimal rate = new BigDecimal(s(db, "feeRate"));
        return (total ? p.add(p.multiply(rate)) : p).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String feeRate() {
        return new BigDecimal(s(db, "feeRate")).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    static JsonObject orderOut(JsonObject t, JsonObject user) {
        JsonObject c = pub(t);
        String code = s(t, "orderCode");
        JsonArray info = obj("codes").getAsJsonArray(code);
        c.addProperty("showStatus", info == null ? code : info.get(0).getAsString());
        JsonArray apps = new JsonArray();
        for (JsonElement e : arr(t, "_applicants")) {
            JsonObject p = provider(e.getAsString());
            if (p != null) {
                apps.add(provOut(p, user));
            }
        }
        c.add("applicantList", apps);
        c.addProperty("signUpNumber", String.valueOf(apps.size()));
        JsonObject ch = provider(s(t, "_chosen"));
        JsonObject extra = t.has("extra") ? t.getAsJsonObject("extra").deepCopy() : new JsonObject();
        extra.addProperty("auditing", "0");
        extra.addProperty("select", ch == null ? "0" : "1");
        extra.addProperty("plan", s(t, "plan").isEmpty() ? "0" : "1");
        extra.addProperty("pay", PAID.contains(code) ? "1" : "0");
        extra.addProperty("finish", "FINISH".equals(code) ? "1" : "0");
        c.add("extra", extra);
        JsonArray contacts = new JsonArray();
        if (ch != null) {
            c.add("chosenApplicant", provOut(ch, user));
            JsonObject acc = o("id", pid(ch), "name", name(ch));
            acc.addProperty("type", Integer.parseInt(s(ch, "type").isEmpty() ? "0" : s(ch, "type")));
            c.add("defaultSignAccount", acc);
            contacts.add(o("nickName", name(ch), "shortName", name(ch), "phone", s(ch, "phonenumber"), "userId", s(ch, "userId").isEmpty() ? pid(ch) : s(ch, "userId"),
                    "chatByPhone", "1", "chatOnline", "1", "isLeader", "1", "type", "实施工程师"));
        }
        for (JsonElement e : arr("staff")) {
            JsonObject st = e.getAsJsonObject();
            contacts.add(o("nickName", s(st, "appellation"), "shortName", s(st, "appellation"), "phone", s(db, "servicePhone"), "userId", s(st, "userId"),
                    "chatByPhone", "1", "chatOnline", "1", "isLeader", "0", "type", "客服"));
        }
        c.add("contactList", contacts);
        JsonObject im = t.has("_implement") ? t.getAsJsonObject("_implement") : new JsonObject();
        JsonArray recs = new JsonArray();
        for (String[] m : new String[][]{{"3", "工程师到场", "signTime"}, {"0", "开始实施", "createDate"}, {"finish", "完成实施", "finishTime"}}) {
            JsonObject rec = o("statusDesc", m[1], "time", im.has(m[0]) ? s(im.getAsJsonObject(m[0]).has("info") ? im.getAsJsonObject(m[0]).getAsJsonObject("info") : new JsonObject(), m[2]) : "");
            rec.addProperty("condition", im.has(m[0]));
            recs.add(rec);
        }
        c.add("statusRecordsList", recs);
        c.addProperty("needToPay", fee(s(t, "totalprice"), true));
        c.addProperty("feeRate", feeRate());
        c.addProperty("afterTaxIncome", fee(s(t, "totalprice"), false));
        JsonArray urls = new JsonArray();
        for (String k : s(t, "orderPhoto").split(",")) {
            if (!k.trim().isEmpty()) {
                urls.add(url(k.trim()));
            }
        }
        c.add("orderPhotoUrlList", urls);
        c.addProperty("sysCurrrentTime", now());
        return c;
    }

    static void move(JsonObject t, String code) {
        t.addProperty("orderCode", code);
        JsonArray info = obj("codes").getAsJsonArray(code);
        String step = info == null ? code : info.get(1).getAsString();
        JsonArray steps = arr(t, "orderSteps");
        JsonObject last = steps.size() == 0 ? null : steps.get(steps.size() - 1).getAsJsonObject();
        if (last != null && s(last, "status").equals(step)) {
            last.addProperty("statusDesc", now());
        } else {
            steps.add(o("status", step, "statusDesc", now()));
        }
        log("order " + s(t, "ticketId") + " -> " + code);
    }

    private static JsonObject mine(Req r) {
        JsonObject t = need("orders", "ticketId", r.s("ticketId"));
        if (!s(t, "_owner").equals(r.uid())) {
            throw fail("无权操作该订单");
        }
        return t;
    }

    private static void expect(JsonObject t, String... codes) {
        if (!Arrays.asList(codes).contains(s(t, "orderCode"))) {
            throw fail("订单当前状态不能进行此操作");
        }
    }

    private static boolean matches(JsonObject t, Req r, String param, String... fields) {
        String v = r.s(param);
        if (v.isEmpty() || v.equals("all") || v.equals("全部")) {
            return true;
        }
        for (String f : fields) {
            String x = s(t, f);
            if (!x.isEmpty() && (x.contains(v) || v.contains(x))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray orders(List<JsonObject> l, Req r) {
        l.sort((a, b) -> s(b, "creatDate").compareTo(s(a, "creatDate")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : l) {
            out.add(orderOut(t, r.user));
        }
        return page(out, r);
    }

    private static JsonArray publicOrders(Req r, boolean search) {
        List<JsonObject> l = new ArrayList<>();
        String since = !r.s("days").matches("\\d+") ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - Long.parseLong(r.s("days")) * 86400000L));
        for (JsonObject t : all("orders", "orderCode", "REGISTRATION")) {
            if (matches(t, r, "serviceType", "serviceType") && matches(t, r, "serviceLocation", "serviceLocation", "fullAddress", "cityCode")
                    && matches(t, r, search ? "serviceCategory" : "technologyDirection", "serviceCategoroy", "techDirectionId")
                    && s(t, "cityCode").startsWith(r.s("cityCode").replaceAll("(00)+$", "")) && matches(t, r, "keyword", "serviceContent", "serviceName", "serviceType", "fullAddress")
                    && s(t, "creatDate").compareTo(since) >= 0) {
                l.add(t);
            }
        }
        return orders(l, r);
    }

    private static JsonObject implement(Req r, String type) {
        JsonObject t = mine(r);
        JsonObject rec = t.has("_implement") && t.getAsJsonObject("_implement").has(type) ? t.getAsJsonObject("_implement").getAsJsonObject(type).deepCopy() : new JsonObject();
        withUrls(rec);
        if (rec.has("info")) {
            withUrls(rec.getAsJsonObject("info"));
        }
        return rec;
    }

    private static void withUrls(JsonObject o) {
        for (JsonElement e : arr(o, "pictureList")) {
            e.getAsJsonObject().addProperty("url", url(s(e.getAsJsonObject(), "key")));
        }
    }

    private static void addWallet(JsonObject t, String money, String type) {
        arr("wallet").add(o("_owner", s(t, "_owner"), "ticketNo", s(t, "ticketNo"), "money", money, "guaranteePoried", s(t, "guaranteePoried"), "time", now(), "type", type));
    }

    private static JsonObject score(Req r, String field) {
        JsonObject t = mine(r);
        expect(t, "FINISH");
        if ("1".equals(s(t, "isEvaluate"))) {
            throw fail("该订单已评价");
        }
        JsonObject p = provider(s(t, "_chosen"));
        String type = r.s("evaluateType");
        type = type.equals("好评") ? "2" : type.equals("中评") ? "1" : type.equals("差评") ? "0" : type;
        JsonObject sc = o("evaluateDate", now(), "comment", r.s("comment"));
        for (String k : new String[]{"onTimeScore", "speciality", "standardScore", "satisfaction", "serviceQuality"}) {
            sc.addProperty(k, r.s(k));
        }
        arr("evaluations").add(o("_provider", p == null ? r.s(field) : pid(p), "evaluateType", type, "ticketId", s(t, "ticketId"), "ticketNo", s(t, "ticketNo"),
                "serviceName", s(t, "serviceName"), "totalprice", s(t, "totalprice"), "finishDate", s(t, "finishDate"), "engineerScore", sc, "enterpriseScore", sc));
        if (p != null) {
            String k = type.equals("2") ? "goodNum" : type.equals("1") ? "midNum" : "badNum";
            p.addProperty(k, String.valueOf(Integer.parseInt(s(p, k).isEmpty() ? "0" : s(p, k)) + 1));
        }
        t.addProperty("isEvaluate", "1");
        t.add("engineerScore", sc);
        return null;
    }


    private static Set<String> invoiced() {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : arr("invoices")) {
            ids.addAll(Arrays.asList(s(e.getAsJsonObject(), "ticketIds").split(",")));
        }
        return ids;
    }

    private static JsonObject bill(JsonObject t) {
        JsonObject p = provider(s(t, "_chosen"));
        boolean company = p != null && p.has("departmentId");
        return o("ticketId", s(t, "ticketId"), "ticketIds", s(t, "ticketId"), "serviceName", s(t, "serviceName"), "serviceType", s(t, "serviceType"),
                "serviceCategory", s(t, "serviceCategoroy"), "serviceDate", s(t, "serviceDate"), "serviceTime", s(t, "serviceDate"), "invoiceAmount", s(t, "totalprice"),
                "revenue", s(t, "revenue"), "appellation", name(p), "workers", name(p), "departmentId", company ? pid(p) : "", "employeeId", company ? pid(p) : "", "enterpriseName", company ? name(p) : "",
                "createDate", s(t, "creatDate"), "signTime", s(t, "signTime"), "waitingTime", s(t, "waitingTime"), "requirement", s(t, "serviceContent"), "userId", s(t, "_owner"));
    }

    private static List<JsonObject> waiting(Req r, Boolean company, String departmentId) {
        Set<String> done = invoiced();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : all("orders", "_owner", r.uid())) {
            JsonObject p = provider(s(t, "_chosen"));
            boolean isCompany = p != null && p.has("departmentId");
            if ("FINISH".equals(s(t, "orderCode")) && !done.contains(s(t, "ticketId")) && (company == null || company == isCompany)
                    && (departmentId == null || departmentId.equals("all") || departmentId.equals(s(p, "departmentId")))) {
                l.add(bill(t));
            }
        }
        return l;
    }

    private static JsonObject invoice(Req r) {
        JsonObject inv = need("invoices", "invoiceId", r.s("invoiceId"));
        if (!s(inv, "_owner").equals(r.uid())) {
            throw fail("无权操作该发票");
        }
        return inv;
    }

    private static void status(JsonObject inv, String status, String code, String reason) {
        arr(inv, "invoiceStatusList").add(o("nodeType", "0", "status", status, "statusDesc", status, "operationDate", now(), "startStopType", "0", "cancelReason", reason));
        inv.addProperty("invoiceStatusText", status);
        if (code != null) {
            inv.addProperty("invoiceStatus", code);
        }
    }

    private static String current(JsonObject inv) {
        JsonArray l = arr(inv, "invoiceStatusList");
        return l.size() == 0 ? "" : s(l.get(l.size() - 1).getAsJsonObject(), "status");
    }

    private static final String[] INVOICE_FIELDS = {"consignee", "invoiceTitle", "invoiceType", "taxNo", "bankAccountNumber", "bankAccountName",
            "contactInformation", "destinationAddress", "consigneeNumber", "invoiceAmount", "remarks"};

    private static Object saveInvoice(Req r, JsonObject inv) {
        for (String k : INVOICE_FIELDS) {
            inv.addProperty(k, r.s(k));
        }
        if (!r.s("invoiceTitle").isEmpty() && all("invoiceTitles", "_owner", r.uid()).stream().noneMatch(c -> s(c, "invoiceTitle").equals(r.s("invoiceTitle")))) {
            arr("invoiceTitles").add(o("_owner", r.uid(), "userId", r.uid(), "invoiceInfoId", id("ii"), "invoiceTitle", r.s("invoiceTitle"), "taxNo", r.s("taxNo"),
                    "bankAccountName", r.s("bankAccountName"), "bankAccountNumber", r.s("bankAccountNumber"), "contactInformation", r.s("contactInformation"), "createDate", now()));
        }
        if (!r.s("consignee").isEmpty() && all("consignees", "_owner", r.uid()).stream().noneMatch(c -> s(c, "consignee").equals(r.s("consignee"))
                && s(c, "destinationAddress").equals(r.s("destinationAddress")))) {
            arr("consignees").add(o("_owner", r.uid(), "invoiceConsigneeId", id("ic"), "consignee", r.s("consignee"), "consigneeNumber", r.s("consigneeNumber"),
                    "destinationAddress", r.s("destinationAddress"), "createDate", now()));
        }
        inv.addProperty("canReBill", "0");
        inv.addProperty("reInvFlag", "0");
        status(inv, "开票中", "invoIng", "");
        return o("invoiceId", s(inv, "invoiceId"));
    }

    private static Object remove(String coll, String idField, String ids, Req r) {
        for (String id : ids.split(",")) {
            JsonObject c = find(coll, idField, id.trim());
            if (c != null && s(c, "_owner").equals(r.uid())) {
                arr(coll).remove(c);
            }
        }
        return null;
    }

    private static JsonObject huanxin(String id) {
        for (JsonElement e : arr("staff")) {
            if (s(e.getAsJsonObject(), "userId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject u = find("users", "userId", id);
        JsonObject p = u != null ? u : find("providers", "userId", id);
        return p == null ? null : o("userId", id, "appellation", name(p), "headPortrait", url(s(p, "headPortrait")), "userType", u != null ? "CONSUMER" : "ENGINEER");
    }

    private static int[] version(String v) {
        String[] parts = v.replaceAll("[^0-9.]", "").split("\\.");
        int[] n = new int[4];
        for (int i = 0; i < Math.min(4, parts.length); i++) {
            n[i] = parts[i].isEmpty() ? 0 : Integer.parseInt(parts[i]);
        }
        return n;
    }

    private static boolean older(String a, String b) {
        int[] x = version(a), y = version(b);
        for (int i = 0; i < 4; i++) {
            if (x[i] != y[i]) {
                return x[i] < y[i];
            }
        }
        return false;
    }

    static {
        open("/app/checkResource", r -> {
            JsonObject res = obj("resources");
            boolean same = r.s("timestamp").equals(s(res, "timestamp"));
            return o("timestamp", s(res, "timestamp"), "list", same ? new JsonArray() : arr(res, "list"));
        });
        open("/server/version/versionInfo", r -> {
            JsonObject v = obj("version");
            String mine = r.s("version");
            String upgrade = mine.isEmpty() ? "0" : older(mine, s(v, "minimum")) ? "1" : older(mine, s(v, "latest")) ? "2" : "0";
            return o("appUpgrade", upgrade, "content", s(v, "content"), "version", s(v, "latest"));
        });
        open("/server/xgPush/getDeviceToken", r -> {
            JsonObject u = r.user != null ? r.user : find("users", "phonenumber", r.s("phonenumber"));
            if (u != null) {
                u.addProperty("_deviceToken", r.s("deviceToken"));
            }
            return null;
        });
        open("/api/SMSVerification/sendSMS", r -> {
            String phone = r.s("accessPhonenumber");
            boolean known = find("users", "phonenumber", phone) != null;
            if (r.s("useInterface").equals("/api/user/forgotPassword") && !known) {
                throw new Fail("-3", "该手机号未注册");
            }
            if (r.s("useInterface").equals("/server/user/changePhoneNumber") && known) {
                throw new Fail("-3", "该手机号已被其他账号使用");
            }
            return sendCode(phone.isEmpty() ? r.s("accessEmail") : phone, "SMS");
        });
        open("/api/v2/register/checkAndsendSMS", r -> {
            if (find("users", "phonenumber", r.s("accessPhonenumber")) != null) {
                throw new Fail("-3", "该手机号已注册，请直接登录");
            }
            return sendCode(r.s("accessPhonenumber"), "SMS");
        });
        open("/api/EmailVerification/sendEmail", r -> sendCode(r.s("accessEmail"), "email"));
        open("/api/v2/user/login.json", r -> {
            JsonObject u = find("users", "phonenumber", r.s("phonenumber"));
            if (u == null) {
                throw fail("账号不存在，请先注册");
            }
            if (s(u, "_password").isEmpty() || !s(u, "_password").equals(r.s("password"))) {
                throw fail("手机号或密码错误");
            }
            return userOut(u, true);
        });
        open("/api/v2/user/register.json", r -> {
            checkCode(r.s("phonenumber"), r.s("code"));
            JsonObject u = find("users", "phonenumber", r.s("phonenumber"));
            if (u != null && !r.s("password").isEmpty()) {
                throw fail("该手机号已注册");
            }
            if (u == null) {
                u = newUser(r.s("phonenumber"), r.s("password"));
                u.addProperty("_invitationNo", r.s("invitationNo"));
            }
            return userOut(u, true);
        });
        open("/api/user/forgotPassword", r -> {
            checkCode(r.s("phonenumber"), r.s("code"));
            JsonObject u = find("users", "phonenumber", r.s("phonenumber"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            u.addProperty("_password", r.s("resetPassword"));
            return null;
        });
        on("/server/v2/changePassword", r -> {
            String phone = r.s("phonenumber").isEmpty() ? s(r.user, "phonenumber") : r.s("phonenumber");
            checkCode(phone, r.s("code"));
            r.user.addProperty("_password", r.s("resetPassword"));
            return null;
        });
        on("/server/user/changePassword", r -> {
            if (!s(r.user, "_password").isEmpty() && !s(r.user, "_password").equals(r.s("password"))) {
                throw fail("原密码错误");
            }
            r.user.addProperty("_password", r.s("resetPassword"));
            return null;
        });
        on("/server/user/changePhoneNumber", r -> {
            checkCode(r.s("phonenumber"), anyCode(r));
            if (find("users", "phonenumber", r.s("phonenumber")) != null) {
                throw fail("该手机号已被其他账号使用");
            }
            r.user.addProperty("phonenumber", r.s("phonenumber"));
            r.user.addProperty("acount", r.s("phonenumber"));
            return null;
        });
        on("/server/user/bindingEmail", r -> {
            checkCode(r.s("eMail"), r.s("code"));
            r.user.addProperty("eMail", r.s("eMail"));
            return null;
        });
        on("/server/engineer/setNickNameAndPhoto", r -> {
            if (!r.s("nickName").isEmpty()) {
                r.user.addProperty("nickName", r.s("nickName"));
            }
            if (!r.s("headPortrait").isEmpty()) {
                r.user.addProperty("headPortrait", r.s("headPortrait"));
            }
            return null;
        });
        on("/comsumer/info", r -> userOut(r.user, false));
        on("/server/comsumer/saveIdentify", r -> {
            if (r.s("fullName").isEmpty() || r.s("idNumber").isEmpty()) {
                throw fail("请填写姓名和身份证号");
            }
            if ("1".equals(s(r.user, "isRealname")) || "2".equals(s(r.user, "isRealname"))) {
                throw fail("实名认证已通过或正在审核");
            }
            r.user.addProperty("fullName", r.s("fullName"));
            r.user.addProperty("_idNumber", r.s("idNumber"));
            r.user.addProperty("_idCardPicture", r.s("idCardPicture"));
            r.user.addProperty("isRealname", "2");
            return null;
        });
        on("/server/user/logOff", r -> {
            for (String k : new ArrayList<>(obj("sessions").keySet())) {
                if (s(obj("sessions"), k).equals(r.uid())) {
                    obj("sessions").remove(k);
                }
            }
            return null;
        });
        on("/server/comsumer/comsumerPurse", r -> {
            JsonArray l = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject w : all("wallet", "_owner", r.uid())) {
                l.add(pub(w));
                sum = sum.add(new BigDecimal(s(w, "money")));
            }
            return o("sum", sum.setScale(2, RoundingMode.HALF_UP).toPlainString(), "purseList", l);
        });

        open("/api/wechatAccount/getUnionId", r -> {
            // Real WeChat login codes are opaque and the server exchanges them with WeChat for the
            // unionid; here a code must start with wx-auth- and the rest of it is taken as the
            // unionid itself.
            if (!r.s("code").startsWith("wx-auth-")) {
                throw fail("微信授权码无效");
            }
            String unionid = r.s("code").substring(8);
            JsonObject u = find("users", "unionId", unionid);
            if (u == null) {
                throw new Reply("2021", "该微信号尚未绑定手机号", o("unionId", unionid));
            }
            return userOut(u, true);
        });
        open("/api/wechatAccount/bindUnionId", r -> {
            checkCode(r.s("phonenumber"), anyCode(r));
            JsonObject u = find("users", "phonenumber", r.s("phonenumber"));
            if (u == null) {
                u = newUser(r.s("phonenumber"), "");
            }
            unionFree(r.s("unionid"), u);
            u.addProperty("unionId", r.s("unionid"));
            return userOut(u, true);
        });
        on("/server/wechatAccount/bindWechatAccount", r -> {
            unionFree(r.s("unionid"), r.user);
            r.user.addProperty("unionId", r.s("unionid"));
            return null;
        });

        open("/ads", r -> obj("ads").has(r.s("adType")) ? obj("ads").get(r.s("adType")) : o("type", r.s("adType"), "target", r.s("target"), "list", new JsonArray()));
        open("/ticket/all", r -> publicOrders(r, false));
        open("/ticket/search", r -> publicOrders(r, true));
        open("/ticket/detail", r -> orderOut(need("orders", "ticketId", r.s("ticketId")), r.user));
        open("/api/calFee", r -> o("price", fee(r.s("price"), false), "needToPay", fee(r.s("price"), true), "feeRate", feeRate(), "afterTaxIncome", fee(r.s("price"), false)));
        open("/server/skill/engineerMasterySkill", r -> {
            String parent = r.s("parentNodeId").isEmpty() ? "root" : r.s("parentNodeId");
            return obj("skillTree").has(parent) ? obj("skillTree").get(parent) : o("parentNodeId", parent, "skillTreeNodeList", new JsonArray());
        });
        open("/ticket/serverOrder/template", r -> {
            for (JsonElement e : arr("templates")) {
                JsonObject t = e.getAsJsonObject();
                if ((r.s("type").isEmpty() || r.s("type").equals(s(t, "type"))) && (r.s("source").isEmpty() || r.s("source").equals(s(t, "_source")))) {
                    return pub(t);
                }
            }
            throw fail("没有对应的服务模板");
        });
        on("/api/demand/submit.json", r -> {
            if (!userOut(r.user, false).get("canPublish").getAsBoolean()) {
                throw new Fail("2001", "发布需求前请先完善昵称和实名认证信息");
            }
            if (r.s("serviceContent").isEmpty()) {
                throw fail("请填写服务内容");
            }
            String id = id("T");
            JsonObject t = o("ticketId", id, "ticketNo", "SN" + now().replaceAll("[^0-9]", "").substring(0, 8) + id.substring(1), "creatDate", now(),
                    "serviceName", r.s("serviceType").isEmpty() ? "服务需求" : r.s("serviceType"), "serviceCategoroy", r.s("serviceCategory"), "_owner", r.uid(),
                    "isEvaluate", "0", "source", "CONSUMER", "mode", "1", "_applicants", new JsonArray(), "extra", new JsonObject());
            for (String k : new String[]{"serviceType", "serviceCategory", "techDirectionId", "serviceContent", "supplementJson", "orderPhoto", "isRemote", "serviceDate",
                    "isEmergent", "totalprice", "cityCode", "serviceLocation", "fullAddress", "acceptEngineerType", "needConfirm"}) {
                t.addProperty(k, r.s(k));
            }
            t.addProperty("revenue", r.s("totalprice"));
            move(t, "REGISTRATION");
            arr("orders").add(t);
            return null;
        });

        on("/server/usersAddress/allUserAddress", r -> {
            JsonArray a = new JsonArray();
            all("addresses", "_owner", r.uid()).forEach(x -> a.add(pub(x)));
            return a;
        });
        on("/server/usersAddress/saveUsersAddress", r -> {
            JsonObject a = find("addresses", "addressId", r.s("addressId"));
            if (a == null) {
                a = o("addressId", id("a"), "_owner", r.uid());
                if (all("addresses", "_owner", r.uid()).isEmpty()) {
                    a.addProperty("isDefault", "1");
                }
                arr("addresses").add(a);
            } else if (!s(a, "_owner").equals(r.uid())) {
                throw fail("地址不存在");
            }
            for (String k : new String[]{"cityCode", "fullAddress", "isDefault", "latitude", "location", "longitude"}) {
                if (r.p.has(k)) {
                    a.addProperty(k, r.s(k));
                }
            }
            if ("1".equals(s(a, "isDefault"))) {
                for (JsonObject x : all("addresses", "_owner", r.uid())) {
                    x.addProperty("isDefault", x == a ? "1" : "0");
                }
            }
            return null;
        });
        on("/server/usersAddress/removeUsersAddress", r -> remove("addresses", "addressId", r.s("addressId"), r));

        on("/orders/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : all("orders", "_owner", r.uid())) {
                String c = s(t, "orderCode");
                String tab = c.equals("REGISTRATION") || c.equals("ENROLLED") ? "1" : c.equals("FINISH") || c.equals("CANCEL") ? "3" : "2";
                if (r.s("tabName").isEmpty() || r.s("tabName").equals("0") || r.s("tabName").equals(tab)) {
                    l.add(t);
                }
            }
            return orders(l, r);
        });
        on("/orders/v2/detail", r -> orderOut(mine(r), r.user));
        on("/server/ticketOrder/changeServiceDate", r -> {
            JsonObject t = mine(r);
            expect(t, "REGISTRATION");
            t.addProperty("serviceDate", r.s("changServiceDate"));
            return null;
        });
        on("/server/orders/readjustPrices", r -> {
            JsonObject t = mine(r);
            expect(t, "REGISTRATION");
            if (new BigDecimal(r.s("totalprice")).compareTo(new BigDecimal(s(t, "totalprice"))) <= 0) {
                throw fail("新的预算需高于原预算");
            }
            t.addProperty("totalprice", r.s("totalprice"));
            t.addProperty("revenue", r.s("totalprice"));
            return null;
        });
        on("/user/select", r -> {
            JsonObject t = mine(r);
            String who = r.s("userId").isEmpty() ? r.s("departmentId") : r.s("userId");
            if ("1".equals(r.s("selectStatus"))) {
                expect(t, "REGISTRATION");
                if (!arr(t, "_applicants").contains(GSON.toJsonTree(who))) {
                    throw fail("该服务方未报名此订单");
                }
                t.addProperty("_chosen", who);
                t.addProperty("signTime", now());
                move(t, "ENROLLED");
            } else {
                expect(t, BEFORE_PAY.toArray(new String[0]));
                t.remove("_chosen");
                t.remove("plan");
                t.addProperty("_selectCount", Integer.parseInt(s(t, "_selectCount").isEmpty() ? "0" : s(t, "_selectCount")) + 1);
                t.addProperty("_cancelReason", r.s("cancelReason") + r.s("cancelDescribe"));
                move(t, "REGISTRATION");
            }
            return null;
        });
        on("/user/judgeCancel", r -> {
            JsonObject t = mine(r);
            return o("judgeCancel", BEFORE_PAY.contains(s(t, "orderCode")) ? "1" : "0", "totalSelected", s(t, "_selectCount").isEmpty() ? "0" : s(t, "_selectCount"));
        });
        on("/server/ticket/goBackStatus", r -> {
            JsonObject t = mine(r);
            if (PAID.contains(s(t, "orderCode")) || "CANCEL".equals(s(t, "orderCode"))) {
                throw fail("订单已付款或已取消，不能取消");
            }
            t.addProperty("_cancelReason", r.s("cancelReason") + r.s("cancelDescribe"));
            move(t, "CANCEL");
            return null;
        });
        on("/server/orders/chooseGenerators", r -> {
            JsonObject t = mine(r);
            expect(t, "ENROLLED");
            move(t, "CONSUMER".equals(r.s("orderGenerators")) ? "CON_ORDER_GENERATING" : "ENG_ORDER_GENERATING");
            return null;
        });
        on("/ticket/draft", r -> {
            JsonObject t = mine(r);
            t.addProperty("_draft", r.s("plan"));
            return null;
        });
        on("/ticket/savePlan", r -> {
            JsonObject t = mine(r);
            expect(t, "ENROLLED", "CON_ORDER_GENERATING");
            if (r.s("plan").isEmpty()) {
                throw fail("请填写协议内容");
            }
            t.addProperty("plan", r.s("plan"));
            if (!r.s("revenue").isEmpty()) {
                t.addProperty("revenue", r.s("revenue"));
                t.addProperty("totalprice", r.s("revenue"));
            }
            move(t, "ENG_CONFIRM_ORDER");
            return null;
        });
        on("/server/ticket/confirmOrder", r -> {
            JsonObject t = mine(r);
            expect(t, "CON_CONFIRM_ORDER");
            move(t, "1".equals(r.s("isConfirmOrder")) ? "WAITING_PAYMENT" : "ENG_ORDER_GENERATING");
            return null;
        });
        on("/server/ticketOrder/collaborator", r -> {
            JsonObject t = mine(r);
            t.addProperty("collaboratorName", r.s("collaboratorName"));
            t.addProperty("collaboratorPhone", r.s("collaboratorPhone"));
            return null;
        });
        on("/server/ticket/getImplementPictures", r -> {
            if (r.s("photoCategory").isEmpty()) {
                return implement(r, "1".equals(r.s("type")) ? "finish" : r.s("type"));
            }
            JsonArray urls = new JsonArray();
            arr(implement(r, "start".equals(r.s("photoCategory")) ? "0" : "finish"), "pictureList").forEach(e -> urls.add(s(e.getAsJsonObject(), "url")));
            return o("pictureList", urls);
        });
        on("/server/enterprise/implementDetail", r -> {
            JsonObject t = mine(r);
            JsonObject all = t.has("_signUps") ? t.getAsJsonObject("_signUps") : new JsonObject();
            return all.has(r.s("statusType")) ? all.get(r.s("statusType")) : new JsonArray();
        });
        on("/ticket/confirm", r -> {
            JsonObject t = mine(r);
            expect(t, "ACCEPTANCE", "RIGHTS");
            if (!"Y".equals(r.s("confirmStatus"))) {
                throw fail("未确认验收");
            }
            t.addProperty("finishDate", now());
            t.addProperty("confirmTime", now());
            move(t, "FINISH");
            return null;
        });
        on("/server/protectRights", r -> {
            JsonObject t = mine(r);
            expect(t, "ACCEPTANCE", "SERVICE_CONFIRM");
            t.addProperty("rightsId", id("R"));
            t.addProperty("_rightsReason", r.s("reason"));
            t.addProperty("_rightPhoto", r.s("rightPhoto"));
            move(t, "RIGHTS");
            return null;
        });
        on("/ticket/serverOrder/evaluate", r -> {
            JsonObject t = mine(r);
            expect(t, "SERVICE_CONFIRM");
            t.addProperty("_serviceEvaluation", r.p.toString());
            t.addProperty("confirmServiceOrderTime", now());
            move(t, "ACCEPTANCE");
            return "";
        });
        on("/server/v2/engineerScore/saveEngineerScore", r -> score(r, "userId"));
        on("/server/enterprise/saveScore", r -> score(r, "departmentId"));

        on("/sparepart/getPayDetail", r -> arr("payMethods"));
        on("/orders/sign", r -> {
            String no = r.s("outTradeNo");
            arr("payments").add(o("outTradeNo", no, "totalFee", r.s("totalFee"), "channel", "ALIPAY", "status", "unpaid", "_owner", r.uid(), "time", now()));
            // Alipay needs the order string to carry a signature made with the merchant's private
            // key; this one has none and a fixed app_id, so Alipay would not accept it, and the
            // payment is only recorded as unpaid.
            return o("signedOrder", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + r.s("totalFee"));
        });
        on("/server/wechatPay/unifiedorder", r -> {
            String prepay = id("wx");
            arr("payments").add(o("outTradeNo", r.s("outTradeNo"), "totalFee", r.s("totalFee"), "channel", "WECHATPAY", "prepayid", prepay, "status", "unpaid", "_owner", r.uid(), "time", now()));
            // WeChat Pay issues the prepay id from its own unified-order call and checks paySign;
            // here the prepay id is made locally and partnerid and paySign are fixed text, so
            // WeChat Pay would not accept this request.
            return o("appid", s(db, "wechatAppId"), "partnerid", "stand-in", "prepayid", prepay, "wPackage", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", System.currentTimeMillis() / 1000, "paySign", "stand-in");
        });
        on("/server/generateOrder", r -> {
            JsonObject t = mine(r);
            expect(t, "WAITING_PAYMENT");
            String paid = fee(s(t, "totalprice"), true);
            arr("payments").add(o("outTradeNo", s(t, "ticketId"), "totalFee", paid, "channel", r.s("payType"), "status", "paid", "_owner", r.uid(), "time", now()));
            addWallet(t, paid, "服务费托管");
            move(t, "PAYFINISH");
            return null;
        });
        on("/sparepart/orderPayment", r -> {
            arr("payments").add(o("outTradeNo", r.s("orderId"), "channel", r.s("payType"), "status", "paid", "type", "sparepart", "_owner", r.uid(), "time", now()));
            return null;
        });
        on("/consumer/extraCharge", r -> {
            JsonObject t = mine(r);
            arr(t, "_extraCharges").add(o("money", r.s("money"), "payType", r.s("payType"), "chargeDesc", r.s("chargeDesc"), "time", now()));
            addWallet(t, new BigDecimal(r.s("money")).toPlainString(), "追加费用");
            return null;
        });

        on("/server/engineer/detail", r -> provOut(need("providers", "userId", r.s("userId")), r.user));
        on("/server/enterprise/detail", r -> provOut(need("providers", "departmentId", r.s("departmentId")), r.user));
        on("/server/engineer/orderTaking", r -> arr(need("providers", "userId", r.s("userId")), "_orderTaking"));
        on("/server/enterprise/orderTaking", r -> arr(need("providers", "departmentId", r.s("departmentId")), "_orderTaking"));
        on("/server/skill/masterySkillList", r -> arr(need("providers", "userId", r.s("userId")), "_skills"));
        on("/server/skill/enterpriseOrTeamSkillList", r -> arr(need("providers", "departmentId", r.s("departmentId")), "_skills"));
        on("/server/ticket/evaluateTicketList", r -> evaluations("userId", r));
        on("/server/enterprise/evaluateTicketList", r -> evaluations("departmentId", r));
        on("/server/engineerCollect/getEngineer", Api::favourites);
        on("/server/engineerCollect/save", r -> {
            String id = r.s("engineerId").isEmpty() ? r.s("departmentId") : r.s("engineerId");
            if (provider(id) == null) {
                throw fail("服务方不存在");
            }
            JsonArray fav = arr(r.user, "_favourites");
            fav.remove(GSON.toJsonTree(id));
            if ("1".equals(r.s("collectStatus"))) {
                fav.add(id);
            }
            return favourites(r);
        });

        on("/server/picture/token", r -> {
            String token = "stub-token-" + UUID.randomUUID().toString().replace("-", "");
            obj("uploadTokens").addProperty(token, r.uid());
            return token;
        });
        open("/server/picture/downloadUrl", r -> {
            if (!files.containsKey(r.s("hash"))) {
                throw fail("图片不存在");
            }
            return url(r.s("hash"));
        });
        open("/stub-upload", r -> {
            if (!obj("uploadTokens").has(r.s("token"))) {
                return o("error", "invalid upload token");
            }
            StringBuilder hash = new StringBuilder("F");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(r.raw)) {
                hash.append(String.format("%02x", b));
            }
            String key = r.s("key").isEmpty() ? hash.toString() : r.s("key");
            files.put(key, r.raw);
            files.put(hash.toString(), r.raw);
            log("stored file " + key + " (" + r.raw.length + " bytes)");
            return o("key", key, "hash", hash.toString());
        });

        on("/server/advice/adviceList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : all("advice", "_owner", r.uid())) {
                a.add(o("adviceId", s(x, "adviceId"), "adviceTitle", s(x, "adviceTitle"), "createDate", s(x, "createDate"), "lasterUpdateTime", s(x, "lasterUpdateTime")));
            }
            return a;
        });
        on("/server/advice/adviceInfo", r -> {
            JsonObject a = need("advice", "adviceId", r.s("adviceId"));
            if (!s(a, "_owner").equals(r.uid())) {
                throw fail("无权查看");
            }
            return pub(a);
        });
        on("/server/advice/createAdvice", r -> {
            if (r.s("adviceTitle").isEmpty() || r.s("describeInfo").isEmpty()) {
                throw fail("请填写标题和内容");
            }
            arr("advice").add(o("adviceId", id("adv"), "_owner", r.uid(), "adviceTitle", r.s("adviceTitle"), "describeInfo", r.s("describeInfo"),
                    "describePhoto", r.s("describePhoto"), "contantMail", r.s("contantMail"), "canContant", r.s("canContant"), "createDate", now(),
                    "lasterUpdateTime", now(), "infoList", new JsonArray()));
            return null;
        });
        on("/server/advice/replyAdvice", r -> {
            JsonObject a = need("advice", "adviceId", r.s("adviceId"));
            if (!s(a, "_owner").equals(r.uid())) {
                throw fail("无权操作");
            }
            arr(a, "infoList").add(o("requestType", "Q", "adviceInfo", r.s("adviceInfo"), "requestDate", now(), "advicePhoto", r.s("advicePhoto")));
            a.addProperty("lasterUpdateTime", now());
            return null;
        });

        on("/server/user/userInfoList", r -> {
            JsonArray a = new JsonArray();
            for (String id : r.s("userIdArray").split(",")) {
                JsonObject h = huanxin(id.trim());
                if (h != null) {
                    a.add(h);
                }
            }
            return a;
        });
        on("/server/customerService/allotCustomerService", r -> obj("customerService"));

        on("/server/invoice/allUserWaitDrawBill", r -> page(waiting(r, null, null), r));
        on("/server/invoice/userOrdinaryWaitDrawBill", r -> page(waiting(r, false, null), r));
        on("/server/invoice/enterpriseWaitDrawBill", r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject b : waiting(r, true, null)) {
                JsonObject p = provOut(provider(s(b, "departmentId")), r.user);
                if (!companies.contains(p)) {
                    companies.add(p);
                }
            }
            return o("enterpriseInfoList", companies, "ticketOrderList", page(waiting(r, true, r.s("departmentId").isEmpty() ? "all" : r.s("departmentId")), r));
        });
        on("/server/invoice/billedList", r -> {
            List<JsonObject> l = new ArrayList<>();
            all("invoices", "_owner", r.uid()).forEach(x -> l.add(pub(x)));
            l.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
            return page(l, r);
        });
        on("/server/invoice/invoiceDetail", r -> pub(invoice(r)));
        on("/server/invoice/invoiceTicketList", r -> {
            JsonArray a = new JsonArray();
            for (String id : s(invoice(r), "ticketIds").split(",")) {
                JsonObject t = find("orders", "ticketId", id);
                if (t != null) {
                    a.add(bill(t));
                }
            }
            return a;
        });
        on("/server/invoice/saveInvoiceInfo", r -> {
            Set<String> waitingIds = new HashSet<>();
            waiting(r, null, null).forEach(b -> waitingIds.add(s(b, "ticketId")));
            List<String> ids = Arrays.asList(r.s("ticketIds").split(","));
            if (r.s("ticketIds").isEmpty() || !waitingIds.containsAll(ids)) {
                throw fail("所选订单不能开票");
            }
            JsonObject first = bill(find("orders", "ticketId", ids.get(0)));
            String id = id("inv");
            JsonObject inv = o("invoiceId", id, "id", id, "invoiceNo", "FP" + id.substring(3), "_owner", r.uid(), "userId", r.uid(), "ticketIds", r.s("ticketIds"),
                    "createDate", now(), "serviceName", s(first, "serviceName"), "workers", s(first, "workers"), "appellation", s(first, "appellation"),
                    "departmentId", s(first, "departmentId"), "employeeId", s(first, "employeeId"), "enterpriseName", s(first, "enterpriseName"));
            arr("invoices").add(inv);
            return saveInvoice(r, inv);
        });
        on("/server/invoice/reBillInvoice", r -> {
            JsonObject inv = invoice(r);
            if (!"invoRevoke".equals(s(inv, "invoiceStatus"))) {
                throw fail("只有已撤销的发票可以重开");
            }
            return saveInvoice(r, inv);
        });
        on("/server/invoice/revokeInvoice", r -> {
            JsonObject inv = invoice(r);
            if (!Arrays.asList("开票中", "对方确认中", "请寄送发票").contains(current(inv))) {
                throw fail("当前状态不能撤销发票");
            }
            status(inv, "已撤销", "invoRevoke", r.s("cancelReason") + r.s("consumerAgainReason"));
            inv.addProperty("canReBill", "1");
            return null;
        });
        on("/server/invoice/resaveInvoiceInfo", r -> {
            JsonObject inv = invoice(r);
            inv.addProperty("reInvFlag", "1");
            inv.addProperty("_againReason", r.s("consumerAgainReason") + r.s("cancelReason"));
            status(inv, "对方确认中", null, r.s("cancelReason") + r.s("consumerAgainReason"));
            return null;
        });
        on("/serve/invoice/recallApply", r -> {
            JsonObject inv = invoice(r);
            JsonArray l = arr(inv, "invoiceStatusList");
            if (!"1".equals(s(inv, "reInvFlag")) || l.size() < 2) {
                throw fail("没有可撤回的申请");
            }
            l.remove(l.size() - 1);
            l.get(l.size() - 1).getAsJsonObject().addProperty("nodeType", "0");
            inv.addProperty("invoiceStatusText", current(inv));
            inv.addProperty("reInvFlag", "0");
            return null;
        });
        on("/server/invoice/checkAcceptInvoice", r -> {
            JsonObject inv = invoice(r);
            if (!Arrays.asList("快递中", "线下取送中").contains(current(inv))) {
                throw fail("发票尚未寄出");
            }
            status(inv, "已验收", "invoFinish", "");
            return null;
        });
        on("/server/invoice/offLineSendInvoice", r -> {
            status(invoice(r), "线下取送中", null, "");
            return null;
        });
        on("/server/invoice/urgeInvoice", r -> {
            invoice(r).addProperty("_urged", "1");
            return null;
        });
        on("/server/invoice/userInvoiceInfoList", r -> {
            JsonArray a = new JsonArray();
            all("invoiceTitles", "_owner", r.uid()).forEach(x -> a.add(pub(x)));
            return a;
        });
        on("/server/invoice/removeInvoiceInfo", r -> remove("invoiceTitles", "invoiceInfoId", r.s("invoiceInfoIds"), r));
        on("/server/invoice/userInvoiceConsigneeList", r -> {
            JsonArray a = new JsonArray();
            all("consignees", "_owner", r.uid()).forEach(x -> a.add(pub(x)));
            return a;
        });
        on("/server/invoice/removeInvoiceConsignee", r -> remove("consignees", "invoiceConsigneeId", r.s("invoiceConsigneeIds"), r));
        open("/api/express/expressInfoList", r -> arr("couriers"));
        on("/server/express/saveExpressInfo", r -> {
            JsonObject inv = find("invoices", "invoiceNo", r.s("invoiceNo"));
            inv = inv != null ? inv : need("invoices", "invoiceId", r.s("invoiceNo"));
            for (String k : new String[]{"expressNo", "simpleName", "expressName"}) {
                inv.addProperty(k, r.s(k));
            }
            inv.addProperty("expressStatus", "1");
            status(inv, "快递中", null, "");
            return null;
        });
    }
}
