/*
 * Stand-in for the cooperative's bank server, which can't be had here: a small working bank on the JDK's
 * HttpServer and Gson, with its seed data in stubs/bank/bank-data.json. It checks MPINs, OTPs, tokens and
 * balances for real. Tests start it in-process on 127.0.0.1, port 0; `main` starts it alone (README).
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BankServer {
    public static final String DATA_FILE = System.getProperty("bank.data", "stubs/bank/bank-data.json");

    /** A call of the bank's API; {@code member} is the caller's member record for calls that need a session. */
    public interface Handler {
        Object handle(JsonObject body, JsonObject member) throws BankException;
    }

    /** A refusal: answered with its HTTP code and {"status":"failure","message":...}. */
    public static class BankException extends Exception {
        final int code;

        public BankException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    /** The last OTP the bank made (it "sends" it by SMS: printed here). */
    public volatile String lastOtp;

    public BankServer(int port) throws IOException {
        try (FileReader reader = new FileReader(DATA_FILE, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        open("api/login", this::login);
        secure("api/otp", this::requestOtp);
        NoticeRoutes.register(this);
        TransferRoutes.register(this);
        DeviceRoutes.register(this);
        SapatiRoutes.register(this);
        QrRoutes.register(this);
        AccountInfoRoutes.register(this);
        open("files/", (body, member) -> NoticeRoutes.png());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every session token stops being valid (as when they expire). */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** A call that needs no session. */
    public void open(String path, Handler handler) {
        server.createContext("/" + path, exchange -> answer(exchange, handler, false));
    }

    /** A call that needs the session token in the Authorization header; else 401. */
    public void secure(String path, Handler handler) {
        server.createContext("/" + path, exchange -> answer(exchange, handler, true));
    }

    private void answer(HttpExchange exchange, Handler handler, boolean secure) throws IOException {
        int code = 200;
        Object result;
        try {
            JsonObject body = new JsonObject();
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
            body.addProperty("query", exchange.getRequestURI().getQuery());
            JsonObject member = null;
            if (secure) {
                String mobile;
                synchronized (this) {
                    mobile = sessions.get(exchange.getRequestHeaders().getFirst("Authorization"));
                }
                if (mobile == null) {
                    throw new BankException(401, "Session expired");
                }
                member = member(mobile);
            }
            synchronized (this) {
                result = handler.handle(body, member);
            }
        } catch (BankException e) {
            code = e.code;
            result = failure(e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            result = failure(String.valueOf(e));
        }
        byte[] bytes = result instanceof byte[] ? (byte[]) result : new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static JsonObject failure(String message) {
        JsonObject failure = new JsonObject();
        failure.addProperty("status", "failure");
        failure.addProperty("message", message);
        return failure;
    }

    public static JsonObject success(String message) {
        JsonObject success = new JsonObject();
        success.addProperty("status", "success");
        success.addProperty("message", message);
        return success;
    }

    /** A field of a request as text, "" when absent. */
    public static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public JsonObject member(String mobile) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The records of a section whose {@code key} is {@code value}. */
    public JsonArray where(String section, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : data.getAsJsonArray(section)) {
            JsonElement field = record.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonArray accountsOf(JsonObject member) {
        return where("accounts", "mobile", member.get("mobile").getAsString());
    }

    public JsonObject account(String accountNumber) {
        JsonArray found = where("accounts", "accountNumber", accountNumber);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    public void checkMpin(JsonObject member, String mpin) throws BankException {
        if (!member.get("mpin").getAsString().equals(mpin)) {
            throw new BankException(400, "Invalid MPIN");
        }
    }

    /** Makes a new OTP for the member and "sends" it. */
    public String newOtp(JsonObject member) {
        lastOtp = String.format("%06d", random.nextInt(1000000));
        System.out.println("BANK OTP for " + member.get("mobile").getAsString() + ": " + lastOtp);
        return lastOtp;
    }

    /** Payments of at least the OTP limit need the OTP the bank sent for them. */
    public void checkOtpFor(double amount, String otp) throws BankException {
        if (amount >= data.get("otpLimit").getAsDouble()) {
            checkOtp(otp);
        }
    }

    /** The OTP must be the last one made; it is used up. */
    public void checkOtp(String otp) throws BankException {
        if (lastOtp == null || !lastOtp.equals(otp)) {
            throw new BankException(400, "Invalid OTP");
        }
        lastOtp = null;
    }

    private Object login(JsonObject body, JsonObject ignored) throws BankException {
        JsonObject member = member(str(body, "mobileNumber"));
        if (member == null || !member.get("mpin").getAsString().equals(str(body, "mpin"))) {
            throw new BankException(400, "Invalid mobile number or MPIN");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, member.get("mobile").getAsString());
        JsonObject details = new JsonObject();
        details.addProperty("fullName", member.get("fullName").getAsString());
        details.addProperty("imageUrl", member.get("imageUrl").getAsString());
        details.add("accountDetail", accountsOf(member));
        JsonObject answer = success("Login successful");
        answer.addProperty("token", token);
        answer.addProperty("bankName", data.get("bankName").getAsString());
        answer.add("details", details);
        answer.add("accounts", accountsOf(member));
        answer.add("branches", data.get("branches"));
        answer.add("categories", data.get("categories"));
        answer.add("bankingServices", data.get("bankingServices"));
        return answer;
    }

    private Object requestOtp(JsonObject body, JsonObject member) {
        boolean required = Double.parseDouble(str(body, "amount")) >= data.get("otpLimit").getAsDouble()
                || data.getAsJsonArray("otpAlwaysFor").contains(body.get("type"));
        JsonObject answer = success(required ? "An OTP has been sent to your mobile" : "No OTP needed");
        if (required) {
            newOtp(member);
        }
        answer.addProperty("otpRequired", required);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        BankServer bank = new BankServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank stand-in listening on " + bank.url());
    }
}
