// Stand-in for the app's API server (NetConfig.API_HOST), with its SMS gateway and picture upload host.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * In-memory server answering every ApiService call in the {err_code, err_msg, result} envelope,
 * plus GET /shop, GET /manual, POST /upload (the Qiniu stand-in's target) and GET /files/KEY.
 * State comes from seed.json and lives only while the server runs. Station energy is modelled
 * from capacity, season, a per-station-per-day weather factor and the hour of day, between
 * established_at and now (or the last report of an offline station).
 */
public final class ApiServer {

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String FILES = "/files";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final double[] SEASON = {0.42, 0.45, 0.50, 0.55, 0.60, 0.60, 0.65, 0.65, 0.60, 0.55, 0.50, 0.45};
    private static final String[] OWNER_FIELDS = {"user_real_name", "phone_number", "identity_card", "bank_card_number",
            "bank_of_deposit", "picture_hukouben", "picture_fangchanzheng", "picture_tudizheng", "picture_zhaijidi"};
    /** Public calls; every other call needs a known "token" header. */
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList(
            "/api/v1/getadvertise", "/createCheckCodeImage", "/agent/v1/sms/send", "/agent/v1/signup",
            "/agent/v1/signin", "/agent/v1/resetPassword", "/api/v1/station/idStatus", "/api/v1/station/list",
            "/api/v1/station/getRealTimeDatas", "/uploadInfo"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String url;
    private boolean verbose;

    private final JsonArray agents;
    private final JsonArray owners;
    private final JsonArray stations;
    private final JsonArray warnings;
    private final JsonArray projects;
    private final JsonArray adverts;
    private final Map<String, JsonObject> tokens = new HashMap<String, JsonObject>();
    private final Map<String, String> imageCodes = new HashMap<String, String>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Set<String> uploadTokens = new HashSet<String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    private ApiServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/server/seed.json")), UTF8))
                .getAsJsonObject();
        agents = seed.getAsJsonArray("agents");
        owners = seed.getAsJsonArray("owners");
        stations = seed.getAsJsonArray("stations");
        warnings = seed.getAsJsonArray("warnings");
        projects = seed.getAsJsonArray("projects");
        adverts = seed.getAsJsonArray("adverts");
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            files.put(image.getKey(), png(640, 360, Integer.parseInt(image.getValue().getAsString().substring(1), 16)));
        }

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, JSON, json(fail(500, "服务器错误：" + e)));
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Starts on 127.0.0.1; port 0 picks a free one.
     */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start: " + e, e);
        }
    }

    public String url() {
        return url;
    }

    /** Last image check code made for that device. */
    public synchronized String imageCode(String deviceId) {
        return imageCodes.get(deviceId);
    }

    /** Last SMS code sent to that phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        server.verbose = true;
        System.out.println("Stand-in API server at " + server.url());
        System.out.println("Demo agent: phone 13800138000, password 123456");
        System.out.println("Point the app at it: -Dapi.host=" + server.url() + " -Dupload.host=" + server.url() + "/upload");
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (verbose) {
            System.out.println(method + " " + exchange.getRequestURI());
        }
        if ("GET".equals(method) && path.startsWith(FILES + "/")) {
            byte[] data = files.get(path.substring(FILES.length() + 1));
            send(exchange, data == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                    data == null ? new byte[0] : data);
        } else if ("POST".equals(method) && "/upload".equals(path)) {
            JsonObject reply = upload(contentType, body);
            send(exchange, reply.has("error") ? 400 : 200, JSON, json(reply));
        } else if ("GET".equals(method) && ("/shop".equals(path) || "/manual".equals(path))) {
            send(exchange, 200, "text/html; charset=utf-8", page(path).getBytes(UTF8));
        } else {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(body, UTF8)));
            }
            JsonObject reply = api(method, path, params, exchange.getRequestHeaders().getFirst("token"));
            send(exchange, reply.get("err_code").getAsInt() == 404 ? 404 : 200, JSON, json(reply));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private byte[] json(JsonElement reply) {
        return gson.toJson(reply).getBytes(UTF8);
    }

    private static JsonObject reply(int code, String msg, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", code);
        reply.addProperty("err_msg", msg);
        reply.add("result", result == null ? JsonNull.INSTANCE : result);
        return reply;
    }

    private static JsonObject ok(JsonElement result) {
        return reply(0, "ok", result);
    }

    private static JsonObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(name, value);
        }
        return map;
    }

    // ------------------------------------------------------------------ API

    private JsonObject api(String method, String path, Map<String, String> p, String token) {
        JsonObject agent = token == null ? null : tokens.get(token);
        if (agent == null && !OPEN.contains(path)) {
            return fail(1004, "请求token无效");
        }
        try {
            switch (method + " " + path) {
                case "GET /api/v1/getadvertise":
                    return getAdvertise();
                case "POST /createCheckCodeImage":
                    return createCheckCodeImage(p);
                case "POST /agent/v1/sms/send":
                    return sendSms(p);
                case "POST /agent/v1/signup":
                    return signUp(p);
                case "POST /agent/v1/signin":
                    return signIn(p);
                case "POST /agent/v1/resetPassword":
                    return resetPassword(p);
                case "GET /api/v1/station/idStatus":
                    return idStatus(p);
                case "POST /agent/v1/station/bind":
                    return bind(agent, p);
                case "GET /agent/v1/station/log/getStationAndUserInfo":
                    return stationAndUserInfo(agent, p);
                case "GET /agent/v1/station/log/getLatestInverterData":
                    return latestInverterData(agent, p);
                case "GET /agent/v1/station/summary":
                    return ok(profit(mine(stations, agent)));
                case "GET /api/v1/station/total":
                    return total(agent);
                case "GET /agent/v1/show":
                    return ok(userJson(agent, token));
                case "POST /agent/v1/update":
                    return updateAgent(agent, token, p);
                case "GET /api/v1/station/list":
                    return nearby(p);
                case "GET /agent/v1/station/search":
                    return search(agent, p);
                case "GET /api/v1/station/getRealTimeDatas":
                    return realTimeDatas(p);
                case "GET /uploadInfo":
                    return uploadInfo();
                case "POST /agent/v1/warning/search":
                    return searchWarnings(agent, p);
                case "POST /agent/v1/warning/updateStatus":
                    return updateWarningStatus(agent, p);
                case "GET /agent/v1/user/list":
                    return ownerList(agent);
                case "GET /agent/v1/user/stations":
                    return ownerStations(agent, p);
                case "GET /agent/v1/project/list":
                    return projectList(p);
                case "POST /agent/v1/station/update":
                    return updateStation(agent, p);
                case "POST /agent/v1/user/update":
                    return updateOwner(agent, p);
                default:
                    return fail(404, "接口不存在：" + method + " " + path);
            }
        } catch (NumberFormatException e) {
            return fail(2006, "参数格式不正确：" + e.getMessage());
        } catch (DateTimeParseException e) {
            return fail(2006, "日期格式不正确：" + e.getParsedString());
        }
    }

    private JsonObject getAdvertise() {
        JsonArray list = new JsonArray();
        for (JsonElement picture : adverts) {
            JsonObject ad = new JsonObject();
            ad.addProperty("picture", fileUrl(picture.getAsString()));
            list.add(ad);
        }
        return ok(list);
    }

    private JsonObject createCheckCodeImage(Map<String, String> p) {
        String deviceId = p.get("device_id");
        if (deviceId == null) {
            return fail(2006, "缺少设备号");
        }
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        imageCodes.put(deviceId, code.toString());
        return ok(gson.toJsonTree(code.toString()));
    }

    private JsonObject sendSms(Map<String, String> p) {
        String phone = p.get("phone_number");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(2006, "手机号格式不正确");
        }
        String expected = imageCodes.get(p.get("device_id"));
        if (expected == null || !expected.equalsIgnoreCase(p.get("image_check_code"))) {
            return fail(2004, "图形验证码错误");
        }
        // Unlike the real server's SMS gateway, which texts the code to the phone, this stub sends
        // no message: it prints the six-digit code to standard output and keeps it in smsCodes,
        // where smsCode() and smsMatches() read it.
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码：" + code);
        return reply(0, "发送成功", null);
    }

    private boolean smsMatches(Map<String, String> p) {
        String expected = smsCodes.get(p.get("phone_number"));
        return expected != null && expected.equals(p.get("sms_code"));
    }

    private JsonObject signUp(Map<String, String> p) {
        String phone = p.get("phone_number");
        if (find(agents, "phone_number", phone) != null) {
            return fail(2005, "该手机号已注册");
        }
        if (!smsMatches(p)) {
            return fail(2003, "短信验证码错误");
        }
        if (blank(p.get("password"))) {
            return fail(2006, "密码不能为空");
        }
        JsonObject agent = new JsonObject();
        agent.addProperty("id", nextId(agents));
        agent.addProperty("phone_number", phone);
        agent.addProperty("password", p.get("password"));
        agent.addProperty("company_name", orEmpty(p.get("company_name")));
        agents.add(agent);
        smsCodes.remove(phone);
        return reply(0, "注册成功", userJson(agent, null));
    }

    private JsonObject signIn(Map<String, String> p) {
        JsonObject agent = find(agents, "phone_number", p.get("phone_number"));
        if (agent == null) {
            return fail(2001, "该手机号未注册");
        }
        if (!str(agent, "password").equals(p.get("password"))) {
            return fail(2002, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, agent);
        return reply(0, "登录成功", userJson(agent, token));
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject agent = find(agents, "phone_number", p.get("phone_number"));
        if (agent == null) {
            return fail(2001, "该手机号未注册");
        }
        if (!smsMatches(p)) {
            return fail(2003, "短信验证码错误");
        }
        if (blank(p.get("new_password"))) {
            return fail(2006, "密码不能为空");
        }
        agent.addProperty("password", p.get("new_password"));
        smsCodes.remove(str(agent, "phone_number"));
        return reply(0, "密码已重置", userJson(agent, null));
    }

    private JsonObject idStatus(Map<String, String> p) {
        JsonObject station = find(stations, "id", p.get("id"));
        if (station == null) {
            return fail(2018, "电站ID不正确");
        }
        if (station.get("user_id").getAsLong() != 0) {
            return fail(2016, "电站ID已绑定过用户");
        }
        return ok(station.get("brand"));
    }

    private JsonObject bind(JsonObject agent, Map<String, String> p) {
        JsonObject status = idStatus(p);
        if (status.get("err_code").getAsInt() != 0) {
            return status;
        }
        JsonObject station = find(stations, "id", p.get("id"));
        if (station.has("check_code") && !str(station, "check_code").equalsIgnoreCase(p.get("check_code"))) {
            return fail(2019, "设备验证码错误");
        }
        String idCard = p.get("identity_card");
        if (p.get("user_real_name") == null || idCard == null) {
            return fail(2006, "请填写业主姓名和身份证号");
        }
        JsonObject owner = null;
        for (JsonObject o : mine(owners, agent)) {
            if (idCard.equalsIgnoreCase(str(o, "identity_card"))) {
                owner = o;
            }
        }
        if (owner == null) {
            owner = new JsonObject();
            owner.addProperty("id", nextId(owners));
            owner.add("agent_id", agent.get("id"));
            owner.addProperty("user_real_name", p.get("user_real_name"));
            owner.addProperty("phone_number", orEmpty(p.get("phone_number")));
            owner.addProperty("identity_card", idCard);
            owners.add(owner);
        }
        for (String field : new String[]{"province", "city", "district", "address", "cooperation_model"}) {
            station.addProperty(field, orEmpty(p.get(field)));
        }
        String subsidy = p.get("subsidy_standard");
        station.addProperty("subsidy_standard", blank(subsidy) ? 0 : Double.parseDouble(subsidy));
        String power = p.get("component_power");
        String count = p.get("component_count");
        if (!blank(power) && !blank(count)) {
            // without module figures the device's own capacity stays
            station.addProperty("capacity", round(Double.parseDouble(power) * Double.parseDouble(count) / 1000));
        }
        station.add("agent_id", agent.get("id"));
        station.add("user_id", owner.get("id"));
        if (str(station, "name").isEmpty()) {
            station.addProperty("name", str(owner, "user_real_name") + "光伏电站");
        }
        station.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        station.addProperty("established_at", LocalDate.now().format(DATE));
        station.addProperty("checked_at", LocalDate.now().format(DATE));
        return reply(0, "绑定成功", stationJson(station));
    }

    private JsonObject stationAndUserInfo(JsonObject agent, Map<String, String> p) {
        JsonObject project = find(projects, "id", p.get("projectId"));
        if (!owns(agent, project)) {
            return fail(2020, "项目号不存在");
        }
        for (JsonElement contract : project.getAsJsonArray("contracts")) {
            if (str(contract.getAsJsonObject(), "identity_card").equalsIgnoreCase(p.get("identity_card"))) {
                return ok(contract);
            }
        }
        return fail(2020, "该项目中没有此身份证号的用户");
    }

    private JsonObject latestInverterData(JsonObject agent, Map<String, String> p) {
        JsonObject station = find(stations, "id", p.get("stationId"));
        if (!owns(agent, station)) {
            return fail(2018, "电站ID不正确");
        }
        JsonObject detail = new JsonObject();
        detail.add("stationLog", inverterJson(station));
        detail.add("station", stationJson(station));
        return ok(detail);
    }

    private JsonObject total(JsonObject agent) {
        double capacity = 0;
        List<JsonObject> list = mine(stations, agent);
        for (JsonObject s : list) {
            capacity += s.get("capacity").getAsDouble();
        }
        JsonObject total = new JsonObject();
        total.addProperty("total_capacity", round(capacity));
        total.addProperty("station_nums", list.size());
        return ok(total);
    }

    private JsonObject updateAgent(JsonObject agent, String token, Map<String, String> p) {
        if (Long.parseLong(p.get("agent_id")) != agent.get("id").getAsLong()) {
            return fail(2007, "无权修改该用户");
        }
        for (String field : new String[]{"company_name", "avatar_url"}) {
            if (p.get(field) != null) {
                agent.addProperty(field, p.get(field));
            }
        }
        return reply(0, "修改成功", userJson(agent, token));
    }

    private JsonObject nearby(Map<String, String> p) {
        List<JsonObject> bound = new ArrayList<JsonObject>();
        for (JsonElement e : stations) {
            if (e.getAsJsonObject().get("user_id").getAsLong() != 0) {
                bound.add(e.getAsJsonObject());
            }
        }
        if (p.get("longitude") != null && p.get("latitude") != null) {
            final double lng = Double.parseDouble(p.get("longitude"));
            final double lat = Double.parseDouble(p.get("latitude"));
            Collections.sort(bound, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(distance(a, lng, lat), distance(b, lng, lat));
                }
            });
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : page(bound, p, "pageNumber", "pageSize", 10)) {
            list.add(stationJson(s));
        }
        return ok(list);
    }

    /** Kilometres from that point; a station bound without coordinates counts as farthest. */
    private static double distance(JsonObject s, double lng, double lat) {
        if (!s.has("longitude") || !s.has("latitude")) {
            return Double.MAX_VALUE;
        }
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(s.get("latitude").getAsDouble());
        double dLa = la2 - la1;
        double dLo = Math.toRadians(s.get("longitude").getAsDouble() - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private JsonObject search(JsonObject agent, Map<String, String> p) {
        String name = filter(p, "name");
        String id = filter(p, "id");
        String capacity = filter(p, "capacity");
        String status = filter(p, "status");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject s : mine(stations, agent)) {
            if (inArea(s, p)
                    && (name == null || str(s, "name").contains(name))
                    && (id == null || str(s, "id").contains(id))
                    && (capacity == null || Math.abs(s.get("capacity").getAsDouble() - Double.parseDouble(capacity)) < 0.001)
                    && (status == null || ("在线".equals(status) == (s.get("status").getAsInt() != 0)))) {
                found.add(s);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : newestFirst(found, "created_at")) {
            list.add(stationJson(s));
        }
        return ok(list);
    }

    private static boolean inArea(JsonObject station, Map<String, String> p) {
        for (String field : new String[]{"province", "city", "district"}) {
            String wanted = filter(p, field);
            if (wanted != null && !wanted.equals(str(station, field))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject uploadInfo() {
        // A real Qiniu upload token is a signed credential that carries an upload policy and a
        // deadline, and Qiniu checks it. This stub issues a random string that never expires, and
        // upload() accepts it just because it is in uploadTokens.
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.add(token);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("domain", url.substring("http://".length()) + FILES);
        return ok(info);
    }

    private JsonObject searchWarnings(JsonObject agent, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : warnings) {
            JsonObject s = find(stations, "id", str(e.getAsJsonObject(), "station_id"));
            if (owns(agent, s) && inArea(s, p)) {
                found.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject w : page(newestFirst(found, "warning_time"), p, "page", "per_page", 20)) {
            list.add(warningJson(w));
        }
        JsonObject result = new JsonObject();
        result.add("warnings", list);
        return ok(result);
    }

    private JsonObject updateWarningStatus(JsonObject agent, Map<String, String> p) {
        JsonObject warning = find(warnings, "id", p.get("id"));
        if (warning == null || !owns(agent, find(stations, "id", str(warning, "station_id")))) {
            return fail(2020, "告警不存在");
        }
        int status = Integer.parseInt(p.get("status"));
        if (status < 0 || status > 2) {
            return fail(2006, "告警状态不正确");
        }
        warning.addProperty("status", status);
        return reply(0, "更新成功", warningJson(warning));
    }

    private JsonObject ownerList(JsonObject agent) {
        JsonArray list = new JsonArray();
        for (JsonObject o : mine(owners, agent)) {
            list.add(ownerJson(o));
        }
        return ok(list);
    }

    private JsonObject ownerStations(JsonObject agent, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject s : mine(stations, agent)) {
            if (str(s, "user_id").equals(p.get("user_id"))) {
                list.add(stationJson(s));
            }
        }
        return ok(list);
    }

    private JsonObject projectList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : projects) {
            if (str(e.getAsJsonObject(), "agent_id").equals(p.get("agent_id"))) {
                JsonObject project = new JsonObject();
                project.add("id", e.getAsJsonObject().get("id"));
                list.add(project);
            }
        }
        return ok(list);
    }

    private JsonObject updateStation(JsonObject agent, Map<String, String> p) {
        JsonObject station = find(stations, "id", p.get("id"));
        if (!owns(agent, station)) {
            return fail(2018, "电站ID不正确");
        }
        for (String field : new String[]{"cooperation_model", "name", "address"}) {
            if (p.get(field) != null) {
                station.addProperty(field, p.get(field));
            }
        }
        for (String field : new String[]{"capacity", "subsidy_standard"}) {
            if (p.get(field) != null) {
                station.addProperty(field, Double.parseDouble(p.get(field)));
            }
        }
        for (String field : new String[]{"established_at", "checked_at"}) {
            if (p.get(field) != null) {
                station.addProperty(field, LocalDate.parse(p.get(field), LOOSE_DATE).format(DATE));
            }
        }
        return reply(0, "修改成功", stationJson(station));
    }

    private JsonObject updateOwner(JsonObject agent, Map<String, String> p) {
        JsonObject owner = find(owners, "id", p.get("user_id"));
        if (!owns(agent, owner)) {
            return fail(2020, "业主不存在");
        }
        for (String field : OWNER_FIELDS) {
            if (p.get(field) != null) {
                owner.addProperty(field, p.get(field));
            }
        }
        return reply(0, "修改成功", ownerJson(owner));
    }

    // ------------------------------------------------------------------ JSON views

    private JsonObject userJson(JsonObject agent, String token) {
        JsonObject user = new JsonObject();
        user.add("id", agent.get("id"));
        user.addProperty("access_token", token);
        user.add("company_name", agent.get("company_name"));
        user.add("phone_number", agent.get("phone_number"));
        user.addProperty("avatar_url", fileUrl(str(agent, "avatar_url")));
        return user;
    }

    private JsonObject ownerJson(JsonObject o) {
        JsonObject owner = new JsonObject();
        owner.add("id", o.get("id"));
        int filled = 0;
        for (String field : OWNER_FIELDS) {
            String value = str(o, field);
            owner.addProperty(field, field.startsWith("picture_") ? fileUrl(value) : value);
            if (!value.isEmpty()) {
                filled++;
            }
        }
        owner.addProperty("integrity", filled * 100 / OWNER_FIELDS.length + "%");
        return owner;
    }

    private JsonObject warningJson(JsonObject w) {
        JsonObject warning = w.deepCopy();
        warning.addProperty("station_name", str(find(stations, "id", str(w, "station_id")), "name"));
        return warning;
    }

    private JsonObject stationJson(JsonObject s) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "name", "province", "city", "district", "address", "longitude", "latitude",
                "capacity", "cooperation_model", "subsidy_standard", "established_at", "checked_at", "created_at", "status"}) {
            out.add(field, s.get(field));
        }
        JsonArray pictures = s.has("pictures") ? s.getAsJsonArray("pictures") : new JsonArray();
        for (int i = 1; i <= 3; i++) {
            out.addProperty("picture_url" + i, pictures.size() >= i ? fileUrl(pictures.get(i - 1).getAsString()) : "");
        }
        out.addProperty("today_energy", round(sumDays(s, LocalDate.now(), LocalDate.now())));
        out.addProperty("total_energy", round(sumDays(s, LocalDate.of(1970, 1, 1), LocalDate.now())));
        out.add("station_profit", profit(Collections.singletonList(s)));
        LocalDateTime seen = until(s);
        out.addProperty("collector_work_update_at", seen.withSecond(0).withMinute(seen.getMinute() / 5 * 5).format(DATE_TIME));
        return out;
    }

    /**
     * The totals that Summary and Station.station_profit share.
     */
    private JsonObject profit(List<JsonObject> list) {
        double capacity = 0, dayEnergy = 0, totalEnergy = 0, totalProfit = 0;
        for (JsonObject s : list) {
            double total = sumDays(s, LocalDate.of(1970, 1, 1), LocalDate.now());
            capacity += s.get("capacity").getAsDouble();
            dayEnergy += sumDays(s, LocalDate.now(), LocalDate.now());
            totalEnergy += total;
            totalProfit += total * s.get("subsidy_standard").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.addProperty("stations_num", list.size());
        out.addProperty("stations_capacity", fmt(capacity));
        out.addProperty("stations_day_energy", fmt(dayEnergy));
        out.addProperty("stations_total_energy", fmt(totalEnergy));
        out.addProperty("stations_total_profit", fmt(totalProfit));
        out.addProperty("stations_total_carbon_dioxide", fmt(totalEnergy * 0.997 / 1000));
        return out;
    }

    /** Latest readings: strings and phases by capacity, sharing the power at the last report. */
    private JsonObject inverterJson(JsonObject s) {
        LocalDateTime at = until(s);
        double power = powerAt(s, at) * 1000;
        double capacity = s.get("capacity").getAsDouble();
        JsonObject log = new JsonObject();
        int strings = capacity >= 15 ? 3 : capacity >= 6 ? 2 : 1;
        double pvVolt = power > 0 ? 300 + 80 * sun(at.getHour() + at.getMinute() / 60.0) : 0;
        for (int i = 1; i <= strings; i++) {
            log.addProperty("pv" + i + "_volt", fmt1(pvVolt));
            log.addProperty("pv" + i + "_curr", fmt1(power > 0 ? power / strings / pvVolt : 0));
        }
        int phases = capacity >= 10 ? 3 : 1;
        for (int i = 1; i <= phases; i++) {
            log.addProperty("l" + i + "_phase_volt", "230.0");
            log.addProperty("l" + i + "_phase_curr", fmt1(power * 0.97 / phases / 230));
            log.addProperty("l" + i + "_phase_freq", "50.00");
        }
        return log;
    }

    // ------------------------------------------------------------------ energy model

    private JsonObject realTimeDatas(Map<String, String> p) {
        JsonObject s = find(stations, "id", p.get("id"));
        if (s == null) {
            return fail(2018, "电站ID不正确");
        }
        int flag = p.get("date_flag") == null ? 0 : Integer.parseInt(p.get("date_flag"));
        String start = p.get("time_start");
        LocalDate date = start == null ? LocalDate.now() : LocalDate.parse(start.trim().split(" ")[0], LOOSE_DATE);
        LocalDate until = until(s).toLocalDate();
        LocalDate established = established(s);
        JsonArray points = new JsonArray();
        double sum = 0;
        if (flag == 0) {
            if (!date.isAfter(until) && established != null && !date.isBefore(established)) {
                int last = date.equals(until) ? until(s).getHour() : 23;
                for (int h = 0; h <= last; h++) {
                    double e = hourEnergy(s, date, h);
                    sum += e;
                    points.add(point(String.format(Locale.US, "%02d:00", h), e));
                }
            }
        } else if (flag == 1 || flag == 2 || flag == 3) {
            LocalDate from;
            int count;
            if (flag == 1) {
                from = date.withDayOfMonth(1);
                count = date.lengthOfMonth();
            } else if (flag == 2) {
                from = date.withDayOfYear(1);
                count = 12;
            } else {
                from = established == null ? until : established.withDayOfYear(1);
                count = until.getYear() - from.getYear() + 1;
            }
            for (int i = 0; i < count; i++) {
                LocalDate a = flag == 1 ? from.plusDays(i) : flag == 2 ? from.plusMonths(i) : from.plusYears(i);
                LocalDate b = flag == 1 ? a : flag == 2 ? a.plusMonths(1).minusDays(1) : a.plusYears(1).minusDays(1);
                if (established == null || a.isAfter(until) || b.isBefore(established)) {
                    continue;
                }
                double e = sumDays(s, a, b);
                sum += e;
                String time = flag == 1 ? String.valueOf(a.getDayOfMonth())
                        : flag == 2 ? String.valueOf(a.getMonthValue()) : String.valueOf(a.getYear());
                points.add(point(time, e));
            }
        } else {
            return fail(2006, "date_flag 只能是 0 到 3");
        }
        JsonObject real = new JsonObject();
        real.addProperty("real_time_energy", fmt(sum));
        real.addProperty("real_time_profit", fmt(sum * s.get("subsidy_standard").getAsDouble()));
        JsonObject result = new JsonObject();
        result.add("real_time_data", real);
        result.add("iChartDatas", points);
        return ok(result);
    }

    private static JsonObject point(String time, double energy) {
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("energy", round(energy));
        return point;
    }

    /** Last moment the station produced: now, or its last report when offline. */
    private static LocalDateTime until(JsonObject s) {
        LocalDateTime now = LocalDateTime.now();
        if (s.get("status").getAsInt() == 0 && s.has("collector_work_update_at")) {
            LocalDateTime seen = LocalDateTime.parse(str(s, "collector_work_update_at"), DATE_TIME);
            return seen.isBefore(now) ? seen : now;
        }
        return now;
    }

    private static LocalDate established(JsonObject s) {
        String established = str(s, "established_at");
        return s.get("user_id").getAsLong() == 0 || established.isEmpty() ? null : LocalDate.parse(established, DATE);
    }

    /** Energy (kWh) from day a to day b inclusive, limited to the station's producing time. */
    private static double sumDays(JsonObject s, LocalDate a, LocalDate b) {
        LocalDate established = established(s);
        if (established == null) {
            return 0;
        }
        LocalDateTime until = until(s);
        LocalDate from = a.isBefore(established) ? established : a;
        LocalDate to = b.isAfter(until.toLocalDate()) ? until.toLocalDate() : b;
        double sum = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (d.equals(until.toLocalDate())) {
                for (int h = 0; h <= until.getHour(); h++) {
                    sum += hourEnergy(s, d, h);
                }
            } else {
                sum += DAY_SHAPE * s.get("capacity").getAsDouble() * factor(s, d);
            }
        }
        return sum;
    }

    /** Energy of hour h on that day; the running hour counts up to the current minute. */
    private static double hourEnergy(JsonObject s, LocalDate date, int h) {
        LocalDate established = established(s);
        LocalDateTime until = until(s);
        if (established == null || date.isBefore(established) || date.atTime(h, 0).isAfter(until)) {
            return 0;
        }
        double share = date.equals(until.toLocalDate()) && h == until.getHour() ? until.getMinute() / 60.0 : 1;
        return s.get("capacity").getAsDouble() * sun(h + 0.5) * factor(s, date) * share;
    }

    private static double powerAt(JsonObject s, LocalDateTime at) {
        LocalDate established = established(s);
        if (established == null || at.toLocalDate().isBefore(established) || at.isAfter(until(s))) {
            return 0;
        }
        return s.get("capacity").getAsDouble() * sun(at.getHour() + at.getMinute() / 60.0) * factor(s, at.toLocalDate());
    }

    /** Sum of sun() over the hours of one full day. */
    private static final double DAY_SHAPE = daySum();

    private static double daySum() {
        double sum = 0;
        for (int h = 6; h < 18; h++) {
            sum += sun(h + 0.5);
        }
        return sum;
    }

    private static double sun(double hour) {
        return hour <= 6 || hour >= 18 ? 0 : Math.sin(Math.PI * (hour - 6) / 12);
    }

    /** Season times a weather share between 0.6 and 1, fixed for each station and day. */
    private static double factor(JsonObject s, LocalDate d) {
        long h = (str(s, "id").hashCode() * 31L + d.toEpochDay()) * 0x9E3779B97F4A7C15L;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return SEASON[d.getMonthValue() - 1] * (0.6 + 0.4 * ((h >>> 11) % 1000) / 999.0);
    }

    // ------------------------------------------------------------------ upload

    /** A Qiniu-style multipart post (token, key, file): the file is kept under its key. */
    private JsonObject upload(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<String, String>();
        byte[] file = null;
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at >= 0) {
            String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0];
            for (String part : new String(body, LATIN1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                String headers = split < 0 ? "" : part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(LATIN1);
                if (headers.contains("filename=")) {
                    file = content;
                } else {
                    fields.put(name.group(1), new String(content, UTF8));
                }
            }
        }
        JsonObject reply = new JsonObject();
        // Qiniu verifies the token's signature and deadline. This stub only checks that the token
        // is one issued by uploadInfo(), and it reports any failure with status 400.
        if (!uploadTokens.contains(fields.get("token"))) {
            reply.addProperty("error", "invalid upload token");
        } else if (file == null || blank(fields.get("key"))) {
            reply.addProperty("error", "file or key is missing");
        } else {
            files.put(fields.get("key"), file);
            // Qiniu's default success reply holds both the file's hash and its key. This stub
            // returns only the key.
            reply.addProperty("key", fields.get("key"));
        }
        return reply;
    }

    /** A stored file key becomes a URL on this server; full URLs and empty values pass through. */
    private String fileUrl(String value) {
        if (value.isEmpty() || value.startsWith("http")) {
            return value;
        }
        return url + FILES + "/" + value;
    }

    /** Solid-colour PNG for the seed's pictures. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        for (int y = 0; y < height; y++) {
            deflater.write(row);
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes(LATIN1);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static String page(String path) {
        String title = "/shop".equals(path) ? "光伏商城" : "使用手册";
        String content = "/shop".equals(path)
                ? "<ul><li>组串式并网逆变器 5kW　￥4,680</li><li>单晶硅组件 275W　￥820/块</li>"
                + "<li>屋顶铝合金支架（每千瓦）　￥650</li><li>数据采集器　￥399</li></ul><p>咨询热线：400-000-0000</p>"
                : "<ol><li>登录经销商账号。</li><li>首页右上角菜单选择“绑定设备”，扫描采集器上的二维码或输入电站ID。</li>"
                + "<li>填写业主身份证号和合作模式，共享阳光模式需选择项目号。</li><li>在“电站”页查看发电数据，在“我的”页管理业主与告警。</li></ol>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + content + "</body></html>";
    }

    // ------------------------------------------------------------------ state helpers

    /** The objects of that array which belong to the agent. */
    private static List<JsonObject> mine(JsonArray array, JsonObject agent) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : array) {
            if (owns(agent, e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean owns(JsonObject agent, JsonObject o) {
        return o != null && o.get("agent_id").getAsLong() == agent.get("id").getAsLong();
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long nextId(JsonArray array) {
        long max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** The given page (from 1) of a list. */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p, String pageName, String sizeName, int size) {
        int page = Math.max(1, p.get(pageName) == null ? 1 : Integer.parseInt(p.get(pageName)));
        size = Math.max(1, p.get(sizeName) == null ? size : Integer.parseInt(p.get(sizeName)));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, final String timeField) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, timeField).compareTo(str(a, timeField));
            }
        });
        return list;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A filter value; missing, empty or 全部 means no filter. */
    private static String filter(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null || value.trim().isEmpty() || "全部".equals(value.trim()) ? null : value.trim();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String fmt(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String fmt1(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
