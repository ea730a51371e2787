package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the insurer's API server. Both API stacks of the app reach it: the Fast Android
 * Networking calls of network.ApiClient at https://api.insurer.example/api/..., the Retrofit calls
 * of network.ApiInterfaceV2 at https://api.insurance-app.example/api/... and, for the NID look-ups,
 * https://apitest.insurance-app.example/api/... . All are answered from one state, seeded from
 * stubs/data/insurance.json: accounts (PIN, profile, NID, eKYC), OTPs and tokens, the NID registry,
 * products and rate tables ({@link InsuranceRates}), proposals, policies with their instalments,
 * payments and the catalogues. Errors carry real HTTP statuses, the message as the reason phrase
 * and a JSON body {"message": ...} (with "errors": {field: [...]} where one field fails), which the
 * app's ResponseHandler.parseError/parseErrorCustom and NetworkUtils.parseError read.
 */
public final class InsuranceApi implements Servers.StandIn {

    /** Who may call a path: anyone, the app's guest token or a user, or a signed-in user only. */
    private enum Access { OPEN, GUEST, USER }

    private interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private static final String IMAGES = "https://api.insurance-app.example/files/images/";
    private static final ZoneId ZONE = ZoneId.of("Asia/Dhaka");
    private static final Gson GSON = new Gson();
    private static volatile InsuranceApi current;

    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    private JsonObject seed;
    private InsuranceRates rates;
    private String guestToken;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> pins = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sentOtps = new HashMap<>();
    private final Map<String, String> bases = new HashMap<>();
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, JsonObject> nidRegistry = new HashMap<>();
    private final List<JsonObject> proposals = new ArrayList<>();
    private final List<JsonObject> policies = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final List<JsonObject> loyaltyMembers = new ArrayList<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextNumber;

    public InsuranceApi() {
        // Sign-up, login, OTPs, PINs, the profile and its NID
        route("POST", "userLogin", Access.GUEST, this::userLogin);
        route("POST", "userSignUp", Access.GUEST, this::userSignUp);
        route("POST", "requestOtp", Access.GUEST, this::requestOtp);
        route("POST", "verifyOtp", Access.GUEST, this::verifyOtp);
        route("POST", "ekyc/requestOtp", Access.USER, this::requestOtp);
        route("POST", "ekyc/verifyOtp", Access.USER, this::verifyOtp);
        route("POST", "ekyc/requestOtpMail", Access.USER, this::requestOtpMail);
        route("POST", "setupPin", Access.USER, this::setupPin);
        route("POST", "verifyPin", Access.OPEN, this::verifyPin);
        route("GET", "getUserProfile", Access.USER, c -> ok(wrap("data", profile(c.user))));
        route("POST", "updateProfileDetails", Access.USER, this::updateProfile);
        route("POST", "changePicture", Access.USER, this::changePicture);
        route("POST", "submitFirebaseToken", Access.USER, this::submitFirebaseToken);
        route("GET", "getNIDInfo", Access.USER, this::nidInfo);
        route("POST", "ekyc/save", Access.USER, this::saveEkyc);
        // Catalogues
        route("GET", "slashImages", Access.GUEST, c -> ok(seed.getAsJsonObject("sliderImages").get("en")));
        route("GET", "slashImagesBn", Access.GUEST, c -> ok(seed.getAsJsonObject("sliderImages").get("bn")));
        route("GET", "easyLife/appVersion", Access.GUEST, this::appVersion);
        route("GET", "getAbout", Access.USER, c -> ok(seed.getAsJsonObject("about").get("en")));
        route("GET", "getAboutBn", Access.USER, c -> ok(seed.getAsJsonObject("about").get("bn")));
        route("GET", "getEasylifeAppSlider", Access.USER, c -> ok(wrap("data", seed.get("banners"))));
        route("GET", "getUserNotifications", Access.USER, this::notifications);
        route("GET", "getDigitalLifeOffers", Access.USER, c -> digitalLifeOffers(false));
        route("GET", "getDigitalLifeOffersBn", Access.USER, c -> digitalLifeOffers(true));
        route("GET", "getCurrentTime", Access.USER, c -> ok(wrap("currentTime",
                LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))));
        route("POST", "address", Access.USER, this::address);
        route("GET", "myGuardian/getDivisionList", Access.USER, c -> list(seed.getAsJsonArray("divisions"), null, null, false));
        route("GET", "myGuardian/getDistrictList", Access.USER, c -> list(seed.getAsJsonArray("districts"), "DivID", c.param("divId"), false));
        route("GET", "myGuardian/getAreaList", Access.USER, c -> list(seed.getAsJsonArray("areas"), "distId", c.param("distId"), false));
        route("GET", "myGuardian/getHospitalList", Access.USER, c -> list(seed.getAsJsonArray("hospitals"), "txtarea", c.param("area"), false));
        route("GET", "myGuardian/getHospitalListByName", Access.USER, c -> list(seed.getAsJsonArray("hospitals"), "HospitalName", c.param("hospitalName"), true));
        route("GET", "loyality-program/get-categories", Access.USER, c -> list(seed.getAsJsonArray("loyaltyCategories"), null, null, false));
        route("GET", "loyality-program/get-offers", Access.USER, this::loyaltyOffers);
        route("GET", "loyality-program/get-offer-details", Access.USER, c -> list(seed.getAsJsonArray("loyaltyOfferDetails"), "offer_id", c.param("offer_id"), false));
        route("POST", "loyality-program/get-member-info", Access.USER, this::loyaltyMember);
        route("GET", "loyality-program/send-sms", Access.USER, this::loyaltySms);
        // Products and premium quotes
        route("GET", "getTopPolicieOffers", Access.USER, c -> ok(wrap("data", rates.easyLife(age(c.user), 100000, 10))));
        route("GET", "getAllPolicieOffers", Access.USER, this::allPolicyOffers);
        route("GET", "featuredPolicies", Access.USER, this::featuredPolicies);
        route("GET", "getMspTerms", Access.USER, this::mspTerms);
        route("GET", "easyLife/premiumQuote", Access.USER, this::premiumQuote);
        route("POST", "msp", Access.USER, c -> mspQuote(c, 5));
        route("POST", "getMSPLadiesPremium", Access.USER, c -> mspQuote(c, 6));
        route("POST", "easyLife/getPremium", Access.USER, this::cancerCareQuote);
        route("GET", "getEasylifeProduct", Access.USER, this::lifeHealthProducts);
        route("GET", "getEasylifeSpecialProductPrice", Access.USER, this::specialPrice);
        route("POST", "checkProductAvailability", Access.USER, this::availability);
        // Proposals
        route("POST", "ekyc/createProposer", Access.USER, this::createProposal);
        route("POST", "ekyc/createADCProposer", Access.USER, this::createProposal);
        route("POST", "easyLife/createProposer", Access.USER, this::createProposalFromForm);
        route("POST", "easyLife/addNominee", Access.USER, this::addNominee);
        route("POST", "easyLife/uploadProposerPhoto", Access.USER, c -> upload(c, "proposerPhoto"));
        route("POST", "easyLife/uploadProposerNid", Access.USER, c -> upload(c, "proposerNid"));
        route("POST", "easyLife/uploadProposerIncomeDocument", Access.USER, c -> upload(c, "proposerIncomeDocument"));
        route("POST", "easyLife/uploadNomineePhoto", Access.USER, c -> upload(c, "nomineePhoto"));
        route("POST", "easyLife/uploadNomineeNid", Access.USER, c -> upload(c, "nomineeNid"));
        route("POST", "easyLife/uploadMinorNomineeGuardianNid", Access.USER, c -> upload(c, "nomineeGuardianNid"));
        route("GET", "myProposers", Access.USER, this::myProposals);
        route("GET", "easyLife/proposer", Access.USER, this::proposalDetails);
        route("GET", "deleteProposer", Access.USER, this::deleteProposal);
        route("GET", "getProposerStatus", Access.USER, this::proposalStatus);
        route("GET", "easyLife/getTransactionId", Access.USER, this::transactionId);
        route("POST", "cancerPlanDeclarationInfo/save", Access.USER, this::cancerDeclaration);
        route("POST", "saveProspects", Access.USER, this::saveProspect);
        // Payments and policies
        route("POST", "easyLife/makePayment", Access.USER, this::makePayment);
        route("GET", "myPolicies", Access.USER, c -> ok(myPolicies(c.user, false)));
        route("GET", "myRenewalPolicies", Access.USER, c -> ok(myPolicies(c.user, true)));
        route("POST", "getDuePremiumDetails", Access.USER, this::duePremiums);
        route("GET", "digitalPolicyStatement", Access.USER, this::policyStatement);
        route("GET", "digitalTaxCertificate", Access.USER, this::taxCertificate);
        reset();
        current = this;
    }

    private void route(String method, String path, Access access, Handler handler) {
        routes.put(method + " " + path, new Route(access, handler));
    }

    // ---------------------------------------------------------------- for tests and the start

    /** The last OTP sent to this mobile number or e-mail address, waiting up to 20 s for a request still on its way; or null. */
    public static String lastOtp(String mobileOrEmail) {
        InsuranceApi api = current;
        long end = System.currentTimeMillis() + 20000;
        synchronized (api) {
            while (!api.sentOtps.containsKey(mobileOrEmail) && System.currentTimeMillis() < end) {
                try {
                    api.wait(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return api.sentOtps.get(mobileOrEmail);
        }
    }

    /** The scheme and host an API (e.g. "userLogin") was last called on, or null. */
    public static String base(String api) {
        InsuranceApi a = current;
        synchronized (a) {
            return a.bases.get(api);
        }
    }

    /** The push token the app last submitted for this account, or null. */
    public static String firebaseToken(String mobile) {
        InsuranceApi api = current;
        synchronized (api) {
            return str(api.users.get(mobile), "firebaseToken");
        }
    }

    /** The payments recorded so far (seed included), oldest first, as plain key/value maps. */
    public static List<Map<String, String>> payments() {
        InsuranceApi api = current;
        synchronized (api) {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject payment : api.payments) {
                Map<String, String> map = new LinkedHashMap<>();
                payment.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                out.add(map);
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- state

    @Override
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", "insurance.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/insurance.json", e);
        }
        rates = new InsuranceRates(seed);
        guestToken = seed.get("guestToken").getAsString();
        users.clear();
        pins.clear();
        tokens.clear();
        sentOtps.clear();
        pendingOtps.clear();
        verified.clear();
        nidRegistry.clear();
        proposals.clear();
        policies.clear();
        payments.clear();
        notifications.clear();
        loyaltyMembers.clear();
        records.clear();
        uploads.clear();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            pins.put(str(user, "mobile"), user.remove("pin").getAsString());
            users.put(str(user, "mobile"), user);
        }
        for (JsonElement e : seed.getAsJsonArray("nidRegistry")) {
            nidRegistry.put(str(e.getAsJsonObject(), "NID"), e.getAsJsonObject());
        }
        nextNumber = 10001;
        for (JsonElement e : seed.getAsJsonArray("policies")) {
            JsonObject policy = e.getAsJsonObject().deepCopy();
            policies.add(policy);
            JsonArray list = policy.getAsJsonArray("payments");
            for (int i = 0; i < list.size(); i++) {
                payments.add(payment(policy, null, list.get(i).getAsJsonObject(), i + 1));
            }
            nextNumber = Math.max(nextNumber, Integer.parseInt(str(policy, "number").replaceAll("\\D", "")) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("proposals")) {
            proposals.add(e.getAsJsonObject().deepCopy());
            nextNumber = Math.max(nextNumber, Integer.parseInt(str(e.getAsJsonObject(), "number").replaceAll("\\D", "")) + 1);
        }
        seed.getAsJsonArray("notifications").forEach(e -> notifications.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("loyaltyMembers").forEach(e -> loyaltyMembers.add(e.getAsJsonObject().deepCopy()));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/files/") && "GET".equals(request.getMethod())) {
            return file(path.substring("/files/".length()));
        }
        Route route = path.startsWith("/api/") ? routes.get(request.getMethod() + " " + path.substring("/api/".length())) : null;
        if (route == null) {
            return error(404, "No such API: " + request.getMethod() + " " + path);
        }
        Call call = new Call(request);
        bases.put(path.substring("/api/".length()), call.base);
        boolean guest = route.access == Access.GUEST && guestToken.equals(call.token);
        if (route.access != Access.OPEN && call.user == null && !guest) {
            return error(401, "Unauthenticated.");
        }
        return route.handler.handle(call);
    }

    // ---------------------------------------------------------------- sign-up, login, OTP, PIN

    private MockResponse userLogin(Call c) {
        JsonObject user = users.get(c.param("mobile"));
        if (user == null) {
            return error(404, "No account is registered with this mobile number.");
        }
        LocalDate dob = parseDate(c.param("date_of_birth"));
        if (dob == null || !dob.toString().equals(str(user, "date_of_birth"))) {
            return error(422, "The date of birth does not match this account.");
        }
        return ok(wrap("apiToken", issueToken(user)));
    }

    private MockResponse userSignUp(Call c) {
        String mobile = c.param("mobile");
        LocalDate dob = parseDate(c.param("date_of_birth"));
        if (mobile == null || !mobile.matches("01\\d{9}")) {
            return error(422, "The mobile number must be 11 digits starting with 01.");
        }
        if (users.containsKey(mobile)) {
            return error(422, "The mobile has already been taken.");
        }
        if (!verified.contains(mobile)) {
            return error(422, "Verify the OTP sent to this number first.");
        }
        if (dob == null) {
            return error(422, "The date of birth is not a valid date.");
        }
        int id = 101 + users.size();
        JsonObject user = new JsonObject();
        user.addProperty("easylife_user_id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("date_of_birth", dob.toString());
        user.addProperty("memberSince", today().toString());
        user.addProperty("digitalLifeStatus", "Regular");
        user.addProperty("digitalLifeId", 4900 + id);
        user.addProperty("nid", "");
        user.addProperty("ekycStatus", "0");
        users.put(mobile, user);
        pins.put(mobile, "");
        return ok(wrap("apiToken", issueToken(user)));
    }

    /**
     * requestOtp (sign-up: new=1, a number not yet registered; login and PIN reset: new=0, a
     * registered number) and ekyc/requestOtp (the signed-in user's number).
     */
    private MockResponse requestOtp(Call c) {
        String mobile = c.param("mobile") != null ? c.param("mobile") : c.user == null ? null : str(c.user, "mobile");
        if (mobile == null || !mobile.matches("01\\d{9}")) {
            return error(422, "The mobile number must be 11 digits starting with 01.");
        }
        if ("1".equals(c.param("new")) && users.containsKey(mobile)) {
            return error(422, "This mobile number is already registered. Please log in.");
        }
        if ("0".equals(c.param("new")) && !users.containsKey(mobile)) {
            return error(404, "No account is registered with this mobile number.");
        }
        sendOtp(mobile);
        return ok(wrap("message", "An OTP has been sent to " + mobile + "."));
    }

    private MockResponse requestOtpMail(Call c) {
        String email = c.json("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "The email must be a valid email address.");
        }
        sendOtp(email);
        return ok(commonResponse(1, "An OTP has been sent to " + email + "."));
    }

    private void sendOtp(String address) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        sentOtps.put(address, otp);
        pendingOtps.put(address, otp);
        notifyAll();
    }

    /** verifyOtp and ekyc/verifyOtp: the OTP last sent to the mobile number (or e-mail). */
    private MockResponse verifyOtp(Call c) {
        String address = c.param("mobile") != null ? c.param("mobile") : c.param("email");
        String expected = address == null ? null : pendingOtps.get(address);
        if (expected == null) {
            return error(422, "No OTP was requested for this number. Request a new OTP.");
        }
        if (!expected.equals(c.param("otp"))) {
            return error(422, "The OTP is invalid.");
        }
        pendingOtps.remove(address);
        verified.add(address);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("data", 1);
        body.addProperty("message", "OTP verified.");
        return ok(body);
    }

    private MockResponse setupPin(Call c) {
        String mobile = c.json("mobileNumber");
        String pin = c.json("pin");
        if (pin == null || !pin.matches("\\d{4,6}")) {
            return error(422, "The PIN must be 4 to 6 digits.");
        }
        if (mobile != null && !mobile.equals(str(c.user, "mobile"))) {
            return error(403, "This mobile number does not belong to the signed-in account.");
        }
        // a first PIN needs the account's token; changing one also a freshly verified OTP
        boolean otpVerified = verified.remove(str(c.user, "mobile"));
        if (!pins.get(str(c.user, "mobile")).isEmpty() && !otpVerified) {
            return error(403, "Verify the OTP sent to this number before changing the PIN.");
        }
        pins.put(str(c.user, "mobile"), pin);
        JsonObject body = commonResponse(1, "PIN set successfully.");
        body.addProperty("token", c.token);
        return ok(body);
    }

    private MockResponse verifyPin(Call c) {
        JsonObject user = users.get(c.json("mobileNumber"));
        if (user == null) {
            return error(404, "No account is registered with this mobile number.");
        }
        String pin = pins.get(str(user, "mobile"));
        if (pin == null || pin.isEmpty()) {
            return error(422, "No PIN is set for this number. Please set up a PIN.");
        }
        if (!pin.equals(c.json("pin"))) {
            return error(401, "The PIN is incorrect.");
        }
        JsonObject body = commonResponse(1, "Logged in successfully.");
        body.addProperty("token", issueToken(user));
        return ok(body);
    }

    private String issueToken(JsonObject user) {
        StringBuilder token = new StringBuilder();
        while (token.length() < 40) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        tokens.put(token.toString(), str(user, "mobile"));
        return token.toString();
    }

    // ---------------------------------------------------------------- profile and NID

    /** The account as the app's User reads it; NID fields come from the registry once bound. */
    private JsonObject profile(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"easylife_user_id", "mobile", "name", "email", "photo_path", "memberSince",
                "digitalLifeStatus", "digitalLifeId", "marital_status"}) {
            if (user.has(key) && !user.get(key).getAsString().isEmpty()) {
                out.add(key, user.get(key));
            }
        }
        out.addProperty("date_of_birth", LocalDate.parse(str(user, "date_of_birth")).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        JsonObject nid = nidRegistry.get(str(user, "nid"));
        if (nid != null) {
            String[][] fields = {{"nid", "NID"}, {"nid_name", "NAME"}, {"nid_name_bn", "NAME_BN"}, {"father_name", "FATHER_NAME"},
                    {"mother_name", "MOTHER_NAME"}, {"spouse_name", "SPOUSE_NAME"}, {"gender", "GENDER"}, {"blood_group", "BLOOD_GROUP"},
                    {"present_address", "PRESENT_ADDRESS"}, {"permanent_address", "PERMANENT_ADDRESS"}, {"status", "STATUS"}};
            for (String[] field : fields) {
                out.addProperty(field[0], str(nid, field[1]));
            }
            JsonObject info = nidInfo(nid);
            out.addProperty("face_image", str(info, "FACE_IMAGE"));
            out.addProperty("ec_image", str(info, "EC_IMAGE"));
            out.addProperty("nid_front", str(info, "NID_FRONT"));
            out.addProperty("nid_back", str(info, "NID_BACK"));
            out.addProperty("signature", str(info, "SIGNATURE"));
        }
        out.addProperty("is_complete", nid != null ? "1" : "0");
        return out;
    }

    /** updateProfileDetails: form fields (FAN) or query parameters (Retrofit); absent ones stay. */
    private MockResponse updateProfile(Call c) {
        String email = c.param("email");
        if (email != null && !email.isEmpty()) {
            JsonObject holder = userByEmail(email);
            if (holder != null && holder != c.user) {
                return error(422, "The email has already been taken.");
            }
        }
        for (String[] field : new String[][]{{"name", "name"}, {"email", "email"}, {"maritalStatus", "marital_status"}}) {
            if (c.param(field[0]) != null) {
                c.user.addProperty(field[1], c.param(field[0]));
            }
        }
        return ok(wrap("success", "Updated!! "));
    }

    private MockResponse changePicture(Call c) {
        byte[] picture = c.files.get("picture");
        if (picture == null || picture.length == 0) {
            return error(422, "The picture field is required.");
        }
        String name = "profile/" + str(c.user, "easylife_user_id") + "-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, picture);
        c.user.addProperty("photo_path", c.base + "/files/" + name);
        JsonObject body = wrap("message", "Profile picture updated.");
        body.add("data", wrap("photo_path", str(c.user, "photo_path")));
        return ok(body);
    }

    private MockResponse submitFirebaseToken(Call c) {
        if (c.param("firebaseToken") == null || c.param("firebaseToken").isEmpty()) {
            return error(422, "The firebase token field is required.");
        }
        c.user.addProperty("firebaseToken", c.param("firebaseToken"));
        return ok(wrap("message", "Firebase token saved."));
    }

    /**
     * getNIDInfo: a look-up in the NID registry by number and date of birth. With easyLifeUserId
     * it is the signed-in user's eKYC: the NID and e-mail are bound to the account. An e-mail that
     * another account holds is only taken over after an OTP was verified (otpVerified=1).
     */
    private MockResponse nidInfo(Call c) {
        JsonObject person = nidRegistry.get(c.param("nid"));
        LocalDate dob = parseDate(c.param("dob"));
        if (person == null || dob == null || !dob.toString().equals(str(person, "DOB"))) {
            return error(404, "No NID record matches this NID number and date of birth.");
        }
        if (c.param("easyLifeUserId") != null) {
            for (JsonObject other : users.values()) {
                if (other != c.user && str(person, "NID").equals(str(other, "nid"))) {
                    return error(422, "This NID is already registered with another account.");
                }
            }
            String email = c.param("easyLifeUserEmail");
            JsonObject holder = email == null || email.isEmpty() ? null : userByEmail(email);
            boolean otpVerified = "1".equals(c.param("otpVerified"))
                    && (verified.remove(str(c.user, "mobile")) | verified.remove(email));
            if ("1".equals(c.param("otpVerified")) && !otpVerified) {
                return error(422, "Verify the OTP first.");
            }
            if (holder != null && holder != c.user) {
                if (!otpVerified) {
                    JsonObject body = new JsonObject();
                    body.add("error", wrap("easyLifeUserEmail", list("The easy life user email has already been taken.")));
                    return json(422, "The easy life user email has already been taken.", body);
                }
                holder.addProperty("email", "");
            }
            c.user.addProperty("nid", str(person, "NID"));
            c.user.addProperty("ekycStatus", "1");
            if (email != null && !email.isEmpty()) {
                c.user.addProperty("email", email);
            }
        }
        JsonObject body = wrap("message", "success");
        body.add("data", nidInfo(person));
        return ok(body);
    }

    private static JsonObject nidInfo(JsonObject person) {
        JsonObject info = person.deepCopy();
        String nid = str(person, "NID");
        for (String[] image : new String[][]{{"FACE_IMAGE", "face"}, {"EC_IMAGE", "ec"}, {"NID_FRONT", "nid-front"},
                {"NID_BACK", "nid-back"}, {"SIGNATURE", "signature"}}) {
            info.addProperty(image[0], IMAGES + image[1] + "-" + nid + ".png");
        }
        return info;
    }

    /** ekyc/save: the customer's (and nominee's, guardian's) eKYC data, kept by request id. */
    private MockResponse saveEkyc(Call c) {
        JsonObject customer = c.json == null ? null : c.json.getAsJsonObject("CustomerInfo");
        if (customer == null || str(customer, "NID", "").isEmpty()) {
            return error(422, "The customer information is required.");
        }
        JsonObject record = c.json.deepCopy();
        record.addProperty("kind", "ekyc");
        record.addProperty("mobile", str(c.user, "mobile"));
        records.add(record);
        c.user.addProperty("ekycStatus", "1");
        return ok(wrap("message", "Submitted EKYC information"));
    }

    // ---------------------------------------------------------------- catalogues

    private MockResponse appVersion(Call c) {
        String version = str(seed.getAsJsonObject("appVersions"), String.valueOf(c.param("appName")));
        if (version == null) {
            return error(404, "Unknown app name.");
        }
        return ok(wrap("data", wrap("appVersion", version)));
    }

    private MockResponse notifications(Call c) {
        JsonArray out = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            String to = str(notifications.get(i), "mobile");
            if (to.isEmpty() || to.equals(str(c.user, "mobile"))) {
                out.add(notifications.get(i));
            }
        }
        return ok(out);
    }

    private MockResponse digitalLifeOffers(boolean bangla) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("digitalLifeOffers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            JsonElement bn = offer.remove("description_bn");
            if (bangla) {
                offer.add("description", bn);
            }
            out.add(offer);
        }
        return ok(out);
    }

    private MockResponse address(Call c) {
        JsonObject address = "postcode".equals(c.param("parameter"))
                ? seed.getAsJsonObject("postcodes").getAsJsonObject(String.valueOf(c.param("value"))) : null;
        if (address == null) {
            return error(404, "No address found for this post code.");
        }
        return ok(wrap("data", address));
    }

    /** {data, message, isSuccess} of the items whose key equals (or, by name, contains) the value. */
    private MockResponse list(JsonArray items, String key, String value, boolean contains) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String field = key == null ? null : str(e.getAsJsonObject(), key, "");
            if (key == null || (contains ? value != null && field.toLowerCase().contains(value.toLowerCase()) : field.equals(value))) {
                out.add(e);
            }
        }
        JsonObject body = wrap("data", out);
        body.addProperty("message", out.size() + " found");
        body.addProperty("isSuccess", 1);
        body.addProperty("status", true);
        return ok(body);
    }

    /** The offers of a category, each with the server's date (the app counts the days left from it). */
    private MockResponse loyaltyOffers(Call c) {
        JsonArray offers = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("loyaltyOffers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            offer.addProperty("current_date", today().toString());
            offers.add(offer);
        }
        return list(offers, "category_id", c.param("category_id"), false);
    }

    /** The loyalty card of a policy held by this mobile number (member_id: the policy number). */
    private MockResponse loyaltyMember(Call c) {
        String number = policyNumber(c.param("member_id"));
        for (JsonObject member : loyaltyMembers) {
            if (str(member, "policyNo").equals(number) && str(member, "mobileNumber").equals(c.param("mobile_number"))) {
                JsonObject policy = policy(number);
                JsonObject card = member.deepCopy();
                card.remove("policyNo");
                card.addProperty("status", policy != null && "In Forced".equals(status(policy)) ? "Active" : "Inactive");
                JsonObject body = wrap("data", card);
                body.addProperty("message", "success");
                return ok(body);
            }
        }
        return error(404, "No loyalty card found for this policy and mobile number.");
    }

    private MockResponse loyaltySms(Call c) {
        String mobile = c.param("mobile");
        boolean member = loyaltyMembers.stream().anyMatch(m -> str(m, "mobileNumber").equals(mobile));
        if (!member) {
            return error(422, "This mobile number has no loyalty card.");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("kind", "sms");
        sms.addProperty("mobile", mobile);
        sms.addProperty("text", "Dear " + c.param("customer_name") + ", show this SMS at " + c.param("brand_name")
                + " to get " + c.param("discount") + " off.");
        records.add(sms);
        return ok(commonResponse(1, "SMS sent successfully."));
    }

    // ---------------------------------------------------------------- products and quotes

    private MockResponse allPolicyOffers(Call c) {
        JsonArray offers = new JsonArray();
        try {
            for (long sum = 100000; sum <= 500000; sum += 100000) {
                offers.add(rates.easyLife(age(c.user), sum, 10));
            }
        } catch (InsuranceRates.Invalid e) {
            return invalid(e);
        }
        return ok(wrap("data", offers));
    }

    private MockResponse featuredPolicies(Call c) {
        JsonArray plans = new JsonArray();
        for (int id : new int[]{5, 6}) {
            JsonObject product = rates.product(id);
            long premium = product.getAsJsonArray("premium").get(0).getAsLong();
            int term = product.getAsJsonArray("term").get(0).getAsInt();
            JsonObject msp = new JsonObject();
            msp.addProperty("productName", str(product, "name"));
            msp.addProperty("term", String.valueOf(term));
            msp.addProperty("premium", String.valueOf(premium));
            msp.addProperty("sumAssured", String.valueOf(Math.round(premium * 12.0 * term
                    * InsuranceRates.band(product.getAsJsonObject("maturityRates"), term).getAsDouble())));
            msp.addProperty("age", product.get("minAge") + "-" + product.get("maxAge"));
            plans.add(msp);
        }
        return ok(wrap("data", plans));
    }

    private MockResponse mspTerms(Call c) {
        JsonArray range = rates.product(5).getAsJsonArray("term");
        JsonArray terms = new JsonArray();
        for (int term = range.get(0).getAsInt(); term <= range.get(1).getAsInt(); term++) {
            terms.add(term);
        }
        return ok(wrap("data", terms));
    }

    private MockResponse premiumQuote(Call c) {
        LocalDate dob = dateOfBirth(c);
        if (dob == null) {
            return fieldError(422, "dateOfBirth", "The date of birth is not a valid date.");
        }
        try {
            return ok(wrap("data", rates.easyLife(Period.between(dob, today()).getYears(),
                    number(c.param("sumAssured"), "sumAssured"), (int) number(c.param("term"), "term"))));
        } catch (InsuranceRates.Invalid e) {
            return invalid(e);
        }
    }

    private MockResponse mspQuote(Call c, int productId) {
        try {
            JsonObject person = nidRegistry.get(str(c.user, "nid"));
            return ok(wrap("data", rates.msp(productId, age(c.user), person == null ? null : str(person, "GENDER"),
                    number(c.param("premium"), "premium"), (int) number(c.param("term"), "term"))));
        } catch (InsuranceRates.Invalid e) {
            return invalid(e);
        }
    }

    private MockResponse cancerCareQuote(Call c) {
        LocalDate dob = dateOfBirth(c);
        if (dob == null) {
            return fieldError(422, "dateOfBirth", "The date of birth is not a valid date.");
        }
        try {
            JsonObject body = wrap("data", rates.cancerCare(String.valueOf(c.param("planNumber")), Period.between(dob, today()).getYears(),
                    number(c.param("sumAssured"), "sumAssured"), (int) number(c.param("term"), "term"), c.param("mode")));
            body.addProperty("message", "success");
            return ok(body);
        } catch (InsuranceRates.Invalid e) {
            return invalid(e);
        }
    }

    /** getEasylifeProduct?type=: the products of a type, each variant's total cost summed up. */
    private MockResponse lifeHealthProducts(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("lifeHealthProducts")) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            if (!str(product, "productType").equalsIgnoreCase(c.param("type"))) {
                continue;
            }
            for (JsonElement v : product.getAsJsonArray("variants")) {
                JsonObject variant = v.getAsJsonObject();
                long total = 0;
                for (String part : new String[]{"basic_premium", "hi_premium", "ci_premium", "dab_premium", "pdab_premium", "diab_premium", "stamp_cost"}) {
                    total += Long.parseLong(str(variant, part, "0"));
                }
                variant.addProperty("total_cost", String.valueOf(total));
            }
            out.add(product);
        }
        JsonObject body = wrap("data", out);
        body.addProperty("message", "success");
        body.addProperty("isSuccess", 1);
        return ok(body);
    }

    private MockResponse specialPrice(Call c) {
        try {
            double price = rates.specialPrice((int) number(c.param("productId"), "productId"), (int) number(c.param("validity"), "validity"));
            JsonObject body = wrap("data", wrap("price", price));
            body.addProperty("isSuccess", 1);
            body.addProperty("message", "success");
            return ok(body);
        } catch (InsuranceRates.Invalid e) {
            return invalid(e);
        }
    }

    /**
     * checkProductAvailability: "success" unless the customer (by NID) holds a policy of the
     * product whose cover overlaps comDate .. comDate + term days. Always 200: the app reads the
     * message.
     */
    private MockResponse availability(Call c) {
        LocalDateTime start;
        int days;
        try {
            start = LocalDateTime.parse(String.valueOf(c.param("comDate")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            days = Integer.parseInt(String.valueOf(c.param("term")));
        } catch (RuntimeException e) {
            return ok(availabilityAnswer(false, "The cover start or the number of days is not valid."));
        }
        LocalDateTime end = start.plusDays(days);
        for (JsonObject policy : policies) {
            JsonObject holder = users.get(str(policy, "mobile"));
            if (str(policy, "productId").equals(c.param("productId")) && policy.has("comDate")
                    && str(holder, "nid").equals(c.param("customerNid"))) {
                LocalDateTime from = LocalDateTime.parse(str(policy, "comDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                if (from.isBefore(end) && start.isBefore(from.plusDays(Long.parseLong(str(policy, "Term"))))) {
                    return ok(availabilityAnswer(false, "You already have an active policy within this period."));
                }
            }
        }
        return ok(availabilityAnswer(true, "success"));
    }

    private static JsonObject availabilityAnswer(boolean success, String message) {
        JsonObject body = wrap("message", message);
        body.addProperty("success", success);
        return body;
    }

    // ---------------------------------------------------------------- proposals

    /** ekyc/createProposer (FAN) and ekyc/createADCProposer (Retrofit): a CreateProposerModel. */
    private MockResponse createProposal(Call c) {
        JsonObject model = c.json == null ? new JsonObject() : c.json;
        JsonObject product = rates.product(intOr(str(model, "productId"), -1));
        JsonObject customer = model.has("customer") ? model.getAsJsonObject("customer") : new JsonObject();
        if (product == null) {
            return error(422, "Unknown product.");
        }
        if (decimal(str(model, "premium")) <= 0 || decimal(str(model, "sumAssured")) <= 0) {
            return error(422, "The premium and the sum assured are required.");
        }
        if (str(customer, "nid", "").isEmpty()) {
            return error(422, "The customer NID is required.");
        }
        JsonObject proposal = newProposal(c.user, product);
        for (String key : new String[]{"requestId", "sumAssured", "term", "premium", "stampCost", "ciPremium", "paymentMode", "comDate"}) {
            proposal.addProperty(key, str(model, key, ""));
        }
        proposal.addProperty("skippedNominee", str(model, "skippedNominee", "0"));
        proposal.add("customer", customer);
        proposal.addProperty("totalPayable", amount(decimal(str(model, "premium")) + decimal(str(model, "stampCost")) + decimal(str(model, "ciPremium"))));
        JsonObject data = new JsonObject();
        data.addProperty("proposerId", str(proposal, "proposerId"));
        data.addProperty("nomineeNumber", 0);
        data.addProperty("allocation", 0);
        data.addProperty("transactionId", str(proposal, "transactionId"));
        data.addProperty("totalPayable", str(proposal, "totalPayable"));
        JsonObject body = wrap("message", "Proposer created successfully.");
        body.add("data", data);
        return ok(body);
    }

    /** easyLife/createProposer: the personal information form of the earlier KYC flow. */
    private MockResponse createProposalFromForm(Call c) {
        JsonObject product = rates.product(intOr(c.param("productId"), -1));
        if (product == null) {
            return error(422, "Unknown product.");
        }
        for (String field : new String[]{"cellPhone", "nid", "dateOfBirth"}) {
            if (c.param(field) == null || c.param(field).isEmpty()) {
                return fieldError(422, field, "The " + field + " field is required.");
            }
        }
        if ("Married".equalsIgnoreCase(c.param("maritalStatus")) && (c.param("spouseName") == null || c.param("spouseName").isEmpty())) {
            return fieldError(422, "spouseName", "The spouse name is required for a married proposer.");
        }
        LocalDate dob = parseDate(c.param("dateOfBirth"));
        if (dob == null) {
            return fieldError(422, "dateOfBirth", "The date of birth is not a valid date.");
        }
        int age = Period.between(dob, today()).getYears();
        if (age < product.get("minAge").getAsInt() || age > product.get("maxAge").getAsInt()) {
            return fieldError(422, "age", "The age must be between " + product.get("minAge") + " and " + product.get("maxAge") + " years.");
        }
        JsonObject proposal = newProposal(c.user, product);
        JsonObject personal = new JsonObject();
        c.params.forEach(personal::addProperty);
        proposal.add("proposer", personal);
        for (String key : new String[]{"sumAssured", "term", "premium", "stampCost", "ciPremium"}) {
            proposal.addProperty(key, c.param(key) == null ? "" : c.param(key));
        }
        proposal.addProperty("paymentMode", str(product, "mode"));
        proposal.addProperty("totalPayable", amount(decimal(c.param("premium")) + decimal(c.param("stampCost")) + decimal(c.param("ciPremium"))));
        JsonObject body = wrap("message", "Proposer created successfully.");
        body.add("data", proposerDto(proposal));
        return ok(body);
    }

    private JsonObject newProposal(JsonObject user, JsonObject product) {
        int number = nextNumber++;
        JsonObject proposal = new JsonObject();
        proposal.addProperty("proposerId", "Pro-" + str(product, "policyPrefix") + number);
        proposal.addProperty("number", str(product, "policyPrefix") + number);
        proposal.addProperty("productId", product.get("id").getAsInt());
        proposal.addProperty("mobile", str(user, "mobile"));
        proposal.addProperty("createdAt", today().toString());
        proposal.addProperty("transactionId", newTransactionId());
        proposal.add("nominees", new JsonArray());
        proposal.add("documents", new JsonObject());
        proposal.addProperty("paid", false);
        proposals.add(proposal);
        return proposal;
    }

    private String newTransactionId() {
        return "EL" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
    }

    /** The caller's proposal by id, or null. */
    private JsonObject proposal(Call c, String id) {
        for (JsonObject proposal : proposals) {
            if (str(proposal, "proposerId").equals(id) && str(proposal, "mobile").equals(str(c.user, "mobile"))) {
                return proposal;
            }
        }
        return null;
    }

    private MockResponse addNominee(Call c) {
        JsonObject proposal = proposal(c, c.param("proposerId"));
        if (proposal == null || proposal.get("paid").getAsBoolean()) {
            return fieldError(422, "proposerId", "No open proposal with this proposer id.");
        }
        JsonArray nominees = proposal.getAsJsonArray("nominees");
        int allocation = intOr(c.param("allocation"), 0);
        if (nominees.size() >= 2) {
            return error(422, "A proposal takes at most two nominees.");
        }
        if (allocation <= 0 || allocation + allocated(proposal) > 100) {
            return error(422, "The allocations of the nominees must add up to 100%.");
        }
        JsonObject nominee = new JsonObject();
        c.params.forEach(nominee::addProperty);
        nominee.remove("proposerId");
        nominees.add(nominee);
        JsonObject data = new JsonObject();
        data.addProperty("proposerId", str(proposal, "proposerId"));
        data.addProperty("nomineeNumber", String.valueOf(nominees.size()));
        data.addProperty("allocation", String.valueOf(allocated(proposal)));
        JsonObject body = wrap("message", "Nominee added.");
        body.add("data", data);
        return ok(body);
    }

    private static int allocated(JsonObject proposal) {
        int sum = 0;
        for (JsonElement nominee : proposal.getAsJsonArray("nominees")) {
            sum += intOr(str(nominee.getAsJsonObject(), "allocation"), 0);
        }
        return sum;
    }

    /** The document uploads of the earlier KYC flow: one file part named like the document. */
    private MockResponse upload(Call c, String document) {
        JsonObject proposal = proposal(c, c.param("proposerId"));
        if (proposal == null) {
            return fieldError(422, "proposerId", "No proposal with this proposer id.");
        }
        byte[] content = c.files.get(document);
        if (content == null || content.length == 0) {
            return error(422, "The " + document + " file is required.");
        }
        String key = document;
        if (document.startsWith("nominee")) {
            int nominee = intOr(c.param("nomineeNumber"), 0);
            if (nominee < 1 || nominee > proposal.getAsJsonArray("nominees").size()) {
                return error(422, "Add nominee " + nominee + " before uploading their documents.");
            }
            key = document + nominee;
        }
        String name = "proposals/" + str(proposal, "proposerId") + "/" + key + ".jpg";
        uploads.put(name, content);
        proposal.getAsJsonObject("documents").addProperty(key, c.base + "/files/" + name);
        JsonObject body = wrap("message", "Uploaded successfully.");
        body.add("data", wrap("path", c.base + "/files/" + name));
        return ok(body);
    }

    private MockResponse myProposals(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject proposal : proposals) {
            if (str(proposal, "mobile").equals(str(c.user, "mobile")) && !proposal.get("paid").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.addProperty("PropID", str(proposal, "proposerId"));
                item.addProperty("name", str(rates.product(proposal.get("productId").getAsInt()), "name"));
                item.addProperty("SumAssured", str(proposal, "sumAssured"));
                item.addProperty("Term", str(proposal, "term"));
                item.addProperty("Premium", str(proposal, "premium"));
                item.addProperty("StampCost", str(proposal, "stampCost"));
                item.addProperty("TotalPayable", str(proposal, "totalPayable"));
                out.add(item);
            }
        }
        return ok(out);
    }

    private MockResponse proposalDetails(Call c) {
        JsonObject proposal = proposal(c, c.param("proposerId"));
        if (proposal == null) {
            return error(404, "No proposal with this proposer id.");
        }
        JsonObject body = wrap("message", "success");
        body.add("data", proposerDto(proposal));
        return ok(body);
    }

    /** A proposal as the app's ProposerDTO reads it. */
    private static JsonObject proposerDto(JsonObject proposal) {
        JsonObject details = proposal.has("proposer") ? proposal.getAsJsonObject("proposer").deepCopy() : new JsonObject();
        for (String key : new String[]{"sumAssured", "term", "premium", "stampCost", "ciPremium", "totalPayable"}) {
            details.addProperty(key, str(proposal, key, ""));
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("proposerId", str(proposal, "proposerId"));
        dto.add("proposer", details);
        JsonArray nominees = proposal.getAsJsonArray("nominees");
        JsonObject documents = proposal.getAsJsonObject("documents");
        for (int i = 0; i < nominees.size(); i++) {
            JsonObject nominee = nominees.get(i).getAsJsonObject().deepCopy();
            String[][] paths = {{"photoPath", "nomineePhoto"}, {"nidPath", "nomineeNid"}, {"guardianNidPath", "nomineeGuardianNid"}};
            for (String[] path : paths) {
                if (documents.has(path[1] + (i + 1))) {
                    nominee.add(path[0], documents.get(path[1] + (i + 1)));
                }
            }
            dto.add(i == 0 ? "firstNominee" : "secondNominee", nominee);
        }
        return dto;
    }

    /** deleteProposer (a GET): an unpaid proposal of the caller goes away. */
    private MockResponse deleteProposal(Call c) {
        JsonObject proposal = proposal(c, c.param("proposerId"));
        if (proposal == null) {
            return error(404, "No proposal with this proposer id.");
        }
        if (proposal.get("paid").getAsBoolean()) {
            return error(422, "A paid proposal cannot be deleted.");
        }
        proposals.remove(proposal);
        JsonObject data = new JsonObject();
        data.addProperty("proposerId", str(proposal, "proposerId"));
        data.addProperty("transactionId", str(proposal, "transactionId"));
        JsonObject body = wrap("message", "Proposal deleted.");
        body.add("data", data);
        return ok(body);
    }

    /**
     * The progress of the caller's latest proposal, as the KYC screens read its code: 0 none, 100
     * created, 150 a first nominee short of 100%, 300 nominees complete, 1200 photo and NID
     * uploaded too, 1300 paid.
     */
    private MockResponse proposalStatus(Call c) {
        JsonObject latest = null;
        for (JsonObject proposal : proposals) {
            if (str(proposal, "mobile").equals(str(c.user, "mobile"))) {
                latest = proposal;
            }
        }
        int code = 0;
        if (latest != null) {
            JsonObject documents = latest.getAsJsonObject("documents");
            int allocation = allocated(latest);
            code = latest.get("paid").getAsBoolean() ? 1300
                    : allocation == 100 && documents.has("proposerPhoto") && documents.has("proposerNid") ? 1200
                    : allocation == 100 ? 300 : allocation > 0 ? 150 : 100;
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("proposerId", latest == null ? null : str(latest, "proposerId"));
        return ok(wrap("status", status));
    }

    /** A new transaction id for paying the proposal (each payment attempt gets its own). */
    private MockResponse transactionId(Call c) {
        JsonObject proposal = proposal(c, c.param("proposerId"));
        if (proposal == null || proposal.get("paid").getAsBoolean()) {
            return fieldError(422, "proposerId", "No open proposal with this proposer id.");
        }
        proposal.addProperty("transactionId", newTransactionId());
        JsonObject data = new JsonObject();
        data.addProperty("proposerId", str(proposal, "proposerId"));
        data.addProperty("transactionId", str(proposal, "transactionId"));
        JsonObject body = wrap("message", "success");
        body.add("data", data);
        return ok(body);
    }

    private MockResponse cancerDeclaration(Call c) {
        String id = c.json("proposerOrPolicyId");
        if (id == null || (proposal(c, id) == null && ownPolicy(c, id) == null)) {
            return error(422, "No proposal or policy with this id.");
        }
        JsonObject record = c.json.deepCopy();
        record.addProperty("kind", "cancerDeclaration");
        records.add(record);
        return ok(commonResponse(1, "Declaration saved."));
    }

    private MockResponse saveProspect(Call c) {
        JsonObject record = c.json == null ? new JsonObject() : c.json.deepCopy();
        record.addProperty("kind", "prospect");
        record.addProperty("mobile", str(c.user, "mobile"));
        records.add(record);
        return ok(commonResponse(1, "Prospect saved."));
    }

    // ---------------------------------------------------------------- payments and policies

    /**
     * easyLife/makePayment: with proposerId (and the proposal's transaction id) the first premium,
     * which issues the policy; with policyId the due instalments of a held policy, as many as the
     * amount pays for.
     */
    private MockResponse makePayment(Call c) {
        if (c.param("paymentMethod") == null || c.param("paymentMethod").isEmpty()) {
            return error(422, "The payment method is required.");
        }
        double paid = decimal(c.param("paidAmount"));
        JsonObject policy;
        String transactionId;
        if (c.param("proposerId") != null) {
            JsonObject proposal = proposal(c, c.param("proposerId"));
            if (proposal == null || proposal.get("paid").getAsBoolean()) {
                return fieldError(422, "proposerId", "No open proposal with this proposer id.");
            }
            transactionId = c.param("transactionId");
            if (!str(proposal, "transactionId").equals(transactionId)) {
                return error(422, "The transaction id does not belong to this proposal.");
            }
            // the app charges the premium, with or without the stamp duty, in whole taka
            if (paid < Math.floor(decimal(str(proposal, "premium")))) {
                return fieldError(422, "premium", "The amount paid is less than the premium " + str(proposal, "premium") + ".");
            }
            policy = issuePolicy(proposal);
            policy.getAsJsonArray("payments").add(instalment(transactionId, amount(paid), c));
            payments.add(payment(policy, proposal, lastPayment(policy), 1));
        } else {
            policy = ownPolicy(c, c.param("policyId"));
            if (policy == null) {
                return error(404, "No policy with this policy id.");
            }
            Schedule schedule = new Schedule(policy);
            if (!"In Forced".equals(status(policy)) || schedule.period == 0) {
                return error(422, "This policy takes no premium payments.");
            }
            double premium = decimal(str(policy, "Premium"));
            int count = (int) Math.floor(paid / premium + 1e-9);
            if (count < 1 || count > schedule.total - schedule.paid) {
                return fieldError(422, "premium", "The amount must pay for 1 to " + (schedule.total - schedule.paid) + " instalments of " + str(policy, "Premium") + ".");
            }
            transactionId = c.param("transactionId") != null ? c.param("transactionId") : newTransactionId();
            for (int i = 0; i < count; i++) {
                policy.getAsJsonArray("payments").add(instalment(transactionId, str(policy, "Premium"), c));
                payments.add(payment(policy, null, lastPayment(policy), policy.getAsJsonArray("payments").size()));
            }
        }
        JsonObject note = new JsonObject();
        note.addProperty("mobile", str(c.user, "mobile"));
        note.addProperty("title", "Payment received");
        note.addProperty("description", "BDT " + amount(paid) + " received for policy " + str(policy, "number") + ".");
        note.addProperty("created_at", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        notifications.add(note);
        JsonObject data = new JsonObject();
        data.addProperty("policyId", str(policy, "number"));
        data.addProperty("transactionId", transactionId);
        data.addProperty("paidAmount", amount(paid));
        JsonObject body = wrap("message", "Payment successful.");
        body.add("data", data);
        return ok(body);
    }

    private JsonObject issuePolicy(JsonObject proposal) {
        proposal.addProperty("paid", true);
        JsonObject product = rates.product(proposal.get("productId").getAsInt());
        JsonObject policy = new JsonObject();
        policy.addProperty("number", str(proposal, "number"));
        policy.addProperty("productId", proposal.get("productId").getAsInt());
        policy.addProperty("mobile", str(proposal, "mobile"));
        policy.addProperty("proposerId", str(proposal, "proposerId"));
        policy.addProperty("SumAssured", str(proposal, "sumAssured"));
        policy.addProperty("Term", str(proposal, "term"));
        policy.addProperty("Premium", str(proposal, "premium"));
        policy.addProperty("StampCost", str(proposal, "stampCost"));
        policy.addProperty("PolicyEntryDate", today().toString());
        policy.addProperty("PolicyStatus", "In Forced");
        if (!str(proposal, "comDate", "").isEmpty()) {
            policy.addProperty("comDate", str(proposal, "comDate"));
        }
        policy.add("nominees", proposal.get("nominees"));
        policy.add("payments", new JsonArray());
        policies.add(policy);
        JsonObject user = users.get(str(proposal, "mobile"));
        user.addProperty("digitalLifeStatus", "Policy Holder");
        JsonObject person = nidRegistry.get(str(user, "nid"));
        if (!"Single".equals(str(product, "mode"))) {
            JsonObject member = new JsonObject();
            member.addProperty("memberID", "LC-" + str(user, "digitalLifeId"));
            member.addProperty("policyNo", str(policy, "number"));
            member.addProperty("mobileNumber", str(user, "mobile"));
            member.addProperty("memberName", person != null ? str(person, "NAME") : str(user, "name", str(user, "mobile")));
            member.addProperty("dateOfBirth", str(user, "date_of_birth"));
            member.addProperty("memberSince", today().toString());
            member.addProperty("expireDate", new Schedule(policy).maturity.toString());
            member.addProperty("maturityDate", new Schedule(policy).maturity.toString());
            loyaltyMembers.add(member);
        }
        return policy;
    }

    private JsonObject instalment(String transactionId, String amount, Call c) {
        JsonObject instalment = new JsonObject();
        instalment.addProperty("date", today().toString());
        instalment.addProperty("amount", amount);
        instalment.addProperty("transactionId", transactionId);
        instalment.addProperty("method", c.param("paymentMethod"));
        instalment.addProperty("from", c.param("paymentFrom"));
        return instalment;
    }

    private static JsonObject lastPayment(JsonObject policy) {
        JsonArray list = policy.getAsJsonArray("payments");
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** One recorded payment, as {@link #payments()} hands it out. */
    private static JsonObject payment(JsonObject policy, JsonObject proposal, JsonObject instalment, int number) {
        JsonObject payment = new JsonObject();
        payment.addProperty("policyNo", str(policy, "number"));
        payment.addProperty("proposerId", proposal == null ? "" : str(proposal, "proposerId"));
        payment.addProperty("mobile", str(policy, "mobile"));
        payment.addProperty("insNo", String.valueOf(number));
        payment.addProperty("transactionId", str(instalment, "transactionId"));
        payment.addProperty("amount", str(instalment, "amount"));
        payment.addProperty("method", str(instalment, "method"));
        payment.addProperty("date", str(instalment, "date"));
        return payment;
    }

    /** A policy's instalments: every period months from the entry date for the term. */
    private final class Schedule {
        final int period;
        final int total;
        final int paid;
        final LocalDate entry;
        final LocalDate maturity;

        Schedule(JsonObject policy) {
            JsonObject product = rates.product(policy.get("productId").getAsInt());
            String mode = str(product, "mode");
            period = "Monthly".equals(mode) ? 1 : "Yearly".equals(mode) ? 12 : 0;
            int term = intOr(str(policy, "Term"), 1);
            total = period == 0 ? 1 : term * 12 / period;
            paid = policy.getAsJsonArray("payments").size();
            entry = LocalDate.parse(str(policy, "PolicyEntryDate"));
            maturity = period == 0 ? entry.plusDays(term) : entry.plusYears(term);
        }

        LocalDate nextDue() {
            return period == 0 || paid >= total ? null : entry.plusMonths((long) paid * period);
        }

        int due() {
            if (period == 0) {
                return 0;
            }
            long elapsed = ChronoUnit.MONTHS.between(entry, today()) / period + 1;
            return (int) Math.max(0, Math.min(elapsed, total) - paid);
        }
    }

    private String status(JsonObject policy) {
        return !today().isBefore(new Schedule(policy).maturity) ? "Matured" : str(policy, "PolicyStatus");
    }

    private JsonObject policy(String number) {
        for (JsonObject policy : policies) {
            if (str(policy, "number").equals(number)) {
                return policy;
            }
        }
        return null;
    }

    private JsonObject ownPolicy(Call c, String id) {
        JsonObject policy = policy(policyNumber(id));
        return policy != null && str(policy, "mobile").equals(str(c.user, "mobile")) ? policy : null;
    }

    /** A policy number without the "Pro-" / "-Pro" that the app's screens add or strip. */
    private static String policyNumber(String id) {
        return id == null ? "" : id.replaceAll("(?i)^pro-|-pro$", "");
    }

    /** The caller's policies as the app's MyPolicy reads them; renewals: the ones still paid for. */
    private JsonArray myPolicies(JsonObject user, boolean renewals) {
        JsonArray out = new JsonArray();
        for (JsonObject policy : policies) {
            Schedule schedule = new Schedule(policy);
            if (!str(policy, "mobile").equals(str(user, "mobile"))
                    || renewals && (schedule.nextDue() == null || !"In Forced".equals(status(policy)))) {
                continue;
            }
            JsonObject product = rates.product(policy.get("productId").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("PropID", str(policy, "number"));
            item.addProperty("name", holderName(user));
            item.addProperty("SumAssured", str(policy, "SumAssured"));
            item.addProperty("Term", str(policy, "Term"));
            item.addProperty("Plan", str(product, "plan"));
            item.addProperty("Premium", str(policy, "Premium"));
            item.addProperty("StampCost", str(policy, "StampCost"));
            item.addProperty("TotalPayable", str(policy, "Premium"));
            item.addProperty("firstPaymentDate", str(policy.getAsJsonArray("payments").get(0).getAsJsonObject(), "date"));
            item.addProperty("InsNo", String.valueOf(schedule.paid));
            item.addProperty("nextPaymentDate", schedule.nextDue() == null ? null : schedule.nextDue().toString());
            item.addProperty("PolicyStatus", status(policy));
            item.addProperty("PolicyEntryDate", str(policy, "PolicyEntryDate"));
            item.addProperty("ProductType", str(product, "type"));
            out.add(item);
        }
        return out;
    }

    private String holderName(JsonObject user) {
        JsonObject person = nidRegistry.get(str(user, "nid"));
        return person != null ? str(person, "NAME") : str(user, "name", str(user, "mobile"));
    }

    /** getDuePremiumDetails?phoneNo=: the instalments paid and due of each policy of the caller. */
    private MockResponse duePremiums(Call c) {
        if (!str(c.user, "mobile").equals(c.param("phoneNo"))) {
            return fieldError(403, "phoneNo", "The phone number does not belong to the signed-in account.");
        }
        JsonArray out = new JsonArray();
        for (JsonObject policy : policies) {
            if (!str(policy, "mobile").equals(str(c.user, "mobile"))) {
                continue;
            }
            JsonObject product = rates.product(policy.get("productId").getAsInt());
            Schedule schedule = new Schedule(policy);
            JsonObject item = new JsonObject();
            item.addProperty("policyNo", str(policy, "number"));
            item.addProperty("productName", str(product, "name"));
            item.addProperty("noOfDueInstallment", String.valueOf(schedule.due()));
            item.addProperty("noOfPaidInstallments", String.valueOf(schedule.paid));
            item.addProperty("appNameEn", holderName(c.user));
            item.addProperty("appSumassured", str(policy, "SumAssured"));
            item.addProperty("term", str(policy, "Term"));
            item.addProperty("appPremium", str(policy, "Premium"));
            item.addProperty("dueAmount", amount(schedule.due() * decimal(str(policy, "Premium"))));
            // the cover runs from its start (an accidental policy's comDate) for the term
            LocalDateTime risk = policy.has("comDate") ? LocalDateTime.parse(str(policy, "comDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    : schedule.entry.atStartOfDay();
            DateTimeFormatter clock = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
            item.addProperty("riskDate", risk.format(clock));
            item.addProperty("maturityDate", risk.plus(Period.between(schedule.entry, schedule.maturity)).format(clock));
            item.addProperty("paymentMode", str(product, "mode"));
            item.addProperty("productType", str(product, "type"));
            for (String cover : new String[]{"adbSumAssuredValue", "ppdSumAssuredValue", "accidentalHospitalizationSumAssuredValue"}) {
                if (product.has(cover)) {
                    item.addProperty(cover, str(product, cover));
                }
            }
            out.add(item);
        }
        return ok(wrap("payments", out));
    }

    private MockResponse policyStatement(Call c) {
        JsonObject policy = ownPolicy(c, c.param("policyNumber"));
        if (policy == null) {
            return error(404, "No policy with this policy number.");
        }
        JsonObject body = wrap("message", "success");
        body.addProperty("pdf", "https://api.insurance-app.example/files/statements/" + str(policy, "number") + ".pdf");
        body.add("data", statement(policy));
        return ok(body);
    }

    /** A policy as the app's PolicyStatementModel reads it. */
    private JsonObject statement(JsonObject policy) {
        JsonObject user = users.get(str(policy, "mobile"));
        JsonObject person = nidRegistry.get(str(user, "nid"));
        JsonObject product = rates.product(policy.get("productId").getAsInt());
        Schedule schedule = new Schedule(policy);
        JsonObject model = new JsonObject();
        model.addProperty("ID", policies.indexOf(policy) + 1);
        model.addProperty("PropID", str(policy, "number"));
        model.addProperty("PolicyID", str(policy, "number"));
        model.addProperty("ProductID", str(policy, "productId"));
        model.addProperty("AppNameEN", holderName(user));
        model.addProperty("AppDOB", str(user, "date_of_birth"));
        model.addProperty("AppMobileNo", str(user, "mobile"));
        model.addProperty("AppEmail", str(user, "email", ""));
        if (person != null) {
            String[][] fields = {{"AppNameBN", "NAME_BN"}, {"AppFatherName", "FATHER_NAME"}, {"AppMotherName", "MOTHER_NAME"},
                    {"AppSpouseName", "SPOUSE_NAME"}, {"Gender", "GENDER"}, {"AppNIDorPass", "NID"},
                    {"AppPresentAdd", "PRESENT_ADDRESS"}, {"AppPermanentAdd", "PERMANENT_ADDRESS"}, {"MaritualStatus", "MARITAL_STATUS"}};
            for (String[] field : fields) {
                model.addProperty(field[0], str(person, field[1]));
            }
        }
        model.addProperty("AppNationality", "BANGLADESH");
        model.addProperty("AppSumAssured", str(policy, "SumAssured"));
        model.addProperty("AppPremium", str(policy, "Premium"));
        model.addProperty("AppTerm", str(policy, "Term"));
        model.addProperty("StampCost", str(policy, "StampCost"));
        model.addProperty("TotalPayable", str(policy, "Premium"));
        model.addProperty("payment_mode", str(product, "mode"));
        model.addProperty("PolicyEntryDate", str(policy, "PolicyEntryDate"));
        model.addProperty("NextDueDate", schedule.nextDue() == null ? null : schedule.nextDue().toString());
        model.addProperty("policyStatus", status(policy));
        model.addProperty("kyc_verified", person != null ? "1" : "0");
        JsonArray nominees = policy.has("nominees") ? policy.getAsJsonArray("nominees") : new JsonArray();
        for (int i = 0; i < nominees.size(); i++) {
            JsonObject nominee = nominees.get(i).getAsJsonObject();
            String n = i == 0 ? "" : "1";
            model.addProperty("NomName" + n, str(nominee, "name"));
            model.addProperty("NomDOB" + n, str(nominee, "dateOfBirth"));
            model.addProperty("NomMobile" + n, str(nominee, "cellPhone"));
            model.addProperty("NomNID" + n, str(nominee, "nid"));
            model.addProperty("RltnwithNom" + n, str(nominee, "relationWithNominee"));
            model.addProperty("AllocationforNom" + n, str(nominee, "allocation"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("ID", product.get("id").getAsInt());
        info.addProperty("ProductName", str(product, "name"));
        info.addProperty("productType", str(product, "type"));
        info.addProperty("TableNo", str(product, "plan"));
        model.add("product_info", info);
        JsonArray items = new JsonArray();
        JsonArray list = policy.getAsJsonArray("payments");
        for (int i = 0; i < list.size(); i++) {
            items.add(paymentItem(policy, list.get(i).getAsJsonObject(), i + 1));
        }
        model.add("payments", items);
        return model;
    }

    /** One instalment as the app's PaymentsItem (and TaxCertificateModel) reads it. */
    private static JsonObject paymentItem(JsonObject policy, JsonObject instalment, int number) {
        JsonObject item = new JsonObject();
        item.addProperty("ID", String.valueOf(number));
        item.addProperty("PropID", str(policy, "number"));
        item.addProperty("PolicyID", str(policy, "number"));
        item.addProperty("policyNo", str(policy, "number"));
        item.addProperty("InsNo", String.valueOf(number));
        item.addProperty("Amount", str(instalment, "amount"));
        item.addProperty("PaymentDate", str(instalment, "date"));
        item.addProperty("TransactionID", str(instalment, "transactionId"));
        item.addProperty("PaymentMethode", str(instalment, "method"));
        item.addProperty("paymentFrom", str(instalment, "from", "Android"));
        item.addProperty("isTestPayment", "0");
        return item;
    }

    /** digitalTaxCertificate: the premiums paid in a financial year (July to June), e.g. 2023-2024. */
    private MockResponse taxCertificate(Call c) {
        JsonObject policy = ownPolicy(c, c.param("policyNumber"));
        if (policy == null) {
            return error(404, "No policy with this policy number.");
        }
        Matcher year = Pattern.compile("(\\d{4})(-\\d{2,4})?").matcher(String.valueOf(c.param("financeYear")));
        if (!year.matches()) {
            return error(422, "The finance year must look like 2023-2024.");
        }
        JsonArray items = taxItems(policy, Integer.parseInt(year.group(1)));
        JsonObject body = wrap("message", items.size() + " premiums paid");
        body.add("data", items);
        body.addProperty("pdf", "https://api.insurance-app.example/files/tax-certificates/" + str(policy, "number") + "-" + year.group(1) + ".pdf");
        return ok(body);
    }

    private JsonArray taxItems(JsonObject policy, int firstYear) {
        LocalDate from = LocalDate.of(firstYear, 7, 1);
        JsonArray items = new JsonArray();
        JsonArray list = policy.getAsJsonArray("payments");
        for (int i = 0; i < list.size(); i++) {
            LocalDate paid = LocalDate.parse(str(list.get(i).getAsJsonObject(), "date"));
            if (!paid.isBefore(from) && paid.isBefore(from.plusYears(1))) {
                JsonObject item = paymentItem(policy, list.get(i).getAsJsonObject(), i + 1);
                item.addProperty("AppNameEN", holderName(users.get(str(policy, "mobile"))));
                item.addProperty("AppSumAssured", str(policy, "SumAssured"));
                items.add(item);
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- files

    private MockResponse file(String name) throws IOException {
        if (name.startsWith("images/") && name.endsWith(".png")) {
            return bytes("image/png", InsuranceFiles.placeholder(name));
        }
        Matcher statement = Pattern.compile("statements/(\\w+)\\.pdf").matcher(name);
        if (statement.matches() && policy(statement.group(1)) != null) {
            return bytes("application/pdf", InsuranceFiles.pdf(statementLines(policy(statement.group(1)))));
        }
        Matcher tax = Pattern.compile("tax-certificates/(\\w+)-(\\d{4})\\.pdf").matcher(name);
        if (tax.matches() && policy(tax.group(1)) != null) {
            JsonObject policy = policy(tax.group(1));
            int year = Integer.parseInt(tax.group(2));
            List<String> lines = new ArrayList<>(Arrays.asList("Premium payment certificate",
                    "Policy " + str(policy, "number") + ", " + holderName(users.get(str(policy, "mobile"))),
                    "Finance year " + year + "-" + (year + 1), ""));
            double total = 0;
            for (JsonElement item : taxItems(policy, year)) {
                lines.add(str(item.getAsJsonObject(), "PaymentDate") + "   instalment " + str(item.getAsJsonObject(), "InsNo")
                        + "   BDT " + str(item.getAsJsonObject(), "Amount"));
                total += decimal(str(item.getAsJsonObject(), "Amount"));
            }
            lines.add("Total paid: BDT " + amount(total));
            return bytes("application/pdf", InsuranceFiles.pdf(lines));
        }
        byte[] upload = uploads.get(name);
        return upload == null ? error(404, "No such file.") : bytes("image/jpeg", upload);
    }

    private List<String> statementLines(JsonObject policy) {
        JsonObject model = statement(policy);
        List<String> lines = new ArrayList<>(Arrays.asList("Policy statement",
                "Policy " + str(model, "PropID") + " - " + str(model.getAsJsonObject("product_info"), "ProductName"),
                "Policy holder: " + str(model, "AppNameEN") + ", mobile " + str(model, "AppMobileNo"),
                "Sum assured: BDT " + str(model, "AppSumAssured") + ", premium BDT " + str(model, "AppPremium")
                        + " (" + str(model, "payment_mode") + "), term " + str(model, "AppTerm"),
                "Commencement: " + str(model, "PolicyEntryDate") + ", status " + str(model, "policyStatus")
                        + ", next due " + str(model, "NextDueDate", "-"), "", "Payments:"));
        for (JsonElement item : model.getAsJsonArray("payments")) {
            JsonObject p = item.getAsJsonObject();
            lines.add(str(p, "InsNo") + ". " + str(p, "PaymentDate") + "   BDT " + str(p, "Amount") + "   " + str(p, "PaymentMethode")
                    + "   " + str(p, "TransactionID"));
        }
        return lines;
    }

    // ---------------------------------------------------------------- requests and answers

    /** One request: its parameters (query, form or multipart), files, JSON body and caller. */
    private final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String token;
        final String base;
        JsonObject json;
        JsonObject user;

        Call(RecordedRequest request) {
            for (String name : request.getRequestUrl().queryParameterNames()) {
                params.put(name, request.getRequestUrl().queryParameter(name));
            }
            String type = String.valueOf(request.getHeader("Content-Type")).toLowerCase();
            byte[] body = request.getBody().readByteArray();
            if (type.contains("json") && body.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } else if (type.contains("multipart") || (body.length > 2 && body[0] == '-' && body[1] == '-')) {
                parseMultipart(body, String.valueOf(request.getHeader("Content-Type")), params, files);
            } else if (body.length > 0) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            String authorization = request.getHeader("Authorization");
            token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            user = users.get(tokens.get(token));
            String host = String.valueOf(request.getHeader("Host")).replaceAll(":\\d+$", "");
            base = (request.getHandshake() != null ? "https://" : "http://") + host;
        }

        String param(String name) {
            return params.get(name);
        }

        String json(String name) {
            return json == null ? null : str(json, name);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        Matcher declared = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String head = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1);
        String boundary = declared.find() ? declared.group(1) : head.startsWith("--") ? head.substring(2, head.indexOf("\r\n")) : null;
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?<![\\w])name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static MockResponse ok(JsonElement body) {
        return json(200, "OK", body);
    }

    private static MockResponse json(int code, String reason, JsonElement body) {
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + reason)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    private static MockResponse bytes(String type, byte[] content) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new okio.Buffer().write(content));
    }

    /** An error: the status, the message as reason phrase and {"message": ...}. */
    private static MockResponse error(int code, String message) {
        return json(code, message, wrap("message", message));
    }

    /** An error on one request field: {"message": ..., "errors": {field: [...]}}. */
    private static MockResponse fieldError(int code, String field, String message) {
        JsonObject body = wrap("message", message);
        body.add("errors", wrap(field, list(message)));
        return json(code, message, body);
    }

    private static MockResponse invalid(InsuranceRates.Invalid e) {
        return e.field == null ? error(422, e.getMessage()) : fieldError(422, e.field, e.getMessage());
    }

    private static JsonObject commonResponse(int isSuccess, String message) {
        JsonObject body = wrap("isSuccess", isSuccess);
        body.addProperty("message", message);
        return body;
    }

    private static JsonObject wrap(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return object;
    }

    private static JsonArray list(String item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    // ---------------------------------------------------------------- small helpers

    private static String str(JsonObject object, String key) {
        return str(object, key, null);
    }

    private static String str(JsonObject object, String key, String otherwise) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? otherwise : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(str(user, "email", ""))) {
                return user;
            }
        }
        return null;
    }

    /** The dateOfBirth parameter; left out or empty (the server reads "" as no value), the caller's own. */
    private static LocalDate dateOfBirth(Call c) {
        String given = c.param("dateOfBirth");
        return given == null || given.isEmpty() ? LocalDate.parse(str(c.user, "date_of_birth")) : parseDate(given);
    }

    private int age(JsonObject user) {
        return Period.between(LocalDate.parse(str(user, "date_of_birth")), today()).getYears();
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** A date as yyyy-M-d or d-M-yyyy (also with '/'), or null. */
    static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[-/]");
        try {
            if (parts.length == 3 && parts[0].length() == 4) {
                return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
            if (parts.length == 3 && parts[2].length() == 4) {
                return LocalDate.of(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static long number(String text, String field) throws InsuranceRates.Invalid {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (RuntimeException e) {
            throw new InsuranceRates.Invalid(field, "The " + field + " must be a number.");
        }
    }

    private static double decimal(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOr(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A money amount as text: whole taka without decimals, else two decimals. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }
}
