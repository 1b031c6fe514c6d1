// Stand-in for the school's API server (the router), for tests and the start only. It listens on
// 127.0.0.1 at the port of http.proxyPort, so that every HTTP request of the app comes here through the
// proxy setting. POST <routerUrl>method=<api> with form parameters answers JSON
// {"code":0,"message":"...","data":...} from data.json beside it, keeping what is submitted in memory;
// any other method answers a non-zero code. A GET is answered with the file under files/ whose path
// ends the request's path.
package schoolrouter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RouterStub {
    public static final File FOLDER = new File("stubs/router");

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, String> verifyCodes = new HashMap<>();
    /** Each user's submitted thesis choices (paperContext), by userId. */
    private static final Map<String, JsonArray> paperChoices = new HashMap<>();

    /**
     * Starts the router once per JVM and loads its data afresh. Robolectric loads this class once in
     * each of its sandboxes: the one HTTP server is kept in the system properties, and the sandbox
     * that starts last takes it over.
     */
    public static synchronized void start() throws IOException {
        reset();
        if (server == null) {
            server = (HttpServer) System.getProperties().get(RouterStub.class.getName());
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                        Integer.parseInt(System.getProperty("http.proxyPort", "18080"))), 0);
                server.start();
                System.getProperties().put(RouterStub.class.getName(), server);
            } else {
                server.removeContext("/");
            }
            server.createContext("/", RouterStub::handle);
        }
    }

    /** Loads data.json again, forgetting what was submitted. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(FOLDER, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        verifyCodes.clear();
        paperChoices.clear();
    }

    /** The verification code last sent to a mobile number, as the user would read it in the text message. */
    public static synchronized String verifyCodeFor(String mobile) {
        return verifyCodes.get(mobile);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject answer;
            synchronized (RouterStub.class) {
                answer = call(params.get("method"), params);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            File file = file(exchange.getRequestURI().getPath());
            if (file == null) {
                status = 404;
                body = new byte[0];
            } else {
                body = Files.readAllBytes(file.toPath());
                type = Files.probeContentType(file.toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static File file(String path) {
        for (String rest = path; rest.contains("/"); rest = rest.substring(rest.indexOf('/') + 1)) {
            File file = new File(new File(FOLDER, "files"), rest);
            if (!rest.isEmpty() && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static JsonObject call(String method, Map<String, String> p) {
        if (method == null) {
            return answer(404, "缺少接口名", null);
        }
        switch (method) {
            case "megrez.user.login": {
                JsonObject user = userByLogin(p.get("loginUsername"));
                if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                    return answer(1001, "用户名或密码错误", null);
                }
                return answer(0, "登录成功", user.get("profile"));
            }
            case "megrez.user.agreementSubmit": {
                JsonObject user = userByProfile("username", p.get("userName"));
                if (user == null) {
                    return answer(1, "用户不存在", null);
                }
                user.getAsJsonObject("profile").addProperty("isSignAgreement", 1);
                return answer(0, "提交成功", null);
            }
            case "megrez.verifyCode.sendVerifyCode": {
                if (userBy("mobile", p.get("mobile")) == null) {
                    return answer(1, "该手机号未注册", null);
                }
                verifyCodes.put(p.get("mobile"), String.format("%06d", new Random().nextInt(1000000)));
                return answer(0, "验证码已发送", null);
            }
            case "megrez.user.retrievePassword": {
                JsonObject user = userBy("mobile", p.get("mobile"));
                if (user == null || p.get("verifyCode") == null
                        || !p.get("verifyCode").equals(verifyCodes.get(p.get("mobile")))) {
                    return answer(1, "验证码错误", null);
                }
                verifyCodes.remove(p.get("mobile"));
                user.addProperty("password", p.get("password"));
                return answer(0, "密码已重置", null);
            }
            case "megrez.user.updatePassword": {
                JsonObject user = userByLogin(p.get("loginUsername"));
                if (user == null || !user.get("password").getAsString().equals(p.get("oldPassword"))) {
                    return answer(1, "原密码错误", null);
                }
                user.addProperty("password", p.get("newPassword"));
                return answer(0, "修改成功", null);
            }
            case "megrez.paper.list":
            case "megrez.paper.edit":
            case "megrez.paper.entrance":
            case "megrez.paper.submit":
                return paper(method.substring("megrez.paper.".length()), p);
            default:
                return answer(404, "未知接口：" + method, null);
        }
    }

    /**
     * The thesis titles of data.json: list gives them all; submit keeps the user's choices (a JSON array
     * in order of preference); entrance gives those choices (empty when none); edit gives them with all
     * the titles, as list does (the app takes its choices out of those).
     */
    private static JsonObject paper(String action, Map<String, String> p) {
        String userId = p.get("userId");
        if (userByProfile("userId", userId) == null) {
            return answer(1, "用户不存在", null);
        }
        JsonArray chosen = paperChoices.get(userId);
        JsonObject lists = new JsonObject();
        switch (action) {
            case "list":
                lists.add("paperList", data.getAsJsonArray("papers"));
                return answer(0, "获取成功", lists);
            case "submit":
                try {
                    paperChoices.put(userId, JsonParser.parseString(p.get("paperContext")).getAsJsonArray());
                } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                    return answer(1, "志愿格式错误", null);
                }
                return answer(0, "提交成功", null);
            case "entrance":
                lists.add("userPaperList", chosen == null ? new JsonArray() : chosen);
                return answer(0, "获取成功", lists);
            default:
                if (chosen == null) {
                    return answer(1, "尚未提交志愿", null);
                }
                lists.add("paperList", data.getAsJsonArray("papers"));
                lists.add("userPaperList", chosen);
                return answer(0, "获取成功", lists);
        }
    }

    private static JsonObject userBy(String field, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get(field).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user signs in with the student number or the bound mobile number. */
    private static JsonObject userByLogin(String name) {
        JsonObject user = userBy("loginUsername", name);
        return user != null ? user : userBy("mobile", name);
    }

    private static JsonObject userByProfile(String field, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().getAsJsonObject("profile").get(field).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(int code, String message, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (value != null) {
            answer.add("data", value.deepCopy());
        }
        return answer;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
