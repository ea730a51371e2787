/*
 * Answers a mock web server's requests by Host header: a websocket upgrade at /ws of the chat
 * host, multipart POST /upload storing each named part, and GETs under the files, picture and
 * image paths served from that same byte store. One shared instance holds agents, visitors, files
 * and a log of every packet received, guarded by its monitor; reset reloads the seed, closes open
 * sockets and bumps a run counter so that earlier sockets are ignored. A chat moves idle,
 * initiate, chatting, feedback and back to idle through visitor packets and the agent-side
 * methods, which act on the latest visitor not idle or in a bot conversation and throw when there
 * is none.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the live-chat service of the chat SDK: the websocket of chat.vendor.example (/ws)
 * speaking the SDK's packets, and the file hosts the SDK names (upload, then download of what was
 * uploaded). Accounts, agents, departments, widget settings and bot flows come from
 * stubs/data/chat.json, the pictures they name from stubs/data/chat-files. A test plays the agent
 * side through the public static methods: agents go online or offline, accept a chat, write,
 * type, end, transfer, call and hang up.
 *
 * Packets of a visitor: 16 login, 19 contact card (the first after a login is answered with the
 * widget settings 768, departments 3048, bots 9048 and the agent status IQ), 22 chat session
 * request (initiate, terminate, leave_queue), 18/117 messages (acknowledged by 1912), 118 typing,
 * 100 ping (answered by 263), 24 history, 101 offline message, 102 feedback, 4096 bot, 256 call.
 */
public final class ChatServer implements Servers.StandIn {

    public static final String CHAT_HOST = "chat.vendor.example";
    /** The file hosts the SDK's screens name for uploads, downloads, avatars and banners. */
    public static final String[] FILE_HOSTS = {
            "files.vendor.example", "file.vendor.example", "file.chatvendor.example", "files.chatvendor.example",
            "files.chatsdk.example", "files.chat-service.example", "files.sdkvendor.example", "files.example",
            "file.example", "cdn.example", "cdn.messaging.example"
    };

    /** Every host name this stand-in answers. */
    static final String[] HOSTS = hosts();
    static final ChatServer INSTANCE = new ChatServer();
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private JsonObject seed;
    private final Map<String, JsonObject> agents = new LinkedHashMap<>();
    private final Map<String, Visitor> visitors = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    private boolean botActive;
    private int nextId;
    /** Counts restarts (resets): sockets of an earlier run are not listened to. */
    private int run;

    private ChatServer() {
        reset();
    }

    /** A visitor: who they are, where their chat stands and what was said in it. */
    private static final class Visitor {
        final String id;
        String name;
        String email;
        String phone;
        /** idle, initiate (waiting for an agent), chatting, feedback. */
        String state = "idle";
        boolean bot;
        Long deptId;
        JsonObject agent;
        Connection connection;
        String conversationId;
        final List<JsonObject> transcript = new ArrayList<>();

        Visitor(String id) {
            this.id = id;
        }
    }

    @Override
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", "chat.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/chat.json", e);
        }
        for (Visitor visitor : visitors.values()) {
            if (visitor.connection != null) {
                visitor.connection.socket.close(1001, "server restarted");
            }
        }
        agents.clear();
        for (JsonElement agent : seed.getAsJsonArray("agents")) {
            agents.put(agent.getAsJsonObject().get("id").getAsString(), agent.getAsJsonObject().deepCopy());
        }
        visitors.clear();
        files.clear();
        // Agents' and bots' pictures and the offline banner.
        try (DirectoryStream<Path> seedFiles = Files.newDirectoryStream(Paths.get("stubs", "data", "chat-files"))) {
            for (Path file : seedFiles) {
                files.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/chat-files", e);
        }
        received.clear();
        botActive = bot() != null && bot().get("active").getAsBoolean();
        nextId = 0;
        run++;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws Exception {
        String host = String.valueOf(request.getHeader("Host")).replaceAll(":\\d+$", "");
        String path = request.getRequestUrl().encodedPath();
        if (host.equals(CHAT_HOST)) {
            return path.equals("/ws") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))
                    ? new MockResponse().withWebSocketUpgrade(new Connection())
                    : new MockResponse().setResponseCode(404);
        }
        if (request.getMethod().equals("POST") && path.equals("/upload")) {
            return upload(request);
        }
        String name = path.replaceFirst("^/(files|agent/pro-pic|bot/avatar|chat-button/image)/+", "");
        byte[] bytes;
        synchronized (this) {
            bytes = name.equals(path) ? null : files.get(name);
        }
        return bytes == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setBody(new Buffer().write(bytes));
    }

    /** Stores each uploaded file part under its file name; an upload past the seed's limit is refused. */
    private MockResponse upload(RecordedRequest request) throws IOException {
        if (request.getBodySize() > seed.get("max_upload_bytes").getAsLong()) {
            return new MockResponse().setResponseCode(413).setBody("{\"status\":\"error\",\"message\":\"file too large\"}");
        }
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        List<String> names = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(request.getBody().readByteArray(), type))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher file = FILE_NAME.matcher(disposition);
                if (file.find()) {
                    synchronized (this) {
                        files.put(file.group(1), part.body().readByteArray());
                    }
                    names.add(file.group(1));
                }
            }
        }
        if (names.isEmpty()) {
            return new MockResponse().setResponseCode(400).setBody("{\"status\":\"error\",\"message\":\"no file\"}");
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.addProperty("file", names.get(0));
        return new MockResponse().setBody(result.toString());
    }

    /** One visitor's websocket. */
    private final class Connection extends WebSocketListener {
        final int run = ChatServer.this.run;
        WebSocket socket;
        Visitor visitor;
        boolean settingsSent;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonElement element = JsonParser.parseString(text);
            synchronized (ChatServer.this) {
                if (run != ChatServer.this.run) {
                    return;
                }
                if (element.isJsonArray()) {
                    for (JsonElement packet : element.getAsJsonArray()) {
                        handle(this, packet.getAsJsonObject());
                    }
                } else {
                    handle(this, element.getAsJsonObject());
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            detach();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            detach();
        }

        private void detach() {
            synchronized (ChatServer.this) {
                if (visitor != null && visitor.connection == this) {
                    visitor.connection = null;
                }
            }
        }

        void send(JsonObject packet) {
            socket.send(packet.toString());
        }
    }

    private void handle(Connection connection, JsonObject packet) {
        received.add(packet);
        int type = packet.has("type") ? packet.get("type").getAsInt() : 0;
        if (type == 16) {
            login(connection, packet);
            return;
        }
        Visitor visitor = connection.visitor;
        if (visitor == null) {
            connection.send(packet(401));
            return;
        }
        switch (type) {
            case 19:
                contactCard(connection, visitor, packet);
                break;
            case 22:
                sessionRequest(visitor, packet.getAsJsonObject("stanza"));
                break;
            case 18:
            case 117:
                JsonObject line = new JsonObject();
                line.addProperty("type", "chat");
                JsonObject body = new JsonObject();
                body.addProperty("message", packet.get("body").isJsonPrimitive()
                        ? packet.get("body").getAsString() : packet.get("body").toString());
                line.add("body", body);
                line.addProperty("ts", System.currentTimeMillis());
                line.addProperty("dir", "from");
                line.addProperty("messageId", string(packet, "messageId"));
                visitor.transcript.add(line);
                JsonObject ack = packet(1912);
                ack.addProperty("messageId", string(packet, "messageId"));
                connection.send(ack);
                break;
            case 100:
                connection.send(packet(263));
                break;
            case 24:
                JsonObject history = packet(24);
                JsonArray lines = new JsonArray();
                visitor.transcript.forEach(lines::add);
                history.add("message", lines);
                connection.send(history);
                break;
            case 102:
                // The chat is over: the visitor's side goes back to idle, ready for a new chat.
                visitor.state = "idle";
                visitor.agent = null;
                JsonObject idle = packet(21);
                idle.addProperty("session", "idle");
                connection.send(idle);
                break;
            case 4096:
                botPacket(visitor, packet.getAsJsonObject("stanza"));
                break;
            case 256:
                callSignal(visitor, packet.getAsJsonObject("stanza"));
                break;
            default:
                // 101 offline messages, 118 typing and the rest are kept in received only.
                break;
        }
    }

    private void login(Connection connection, JsonObject packet) {
        if (!seed.get("account").getAsString().equals(string(packet, "account"))) {
            connection.send(packet(401));
            return;
        }
        String from = string(packet, "from");
        Visitor visitor = from == null ? null : visitors.get(from);
        if (visitor == null) {
            visitor = new Visitor("visitor-" + (++nextId));
            visitors.put(visitor.id, visitor);
        }
        if (visitor.connection != null && visitor.connection != connection) {
            visitor.connection.socket.close(1001, "logged in again");
        }
        visitor.connection = connection;
        visitor.name = string(packet, "name");
        connection.visitor = visitor;
        connection.settingsSent = false;
        JsonObject response = packet(16);
        response.addProperty("response", 200);
        response.addProperty("from", visitor.id);
        response.addProperty("pkgid", 1);
        response.addProperty("afterOffice", false);
        connection.send(response);
    }

    /** The first card after a login gets the account's settings and where the chat stands. */
    private void contactCard(Connection connection, Visitor visitor, JsonObject card) {
        if (!isBlank(string(card, "name"))) {
            visitor.name = string(card, "name");
        }
        if (!isBlank(string(card, "email"))) {
            visitor.email = string(card, "email");
        }
        if (!isBlank(string(card, "phone"))) {
            visitor.phone = string(card, "phone");
        }
        if (connection.settingsSent) {
            return;
        }
        connection.settingsSent = true;
        JsonObject widget = seed.getAsJsonObject("widget");
        JsonObject settings = packet(768);
        for (String key : widget.keySet()) {
            JsonElement value = widget.get(key);
            // The launching windows, chat window and survey travel as JSON text.
            boolean asText = key.startsWith("attr_") && !key.equals("attr_office_hours");
            settings.add(key, asText ? new JsonPrimitive(value.toString()) : value.deepCopy());
        }
        connection.send(settings);
        JsonObject departments = packet(3048);
        departments.add("departments", seed.getAsJsonArray("departments").deepCopy());
        connection.send(departments);
        JsonObject bots = packet(9048);
        JsonArray list = new JsonArray();
        JsonObject bot = bot();
        if (bot != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("botId", bot.get("botId").getAsString());
            entry.addProperty("name", bot.get("name").getAsString());
            entry.addProperty("avatar", bot.get("avatar").getAsString());
            entry.addProperty("active", botActive);
            list.add(entry);
        }
        bots.add("bots", list);
        connection.send(bots);
        sendStatus(visitor);
    }

    private void sendStatus(Visitor visitor) {
        JsonObject status = packet(21);
        status.addProperty("agentStatus", onlineAgent() != null ? "yes" : "no");
        status.addProperty("status", visitor.state);
        status.addProperty("botActive", visitor.bot);
        status.addProperty("queueNo", -1);
        send(visitor, status);
        if (visitor.state.equals("chatting") && visitor.agent != null) {
            JsonObject resume = packet(21);
            resume.addProperty("session", "resume");
            resume.addProperty("from", visitor.agent.get("id").getAsString());
            resume.addProperty("name", visitor.agent.get("name").getAsString());
            send(visitor, resume);
        }
    }

    private void sessionRequest(Visitor visitor, JsonObject stanza) {
        String session = string(stanza, "chatSession");
        if ("initiate".equals(session)) {
            if (onlineAgent() == null) {
                visitor.state = "idle";
                send(visitor, chatSession("decline"));
            } else {
                visitor.state = "initiate";
                visitor.deptId = stanza.has("deptId") ? stanza.get("deptId").getAsLong() : null;
            }
        } else if ("terminate".equals(session)) {
            visitor.state = "feedback";
            send(visitor, chatSession("end"));
        } else if ("leave_queue".equals(session)) {
            visitor.state = "idle";
        }
    }

    private void botPacket(Visitor visitor, JsonObject stanza) {
        JsonObject bot = bot();
        if (bot == null || stanza == null) {
            return;
        }
        String state = string(stanza, "conversationState");
        if ("new_conversation".equals(state)) {
            visitor.bot = true;
            sendBotStep(visitor, "start");
        } else if ("close".equals(state)) {
            visitor.bot = false;
            visitor.state = "feedback";
            send(visitor, chatSession("end"));
        } else if ("department".equals(string(stanza, "replyType"))) {
            JsonObject reply = stanza.getAsJsonObject("reply");
            visitor.deptId = reply.has("deptId") ? reply.get("deptId").getAsLong() : null;
            if (onlineAgent() == null) {
                send(visitor, chatSession("bot_offline_window"));
            } else {
                visitor.state = "initiate";
            }
        } else if (stanza.has("reply")) {
            String payload = string(stanza.getAsJsonObject("reply"), "payload");
            JsonObject flow = bot.getAsJsonObject("flow");
            sendBotStep(visitor, payload != null && flow.has(payload) ? payload : "fallback");
        }
    }

    private void sendBotStep(Visitor visitor, String step) {
        JsonObject bot = bot();
        JsonArray messages = new JsonArray();
        for (JsonElement element : bot.getAsJsonObject("flow").getAsJsonArray(step)) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            message.addProperty("messageId", UUID.randomUUID().toString());
            messages.add(message);
        }
        JsonObject packet = packet(4096);
        packet.addProperty("from", bot.get("botId").getAsString());
        packet.addProperty("to", visitor.id);
        JsonObject stanza = new JsonObject();
        stanza.addProperty("botid", bot.get("botId").getAsString());
        stanza.addProperty("conversationState", "active");
        stanza.add("messages", messages);
        packet.add("stanza", stanza);
        send(visitor, packet);
    }

    /** The visitor's call steps: an invite gets "100 trying" with the conversation's id. */
    private void callSignal(Visitor visitor, JsonObject stanza) {
        String header = string(stanza, "header");
        if ("invite".equalsIgnoreCase(header)) {
            visitor.conversationId = "conversation-" + (++nextId);
            send(visitor, callStep(visitor, "100 trying"));
        }
    }

    /** The agent browser's host candidate for the call's first media line. */
    private JsonObject candidate(Visitor visitor) {
        JsonObject packet = callStep(visitor, "candidate");
        JsonObject candidate = new JsonObject();
        candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host generation 0");
        candidate.addProperty("sdpMid", "0");
        candidate.addProperty("sdpMLineIndex", 0);
        packet.getAsJsonObject("stanza").add("candidate", candidate);
        return packet;
    }

    private JsonObject callStep(Visitor visitor, String header) {
        JsonObject agent = visitor.agent != null ? visitor.agent : onlineAgent();
        String agentId = agent == null ? "server" : agent.get("id").getAsString();
        JsonObject stanza = new JsonObject();
        stanza.addProperty("from", agentId);
        stanza.addProperty("to", visitor.id);
        stanza.addProperty("header", header);
        stanza.addProperty("conversationId", visitor.conversationId);
        JsonObject packet = packet(256);
        packet.addProperty("from", agentId);
        packet.addProperty("to", visitor.id);
        packet.add("stanza", stanza);
        return packet;
    }

    private JsonObject chatSession(String session) {
        JsonObject iq = packet(21);
        iq.addProperty("chatSession", session);
        return iq;
    }

    private static String[] hosts() {
        String[] hosts = Arrays.copyOf(FILE_HOSTS, FILE_HOSTS.length + 1);
        hosts[FILE_HOSTS.length] = CHAT_HOST;
        return hosts;
    }

    private static JsonObject packet(int type) {
        JsonObject packet = new JsonObject();
        packet.addProperty("type", type);
        return packet;
    }

    private static void send(Visitor visitor, JsonObject packet) {
        if (visitor.connection != null) {
            visitor.connection.send(packet);
        }
    }

    private JsonObject bot() {
        JsonArray bots = seed.getAsJsonArray("bots");
        return bots.size() == 0 ? null : bots.get(0).getAsJsonObject();
    }

    private JsonObject onlineAgent() {
        for (JsonObject agent : agents.values()) {
            if (agent.get("online").getAsBoolean()) {
                return agent;
            }
        }
        return null;
    }

    /** The visitor the agent side talks to: the latest one waiting or chatting. */
    private Visitor current() {
        Visitor found = null;
        for (Visitor visitor : visitors.values()) {
            if (!visitor.state.equals("idle") || visitor.bot) {
                found = visitor;
            }
        }
        if (found == null) {
            throw new IllegalStateException("no visitor is waiting or chatting");
        }
        return found;
    }

    private static String string(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // The agent side, for tests and the start.

    /** Every agent goes online or offline; visitors with no chat learn the new status. */
    public static void setAgentsOnline(boolean online) {
        synchronized (INSTANCE) {
            for (JsonObject agent : INSTANCE.agents.values()) {
                agent.addProperty("online", online);
            }
            for (Visitor visitor : INSTANCE.visitors.values()) {
                if (visitor.state.equals("idle") && !visitor.bot && visitor.connection != null) {
                    INSTANCE.sendStatus(visitor);
                }
            }
        }
    }

    /** Whether the account's bot answers new visitors (the seed says whether it does at first). */
    public static void setBotActive(boolean active) {
        synchronized (INSTANCE) {
            INSTANCE.botActive = active;
        }
    }

    /** An online agent takes the waiting visitor's chat. */
    public static void acceptChat() {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            JsonObject agent = INSTANCE.onlineAgent();
            if (agent == null || !visitor.state.equals("initiate")) {
                throw new IllegalStateException("no chat request waiting for an online agent");
            }
            visitor.agent = agent;
            visitor.state = "chatting";
            visitor.bot = false;
            JsonObject accepted = INSTANCE.chatSession("accepted");
            accepted.addProperty("from", agent.get("id").getAsString());
            accepted.addProperty("name", agent.get("name").getAsString());
            accepted.addProperty("designation", agent.get("designation").getAsString());
            accepted.addProperty("profilePictureUrl", agent.get("picture").getAsString());
            send(visitor, accepted);
        }
    }

    /** The chatting agent writes a text message. */
    public static void agentSays(String text) {
        synchronized (INSTANCE) {
            INSTANCE.agentSends(18, new com.google.gson.JsonPrimitive(text), text);
        }
    }

    /**
     * The chatting agent sends a file: it goes to the file host under its name, and the file
     * packet (117) names it with its size in kB; an image or a video is its own thumbnail.
     */
    public static void agentSendsFile(String name, byte[] content) {
        synchronized (INSTANCE) {
            INSTANCE.files.put(name, content);
            JsonObject body = new JsonObject();
            body.addProperty("name", name);
            body.addProperty("size", Math.round(content.length / 1024.0));
            body.addProperty("image", name);
            if (name.matches("(?i).*\\.(png|jpe?g|gif|mp4)$")) {
                body.addProperty("thumb", name);
            }
            INSTANCE.agentSends(117, body, body.toString());
        }
    }

    private void agentSends(int type, JsonElement body, String transcriptText) {
        Visitor visitor = current();
        JsonObject message = packet(type);
        String messageId = UUID.randomUUID().toString();
        message.addProperty("from", visitor.agent.get("id").getAsString());
        message.addProperty("to", visitor.id);
        message.add("body", body);
        message.addProperty("messageId", messageId);
        message.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        send(visitor, message);
        JsonObject line = new JsonObject();
        line.addProperty("type", "chat");
        JsonObject text = new JsonObject();
        text.addProperty("message", transcriptText);
        line.add("body", text);
        line.addProperty("ts", System.currentTimeMillis());
        line.addProperty("dir", "to");
        line.addProperty("messageId", messageId);
        visitor.transcript.add(line);
    }

    /** The chatting agent starts or stops typing. */
    public static void agentTyping(boolean typing) {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            JsonObject message = packet(118);
            message.addProperty("from", visitor.agent.get("id").getAsString());
            message.addProperty("to", visitor.id);
            message.addProperty("status", String.valueOf(typing));
            send(visitor, message);
        }
    }

    /** The agent ends the chat; the visitor is asked for feedback. */
    public static void endChat() {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            visitor.state = "feedback";
            send(visitor, INSTANCE.chatSession("end"));
        }
    }

    /** The chat moves to another agent (one of the seed's, by id), who comes online. */
    public static void transferChat(String agentId) {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            JsonObject agent = INSTANCE.agents.get(agentId);
            agent.addProperty("online", true);
            visitor.agent = agent;
            JsonObject transfer = packet(21);
            transfer.addProperty("chatTransfer", "yes");
            transfer.addProperty("from", agentId);
            transfer.addProperty("agentName", agent.get("name").getAsString());
            transfer.addProperty("designation", agent.get("designation").getAsString());
            transfer.addProperty("profilePictureUrl", agent.get("picture").getAsString());
            send(visitor, transfer);
        }
    }

    /**
     * The agent calls the visitor (callType voice, video or screen) with a session description
     * offer, and trickles its ICE candidate at once, as a browser does, while the visitor's side
     * rings ("180 ringing"); once accepted, that side answers "200 ok".
     */
    public static void agentCalls(String callType) {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            visitor.conversationId = "conversation-" + (++INSTANCE.nextId);
            JsonObject invite = INSTANCE.callStep(visitor, "invite");
            JsonObject stanza = invite.getAsJsonObject("stanza");
            stanza.addProperty("callType", callType);
            stanza.addProperty("type", "sdp");
            JsonObject content = new JsonObject();
            content.addProperty("type", "offer");
            content.addProperty("sdp", sessionDescription(!callType.equals("voice")));
            stanza.add("content", content);
            send(visitor, invite);
            send(visitor, INSTANCE.candidate(visitor));
        }
    }

    /** The agent's side of a call the visitor placed: it rings, then answers. */
    public static void agentAnswersCall() {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            send(visitor, INSTANCE.callStep(visitor, "180 ringing"));
            JsonObject ok = INSTANCE.callStep(visitor, "200 ok");
            JsonObject stanza = ok.getAsJsonObject("stanza");
            stanza.addProperty("type", "sdp");
            JsonObject content = new JsonObject();
            content.addProperty("type", "answer");
            content.addProperty("sdp", sessionDescription(INSTANCE.lastInviteHasVideo(visitor)));
            stanza.add("content", content);
            send(visitor, ok);
            send(visitor, INSTANCE.candidate(visitor));
        }
    }

    /** The agent takes back the call it placed before the visitor answered. */
    public static void agentCancelsCall() {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            JsonObject cancel = INSTANCE.callStep(visitor, "cancel");
            cancel.getAsJsonObject("stanza").addProperty("type", "reject");
            send(visitor, cancel);
        }
    }

    /** The agent hangs up the call. */
    public static void agentHangsUp() {
        synchronized (INSTANCE) {
            Visitor visitor = INSTANCE.current();
            send(visitor, INSTANCE.callStep(visitor, "bye"));
        }
    }

    private boolean lastInviteHasVideo(Visitor visitor) {
        for (int i = received.size() - 1; i >= 0; i--) {
            JsonObject stanza = received.get(i).getAsJsonObject("stanza");
            if (received.get(i).has("stanza") && "invite".equalsIgnoreCase(string(stanza, "header"))) {
                return !"voice".equalsIgnoreCase(string(stanza, "callType"));
            }
        }
        return false;
    }

    /** The agent browser's media: audio, and video unless it is a voice call. */
    private static String sessionDescription(boolean video) {
        String sdp = "v=0\r\no=- 4611731400430051336 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
        if (video) {
            sdp += "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sendrecv\r\na=rtpmap:96 VP8/90000\r\n";
        }
        return sdp;
    }

    /** The server drops every visitor's socket. */
    public static void dropConnections() {
        synchronized (INSTANCE) {
            for (Visitor visitor : INSTANCE.visitors.values()) {
                if (visitor.connection != null) {
                    visitor.connection.socket.close(1001, "connection dropped");
                    visitor.connection = null;
                }
            }
        }
    }

    /** How many visitors are connected now. */
    public static int connectedVisitors() {
        synchronized (INSTANCE) {
            int count = 0;
            for (Visitor visitor : INSTANCE.visitors.values()) {
                count += visitor.connection != null ? 1 : 0;
            }
            return count;
        }
    }

    /** The packets visitors sent of this type, as JSON text, oldest first. */
    public static List<String> received(int type) {
        synchronized (INSTANCE) {
            List<String> out = new ArrayList<>();
            for (JsonObject packet : INSTANCE.received) {
                if (packet.has("type") && packet.get("type").getAsInt() == type) {
                    out.add(packet.toString());
                }
            }
            return out;
        }
    }

    /** The state of the latest visitor's chat: idle, initiate, chatting or feedback. */
    public static String chatState() {
        synchronized (INSTANCE) {
            String state = null;
            for (Visitor visitor : INSTANCE.visitors.values()) {
                state = visitor.state;
            }
            return state;
        }
    }

    /** An uploaded file's bytes, or null. */
    public static byte[] file(String name) {
        synchronized (INSTANCE) {
            return INSTANCE.files.get(name);
        }
    }
}
