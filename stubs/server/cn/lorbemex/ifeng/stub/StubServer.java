// Stand-in for the app's backend, which is not available here: used by the tests and the start class only.
package cn.lorbemex.ifeng.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which is not available here. A loopback HTTP server that keeps its data
 * in memory, seeded from /stubdata.json at each start. API calls are POSTs of JSON bodies (getVersionData a GET),
 * dispatched on the last path segment, which is the API method name. It also serves the WebView pages and
 * downloads. What it would send by SMS or e-mail goes to {@link #outbox}.
 */
public class StubServer implements HttpHandler {

    /** A message that the real backend would have sent by SMS (to a phone) or e-mail (to an address). */
    public static class Mail {
        public final String to, subject, body, attachment;

        Mail(String to, String subject, String body, String attachment) {
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.attachment = attachment;
        }
    }

    /** The app's AES key and IV (util/AesEncodeUtil): AES/CBC/PKCS5Padding, Base64. */
    private static final String AES_KEY = "YOUR_AES_KEY_16B", AES_IV = "aabbccddeeffgghh";
    private static final String STALE = "您的账号在另一台设备上登录";
    /** The calls that need no token. */
    private static final List<String> OPEN = Arrays.asList("getVersionData", "getPaswordLoginData", "getMessageLoginData",
            "getSMSCodeLoginData", "getFindPswordData", "getIsExistData", "getRegisterData", "getIsCheckSmsCodeData",
            "getUpDatePswordData", "getErrorDetailData");

    public final List<Mail> outbox = Collections.synchronizedList(new ArrayList<Mail>());
    private final JsonObject data;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Set<String> verified = new HashSet<String>();
    private final Random random = new Random();
    private HttpServer server;
    private int version;
    private String apkName;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    public static StubServer start(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubdata.json");
        StubServer stub = new StubServer(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        in.close();
        stub.setLatestVersion(stub.data.get("version").getAsInt(), null);
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Announces a version code through getVersionData and serves apk (a placeholder when null) at its url. */
    public synchronized void setLatestVersion(int version, byte[] apk) {
        this.version = version;
        apkName = "ifeng-" + version + ".apk";
        files.put(apkName, apk != null ? apk : ("stand-in package, version " + version).getBytes(StandardCharsets.UTF_8));
    }

    /** The code last sent to this phone and not used yet, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The live in-memory data (students, errors, feedback...), shaped as stubdata.json. */
    public JsonObject data() {
        return data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        String type = "text/plain; charset=utf-8";
        byte[] body;
        int status = 200;
        try {
            body = serve(path, name, exchange.getRequestBody());
            if (path.contains("/download/")) {
                type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".apk")
                        ? "application/vnd.android.package-archive" : name.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (body != null) {
                type = body[0] == '<' ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        if (status != 200) {
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The bytes for a path: a download, a page or an API reply; null when there is none. */
    private synchronized byte[] serve(String path, String name, InputStream in) throws IOException {
        JsonObject help = data.getAsJsonObject("help");
        String page = name.replace(".html", "");
        if (path.contains("/download/")) {
            return files.get(name);
        } else if (path.endsWith("/appanalysis/oneStuInfoApp")) {
            return StubFiles.studyDetailPage().getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/appStudentError/detail")) {
            return StubFiles.errorDetailPage().getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".html")) {
            return path.contains("/app/") && help.has(page) ? StubFiles.helpPage(help.getAsJsonArray(page).get(0).getAsString(),
                    help.getAsJsonArray(page).get(1).getAsString()).getBytes(StandardCharsets.UTF_8) : null;
        }
        JsonObject reply = api(name, request(in));
        return reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JSON body; {} when there is none. */
    private static JsonObject request(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        JsonObject req = new JsonObject();
        JsonElement body = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                req.add(e.getKey(), e.getValue());
            }
        }
        return req;
    }

    /** One case per API method; null for an unknown name. All but the first few need the student's current token. */
    private JsonObject api(String name, JsonObject req) throws IOException {
        JsonObject me = me(req), r = reply("S", "");
        String id = s(me, "studentId");
        if (me == null && !OPEN.contains(name) && name.matches("get\\w+Data")) {
            return reply("A", STALE);
        }
        switch (name) {
            case "getVersionData": {
                r = new JsonObject();
                r.addProperty("version", version);
                r.addProperty("url", url() + "download/" + apkName);
                return r;
            }
            case "getPaswordLoginData": {
                JsonObject st = find("students", "loginName", decrypt(s(req, "loginId")));
                if (st == null) {
                    return reply("F", "账号不存在");
                }
                if (!s(st, "password").equals(decrypt(s(req, "password")))) {
                    return reply("C", "密码错误");
                }
                r.addProperty("msg", "登录成功");
                r.add("studentInfo", new JsonArray());
                r.getAsJsonArray("studentInfo").add(login(st));
                return r;
            }
            case "getMessageLoginData": {
                String phone = s(req, "phone");
                if (!useCode(phone, decrypt(s(req, "smsCode")))) {
                    return reply("F", "验证码错误");
                }
                r.addProperty("msg", "登录成功");
                r.add("studentInfo", new JsonArray());
                for (JsonObject st : all("students", "phone", phone)) {
                    r.getAsJsonArray("studentInfo").add(login(st));
                }
                return r;
            }
            case "getSMSCodeLoginData": {
                String phone = s(req, "phone");
                if (!phone.matches("1\\d{10}")) {
                    return reply("F", "手机号格式不正确");
                }
                if (find("students", "phone", phone) == null) {
                    return reply("F", "该手机号未绑定学生");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                send(phone, "短信验证码", "您的验证码是" + code + "，请勿告诉他人。", null);
                return reply("S", "验证码已发送");
            }
            case "getFindPswordData": {
                JsonObject st = find("students", "loginName", s(req, "userName"));
                if (st == null) {
                    return reply("F", "账号不存在");
                }
                if (s(st, "email").isEmpty()) {
                    return reply("F", "该账号未绑定邮箱");
                }
                send(s(st, "email"), "找回密码", s(st, "studentName") + "，您的登录密码是：" + s(st, "password"), null);
                return reply("S", "密码已发送至绑定邮箱");
            }
            case "getIsExistData":
                return find("students", "loginName", s(req, "userName")) == null ? reply("S", "用户名可用") : reply("F", "用户名已存在");
            case "getRegisterData": {
                String userName = s(req, "userName"), password = decrypt(s(req, "passWord")), email = s(req, "email");
                if (!userName.matches("[A-Za-z0-9]{6,}")) {
                    return reply("F", "用户名须为6位以上的字母或数字");
                }
                if (find("students", "loginName", userName) != null) {
                    return reply("F", "用户名已存在");
                }
                if (password.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return reply("F", "密码或邮箱不正确");
                }
                JsonObject st = data.getAsJsonObject("newStudent").deepCopy();
                st.addProperty("studentId", nextId("students", "studentId"));
                st.addProperty("loginName", userName);
                st.addProperty("studentName", userName);
                st.addProperty("password", password);
                st.addProperty("email", email);
                data.getAsJsonArray("students").add(st);
                return reply("S", "注册成功");
            }
            case "getIsCheckSmsCodeData": {
                if (!useCode(s(req, "phone"), decrypt(s(req, "smsCode")))) {
                    return reply("F", "验证码错误");
                }
                verified.add(s(req, "phone"));
                return reply("S", "验证成功");
            }
            case "getUpDatePswordData": {
                JsonObject st = find("students", "studentId", s(req, "studentId"));
                if (st == null) {
                    return reply("A", STALE);
                }
                String password = decrypt(s(req, "password"));
                if (password.isEmpty()) {
                    return reply("F", "请输入正确的密码");
                }
                if (!verified.remove(s(st, "phone"))) {
                    return reply("F", "请先验证手机号");
                }
                st.addProperty("password", password);
                st.addProperty("has_app", 2);
                return reply("S", "密码设置成功");
            }
            case "getErrorDetailData": {
                // Asked by the error detail page, which has the student id but no token.
                JsonObject e = error(s(req, "studentId"), s(req, "id"));
                r = reply(e == null ? "F" : "S", e == null ? "错题不存在" : "");
                r.add("data", e == null ? null : errorView(e));
                return r;
            }
            case "getClassInfoData":
                r.add("classInfo", me.get("calssinfo"));
                return r;
            case "getStudyAllSubjectData": {
                Set<String> seen = new HashSet<String>();
                r.add("data", new JsonArray());
                for (JsonObject score : scores(id)) {
                    String subjectId = s(exam(score), "subjectId");
                    if (!subjectId.equals("0") && seen.add(subjectId)) {
                        r.getAsJsonArray("data").add(find("subjects", "subjectId", subjectId));
                    }
                }
                return r;
            }
            case "getStudySingleListData":
            case "getStudyListData": {
                r.add("data", new JsonArray());
                for (JsonObject score : scores(id)) {
                    JsonObject exam = exam(score), item = new JsonObject();
                    if (name.equals("getStudySingleListData") && !s(exam, "subjectId").equals(s(req, "subjectId"))) {
                        continue;
                    }
                    for (String key : new String[]{"name", "examination_id", "subjectId", "launched"}) {
                        item.add(key, exam.get(key));
                    }
                    item.addProperty("subjectName", s(find("subjects", "subjectId", s(exam, "subjectId")), "subjectName"));
                    item.add("app_read", score.get("app_read"));
                    r.getAsJsonArray("data").add(item);
                }
                return r;
            }
            case "getStudylastReportData":
            case "getStudyDetailData": {
                JsonObject score = null;
                for (JsonObject each : scores(id)) {
                    if (score == null && (name.equals("getStudylastReportData") || s(each, "examination_id").equals(s(req, "examinationId")))) {
                        score = each;
                    }
                }
                if (score == null) {
                    return reply("F", "暂无考试报告");
                }
                if (name.equals("getStudyDetailData")) {
                    score.addProperty("app_read", 1);
                }
                r.add("data", report(score));
                return r;
            }
            case "getItData": {
                JsonObject e = error(id, s(req, "id"));
                if (e == null) {
                    return reply("F", "错题不存在");
                }
                e.addProperty("removed", 1);
                return reply("S", "已从错题库中移除");
            }
            case "getFeedbackListData": {
                if (s(req, "content").trim().isEmpty()) {
                    return reply("F", "请输入意见");
                }
                JsonObject item = new JsonObject();
                item.addProperty("studentId", id);
                item.addProperty("usertype", s(req, "usertype"));
                item.addProperty("content", s(req, "content"));
                item.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
                data.getAsJsonArray("feedback").add(item);
                return reply("S", "提交成功，感谢您的反馈");
            }
            case "getMessageListData": {
                r.add("messageList", new JsonArray());
                if (req.has("discountTicketCode")) {
                    JsonObject ticket = find("tickets", "code", s(req, "discountTicketCode").trim());
                    if (ticket == null || s(ticket, "used").equals("1")) {
                        return reply("F", ticket == null ? "优惠券不存在" : "该优惠券已被使用");
                    }
                    ticket.addProperty("used", 1);
                    ticket.addProperty("studentId", id);
                    r.addProperty("msg", "兑换成功，优惠" + s(ticket, "money") + "元");
                    r.add("money", ticket.get("money"));
                    return r;
                }
                int last = number(s(req, "id")), count = s(req, "messageCount").isEmpty() ? 10 : number(s(req, "messageCount"));
                List<JsonObject> mine = all("messages", "studentId", id);
                Collections.reverse(mine);
                for (JsonObject m : mine) {
                    if ((last == 0 || m.get("id").getAsInt() < last) && r.getAsJsonArray("messageList").size() < count) {
                        r.getAsJsonArray("messageList").add(m);
                    }
                }
                if (last == 0) {
                    me.addProperty("has_message", 0);
                }
                return r;
            }
            case "getPollCardData":
            case "getPollCardSubmitData": {
                JsonObject paper = find("papers", "paperId", s(req, "paperId"));
                if (paper == null) {
                    return reply("F", "试卷不存在");
                }
                boolean allowed = false;
                for (JsonElement c : me.getAsJsonArray("calssinfo")) {
                    allowed |= paper.getAsJsonArray("classIds").contains(c.getAsJsonObject().get("classId"));
                }
                if (!allowed) {
                    return reply("F", "您没有该试卷的权限");
                }
                return name.equals("getPollCardData") ? card(paper, id, r) : submit(paper, id, req);
            }
            case "getErrorListData":
                r.add("errorList", new JsonArray());
                for (JsonElement each : data.getAsJsonArray("subjects")) {
                    JsonObject subject = each.getAsJsonObject().deepCopy();
                    List<JsonObject> views = errors(id, s(subject, "subjectId"));
                    int notExported = 0;
                    for (JsonObject view : views) {
                        notExported += s(view, "exported").equals("0") ? 1 : 0;
                    }
                    subject.addProperty("count", views.size());
                    subject.addProperty("notExportNum", notExported);
                    if (!views.isEmpty()) {
                        r.getAsJsonArray("errorList").add(subject);
                    }
                }
                return r;
            case "getErrorCatalogListData":
                r.add("catalog", array(errors(id, s(req, "subjectId"))));
                return r;
            case "getErrorTypeListData": {
                String[][] lists = {{"baseList", "date"}, {"ndList", "difficulty"}, {"txList", "type"}, {"pcList", "frequency"}};
                for (String[] list : lists) {
                    Set<String> names = new LinkedHashSet<String>();
                    for (JsonObject view : errors(id, s(req, "subjectId"))) {
                        // Time is offered by month: "2018-11".
                        names.add(list[1].equals("date") ? s(view, "date").substring(0, 7) : s(view, list[1]));
                    }
                    r.add(list[0], new JsonArray());
                    for (String each : names) {
                        JsonObject item = new JsonObject();
                        item.addProperty("name", each);
                        r.getAsJsonArray(list[0]).add(item);
                    }
                }
                return r;
            }
            case "getErrorExportListData":
                return export(me, req);
            case "getOrderRecordListData": {
                if (req.has("orderState")) {
                    r.add("orderList", new JsonArray());
                    for (JsonObject order : all("orders", "studentId", id)) {
                        if (s(req, "orderState").isEmpty() || s(req, "orderState").equals(s(order, "orderState"))) {
                            r.getAsJsonArray("orderList").add(order);
                        }
                    }
                    r.addProperty("msg", "共" + r.getAsJsonArray("orderList").size() + "个订单");
                    return r;
                }
                JsonObject plan = find("plans", "id", s(req, "goodId"));
                if (plan == null) {
                    return reply("F", "套餐不存在");
                }
                if (s(plan, "type").equals("1") && s(req, "subjectId").isEmpty()) {
                    return reply("F", "请选择学科");
                }
                JsonObject order = new JsonObject();
                order.addProperty("studentId", me.get("studentId").getAsInt());
                order.addProperty("orderCode", now("yyyyMMddHHmmss") + String.format("%04d", random.nextInt(10000)));
                order.addProperty("orderDate", now("yyyy-MM-dd HH:mm:ss"));
                order.add("goodId", plan.get("id"));
                order.add("name", plan.get("name"));
                order.add("money", plan.get("money"));
                order.add("months", plan.get("months"));
                order.addProperty("subjectId", s(req, "subjectId"));
                order.addProperty("subjectName", s(req, "subjectName"));
                order.addProperty("orderState", "0");
                data.getAsJsonArray("orders").add(order);
                for (Map.Entry<String, JsonElement> e : order.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
                r.addProperty("msg", "下单成功");
                return r;
            }
            case "getMemberCenterData":
                r.add("studentVip", array(all("memberships", "studentId", id)));
                return r;
            case "getMemberVipMenuData":
                r.add("list", data.get("plans"));
                return r;
            case "getBindWxQqData": {
                // type 1 e-mail, 2 signature, 3 WeChat, 4 QQ.
                String[] fields = {null, "email", "sign", "wechat", "qq"};
                int type = number(s(req, "type"));
                String field = type > 0 && type < fields.length ? fields[type] : null;
                String account = s(req, "account").trim();
                if (field == null || account.isEmpty()) {
                    return reply("F", "修改失败");
                }
                if (field.equals("email") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return reply("F", "邮箱格式不正确");
                }
                me.addProperty(field, account);
                return reply("S", "修改成功");
            }
            case "getModifyPwdData": {
                String password = decrypt(s(req, "newPwd"));
                if (!s(me, "password").equals(decrypt(s(req, "oldPwd")))) {
                    return reply("F", "原密码错误");
                }
                if (password.isEmpty()) {
                    return reply("F", "新密码不能为空");
                }
                me.addProperty("password", password);
                return reply("S", "密码修改成功");
            }
            case "getModifyHeadPicData": {
                String text = s(req, "headImage");
                byte[] image;
                try {
                    // Plain Base64, or a data: URL.
                    image = Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                boolean png = image.length > 8 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
                boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
                if (!png && !jpeg) {
                    return reply("F", "图片格式不正确");
                }
                String file = "head-" + id + "-" + (files.size() + 1) + (png ? ".png" : ".jpg");
                files.put(file, image);
                me.addProperty("imgURL", url() + "download/" + file);
                r.addProperty("msg", "头像上传成功");
                r.addProperty("headImage", url() + "download/" + file);
                return r;
            }
            default:
                return null;
        }
    }

    /** The answer card: the paper's questions grouped by type, signed "1" where this student already submitted them. */
    private JsonObject card(JsonObject paper, String id, JsonObject r) {
        Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
        for (JsonElement each : paper.getAsJsonArray("questions")) {
            JsonObject q = each.getAsJsonObject(), info = new JsonObject();
            if (!groups.containsKey(s(q, "questionType"))) {
                groups.put(s(q, "questionType"), new JsonArray());
            }
            info.add("questionId", q.get("questionId"));
            info.add("questionNo", q.get("questionNo"));
            info.addProperty("signed", submitted(id, s(paper, "paperId"), s(q, "questionId")) ? "1" : "0");
            groups.get(s(q, "questionType")).add(info);
        }
        for (String key : new String[]{"paperId", "paperName", "subjectId"}) {
            r.add(key, paper.get(key));
        }
        r.addProperty("subjectName", s(find("subjects", "subjectId", s(paper, "subjectId")), "subjectName"));
        r.add("paperContent", new JsonArray());
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("questionType", group.getKey());
            item.add("questionInfo", group.getValue());
            r.getAsJsonArray("paperContent").add(item);
        }
        return r;
    }

    /** Adds the ticked questions not submitted before to the student's error book. */
    private JsonObject submit(JsonObject paper, String id, JsonObject req) {
        int added = 0;
        JsonArray chosen = req.has("questionInfo") && req.get("questionInfo").isJsonArray() ? req.getAsJsonArray("questionInfo") : new JsonArray();
        for (JsonElement each : chosen) {
            String questionId = s(each.getAsJsonObject(), "questionId");
            if (question(s(paper, "paperId"), questionId) != null && !submitted(id, s(paper, "paperId"), questionId)) {
                JsonObject e = new JsonObject();
                e.addProperty("id", nextId("errors", "id"));
                e.addProperty("studentId", Integer.parseInt(id));
                e.add("paperId", paper.get("paperId"));
                e.addProperty("questionId", questionId);
                e.addProperty("date", now("yyyy-MM-dd"));
                e.addProperty("exported", 0);
                e.addProperty("removed", 0);
                data.getAsJsonArray("errors").add(e);
                added++;
            }
        }
        return added == 0 ? reply("F", "请选择未提交的错题") : reply("S", "已提交" + added + "道错题");
    }

    /** Builds a PDF of the student's not yet exported questions of a subject that pass the filters; mails it when an e-mail is given. */
    private JsonObject export(JsonObject me, JsonObject req) throws IOException {
        // "type" is the difficulty filter, except "0"/"1": the download/mail mode of the subject list.
        if (s(req, "type").matches("[01]")) {
            req.remove("type");
        }
        String[][] filters = {{"zm", "chapter"}, {"jm", "section"}, {"sm", "point"}, {"tx", "type"}, {"pc", "frequency"}, {"type", "difficulty"}};
        JsonObject subject = find("subjects", "subjectId", s(req, "subjectId"));
        List<String> lines = new ArrayList<String>();
        List<JsonObject> chosen = new ArrayList<JsonObject>();
        for (JsonObject view : errors(s(me, "studentId"), s(req, "subjectId"))) {
            boolean match = s(view, "exported").equals("0") && s(view, "date").startsWith(s(req, "sj"));
            for (String[] filter : filters) {
                String value = s(req, filter[0]);
                match &= value.isEmpty() || value.equals(s(view, filter[1]));
            }
            if (match) {
                chosen.add(view);
                lines.add(chosen.size() + ". 【" + s(view, "type") + "】" + s(view, "content"));
                lines.add("    答案：" + s(view, "answer"));
                lines.add("    " + s(view, "chapter") + " / " + s(view, "section") + " / " + s(view, "point") + "  难度：" + s(view, "difficulty"));
            }
        }
        if (subject == null || chosen.isEmpty()) {
            return reply("F", "没有未导出的错题");
        }
        String fileName = s(subject, "subjectName") + "错题_" + now("yyyyMMddHHmmss") + ".pdf";
        String file = "export-" + (files.size() + 1) + ".pdf";
        files.put(file, StubFiles.pdf(s(me, "studentName") + " " + s(subject, "subjectName") + "错题（" + chosen.size() + "道）", lines));
        for (JsonObject view : chosen) {
            error(s(me, "studentId"), s(view, "id")).addProperty("exported", 1);
        }
        JsonObject r = reply("S", "导出成功");
        if (!s(req, "email").isEmpty()) {
            send(s(req, "email"), s(subject, "subjectName") + "错题导出", "附件为您导出的" + chosen.size() + "道错题。", fileName);
            r.addProperty("msg", "已发送至邮箱");
        }
        r.addProperty("fileName", fileName);
        r.addProperty("fileUrl", url() + "download/" + file);
        return r;
    }

    /** An exam report: the student's score with the exam's average, maximum, rank and grade. */
    private JsonObject report(JsonObject score) {
        JsonObject exam = exam(score), r = new JsonObject();
        List<JsonObject> all = all("scores", "examination_id", s(exam, "examination_id"));
        int mine = score.get("score").getAsInt(), max = 0, rank = 1, sum = 0, full = exam.get("full_score").getAsInt();
        for (JsonObject each : all) {
            int value = each.get("score").getAsInt();
            sum += value;
            max = Math.max(max, value);
            rank += value > mine ? 1 : 0;
        }
        for (String key : new String[]{"examination_id", "name", "subjectId", "launched", "full_score"}) {
            r.add(key, exam.get(key));
        }
        r.addProperty("subjectName", s(find("subjects", "subjectId", s(exam, "subjectId")), "subjectName"));
        r.addProperty("score", mine);
        r.addProperty("avg_score", Math.round(sum * 10.0 / all.size()) / 10.0);
        r.addProperty("max_score", max);
        r.addProperty("rank", rank + "/" + all.size());
        double ratio = mine / (double) full;
        r.addProperty("fd", ratio < 0.6 ? "低分" : ratio < 0.75 ? "及格" : ratio < 0.9 ? "良好" : "优秀");
        return r;
    }

    /** The student's scores, latest exam first. */
    private List<JsonObject> scores(String id) {
        List<JsonObject> scores = all("scores", "studentId", id);
        Collections.sort(scores, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(exam(b), "launched").compareTo(s(exam(a), "launched"));
            }
        });
        return scores;
    }

    private JsonObject exam(JsonObject score) {
        return find("exams", "examination_id", s(score, "examination_id"));
    }

    /** The views of the student's error-book questions (not removed) of a subject. */
    private List<JsonObject> errors(String id, String subjectId) {
        List<JsonObject> views = new ArrayList<JsonObject>();
        for (JsonObject e : all("errors", "studentId", id)) {
            JsonObject view = errorView(e);
            if (s(e, "removed").equals("0") && s(view, "subjectId").equals(subjectId)) {
                views.add(view);
            }
        }
        return views;
    }

    /** The student's error-book entry with this id, unless removed. */
    private JsonObject error(String studentId, String id) {
        JsonObject e = find("errors", "id", id);
        return e != null && s(e, "studentId").equals(studentId) && s(e, "removed").equals("0") ? e : null;
    }

    /** An error-book entry joined with its question: id, subject, paper, catalog place, type, difficulty, frequency, date, exported. */
    private JsonObject errorView(JsonObject e) {
        JsonObject paper = find("papers", "paperId", s(e, "paperId")), q = question(s(e, "paperId"), s(e, "questionId")), view = new JsonObject();
        view.add("id", e.get("id"));
        view.add("subjectId", paper.get("subjectId"));
        view.addProperty("subjectName", s(find("subjects", "subjectId", s(paper, "subjectId")), "subjectName"));
        view.add("paperName", paper.get("paperName"));
        view.add("questionNo", q.get("questionNo"));
        view.add("type", q.get("questionType"));
        for (String key : new String[]{"content", "answer", "chapter", "section", "point", "difficulty", "frequency"}) {
            view.add(key, q.get(key));
        }
        view.add("date", e.get("date"));
        view.add("exported", e.get("exported"));
        return view;
    }

    private JsonObject question(String paperId, String questionId) {
        for (JsonElement q : find("papers", "paperId", paperId).getAsJsonArray("questions")) {
            if (s(q.getAsJsonObject(), "questionId").equals(questionId)) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the student ever submitted this question (it stays submitted after removal from the error book). */
    private boolean submitted(String id, String paperId, String questionId) {
        for (JsonObject e : all("errors", "studentId", id)) {
            if (s(e, "paperId").equals(paperId) && s(e, "questionId").equals(questionId)) {
                return true;
            }
        }
        return false;
    }

    /** The student named by "studentId" (or "loginId", which some calls use for it) when "token" is the current one. */
    private JsonObject me(JsonObject req) {
        JsonObject st = find("students", "studentId", s(req, s(req, "studentId").isEmpty() ? "loginId" : "studentId"));
        return st != null && st.has("token") && s(st, "token").equals(s(req, "token")) ? st : null;
    }

    /** Issues a new token to the student and returns the student as the app sees it. */
    private JsonObject login(JsonObject st) {
        st.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = st.deepCopy();
        info.remove("password");
        return info;
    }

    /** Checks the code kept for the phone; a code works once. */
    private boolean useCode(String phone, String code) {
        if (codes.containsKey(phone) && codes.get(phone).equals(code)) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private void send(String to, String subject, String body, String attachment) {
        outbox.add(new Mail(to, subject, body, attachment));
    }

    private JsonObject find(String list, String key, String value) {
        List<JsonObject> found = all(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The live objects of a data list whose key has this value. */
    private List<JsonObject> all(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement each : data.getAsJsonArray(list)) {
            if (s(each.getAsJsonObject(), key).equals(value)) {
                found.add(each.getAsJsonObject());
            }
        }
        return found;
    }

    private int nextId(String list, String key) {
        int max = 0;
        for (JsonElement each : data.getAsJsonArray(list)) {
            max = Math.max(max, each.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject reply(String state, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("state", state);
        r.addProperty("msg", msg);
        return r;
    }

    /** A primitive value as text; "" when absent or null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The app's AesEncodeUtil.encrypt reversed; "" when the text is not a value it encrypted. */
    private static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
