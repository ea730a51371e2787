/*
 * Answers the requests a mock web server receives for an online medicine store, building each
 * reply from the catalogue in stubs/data/medeasy.json and from per-token state held in memory.
 * dispatch takes the class lock and hands the request to answer, which first serves uploaded or
 * drawn pictures under /media/, then the catalogue routes open to anyone, and only after those
 * looks up the Authorization bearer token to reach that account's cart, addresses and orders.
 * Orders sit in a static map that the static test hooks share, while emptyCarts reaches the
 * accounts through the instance the constructor last stored, so a constructor call must come
 * before it. One counter, which reset sets to 100, numbers cart lines, addresses and orders alike.
 * An order's status is never stored: it is worked out from the ten-minute steps elapsed since
 * placedAt, capped at delivered, which is why advance moves placedAt back by one step.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the MedEasy medicine store's API (https://api.medeasy.example/api/, the cashless
 * medicine screens): registers a guardian user and gives a token; serves the catalogue of the seed
 * (categories, products of a category, search, a medicine and its details, pictures under
 * /media/); keeps per token a cart, delivery addresses and orders, placed from the cart (priced
 * from the catalogue, at least the store's minimum) or with a prescription photo. An order moves
 * pending, confirmed, on the way (a delivery man is assigned), delivered, one step every
 * {@link #STEP_MILLIS} or at a test's {@link #advance()}; a pending order can be cancelled.
 * Seed: stubs/data/medeasy.json.
 */
public final class MedicineStore implements Servers.StandIn {

    public static final String HOST = "api.medeasy.example";
    static final long STEP_MILLIS = 10 * 60 * 1000;
    private static final String[] STATUSES = {"pending", "confirmed", "on the way", "delivered"};
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static final class Account {
        final JsonObject profile;
        final Map<Integer, JsonObject> cart = new LinkedHashMap<>();
        final List<JsonObject> addresses = new ArrayList<>();

        Account(JsonObject profile) {
            this.profile = profile;
        }
    }

    private static final class Order {
        final Account account;
        final JsonObject json;
        long placedAt = System.currentTimeMillis();

        Order(Account account, JsonObject json) {
            this.account = account;
            this.json = json;
        }
    }

    private static final Map<Integer, Order> ORDERS = new LinkedHashMap<>();
    private static MedicineStore current;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final JsonObject seed;
    private int nextId;

    public MedicineStore() {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs", "data", "medeasy.json"))) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        current = this;
    }

    /** The test's call: every cart is emptied elsewhere, as from another device. */
    public static synchronized void emptyCarts() {
        current.accounts.values().forEach(account -> account.cart.clear());
    }

    /** The test's call: every order moves one status on, as if the store had worked on it. */
    public static synchronized void advance() {
        ORDERS.values().forEach(order -> order.placedAt -= STEP_MILLIS);
    }

    /** The orders placed, as JSON (for tests: what reached the store). */
    public static synchronized String orders() {
        JsonArray out = new JsonArray();
        ORDERS.values().forEach(o -> out.add(o.json));
        return out.toString();
    }

    @Override
    public void reset() {
        synchronized (MedicineStore.class) {
            accounts.clear();
            uploads.clear();
            ORDERS.clear();
            nextId = 100;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws Exception {
        synchronized (MedicineStore.class) {
            return answer(request);
        }
    }

    private MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if (path.startsWith("/media/") && uploads.containsKey(path)) {
            return new MockResponse().setBody(new Buffer().write(uploads.get(path)));
        }
        if (path.startsWith("/media/")) {
            return picture(path);
        }
        path = path.replaceFirst("^/api/", "");
        switch (path) {
            case "v2/guardian-users/register/":
                return register(body(request));
            case "categories/":
                return json(200, wrap("categories", categories()));
            case "patient/category-products/":
                return json(200, wrap("category_products", products(url)));
            case "patient/search-medicines/":
                return json(200, wrap("medicines", search(String.valueOf(url.queryParameter("q")))));
            case "patient/medicine-details/":
                return json(200, details(url.queryParameter("id")));
            default:
                break;
        }
        if (path.startsWith("medicines/")) {
            JsonObject medicine = bySlug(HttpUrl.parse("http://x/" + path).pathSegments().get(1));
            return medicine == null ? status(404, "failed", "No such medicine") : json(200, wrap("medicine", medicine));
        }
        String auth = String.valueOf(request.getHeader("Authorization"));
        Account account = accounts.get(auth.replaceFirst("^Bearer ", ""));
        if (account == null) {
            return json(401, wrap("detail", new JsonPrimitive("Invalid token.")));
        }
        String[] parts = path.split("/");
        if (path.equals("patient/cart/") && method.equals("POST")) {
            return addToCart(account, body(request));
        }
        if (path.equals("v2/guardian/cart/")) {
            return json(200, cart(account));
        }
        if (parts.length == 3 && path.startsWith("patient/cart/") && method.equals("DELETE")) {
            JsonObject line = account.cart.values().stream()
                    .filter(l -> String.valueOf(l.get("cart_id")).equals(parts[2])).findFirst().orElse(null);
            if (line == null) {
                return status(404, "failed", "No such cart item");
            }
            account.cart.remove(line.get("id").getAsInt());
            return status(202, "success", "Removed");
        }
        if (path.equals("patient/address/")) {
            return method.equals("POST") ? addAddress(account, body(request)) : json(200, addresses(account));
        }
        if (parts.length == 3 && path.startsWith("patient/address/") && method.equals("DELETE")) {
            boolean removed = account.addresses.removeIf(a -> a.get("id").getAsString().equals(parts[2]));
            return removed ? status(200, "success", "Address deleted") : status(200, "failed", "No such address");
        }
        if (path.equals("patient/medicine-orders/")) {
            if (method.equals("GET")) {
                return json(200, orders(account));
            }
            String type = String.valueOf(request.getHeader("Content-Type"));
            return type.startsWith("multipart/") ? prescriptionOrder(account, request, type) : cartOrder(account, body(request));
        }
        if (parts.length == 3 && path.startsWith("patient/medicine-orders/") && method.equals("DELETE")) {
            Order order = ORDERS.get(Integer.parseInt(parts[2]));
            if (order == null || order.account != account) {
                return status(200, "failed", "No such order");
            }
            if (!status(order).equals("pending")) {
                return status(200, "failed", "Only a pending order can be cancelled");
            }
            ORDERS.remove(order.json.get("id").getAsInt());
            return status(200, "success", "Order cancelled");
        }
        return status(404, "failed", "Not found");
    }

    private MockResponse register(JsonObject body) {
        String phone = str(body, "phone");
        if (str(body, "name").isBlank() || !phone.matches("\\+8801\\d{9}") || integer(str(body, "age")) < 1) {
            return status(400, "failed", "name, age and a phone number +8801XXXXXXXXX are required");
        }
        for (Map.Entry<String, Account> e : accounts.entrySet()) {
            if (str(e.getValue().profile, "phone").equals(phone)) {
                return json(200, wrap("token", new JsonPrimitive(e.getKey())));
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(token, new Account(body));
        return json(201, wrap("token", new JsonPrimitive(token)));
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            category.remove("color");
            category.addProperty("image", "media/categories/" + category.get("id").getAsInt() + ".png");
            out.add(category);
        }
        return out;
    }

    private String categoryName(int id) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A medicine as the store lists it (without its detail sections). */
    private JsonObject medicine(JsonObject seedMedicine) {
        JsonObject medicine = seedMedicine.deepCopy();
        medicine.remove("details");
        medicine.addProperty("category_name", categoryName(medicine.get("medicine_category").getAsInt()));
        medicine.addProperty("medicine_image", "media/medicines/" + medicine.get("id").getAsInt() + ".png");
        return medicine;
    }

    private JsonObject byId(int id) {
        for (JsonElement m : seed.getAsJsonArray("medicines")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject bySlug(String slug) {
        for (JsonElement m : seed.getAsJsonArray("medicines")) {
            if (str(m.getAsJsonObject(), "slug").equals(slug)) {
                return medicine(m.getAsJsonObject());
            }
        }
        return null;
    }

    /** The products of a category (category 1: all), most ordered first; rows from..to when to > from. */
    private JsonArray products(HttpUrl url) {
        int category = integer(url.queryParameter("category_id"));
        int from = integer(url.queryParameter("from"));
        int to = integer(url.queryParameter("to"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement m : seed.getAsJsonArray("medicines")) {
            if (category == 1 || m.getAsJsonObject().get("medicine_category").getAsInt() == category) {
                found.add(medicine(m.getAsJsonObject()));
            }
        }
        found.sort((a, b) -> b.get("order_count").getAsInt() - a.get("order_count").getAsInt());
        JsonArray out = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            if (to <= from || i >= from && i < to) {
                out.add(found.get(i));
            }
        }
        return out;
    }

    private JsonArray search(String query) {
        String q = query.trim().toLowerCase(Locale.ENGLISH);
        JsonArray out = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("medicines")) {
            JsonObject medicine = m.getAsJsonObject();
            if (!q.isEmpty() && (str(medicine, "medicine_name").toLowerCase(Locale.ENGLISH).contains(q)
                    || str(medicine, "generic_name").toLowerCase(Locale.ENGLISH).contains(q))) {
                out.add(medicine(medicine));
            }
        }
        return out;
    }

    /** A medicine's detail sections and the other medicines of its generic. */
    private JsonObject details(String id) {
        JsonObject medicine = byId(integer(id));
        JsonObject out = new JsonObject();
        out.add("medicine_details", medicine == null ? new JsonObject() : medicine.getAsJsonObject("details"));
        JsonArray related = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("medicines")) {
            if (medicine != null && m != medicine && str(m.getAsJsonObject(), "generic_name").equals(str(medicine, "generic_name"))) {
                related.add(medicine(m.getAsJsonObject()));
            }
        }
        out.add("related_medicines", related);
        out.addProperty("status", medicine == null ? "failed" : "success");
        return out;
    }

    /** The unit of this size among the medicine's unit prices (the first one when none has it). */
    private static JsonObject unit(JsonObject medicine, int unitSize) {
        JsonArray units = medicine.getAsJsonArray("unit_prices");
        for (JsonElement u : units) {
            if (u.getAsJsonObject().get("unit_size").getAsInt() == unitSize) {
                return u.getAsJsonObject();
            }
        }
        return units.get(0).getAsJsonObject();
    }

    /** Puts each medicine of the list in the cart, or sets its quantity and unit if it is there. */
    private MockResponse addToCart(Account account, JsonObject body) {
        JsonArray lines = body.has("cart_medicines") ? body.getAsJsonArray("cart_medicines") : new JsonArray();
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            JsonObject medicine = byId(integer(str(line, "id")));
            if (medicine == null || !medicine.get("is_available").getAsBoolean() || integer(str(line, "quantity")) < 1) {
                return status(400, "failed", "Medicine " + str(line, "id") + " cannot be ordered");
            }
        }
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            int id = integer(str(line, "id"));
            JsonObject unit = unit(byId(id), integer(str(line, "unit_size")));
            JsonObject kept = account.cart.computeIfAbsent(id, k -> new JsonObject());
            if (!kept.has("cart_id")) {
                kept.addProperty("cart_id", ++nextId);
            }
            kept.addProperty("id", id);
            kept.addProperty("quantity", integer(str(line, "quantity")));
            kept.add("unit", unit.get("unit"));
            kept.add("unit_size", unit.get("unit_size"));
        }
        return status(201, "success", "Added to cart");
    }

    private JsonObject cart(Account account) {
        JsonObject store = seed.getAsJsonObject("store");
        JsonObject out = store.deepCopy();
        JsonArray medicines = new JsonArray();
        for (JsonObject line : account.cart.values()) {
            JsonObject medicine = medicine(byId(line.get("id").getAsInt()));
            line.entrySet().forEach(e -> medicine.add(e.getKey(), e.getValue()));
            medicines.add(medicine);
        }
        out.add("medicines", medicines);
        out.add("coupons", new JsonArray());
        out.addProperty("status", "success");
        return out;
    }

    private MockResponse addAddress(Account account, JsonObject body) {
        if (str(body, "address_name").isBlank() || str(body, "address").isBlank() || !str(body, "phone").matches("\\+?\\d{11,14}")) {
            return status(200, "failed", "A label, an address and a phone number are required");
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", ++nextId);
        address.addProperty("address_name", str(body, "address_name"));
        address.addProperty("address", str(body, "address"));
        address.addProperty("phone", str(body, "phone"));
        account.addresses.add(address);
        return status(200, "success", "Address added");
    }

    private JsonObject addresses(Account account) {
        JsonArray list = new JsonArray();
        account.addresses.forEach(list::add);
        return wrap("address", list);
    }

    private JsonObject address(Account account, int id) {
        for (JsonObject a : account.addresses) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** An order of the listed medicines, priced from the catalogue; the cart is emptied. */
    private MockResponse cartOrder(Account account, JsonObject body) {
        JsonObject address = address(account, integer(str(body, "address_id")));
        JsonArray lines = body.has("medicines") ? body.getAsJsonArray("medicines") : new JsonArray();
        if (address == null || lines.size() == 0) {
            return status(400, "failed", "An address of yours and at least one medicine are required");
        }
        JsonArray medicines = new JsonArray();
        double total = 0;
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            JsonObject seedMedicine = byId(integer(str(line, "id")));
            int quantity = integer(str(line, "quantity"));
            if (seedMedicine == null || !seedMedicine.get("is_available").getAsBoolean() || quantity < 1) {
                return status(400, "failed", "Medicine " + str(line, "id") + " cannot be ordered");
            }
            JsonObject medicine = medicine(seedMedicine);
            JsonObject unit = unit(seedMedicine, integer(str(line, "unit")));
            double price = unit.get("price").getAsDouble() * quantity;
            double discount = medicine.get("discount_value").getAsDouble() > 0 ? medicine.get("discount_value").getAsDouble()
                    : medicine.get("is_discountable").getAsBoolean() ? 10 : 0;
            total += price - price * discount / 100;
            medicine.add("name", medicine.remove("medicine_name"));
            medicine.add("unit", unit.get("unit"));
            medicine.add("unit_size", unit.get("unit_size"));
            medicine.addProperty("quantity", quantity);
            medicine.addProperty("price", price);
            medicines.add(medicine);
        }
        JsonObject store = seed.getAsJsonObject("store");
        total = Math.ceil(total);
        if (total < store.get("minimum_order").getAsInt()) {
            return status(400, "failed", "Minimum order amount " + store.get("minimum_order").getAsInt() + " taka");
        }
        int fee = total > store.get("charge_free_order_amount").getAsInt() ? 0 : store.get("delivery_fee").getAsInt();
        JsonObject order = newOrder(account, address, fee, str(body, "payment_method"));
        order.add("medicines", medicines);
        order.add("prescription_image", null);
        order.addProperty("total", total + fee);
        account.cart.clear();
        return status(201, "success", "Order placed");
    }

    /** An order of what the prescription photo shows, for the store to read. */
    private MockResponse prescriptionOrder(Account account, RecordedRequest request, String type) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] photo = null;
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(request.getBody().readByteArray(), MediaType.parse(type)))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                if (FILE_NAME.matcher(disposition).find()) {
                    photo = part.body().readByteArray();
                } else if (name.find()) {
                    fields.put(name.group(1), part.body().readUtf8());
                }
            }
        }
        JsonObject address = address(account, integer(fields.get("address_id")));
        if (address == null || photo == null || photo.length == 0) {
            return status(400, "failed", "An address of yours and a prescription photo are required");
        }
        JsonObject order = newOrder(account, address, integer(fields.get("delivery_fee")), fields.get("payment_method"));
        String file = "/media/prescriptions/" + order.get("id").getAsInt() + ".jpg";
        uploads.put(file, photo);
        order.add("medicines", new JsonArray());
        order.addProperty("prescription_image", file.substring(1));
        return status(201, "success", "Order placed");
    }

    private JsonObject newOrder(Account account, JsonObject address, int fee, String paymentMethod) {
        JsonObject order = new JsonObject();
        order.addProperty("id", ++nextId);
        order.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        order.addProperty("payment_method", paymentMethod);
        order.addProperty("delivery_fee", fee);
        order.addProperty("redeem_amount", 0);
        order.add("coupons", new JsonArray());
        JsonObject copy = address.deepCopy();
        copy.remove("id");
        order.add("address", copy);
        ORDERS.put(order.get("id").getAsInt(), new Order(account, order));
        return order;
    }

    private static String status(Order order) {
        long steps = (System.currentTimeMillis() - order.placedAt) / STEP_MILLIS;
        return STATUSES[(int) Math.min(steps, STATUSES.length - 1)];
    }

    /** The account's orders, newest first, each with its status now and its delivery man once on the way. */
    private JsonObject orders(Account account) {
        List<JsonObject> list = new ArrayList<>();
        for (Order order : ORDERS.values()) {
            if (order.account != account) {
                continue;
            }
            JsonObject json = order.json.deepCopy();
            String status = status(order);
            json.addProperty("status", status);
            JsonObject man = new JsonObject();
            if (status.equals("on the way") || status.equals("delivered")) {
                JsonArray men = seed.getAsJsonArray("deliveryMen");
                int which = json.get("id").getAsInt() % men.size();
                man = men.get(which).getAsJsonObject().deepCopy();
                man.addProperty("photo", "media/delivery/" + which + ".png");
            }
            json.add("delivery_man_details", man);
            list.add(0, json);
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return wrap("orders", out);
    }

    /** A picture of the catalogue: a plain square in its category's colour (delivery men: grey). */
    private MockResponse picture(String path) throws IOException {
        Matcher m = Pattern.compile("^/media/(categories|medicines|delivery)/(\\d+)\\.png$").matcher(path);
        if (!m.matches()) {
            return new MockResponse().setResponseCode(404);
        }
        int id = Integer.parseInt(m.group(2));
        JsonObject medicine = m.group(1).equals("medicines") ? byId(id) : null;
        int category = m.group(1).equals("categories") ? id : medicine != null ? medicine.get("medicine_category").getAsInt() : 0;
        Color color = Color.GRAY;
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == category) {
                color = Color.decode(c.getAsJsonObject().get("color").getAsString());
            }
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    private static JsonObject body(RecordedRequest request) {
        String text = request.getBody().readUtf8();
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        out.addProperty("status", "success");
        return out;
    }

    private static MockResponse status(int code, String status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return json(code, out);
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
