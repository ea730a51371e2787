package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the eKYC server of com.quavetec.shebaekyc (https://ekyc.sheba.example/api/).
 * A partner's secret key (compared as given) gets a request id per mobile number; with it the app
 * uploads the NID cards of the customer, nominee and guardian (the card data is that of the seed
 * person of the number), has number and date of birth verified, matches the customer's face
 * against the photo on record, gets a one-time code by SMS and creates the account, which it gets
 * back as the record. Seed: stubs/data/ekyc.json.
 */
public final class EkycServer implements Servers.StandIn {

    public static final String HOST = "ekyc.sheba.example";

    /** The code last sent by SMS (for tests: what the phone received). */
    public static volatile String lastOtp;

    private static final Map<String, JsonObject> ACCOUNTS = new ConcurrentHashMap<>();

    private static final class Session {
        final String msisdn;
        boolean customerVerified;
        boolean faceMatched;
        String otp;

        Session(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;

    public EkycServer() {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs", "data", "ekyc.json"))) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account record of a mobile number as JSON, or null. */
    public static String account(String msisdn) {
        JsonObject account = ACCOUNTS.get(msisdn);
        return account == null ? null : account.toString();
    }

    @Override
    public void reset() {
        sessions.clear();
        ACCOUNTS.clear();
        lastOtp = null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        if (!request.getMethod().equals("POST") || !path.startsWith("/api/")) {
            return new MockResponse().setResponseCode(404);
        }
        path = path.substring("/api/".length());
        if (path.equals("auth/token")) {
            return token(body);
        }
        JsonObject customerInfo = path.equals("account") ? body.getAsJsonObject("CustomerInfo") : body;
        Session session = sessions.get(text(customerInfo, "REQUEST_ID"));
        String msisdn = text(customerInfo, customerInfo.has("MSISDN") ? "MSISDN" : "msisdn");
        if (session == null || !session.msisdn.equals(msisdn)) {
            return json(401, error("Unknown request. Start again."));
        }
        JsonObject person = seed.getAsJsonObject("people").getAsJsonObject(msisdn);
        switch (path) {
            case "nid/front":
                return readCard(body, person, "customer", true);
            case "nid/front/verify":
                return verifyCustomer(body, person, session);
            case "nid/back":
                return session.customerVerified ? readCard(body, person, "customer", false) : notVerified();
            case "face":
                return face(body, person, session);
            case "nominee/nid/front":
            case "guardian/nid/front":
                return session.faceMatched ? readCard(body, person, role(path), false) : notVerified();
            case "nominee/nid/front/verify":
            case "guardian/nid/front/verify":
                return session.faceMatched ? verify(body, person, role(path)) : notVerified();
            case "nominee/nid/back":
            case "guardian/nid/back":
                return session.faceMatched ? cardRecord(body, person, role(path)) : notVerified();
            case "otp/send":
                session.otp = String.format("%06d", random.nextInt(1000000));
                lastOtp = session.otp;
                return json(200, success());
            case "otp/verify":
                return json(200, session.otp != null && session.otp.equals(text(body, "OTP")) ? success() : error("Invalid code."));
            case "account":
                return createAccount(body, person, session);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse token(JsonObject body) {
        for (JsonElement key : seed.getAsJsonArray("secretKeys")) {
            if (key.getAsString().equals(text(body, "SECRET_KEY")) && text(body, "MSISDN") != null) {
                String requestId = "REQ" + (100000 + counter.incrementAndGet());
                sessions.put(requestId, new Session(text(body, "MSISDN")));
                JsonObject reply = success();
                reply.addProperty("REQUEST_ID", requestId);
                return json(200, reply);
            }
        }
        return json(401, error("Invalid secret key."));
    }

    private static String role(String path) {
        return path.startsWith("nominee") ? "nominee" : "guardian";
    }

    /** The data printed on an uploaded card: number and date of birth (and the mobile number). */
    private MockResponse readCard(JsonObject body, JsonObject person, String role, boolean withExisting) {
        JsonObject card = person == null ? null : person.getAsJsonObject(role);
        if (picture(text(body, "Image")) == null) {
            return json(200, error("The picture could not be read. Take it again."));
        }
        if (card == null) {
            return json(200, error("No NID record found for this card."));
        }
        JsonObject result = new JsonObject();
        result.addProperty("NID", text(card, "NID"));
        result.addProperty("DOB", seconds(text(card, "DOB")));
        result.addProperty("MSISDN", text(body, "MSISDN"));
        JsonObject reply = success();
        reply.add("Result", result);
        return json(200, reply);
    }

    private MockResponse verifyCustomer(JsonObject body, JsonObject person, Session session) {
        MockResponse wrong = check(body, person, "customer");
        if (wrong != null) {
            return wrong;
        }
        session.customerVerified = true;
        JsonObject customer = person.getAsJsonObject("customer");
        JsonObject result = new JsonObject();
        result.addProperty("NID", text(customer, "NID"));
        result.addProperty("DOB", seconds(text(customer, "DOB")));
        JsonObject existing = ACCOUNTS.get(session.msisdn);
        result.addProperty("ALREADY_EXIST", existing == null ? 0 : 1);
        if (existing != null) {
            result.add("EXISTING_DATA", existing);
        }
        JsonObject reply = success();
        reply.add("Result", result);
        return json(200, reply);
    }

    private MockResponse verify(JsonObject body, JsonObject person, String role) {
        MockResponse wrong = check(body, person, role);
        if (wrong != null) {
            return wrong;
        }
        JsonObject card = person.getAsJsonObject(role);
        JsonObject result = new JsonObject();
        result.addProperty("NID", text(card, "NID"));
        result.addProperty("DOB", seconds(text(card, "DOB")));
        JsonObject reply = success();
        reply.add("Result", result);
        return json(200, reply);
    }

    /** Null when number and date of birth (epoch seconds) are those of the person's card. */
    private MockResponse check(JsonObject body, JsonObject person, String role) {
        JsonObject card = person == null ? null : person.getAsJsonObject(role);
        LocalDate dob;
        try {
            dob = Instant.ofEpochSecond(Long.parseLong(text(body, "dob"))).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            dob = null;
        }
        if (card == null || !text(card, "NID").equals(text(body, "nid")) || !LocalDate.parse(text(card, "DOB")).equals(dob)) {
            return json(200, error("NID number or date of birth does not match."));
        }
        return null;
    }

    /** The back of a card: the full record of its holder, as the section of the account. */
    private MockResponse cardRecord(JsonObject body, JsonObject person, String role) {
        if (picture(text(body, "Image")) == null) {
            return json(200, error("The picture could not be read. Take it again."));
        }
        JsonObject result = new JsonObject();
        result.add("CustomerInfo", new JsonObject());
        result.add("NomineeInfo", role.equals("nominee") ? record(person, role) : new JsonObject());
        result.add("GuardianInfo", role.equals("guardian") ? record(person, role) : new JsonObject());
        JsonObject reply = success();
        reply.add("Result", result);
        return json(200, reply);
    }

    /** The photo must show the face on record: same colour within a margin on each channel. */
    private MockResponse face(JsonObject body, JsonObject person, Session session) {
        if (!session.customerVerified) {
            return notVerified();
        }
        BufferedImage photo = picture(text(body, "Image"));
        int onRecord = Integer.parseInt(text(person.getAsJsonObject("customer"), "FACE").substring(1), 16);
        if (photo == null || !sameColour(averageColour(photo), onRecord)) {
            return json(200, error("The face does not match the NID photo."));
        }
        session.faceMatched = true;
        JsonObject result = new JsonObject();
        JsonObject customer = record(person, "customer");
        customer.addProperty("MSISDN", session.msisdn);
        result.add("CustomerInfo", customer);
        result.add("NomineeInfo", new JsonObject());
        result.add("GuardianInfo", new JsonObject());
        JsonObject reply = success();
        reply.add("Result", result);
        return json(200, reply);
    }

    private MockResponse createAccount(JsonObject body, JsonObject person, Session session) {
        JsonObject customer = body.getAsJsonObject("CustomerInfo");
        if (!session.faceMatched) {
            return notVerified();
        }
        if (!text(person.getAsJsonObject("customer"), "NID").equals(text(customer, "NID"))) {
            return json(200, error("The NID number is not the one verified."));
        }
        if (session.otp == null || !session.otp.equals(text(customer, "PIN"))) {
            return json(200, error("Enter the code sent to your phone."));
        }
        JsonObject previous = ACCOUNTS.get(session.msisdn);
        JsonObject record = new JsonObject();
        JsonObject stored = customer.deepCopy();
        stored.remove("PIN");
        stored.addProperty("ACCOUNT_NO", previous != null ? text(previous.getAsJsonObject("CustomerInfo"), "ACCOUNT_NO")
                : String.format("7001%08d", counter.incrementAndGet()));
        stored.addProperty("STATUS", 1);
        record.add("CustomerInfo", stored);
        record.add("NomineeInfo", body.get("NomineeInfo"));
        record.add("GuardianInfo", body.get("GuardianInfo"));
        ACCOUNTS.put(session.msisdn, record);
        JsonObject reply = success();
        reply.add("Result", record);
        return json(200, reply);
    }

    private JsonObject record(JsonObject person, String role) {
        JsonObject record = person.getAsJsonObject(role).deepCopy();
        record.remove("FACE");
        record.addProperty("DOB", seconds(text(record, "DOB")));
        return record;
    }

    private static String seconds(String isoDate) {
        return String.valueOf(LocalDate.parse(isoDate).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    private static BufferedImage picture(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Mean colour of the middle of the picture, where the face is. */
    private static int averageColour(BufferedImage image) {
        long r = 0;
        long g = 0;
        long b = 0;
        int n = 0;
        for (int y = image.getHeight() / 4; y < image.getHeight() * 3 / 4; y++) {
            for (int x = image.getWidth() / 4; x < image.getWidth() * 3 / 4; x++) {
                int rgb = image.getRGB(x, y);
                r += rgb >> 16 & 0xff;
                g += rgb >> 8 & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        return n == 0 ? 0 : (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    private static boolean sameColour(int a, int b) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 24) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private MockResponse notVerified() {
        return json(200, error("Complete the earlier steps first."));
    }

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccessful", true);
        reply.addProperty("IsResult", true);
        reply.add("ErrorMessages", new JsonArray());
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccessful", false);
        reply.addProperty("IsResult", false);
        JsonObject item = new JsonObject();
        item.addProperty("MessageEN", message);
        JsonArray errors = new JsonArray();
        errors.add(item);
        reply.add("ErrorMessages", errors);
        return reply;
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(new Gson().toJson(body));
    }
}
