package standin;

/*
 * A STAND-IN for the app's server, not the real one: a small in-memory imitation of the maker's
 * HTTP API, written only so the app can be run and tested against something. Plain Java 17 on
 * com.sun.net.httpserver, no dependencies, bound to 127.0.0.1. Every answer is computed from what
 * it stored; the only fixed data are seeds the real server would hold (provinces and cities,
 * feedback topics, component units, default building components, version history).
 *
 * Start: java -cp <classes> standin.StandInServer [port]   (default 8080; 0 = any free port)
 * In tests: StandInServer s = StandInServer.start(0); ... s.getPort(); ... s.stop();
 *
 * Every path is under /api/v2, whatever the host. Bodies are JSON; answers are JSON objects with
 * a "message" string; single objects are under "data", lists under "data" (array). Token calls
 * need "Authorization: <token_type> <access_token>" (token_type is "Bearer"); a missing, unknown,
 * revoked or expired token gives 401. Paged lists take ?page=N (or &page=N, default 1) and answer
 * {"data":[...], "meta":{"current_page","last_page","per_page","total"}}.
 *
 * Accounts (no token; these URLs are not in the app's code, the plainest choice was made):
 *   POST /register        {phone_number,password,name,family,grant_type,client_id,client_secret,scope,device_info}
 *                         -> one-time code printed on the console instead of an SMS
 *   POST /verifyByOtp     {phone_number,code} -> account verified; answers like /login
 *   POST /login           {phone_number,password,grant_type:"password",client_id,client_secret,scope,device_info}
 *                         -> {data:{access_token,refresh_token,token_type,expires_in,user:User}}
 *   POST /refreshToken    {grant_type:"refresh_token",client_id,client_secret,refresh_token,scope}
 *                         -> the same answer with a new token pair (a refresh token sent again within
 *                            60 s gets the pair already issued; the old access token lives until it expires)
 *   (client_id/client_secret, when sent, must be 2 / "project-management-android", as the app's
 *    client layer sends; see setClient)
 *   POST /forgetPassword  {phone_number} -> one-time code printed on the console
 *   POST /verifyCode      {phone_number,code} -> {token} (reset token, top level)
 *   POST /resetPassword   {phone_number,password,token}
 *   GET  /checkPhoneNumber/{phone}  (token) -> {data:User or null, token} (invite token)
 * Account (token):
 *   POST /users/changePassword {old_password,password};  POST /users/updateInfo {name,family,email,company} -> data:User
 * Version (no token):
 *   POST /checkNewVersion {type,build_number,application_type}
 *        -> {update_available, force_update, links:{link,cafebazaar_link,googleplay_link},
 *            data:{version_number,features,release_date}}
 *        (a build_number that is not a number counts as the oldest known build)
 * Projects and members (token):
 *   POST /projects; PUT|DELETE /projects/{id}  ({id} = membership id as the app sends, or project id;
 *        the owner edits/deletes the project, a DELETE by another member leaves it)
 *   GET  /projects/{pid}/saveBaseline;  POST /projects/{pid}/invite {phone_number,token};
 *   GET  /projects/{pid}/sendSms/{token}
 * Locations, units, defaults (token, paged):
 *   GET /location/states; GET /location/{stateId}/cities; GET /constructionComponentsUnits;
 *   GET /defaultConstructionComponents;  POST /projects/{pid}/defaultConstructionComponents {construction_component_ids}
 * Building components: POST /projects/{pid}/constructionComponents; PUT|DELETE .../constructionComponents/{id}
 * Contacts:            POST /projects/{pid}/contacts; PUT|DELETE .../contacts/{id}
 * Stages / activities (answer {data:[Phase...]} ; store/update also current_id):
 *   POST /projects/{pid}/activityConstructionPhases; PUT|DELETE .../activityConstructionPhases/{id}
 *   POST .../activityConstructionPhases/{id}/images  (multipart/form-data, the first part with a
 *        filename is the image; the app's part name is open, "image" is the plain choice) -> data:{id,file_name,size}
 *   GET  /projects/{pid}/images/{imageId} -> raw image bytes
 *   POST .../constructionPhasesConvertToActivity {ids}; .../constructionPhasesConvertToNotActivity {ids}
 *   POST .../constructionPhasesCreateGroup {child_list,parent_id}; .../constructionPhasesRemoveGroup {child_list}
 *   POST .../constructionPhasesMakeLink {ids:[{id,position}]}; .../constructionPhasesDeleteActivity {ids}
 *   DELETE .../constructionPhasesDeleteParent/{parentId}; POST .../constructionPhasesExtractChild/{parentId}
 * Reports:
 *   GET /projects/{pid}/reports/ganttChart | baselineGanttChart | deviationGanttChart | ganttChart/{phaseId} -> data:{url}
 *   POST /projects/{pid}/reports/constructionComponentDetail {file_type:excel|pdf|normal_excel} -> data:File (status 2)
 *   GET /projects/{pid}/files (paged); GET /projects/{pid}/files/{id} (status 1 once polled; see setFileReadyAfterPolls)
 *   The urls and file paths point back at this server: GET /view/gantt/{pid}?kind=..., GET /view/files/{id}.{ext}
 * Feedback:
 *   GET /feedbacks (paged); POST /feedbacks; GET /feedback/titles[?mapsa_project=true] (paged);
 *   GET /feedback/{id}/read; POST /feedback/{id}/score {score:1..5}
 * Sync (the header and record keys are open in the app's code; plain choices below):
 *   POST /sync/base {uuid,last_sync_time,page}; POST /sync/detailActivity {uuid,last_sync_time,page,project_id}
 *     page 0 -> {sync_zero,size_all_data,size_all_page,time_sync,count_notif,count_feedback}
 *     page N -> {data:[{record_model,type:"create"|"update"|"delete",data:{...}}]}
 *     base: the user's memberships ("ProjectUser"); detail: "ProjectUser" (all members of the
 *     project on every sync, because the app rebuilds them from each download), "ProjectSetting",
 *     "ConstructionComponent", "Contact", "ActivityConstructionPhase" changed since last_sync_time,
 *     and deletions. time_sync is the server's change counter as a string; "" = everything.
 *     count_notif = the user's pending memberships; count_feedback = unread feedback answers.
 *   POST /sync/base/ok and /sync/detail/ok {uuid,version_code,error_data,status[,project_id]} -> recorded
 *
 * Test hooks: setServerVersion, getLastCode, expireAccessTokens, expireAccessToken, expireRefreshTokens,
 * setTokenLifetime, setClient, addUser, addMember, setMemberState, removeMember, answerFeedback,
 * answerLastFeedback, setPageSize, requireFullSync, setFileReadyAfterPolls, getSyncAcks, getRequestLog.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static standin.Json.obj;

public class StandInServer {

    // ------------------------------------------------------------------ records kept in memory

    static final class User {
        long id, seq;
        String phone, password, name, family, email, company;
        boolean verified;
    }

    static final class Otp {
        String code, purpose;
        long expiresAt;
    }

    static final class Token {
        String access, refresh, type = "Bearer";
        long userId, expiresAt, refreshExpiresAt, replacedAt;
        boolean revoked;
        Token replacedBy;
    }

    static final class Project {
        long id, seq, currency = 1;
        String name, description, startDate, baselineTime;
        Long stateId, cityId;
        Integer type;
        boolean deleted;
    }

    static final class Member {
        long id, projectId, userId, seq, createdSeq;
        boolean owner;
        int state;
        String addedDate, expiredDate;
    }

    /** A stored project record (component, contact, phase, setting) held as its answer JSON. */
    static final class Rec {
        long id, projectId, seq, createdSeq;
        Map<String, Object> j = new LinkedHashMap<>();
        Map<String, Object> baseline;
    }

    static final class Tomb {
        String model;
        long projectId, userId, seq;
        Map<String, Object> data;
    }

    static final class Img {
        long id, projectId, phaseId;
        String name, contentType;
        byte[] bytes;
    }

    static final class FileRec {
        long id, projectId, userId;
        String tag, type, ext, createdAt, updatedAt, expiredAt, base, content;
        int status, pollsLeft;
    }

    static final class Feedback {
        long id, userId, titleId;
        String uuid, text, createdAt, appVersion;
        Object device;
        Answer answer;
    }

    static final class Answer {
        long id;
        String text, createdAt;
        boolean read;
        int score;
    }

    static final class Version {
        int build;
        String name, date;
        boolean force;
        List<String> features;
    }

    static final class Snapshot {
        List<Map<String, Object>> records;
        String timeSync;
    }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final int ACTIVE = 1, PENDING = 2, INACTIVE = 40;
    private static final long OTP_LIFETIME_MS = 180_000L;
    private static final long REFRESH_LIFETIME_MS = 30L * 24 * 3600 * 1000;

    private HttpServer http;
    private ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    private long seq = 0;
    private long nextId = 1000;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, String> inviteTokens = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<Long, Project> projects = new LinkedHashMap<>();
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<Long, Rec> components = new LinkedHashMap<>();
    private final Map<Long, Rec> contacts = new LinkedHashMap<>();
    private final Map<Long, Rec> phases = new LinkedHashMap<>();
    private final Map<Long, Rec> settings = new LinkedHashMap<>();
    private final Map<Long, Img> images = new LinkedHashMap<>();
    private final Map<Long, FileRec> files = new LinkedHashMap<>();
    private final Map<Long, Feedback> feedbacks = new LinkedHashMap<>();
    private final List<Tomb> tombs = new ArrayList<>();
    private final Map<String, Snapshot> snapshots = new HashMap<>();
    private final List<String> acks = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final List<Version> versions = new ArrayList<>();
    private String lastCode;
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private int pageSize = 20;
    private long tokenLifetimeSeconds = 3600;
    private long fullSyncFloor = 0;
    private int fileReadyAfterPolls = 1;
    private long clientId = 2;
    private String clientSecret = "project-management-android";

    // ------------------------------------------------------------------ seeds

    private final List<Map<String, Object>> states = new ArrayList<>();
    private final Map<Long, List<Map<String, Object>>> cities = new LinkedHashMap<>();
    private final List<Map<String, Object>> units = new ArrayList<>();
    private final List<Map<String, Object>> defaultComponents = new ArrayList<>();
    private final List<Map<String, Object>> titles = new ArrayList<>();

    private StandInServer() {
        String[][] seedStates = {
                {"تهران", "تهران", "شمیرانات", "ری"},
                {"اصفهان", "اصفهان", "کاشان"},
                {"فارس", "شیراز", "مرودشت"},
                {"خراسان رضوی", "مشهد", "نیشابور"},
        };
        long cityId = 101;
        for (int s = 0; s < seedStates.length; s++) {
            long stateId = s + 1;
            states.add(obj("id", stateId, "name", seedStates[s][0]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int c = 1; c < seedStates[s].length; c++) list.add(obj("id", cityId++, "name", seedStates[s][c]));
            cities.put(stateId, list);
        }
        String[][] seedUnits = {{"m", "Meter"}, {"m2", "Square meter"}, {"m3", "Cubic meter"}, {"kg", "Kilogram"},
                {"t", "Ton"}, {"pcs", "Piece"}};
        for (int u = 0; u < seedUnits.length; u++)
            units.add(obj("id", (long) u + 1, "symbol", seedUnits[u][0], "name", seedUnits[u][1]));
        String[] seedDefaults = {"Earthworks", "Foundation", "Structure", "Masonry", "Plumbing", "Electrical", "Finishing"};
        for (int d = 0; d < seedDefaults.length; d++) defaultComponents.add(obj("id", (long) d + 1, "name", seedDefaults[d]));
        String[][] seedTitles = {{"Bug report", "Something does not work", "bug"},
                {"Suggestion", "An idea to make the app better", "suggestion"},
                {"Question", "Ask how something works", "question"},
                {"Other", "Anything else", "other"}};
        for (int t = 0; t < seedTitles.length; t++)
            titles.add(obj("id", (long) t + 1, "title", seedTitles[t][0], "subtitle", seedTitles[t][1],
                    "tag", seedTitles[t][2], "icon", null, "mapsa_project", true));
        Version v = new Version();
        v.build = 1;
        v.name = "1.0.0";
        v.date = "1402/01/01";
        v.features = new ArrayList<>(List.of("First release"));
        versions.add(v);
    }

    // ------------------------------------------------------------------ start / stop

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in server (not the real one) on http://127.0.0.1:" + s.getPort() + "/api/v2/");
    }

    // ------------------------------------------------------------------ test hooks

    /** Adds a version on top of the history; it becomes the current one. */
    public synchronized void setServerVersion(int build, String name, boolean force, String... features) {
        Version v = new Version();
        v.build = build;
        v.name = name;
        v.force = force;
        v.date = jalaliToday();
        v.features = new ArrayList<>(Arrays.asList(features));
        versions.add(v);
        versions.sort(Comparator.comparingInt(x -> x.build));
    }

    public synchronized String getLastCode() {
        return lastCode;
    }

    public synchronized String getLastCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    public synchronized void expireAccessTokens() {
        for (Token t : tokens.values()) t.expiresAt = 0;
    }

    public synchronized void expireAccessToken(String accessToken) {
        Token t = tokens.get(accessToken);
        if (t != null) t.expiresAt = 0;
    }

    public synchronized void expireRefreshTokens() {
        for (Token t : tokens.values()) t.refreshExpiresAt = 0;
    }

    /** The OAuth client (id and secret) that login and refresh accept. */
    public synchronized void setClient(long id, String secret) {
        clientId = id;
        clientSecret = secret;
    }

    public synchronized void setTokenLifetime(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** Adds a verified account and returns its id. */
    public synchronized long addUser(String phone, String password, String name, String family) {
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            users.put(u.id, u);
        }
        u.password = password;
        u.name = name;
        u.family = family;
        u.verified = true;
        u.seq = tick();
        return u.id;
    }

    /** Adds (or re-states) a membership of an existing account in a project; returns its id. */
    public synchronized long addMember(long projectId, String phone, int state) {
        User u = userByPhone(phone);
        if (u == null || !projects.containsKey(projectId)) throw new IllegalArgumentException("no such user or project");
        Member m = memberOf(projectId, u.id);
        if (m == null) m = newMember(projectId, u.id, false, state);
        m.state = state;
        m.seq = tick();
        return m.id;
    }

    public synchronized void setMemberState(long projectId, String phone, int state) {
        addMember(projectId, phone, state);
    }

    public synchronized void removeMember(long projectId, String phone) {
        User u = userByPhone(phone);
        Member m = u == null ? null : memberOf(projectId, u.id);
        if (m != null) deleteMember(m);
    }

    /** Answers a feedback as a support person would; returns false when there is no such feedback. */
    public synchronized boolean answerFeedback(long feedbackId, String text) {
        Feedback f = feedbacks.get(feedbackId);
        if (f == null) return false;
        Answer a = new Answer();
        a.id = newId();
        a.text = text;
        a.createdAt = now();
        f.answer = a;
        return true;
    }

    /** Answers the newest feedback; returns its id, or -1 when there is none. */
    public synchronized long answerLastFeedback(String text) {
        long last = -1;
        for (long id : feedbacks.keySet()) last = id;
        if (last >= 0) answerFeedback(last, text);
        return last;
    }

    public synchronized void setPageSize(int size) {
        pageSize = Math.max(1, size);
    }

    /** Makes every sync that starts from an older time get sync_zero (full resync). */
    public synchronized void requireFullSync() {
        fullSyncFloor = tick();
    }

    public synchronized void setFileReadyAfterPolls(int polls) {
        fileReadyAfterPolls = Math.max(0, polls);
    }

    /** The bodies of the sync acknowledgements received, oldest first, each prefixed "base " or "detail ". */
    public synchronized List<String> getSyncAcks() {
        return new ArrayList<>(acks);
    }

    /** "METHOD /path status" of every request, oldest first. */
    public synchronized List<String> getRequestLog() {
        return new ArrayList<>(requestLog);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Req {
        String method, host, query;
        String[] segs;
        List<String> args = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        HttpExchange ex;
        byte[] body;
        Map<String, Object> json;

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    json = new LinkedHashMap<>();
                } else {
                    Object o;
                    try {
                        o = Json.parse(text);
                    } catch (IllegalArgumentException e) {
                        throw new HttpError(400, "بدنه درخواست JSON معتبر نیست");
                    }
                    if (!(o instanceof Map)) throw new HttpError(400, "بدنه درخواست باید یک شیء JSON باشد");
                    json = (Map<String, Object>) o;
                }
            }
            return json;
        }

        String base() {
            return "http://" + host;
        }
    }

    private static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            Req q = new Req();
            q.ex = ex;
            q.method = ex.getRequestMethod();
            q.host = ex.getRequestHeaders().getFirst("Host");
            if (q.host == null) q.host = "127.0.0.1:" + getPort();
            q.body = ex.getRequestBody().readAllBytes();
            q.query = ex.getRequestURI().getRawQuery();
            if (q.query != null) {
                for (String kv : q.query.split("&")) {
                    int eq = kv.indexOf('=');
                    String k = eq < 0 ? kv : kv.substring(0, eq);
                    String v = eq < 0 ? "" : kv.substring(eq + 1);
                    q.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/"))
                if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            synchronized (this) {
                if (segs.size() >= 2 && segs.get(0).equals("api") && segs.get(1).equals("v2")) {
                    q.segs = segs.subList(2, segs.size()).toArray(new String[0]);
                    r = route(q);
                } else if (!segs.isEmpty() && segs.get(0).equals("view")) {
                    q.segs = segs.subList(1, segs.size()).toArray(new String[0]);
                    r = view(q);
                } else {
                    throw new HttpError(404, "پیدا نشد");
                }
            }
        } catch (HttpError e) {
            r = json(e.status, obj("message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, obj("message", "خطای سرور: " + e));
        }
        synchronized (this) {
            requestLog.add(line + " " + r.status);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.bytes);
        }
    }

    private static Reply json(int status, Map<String, Object> body) {
        Reply r = new Reply();
        r.status = status;
        r.bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply ok(String message, Object... kv) {
        Map<String, Object> m = obj("message", message);
        m.putAll(obj(kv));
        return json(200, m);
    }

    /** Matches method and path; "*" matches one segment and is collected into q.args. */
    private static boolean at(Req q, String method, String... pattern) {
        if (!q.method.equals(method) || q.segs.length != pattern.length) return false;
        for (int k = 0; k < pattern.length; k++)
            if (!pattern[k].equals("*") && !pattern[k].equals(q.segs[k])) return false;
        q.args.clear();
        for (int k = 0; k < pattern.length; k++) if (pattern[k].equals("*")) q.args.add(q.segs[k]);
        return true;
    }

    private static long argId(Req q, int k) {
        try {
            return Long.parseLong(q.args.get(k));
        } catch (NumberFormatException e) {
            throw new HttpError(404, "پیدا نشد");
        }
    }

    private Reply route(Req q) {
        // accounts
        if (at(q, "POST", "register")) return register(q);
        if (at(q, "POST", "verifyByOtp")) return verifyOtp(q);
        if (at(q, "POST", "login")) return login(q);
        if (at(q, "POST", "refreshToken")) return refresh(q);
        if (at(q, "POST", "forgetPassword")) return forgetPassword(q);
        if (at(q, "POST", "verifyCode")) return verifyCode(q);
        if (at(q, "POST", "resetPassword")) return resetPassword(q);
        if (at(q, "POST", "checkNewVersion")) return checkNewVersion(q);

        User u = auth(q);
        if (at(q, "GET", "checkPhoneNumber", "*")) return checkPhoneNumber(q);
        if (at(q, "POST", "users", "changePassword")) return changePassword(q, u);
        if (at(q, "POST", "users", "updateInfo")) return updateInfo(q, u);
        if (at(q, "GET", "location", "states")) return paged(q, states);
        if (at(q, "GET", "location", "*", "cities")) return paged(q, cities.getOrDefault(argId(q, 0), List.of()));
        if (at(q, "GET", "constructionComponentsUnits")) return paged(q, units);
        if (at(q, "GET", "defaultConstructionComponents")) return paged(q, defaultComponents);
        if (at(q, "GET", "feedbacks")) return listFeedbacks(q, u);
        if (at(q, "POST", "feedbacks")) return storeFeedback(q, u);
        if (at(q, "GET", "feedback", "titles")) return listTitles(q);
        if (at(q, "GET", "feedback", "*", "read")) return readFeedback(q, u);
        if (at(q, "POST", "feedback", "*", "score")) return scoreFeedback(q, u);
        if (at(q, "POST", "sync", "base")) return sync(q, u, false);
        if (at(q, "POST", "sync", "detailActivity")) return sync(q, u, true);
        if (at(q, "POST", "sync", "base", "ok")) return syncOk(q, "base ");
        if (at(q, "POST", "sync", "detail", "ok")) return syncOk(q, "detail ");
        if (at(q, "POST", "projects")) return storeProject(q, u);
        if (at(q, "PUT", "projects", "*")) return updateProject(q, u);
        if (at(q, "DELETE", "projects", "*")) return deleteProject(q, u);

        if (q.segs.length >= 3 && q.segs[0].equals("projects")) {
            long pid;
            try {
                pid = Long.parseLong(q.segs[1]);
            } catch (NumberFormatException e) {
                throw new HttpError(404, "پیدا نشد");
            }
            Project p = projectFor(u, pid);
            if (at(q, "GET", "projects", "*", "saveBaseline")) return saveBaseline(p, u);
            if (at(q, "POST", "projects", "*", "invite")) return invite(q, p, u);
            if (at(q, "GET", "projects", "*", "sendSms", "*")) return sendSmsInvite(q, p);
            if (at(q, "POST", "projects", "*", "defaultConstructionComponents")) return addDefaultComponents(q, p, u);
            if (at(q, "POST", "projects", "*", "constructionComponents")) return saveComponent(q, p, u, null);
            if (at(q, "PUT", "projects", "*", "constructionComponents", "*")) return saveComponent(q, p, u, find(components, p, argId(q, 1)));
            if (at(q, "DELETE", "projects", "*", "constructionComponents", "*")) return deleteComponent(p, find(components, p, argId(q, 1)));
            if (at(q, "POST", "projects", "*", "contacts")) return saveContact(q, p, u, null);
            if (at(q, "PUT", "projects", "*", "contacts", "*")) return saveContact(q, p, u, find(contacts, p, argId(q, 1)));
            if (at(q, "DELETE", "projects", "*", "contacts", "*")) return deleteContact(p, find(contacts, p, argId(q, 1)));
            if (at(q, "POST", "projects", "*", "activityConstructionPhases")) return savePhase(q, p, u, null);
            if (at(q, "PUT", "projects", "*", "activityConstructionPhases", "*")) return savePhase(q, p, u, find(phases, p, argId(q, 1)));
            if (at(q, "DELETE", "projects", "*", "activityConstructionPhases", "*")) return deletePhases(p, List.of(find(phases, p, argId(q, 1))), "فعالیت حذف شد");
            if (at(q, "POST", "projects", "*", "activityConstructionPhases", "*", "images")) return uploadImage(q, p, find(phases, p, argId(q, 1)));
            if (at(q, "GET", "projects", "*", "images", "*")) return downloadImage(p, argId(q, 1));
            if (at(q, "POST", "projects", "*", "constructionPhasesConvertToActivity")) return setActivityType(q, p, 3);
            if (at(q, "POST", "projects", "*", "constructionPhasesConvertToNotActivity")) return setActivityType(q, p, 1);
            if (at(q, "POST", "projects", "*", "constructionPhasesCreateGroup")) return createGroup(q, p);
            if (at(q, "POST", "projects", "*", "constructionPhasesRemoveGroup")) return removeGroup(q, p);
            if (at(q, "POST", "projects", "*", "constructionPhasesMakeLink")) return makeLink(q, p);
            if (at(q, "POST", "projects", "*", "constructionPhasesDeleteActivity")) return deletePhases(p, phaseList(q, p, "ids"), "فعالیت‌ها حذف شدند");
            if (at(q, "DELETE", "projects", "*", "constructionPhasesDeleteParent", "*")) return deleteParent(p, find(phases, p, argId(q, 1)));
            if (at(q, "POST", "projects", "*", "constructionPhasesExtractChild", "*")) return extractChild(p, find(phases, p, argId(q, 1)));
            if (at(q, "GET", "projects", "*", "reports", "ganttChart")) return ganttLink(q, p, "plan", null);
            if (at(q, "GET", "projects", "*", "reports", "baselineGanttChart")) return ganttLink(q, p, "baseline", null);
            if (at(q, "GET", "projects", "*", "reports", "deviationGanttChart")) return ganttLink(q, p, "deviation", null);
            if (at(q, "GET", "projects", "*", "reports", "ganttChart", "*")) return ganttLink(q, p, "plan", find(phases, p, argId(q, 1)));
            if (at(q, "POST", "projects", "*", "reports", "constructionComponentDetail")) return componentReport(q, p, u);
            if (at(q, "GET", "projects", "*", "files")) return listFiles(q, p, u);
            if (at(q, "GET", "projects", "*", "files", "*")) return pollFile(p, u, argId(q, 1));
        }
        throw new HttpError(404, "پیدا نشد");
    }

    // ------------------------------------------------------------------ small helpers

    private long tick() {
        return ++seq;
    }

    private long newId() {
        return nextId++;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static Long lng(Object o) {
        if (o == null) return null;
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            throw new HttpError(422, "عدد لازم است، نه \"" + o + "\"");
        }
    }

    private static int num(Object o, int def) {
        Long l = lng(o);
        return l == null ? def : l.intValue();
    }

    private static boolean bool(Object o) {
        return o instanceof Boolean ? (Boolean) o : o != null && (o.toString().equals("1") || o.toString().equalsIgnoreCase("true"));
    }

    private static String required(Map<String, Object> b, String key) {
        String v = str(b.get(key));
        if (v == null || v.trim().isEmpty()) throw new HttpError(422, "فیلد " + key + " الزامی است");
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private Reply paged(Req q, List<? extends Object> all) {
        int page = Math.max(1, num(q.params.get("page"), 1));
        int last = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return ok("", "data", new ArrayList<>(all.subList(from, to)),
                "meta", obj("current_page", page, "last_page", last, "per_page", pageSize, "total", all.size()));
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Map<String, Object> userJson(User u) {
        return obj("id", u.id, "name", u.name, "family", u.family, "email", u.email, "company", u.company, "phone_number", u.phone);
    }

    // ------------------------------------------------------------------ accounts and tokens

    private User auth(Req q) {
        String h = q.ex.getRequestHeaders().getFirst("Authorization");
        if (h != null) {
            int sp = h.indexOf(' ');
            Token t = sp < 0 ? null : tokens.get(h.substring(sp + 1).trim());
            if (t != null && !t.revoked && t.type.equalsIgnoreCase(h.substring(0, sp)) && System.currentTimeMillis() < t.expiresAt
                    && users.containsKey(t.userId)) return users.get(t.userId);
        }
        throw new HttpError(401, "احراز هویت نشده است");
    }

    private Map<String, Object> issueTokens(User u) {
        Token t = new Token();
        t.access = randomHex(20);
        t.refresh = randomHex(20);
        t.userId = u.id;
        t.expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        t.refreshExpiresAt = System.currentTimeMillis() + REFRESH_LIFETIME_MS;
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return obj("access_token", t.access, "refresh_token", t.refresh, "token_type", t.type, "expires_in", tokenLifetimeSeconds);
    }

    private Map<String, Object> tokenData(Map<String, Object> pair, User u) {
        pair.put("user", userJson(u));
        return pair;
    }

    private void checkClient(Map<String, Object> b) {
        if ((b.containsKey("client_id") && !String.valueOf(clientId).equals(str(b.get("client_id"))))
                || (b.containsKey("client_secret") && !clientSecret.equals(str(b.get("client_secret")))))
            throw new HttpError(401, "برنامه کاربر شناخته نیست");
    }

    private void revokeTokensOf(User u) {
        for (Token t : tokens.values()) if (t.userId == u.id) t.revoked = true;
    }

    private void sendCode(String phone, String purpose) {
        Otp o = new Otp();
        o.code = String.format("%06d", random.nextInt(1_000_000));
        o.purpose = purpose;
        o.expiresAt = System.currentTimeMillis() + OTP_LIFETIME_MS;
        otps.put(phone, o);
        lastCode = o.code;
        lastCodeByPhone.put(phone, o.code);
        System.out.println("[stand-in SMS to " + phone + "] your code is " + o.code);
    }

    private void checkCode(Map<String, Object> b, String purpose) {
        String phone = required(b, "phone_number");
        Otp o = otps.get(phone);
        if (o == null || !o.purpose.equals(purpose) || System.currentTimeMillis() > o.expiresAt || !o.code.equals(str(b.get("code"))))
            throw new HttpError(422, "کد اشتباه است یا منقضی شده است");
        otps.remove(phone);
    }

    private Reply register(Req q) {
        Map<String, Object> b = q.json();
        String phone = required(b, "phone_number");
        String password = required(b, "password");
        User u = userByPhone(phone);
        if (u != null && u.verified) throw new HttpError(422, "این شماره تلفن قبلا ثبت شده است");
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            users.put(u.id, u);
        }
        u.password = password;
        u.name = str(b.get("name"));
        u.family = str(b.get("family"));
        u.seq = tick();
        sendCode(phone, "register");
        return ok("کد تایید به " + phone + " فرستاده شد");
    }

    private Reply verifyOtp(Req q) {
        Map<String, Object> b = q.json();
        checkCode(b, "register");
        User u = userByPhone(str(b.get("phone_number")));
        u.verified = true;
        u.seq = tick();
        return ok("شماره تلفن شما تایید شد", "data", tokenData(issueTokens(u), u));
    }

    private Reply login(Req q) {
        Map<String, Object> b = q.json();
        String grant = str(b.get("grant_type"));
        if (grant != null && !grant.equals("password")) throw new HttpError(422, "نوع مجوز پشتیبانی نمی‌شود");
        checkClient(b);
        User u = userByPhone(required(b, "phone_number"));
        if (u == null || !u.password.equals(str(b.get("password"))))
            throw new HttpError(422, "شماره تلفن یا رمز عبور اشتباه است");
        if (!u.verified) throw new HttpError(422, "ابتدا شماره تلفن خود را تایید کنید");
        return ok("خوش آمدید", "data", tokenData(issueTokens(u), u));
    }

    private Reply refresh(Req q) {
        Map<String, Object> b = q.json();
        String grant = str(b.get("grant_type"));
        if (grant != null && !grant.equals("refresh_token")) throw new HttpError(422, "نوع مجوز پشتیبانی نمی‌شود");
        checkClient(b);
        Token old = refreshTokens.get(str(b.get("refresh_token")));
        long now = System.currentTimeMillis();
        if (old == null || old.revoked || now > old.refreshExpiresAt || !users.containsKey(old.userId))
            throw new HttpError(401, "توکن تازه‌سازی نامعتبر است یا منقضی شده است");
        Token t = old.replacedBy;
        if (t != null && now - old.replacedAt < 60_000 && !t.revoked) {
            // the same refresh sent again by parallel requests gets the pair already issued
            return ok("", "data", tokenData(obj("access_token", t.access, "refresh_token", t.refresh, "token_type", t.type,
                    "expires_in", Math.max(0, (t.expiresAt - now) / 1000)), users.get(old.userId)));
        }
        if (t != null) throw new HttpError(401, "توکن تازه‌سازی قبلا استفاده شده است");
        Map<String, Object> pair = issueTokens(users.get(old.userId));
        old.replacedBy = tokens.get((String) pair.get("access_token"));
        old.replacedAt = now;
        return ok("", "data", tokenData(pair, users.get(old.userId)));
    }

    private Reply forgetPassword(Req q) {
        String phone = required(q.json(), "phone_number");
        User u = userByPhone(phone);
        if (u == null || !u.verified) throw new HttpError(422, "هیچ حسابی با این شماره تلفن نیست");
        sendCode(phone, "reset");
        return ok("کد تایید به " + phone + " فرستاده شد");
    }

    private Reply verifyCode(Req q) {
        Map<String, Object> b = q.json();
        checkCode(b, "reset");
        String token = randomHex(16);
        resetTokens.put(token, str(b.get("phone_number")));
        return ok("کد درست است", "token", token);
    }

    private Reply resetPassword(Req q) {
        Map<String, Object> b = q.json();
        String phone = required(b, "phone_number");
        String password = required(b, "password");
        if (!phone.equals(resetTokens.get(str(b.get("token"))))) throw new HttpError(422, "توکن بازیابی نامعتبر است");
        resetTokens.remove(str(b.get("token")));
        User u = userByPhone(phone);
        u.password = password;
        revokeTokensOf(u);
        return ok("رمز عبور شما تغییر کرد");
    }

    private Reply checkPhoneNumber(Req q) {
        String phone = q.args.get(0);
        User u = userByPhone(phone);
        String token = randomHex(8);
        inviteTokens.put(token, phone);
        return ok("", "data", u != null && u.verified ? userJson(u) : null, "token", token);
    }

    private Reply changePassword(Req q, User u) {
        Map<String, Object> b = q.json();
        if (!u.password.equals(str(b.get("old_password")))) throw new HttpError(422, "رمز عبور فعلی اشتباه است");
        u.password = required(b, "password");
        return ok("رمز عبور شما تغییر کرد");
    }

    private Reply updateInfo(Req q, User u) {
        Map<String, Object> b = q.json();
        u.name = str(b.get("name"));
        u.family = str(b.get("family"));
        u.email = str(b.get("email"));
        u.company = str(b.get("company"));
        u.seq = tick();
        return ok("پروفایل شما ذخیره شد", "data", userJson(u));
    }

    private Reply checkNewVersion(Req q) {
        Map<String, Object> b = q.json();
        int client;
        try {
            client = Integer.parseInt(String.valueOf(b.get("build_number")).trim());
        } catch (NumberFormatException e) {
            client = versions.get(0).build;
        }
        Version latest = versions.get(versions.size() - 1);
        boolean force = false;
        for (Version v : versions) if (v.build > client && v.force) force = true;
        return ok("", "update_available", latest.build > client, "force_update", force,
                "links", obj("link", q.base() + "/view/app/" + latest.name,
                        "cafebazaar_link", "https://cafebazaar.ir/app/com.symetix.projectmanagement",
                        "googleplay_link", "https://play.google.com/store/apps/details?id=com.symetix.projectmanagement"),
                "data", obj("version_number", latest.name, "features", latest.features, "release_date", latest.date));
    }

    // ------------------------------------------------------------------ projects and members

    private Member memberOf(long projectId, long userId) {
        for (Member m : members.values()) if (m.projectId == projectId && m.userId == userId) return m;
        return null;
    }

    private Member newMember(long projectId, long userId, boolean owner, int state) {
        Member m = new Member();
        m.id = newId();
        m.projectId = projectId;
        m.userId = userId;
        m.owner = owner;
        m.state = state;
        m.addedDate = jalaliToday();
        m.seq = m.createdSeq = tick();
        members.put(m.id, m);
        return m;
    }

    private Map<String, Object> memberJson(Member m) {
        Project p = projects.get(m.projectId);
        Map<String, Object> state = null, city = null;
        for (Map<String, Object> s : states) if (s.get("id").equals(p.stateId)) state = s;
        for (List<Map<String, Object>> l : cities.values())
            for (Map<String, Object> c : l) if (c.get("id").equals(p.cityId)) city = c;
        return obj("id", m.id, "is_owner", m.owner, "state", m.state, "added_date", m.addedDate, "expired_date", m.expiredDate,
                "project", obj("id", p.id, "name", p.name, "description", p.description, "start_date", p.startDate,
                        "baseline_time", p.baselineTime, "state", state, "city", city, "type", p.type),
                "user", userJson(users.get(m.userId)));
    }

    private long memberSeq(Member m) {
        return Math.max(m.seq, Math.max(projects.get(m.projectId).seq, users.get(m.userId).seq));
    }

    private void deleteMember(Member m) {
        members.remove(m.id);
        Map<String, Object> data = memberJson(m);
        data.put("state", INACTIVE);
        tomb("ProjectUser", m.projectId, m.userId, data);
    }

    private void tomb(String model, long projectId, long userId, Map<String, Object> data) {
        Tomb t = new Tomb();
        t.model = model;
        t.projectId = projectId;
        t.userId = userId;
        t.data = data;
        t.seq = tick();
        tombs.add(t);
    }

    /** The project behind a path id, for a caller with an active membership. */
    private Project projectFor(User u, long pid) {
        Project p = projects.get(pid);
        if (p == null || p.deleted) throw new HttpError(404, "پروژه پیدا نشد");
        Member m = memberOf(pid, u.id);
        if (m == null || m.state != ACTIVE) throw new HttpError(403, "شما عضو فعال این پروژه نیستید");
        return p;
    }

    private void applyProject(Project p, Map<String, Object> b) {
        p.name = required(b, "name");
        p.description = str(b.get("description"));
        p.startDate = str(b.get("start_date"));
        p.type = b.get("type") == null ? null : num(b.get("type"), 0);
        p.currency = b.get("currency") == null ? 1 : lng(b.get("currency"));
        Long stateId = lng(b.get("state_id")), cityId = lng(b.get("city_id"));
        if (stateId != null && stateId == 0) stateId = null;
        if (cityId != null && cityId == 0) cityId = null;
        if (stateId != null && !cities.containsKey(stateId)) throw new HttpError(422, "استان انتخاب شده نامعتبر است");
        if (cityId != null) {
            boolean found = false;
            if (stateId != null) for (Map<String, Object> c : cities.get(stateId)) if (c.get("id").equals(cityId)) found = true;
            if (!found) throw new HttpError(422, "شهر انتخاب شده نامعتبر است");
        }
        p.stateId = stateId;
        p.cityId = cityId;
        p.seq = tick();
    }

    private Reply storeProject(Req q, User u) {
        Project p = new Project();
        applyProject(p, q.json());
        p.id = newId();
        projects.put(p.id, p);
        Member m = newMember(p.id, u.id, true, ACTIVE);
        Rec s = newRec(settings, p.id);
        s.j.putAll(obj("id", s.id, "project_id", p.id, "creator_user_id", u.id, "use_imprest", false, "use_setting", false,
                "construction_phase_level", 3, "construction_component_level", 2, "accounting_software", null,
                "project_accounting_codes", new ArrayList<>(), "accounting_codes", new ArrayList<>()));
        return ok("پروژه ساخته شد", "data", memberJson(m));
    }

    /** {id} is the caller's membership id (what the app sends) or else a project id. */
    private Member memberByPathId(User u, long id) {
        Member m = members.get(id);
        if (m == null || m.userId != u.id) m = memberOf(id, u.id);
        if (m == null || projects.get(m.projectId).deleted) throw new HttpError(404, "پروژه پیدا نشد");
        return m;
    }

    private Reply updateProject(Req q, User u) {
        Member m = memberByPathId(u, argId(q, 0));
        if (!m.owner || m.state != ACTIVE) throw new HttpError(403, "فقط مالک پروژه می‌تواند آن را ویرایش کند");
        applyProject(projects.get(m.projectId), q.json());
        return ok("پروژه ذخیره شد", "data", memberJson(m));
    }

    private Reply deleteProject(Req q, User u) {
        Member m = memberByPathId(u, argId(q, 0));
        if (!m.owner) {
            deleteMember(m);
            return ok("از پروژه خارج شدید");
        }
        Project p = projects.get(m.projectId);
        for (Member other : new ArrayList<>(members.values())) if (other.projectId == p.id) deleteMember(other);
        p.deleted = true;
        p.seq = tick();
        return ok("پروژه حذف شد");
    }

    private Reply saveBaseline(Project p, User u) {
        p.baselineTime = jalaliToday();
        p.seq = tick();
        for (Rec r : phases.values())
            if (r.projectId == p.id) r.baseline = obj("start_date", r.j.get("start_date"), "end_date", r.j.get("end_date"));
        return ok("خط مبنا ذخیره شد", "data", memberJson(memberOf(p.id, u.id)));
    }

    private Reply invite(Req q, Project p, User u) {
        if (!memberOf(p.id, u.id).owner) throw new HttpError(403, "فقط مالک پروژه می‌تواند دعوت کند");
        Map<String, Object> b = q.json();
        String phone = required(b, "phone_number");
        if (!phone.equals(inviteTokens.get(str(b.get("token"))))) throw new HttpError(422, "توکن دعوت نامعتبر است");
        User other = userByPhone(phone);
        if (other == null || !other.verified) throw new HttpError(422, "هیچ حسابی با این شماره تلفن نیست");
        Member m = memberOf(p.id, other.id);
        if (m == null) m = newMember(p.id, other.id, false, ACTIVE);
        m.state = ACTIVE;
        m.seq = tick();
        return ok("عضو اضافه شد", "data", memberJson(m));
    }

    private Reply sendSmsInvite(Req q, Project p) {
        String phone = inviteTokens.get(q.args.get(1));
        if (phone == null) throw new HttpError(422, "توکن دعوت نامعتبر است");
        System.out.println("[stand-in SMS to " + phone + "] you are invited to the project \"" + p.name + "\"");
        return ok("دعوت‌نامه فرستاده شد");
    }

    // ------------------------------------------------------------------ project records

    private Rec newRec(Map<Long, Rec> table, long projectId) {
        Rec r = new Rec();
        r.id = newId();
        r.projectId = projectId;
        r.seq = r.createdSeq = tick();
        table.put(r.id, r);
        return r;
    }

    private static Rec find(Map<Long, Rec> table, Project p, long id) {
        Rec r = table.get(id);
        if (r == null || r.projectId != p.id) throw new HttpError(404, "رکورد پیدا نشد");
        return r;
    }

    private Map<String, Object> unit(Long id) {
        if (id == null) return null;
        for (Map<String, Object> u : units) if (u.get("id").equals(id)) return u;
        throw new HttpError(422, "واحد انتخاب شده نامعتبر است");
    }

    private Reply saveComponent(Req q, Project p, User u, Rec r) {
        Map<String, Object> b = q.json();
        String name = required(b, "name");
        Long parent = lng(b.get("parent_id"));
        if (parent != null && parent == 0) parent = null;
        if (parent != null) {
            find(components, p, parent);
            if (r != null && (parent == r.id || isComponentBelow(parent, r.id))) throw new HttpError(422, "یک جزء نمی‌تواند والد خودش باشد");
        }
        Map<String, Object> unit = unit(lng(b.get("unit_id")));
        boolean isNew = r == null;
        if (isNew) r = newRec(components, p.id);
        else r.seq = tick();
        r.j.putAll(obj("id", r.id, "project_id", p.id, "parent_id", parent, "name", name, "description", str(b.get("description")),
                "accounting_code", str(b.get("accounting_code")),
                "creator_user_id", isNew ? u.id : r.j.get("creator_user_id"),
                "type", b.get("type") == null ? null : num(b.get("type"), 0), "unit", unit));
        return ok(isNew ? "جزء اضافه شد" : "جزء ذخیره شد", "data", r.j);
    }

    private boolean isComponentBelow(long id, long ancestor) {
        Rec r = components.get(id);
        for (int guard = 0; r != null && guard < 1000; guard++) {
            Long parent = lng(r.j.get("parent_id"));
            if (parent == null) return false;
            if (parent == ancestor) return true;
            r = components.get(parent);
        }
        return false;
    }

    private Reply deleteComponent(Project p, Rec r) {
        for (Rec c : new ArrayList<>(components.values()))
            if (c.projectId == p.id && Long.valueOf(r.id).equals(lng(c.j.get("parent_id")))) deleteComponent(p, c);
        components.remove(r.id);
        tomb("ConstructionComponent", p.id, 0, r.j);
        return ok("جزء حذف شد");
    }

    private Reply addDefaultComponents(Req q, Project p, User u) {
        List<Object> result = new ArrayList<>();
        for (Object o : list(q.json().get("construction_component_ids"))) {
            Long id = lng(o);
            Map<String, Object> def = null;
            for (Map<String, Object> d : defaultComponents) if (d.get("id").equals(id)) def = d;
            if (def == null) throw new HttpError(422, "جزء پیش‌فرض ناشناخته: " + id);
            Rec existing = null;
            for (Rec c : components.values())
                if (c.projectId == p.id && c.j.get("parent_id") == null && def.get("name").equals(c.j.get("name"))) existing = c;
            if (existing == null) {
                existing = newRec(components, p.id);
                existing.j.putAll(obj("id", existing.id, "project_id", p.id, "parent_id", null, "name", def.get("name"),
                        "description", null, "accounting_code", null, "creator_user_id", u.id, "type", null, "unit", null));
            }
            result.add(existing.j);
        }
        return ok("اجزا اضافه شدند", "data", result);
    }

    private Reply saveContact(Req q, Project p, User u, Rec r) {
        Map<String, Object> b = q.json();
        boolean isNew = r == null;
        if (isNew) r = newRec(contacts, p.id);
        else r.seq = tick();
        List<Object> rates = new ArrayList<>();
        for (Object o : list(b.get("wage_rates"))) {
            Map<String, Object> w = map(o);
            rates.add(obj("id", newId(), "contact_id", r.id, "price", lng(w.get("price")) == null ? 0L : lng(w.get("price")),
                    "start_date", str(w.get("start_date")), "type", num(w.get("type"), 0)));
        }
        List<Object> codes = new ArrayList<>();
        for (Object o : list(b.get("accounting_codes"))) codes.add(coding(map(o)));
        r.j.putAll(obj("id", r.id, "creator_user_id", isNew ? u.id : r.j.get("creator_user_id"), "project_id", p.id,
                "name", str(b.get("name")), "family", str(b.get("family")), "company", str(b.get("company")),
                "employment_type", num(b.get("employment_type"), 0), "description", str(b.get("description")),
                "phone_number", str(b.get("phone_number")), "telephone", str(b.get("telephone")), "fax", str(b.get("fax")),
                "email", str(b.get("email")), "cooperation_subject", str(b.get("cooperation_subject")),
                "address", str(b.get("address")), "wage_rates", rates, "accounting_codes", codes));
        return ok(isNew ? "مخاطب اضافه شد" : "مخاطب ذخیره شد", "data", r.j);
    }

    private Map<String, Object> coding(Map<String, Object> c) {
        return obj("id", newId(), "note", str(c.get("note")), "level", num(c.get("level"), 0), "code", str(c.get("code")),
                "type", num(c.get("type"), 0));
    }

    private Reply deleteContact(Project p, Rec r) {
        contacts.remove(r.id);
        tomb("Contact", p.id, 0, r.j);
        for (Rec ph : phases.values())
            if (ph.projectId == p.id && Long.valueOf(r.id).equals(lng(ph.j.get("contact_id")))) {
                ph.j.put("contact_id", null);
                ph.seq = tick();
            }
        return ok("مخاطب حذف شد");
    }

    // ------------------------------------------------------------------ stages / activities

    private Long parentOf(Rec r) {
        return lng(r.j.get("parent_id"));
    }

    private boolean isBelow(long id, long ancestor) {
        Rec r = phases.get(id);
        for (int guard = 0; r != null && guard < 1000; guard++) {
            Long parent = parentOf(r);
            if (parent == null) return false;
            if (parent == ancestor) return true;
            r = phases.get(parent);
        }
        return false;
    }

    private List<Rec> phaseList(Req q, Project p, String key) {
        List<Rec> out = new ArrayList<>();
        for (Object o : list(q.json().get(key))) out.add(find(phases, p, lng(o)));
        return out;
    }

    private static List<Object> jsonList(Rec r, String key) {
        List<Object> l = list(r.j.get(key));
        r.j.put(key, l);
        return l;
    }

    /** Works out end_date and real_duration the way the app counts work days (Friday is off). */
    private void computeDates(Rec r) {
        LocalDate start = Jalali.parse(str(r.j.get("start_date")));
        r.j.put("end_date", start == null ? null : Jalali.format(Jalali.addWorkDays(start, num(r.j.get("duration"), 0))));
        LocalDate rs = Jalali.parse(str(r.j.get("real_start_date"))), re = Jalali.parse(str(r.j.get("real_end_date")));
        r.j.put("real_duration", rs == null || re == null ? null : Jalali.countWorkDays(re, rs));
    }

    private Reply savePhase(Req q, Project p, User u, Rec r) {
        Map<String, Object> b = q.json();
        String name = required(b, "name");
        Long parent = lng(b.get("parent_id"));
        if (parent != null && parent == 0) parent = null;
        if (parent != null) {
            find(phases, p, parent);
            if (r != null && (parent == r.id || isBelow(parent, r.id))) throw new HttpError(422, "یک فعالیت نمی‌تواند والد خودش باشد");
        }
        Long contact = lng(b.get("contact_id"));
        if (contact != null && contact == 0) contact = null;
        if (contact != null) find(contacts, p, contact);
        boolean isNew = r == null;
        if (isNew) {
            r = newRec(phases, p.id);
            r.j.putAll(obj("id", r.id, "project_id", p.id, "creator_user_id", u.id, "created_at", now(),
                    "images", new ArrayList<>(), "requirements", new ArrayList<>(),
                    "construction_phase_details", new ArrayList<>(), "steps", new ArrayList<>()));
        } else {
            r.seq = tick();
        }
        r.j.putAll(obj("parent_id", parent, "name", name, "description", str(b.get("description")),
                "activity_type", num(b.get("activity_type"), 3), "accounting_code", str(b.get("accounting_code")),
                "start_date", str(b.get("start_date")), "duration", num(b.get("duration"), 0),
                "real_start_date", str(b.get("real_start_date")), "real_end_date", str(b.get("real_end_date")),
                "percent", Math.max(0, Math.min(100, num(b.get("percent"), 0))), "contact_id", contact,
                "is_milestone", bool(b.get("is_milestone"))));
        computeDates(r);

        List<Object> deleted = list(b.get("deleted_image_ids"));
        List<Object> imgs = jsonList(r, "images");
        for (Object o : deleted) {
            Long id = lng(o);
            imgs.removeIf(i -> id.equals(lng(map(i).get("id"))));
            images.remove(id);
        }

        List<Object> details = new ArrayList<>();
        for (Object o : list(b.get("construction_component_details"))) {
            Map<String, Object> d = map(o);
            details.add(obj("id", newId(), "construction_phase_id", r.id,
                    "construction_component_id", lng(d.get("construction_component_id")),
                    "sub_construction_component_id", lng(d.get("sub_construction_component_id")),
                    "quantity", lng(d.get("quantity")) == null ? 0L : lng(d.get("quantity")),
                    "amount", lng(d.get("amount")) == null ? 0L : lng(d.get("amount"))));
        }
        r.j.put("construction_phase_details", details);

        List<Object> steps = new ArrayList<>();
        for (Object o : list(b.get("steps"))) {
            Map<String, Object> s = map(o);
            steps.add(obj("id", newId(), "title", str(s.get("title")), "percent", num(s.get("percent"), 0)));
        }
        r.j.put("steps", steps);

        List<Object> reqs = jsonList(r, "requirements");
        for (Object o : list(b.get("delete_requirements"))) {
            Long id = lng(map(o).get("id"));
            reqs.removeIf(x -> map(x).get("id").equals(id));
        }
        for (Object o : list(b.get("update_requirements"))) {
            Map<String, Object> upd = map(o);
            for (Object x : reqs)
                if (map(x).get("id").equals(lng(upd.get("id")))) map(x).putAll(requirement(p, r, upd, lng(upd.get("id"))));
        }
        for (Object o : list(b.get("store_requirements"))) reqs.add(requirement(p, r, map(o), newId()));

        return ok(isNew ? "فعالیت اضافه شد" : "فعالیت ذخیره شد", "data", List.of(r.j), "current_id", r.id);
    }

    private Map<String, Object> requirement(Project p, Rec r, Map<String, Object> b, long id) {
        Long required = lng(b.get("required_construction_phase_id"));
        if (required == null || required == r.id) throw new HttpError(422, "فعالیت پیش‌نیاز نامعتبر است");
        find(phases, p, required);
        return obj("id", id, "construction_phase_id", r.id, "required_construction_phase_id", required,
                "relation", num(b.get("relation"), 1), "lag", num(b.get("lag"), 0));
    }

    private Reply uploadImage(Req q, Project p, Rec r) {
        String type = q.ex.getRequestHeaders().getFirst("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) throw new HttpError(422, "بدنه multipart/form-data همراه با تصویر لازم است");
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = q.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                Img img = new Img();
                img.id = newId();
                img.projectId = p.id;
                img.phaseId = r.id;
                img.name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                img.contentType = "image/jpeg";
                for (String h : head.split("\r\n"))
                    if (h.toLowerCase().startsWith("content-type:")) img.contentType = h.substring(13).trim();
                img.bytes = Arrays.copyOfRange(body, headEnd + 4, next);
                if (img.name.isEmpty()) img.name = "image-" + img.id + ".jpg";
                images.put(img.id, img);
                Map<String, Object> j = obj("id", img.id, "file_name", img.name, "size", img.bytes.length);
                jsonList(r, "images").add(j);
                r.seq = tick();
                return ok("تصویر بارگذاری شد", "data", j);
            }
            pos = next + 2;
        }
        throw new HttpError(422, "تصویری در درخواست پیدا نشد");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
            for (int n = 0; n < needle.length; n++) if (hay[k + n] != needle[n]) continue outer;
            return k;
        }
        return -1;
    }

    private Reply downloadImage(Project p, long id) {
        Img img = images.get(id);
        if (img == null || img.projectId != p.id) throw new HttpError(404, "تصویر پیدا نشد");
        Reply r = new Reply();
        r.type = img.contentType;
        r.bytes = img.bytes;
        return r;
    }

    private Reply phasesReply(String message, java.util.Collection<Rec> changed) {
        List<Object> data = new ArrayList<>();
        for (Rec r : new java.util.LinkedHashSet<>(changed)) if (phases.containsKey(r.id)) data.add(r.j);
        return ok(message, "data", data);
    }

    private Reply setActivityType(Req q, Project p, int type) {
        List<Rec> list = phaseList(q, p, "ids");
        for (Rec r : list) {
            r.j.put("activity_type", type);
            r.seq = tick();
        }
        return phasesReply(type == 3 ? "به فعالیت تبدیل شد" : "به مرحله تبدیل شد", list);
    }

    private Reply createGroup(Req q, Project p) {
        Rec parent = find(phases, p, lng(q.json().get("parent_id")));
        List<Rec> children = phaseList(q, p, "child_list");
        for (Rec c : children)
            if (c.id == parent.id || isBelow(parent.id, c.id)) throw new HttpError(422, "یک فعالیت نمی‌تواند والد خودش باشد");
        for (Rec c : children) {
            c.j.put("parent_id", parent.id);
            c.seq = tick();
        }
        // the parent becomes a group (activity_type 2), the kind the app lists children under
        parent.j.put("activity_type", 2);
        parent.seq = tick();
        List<Rec> changed = new ArrayList<>(children);
        changed.add(parent);
        return phasesReply("گروه ساخته شد", changed);
    }

    private void moveUp(Rec child, Long newParent, List<Rec> changed) {
        child.j.put("parent_id", newParent);
        child.seq = tick();
        changed.add(child);
    }

    private Reply removeGroup(Req q, Project p) {
        List<Rec> changed = new ArrayList<>();
        for (Rec c : phaseList(q, p, "child_list")) {
            Rec parent = parentOf(c) == null ? null : phases.get(parentOf(c));
            moveUp(c, parent == null ? null : parentOf(parent), changed);
            if (parent != null && childrenOf(p, parent).isEmpty()) toActivity(parent, changed);
        }
        return phasesReply("گروه برداشته شد", changed);
    }

    /** The project's stages directly under the given one (a copy, so callers may change the map). */
    private List<Rec> childrenOf(Project p, Rec parent) {
        List<Rec> children = new ArrayList<>();
        for (Rec c : phases.values())
            if (c.projectId == p.id && Long.valueOf(parent.id).equals(parentOf(c))) children.add(c);
        return children;
    }

    /** A group left without members becomes an activity again (activity_type 3), as making a group made it one. */
    private void toActivity(Rec parent, List<Rec> changed) {
        parent.j.put("activity_type", 3);
        parent.seq = tick();
        changed.add(parent);
    }

    private Reply extractChild(Project p, Rec parent) {
        List<Rec> changed = new ArrayList<>();
        for (Rec c : childrenOf(p, parent)) moveUp(c, parentOf(parent), changed);
        toActivity(parent, changed);
        return phasesReply("زیرمجموعه‌ها بیرون آورده شدند", changed);
    }

    private Reply deleteParent(Project p, Rec parent) {
        return deletePhases(p, List.of(parent), "گروه حذف شد");
    }

    /** Deletes stages; their children move up to the deleted stage's parent, and links to them go. */
    private Reply deletePhases(Project p, List<Rec> list, String message) {
        List<Rec> changed = new ArrayList<>();
        for (Rec r : list) {
            if (!phases.containsKey(r.id)) continue;
            for (Rec c : childrenOf(p, r)) moveUp(c, parentOf(r), changed);
            phases.remove(r.id);
            for (Object o : jsonList(r, "images")) images.remove(lng(map(o).get("id")));
            tomb("ActivityConstructionPhase", p.id, 0, r.j);
            for (Rec other : phases.values())
                if (other.projectId == p.id && jsonList(other, "requirements")
                        .removeIf(x -> Long.valueOf(r.id).equals(lng(map(x).get("required_construction_phase_id"))))) {
                    other.seq = tick();
                    changed.add(other);
                }
        }
        return phasesReply(message, changed);
    }

    /** Chains the stages in the given order: each one finishes before the next starts (FS, lag 0). */
    private Reply makeLink(Req q, Project p) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object o : list(q.json().get("ids"))) items.add(map(o));
        items.sort(Comparator.comparingInt(m -> num(m.get("position"), 0)));
        List<Rec> chain = new ArrayList<>();
        for (Map<String, Object> m : items) chain.add(find(phases, p, lng(m.get("id"))));
        for (int k = 1; k < chain.size(); k++) {
            Rec prev = chain.get(k - 1), cur = chain.get(k);
            List<Object> reqs = jsonList(cur, "requirements");
            boolean has = false;
            for (Object x : reqs) if (Long.valueOf(prev.id).equals(lng(map(x).get("required_construction_phase_id")))) has = true;
            if (!has) reqs.add(obj("id", newId(), "construction_phase_id", cur.id, "required_construction_phase_id", prev.id,
                    "relation", 1, "lag", 0));
            LocalDate prevEnd = Jalali.parse(str(prev.j.get("end_date")));
            if (prevEnd != null) {
                LocalDate start = Jalali.nextWorkDay(prevEnd);
                LocalDate curStart = Jalali.parse(str(cur.j.get("start_date")));
                if (curStart == null || curStart.isBefore(start)) cur.j.put("start_date", Jalali.format(start));
                computeDates(cur);
            }
            cur.seq = tick();
        }
        return phasesReply("فعالیت‌ها به هم پیوند خوردند", chain);
    }

    // ------------------------------------------------------------------ reports and files

    private Reply ganttLink(Req q, Project p, String kind, Rec phase) {
        if (!kind.equals("plan") && p.baselineTime == null) throw new HttpError(422, "ابتدا خط مبنا را ذخیره کنید");
        String url = q.base() + "/view/gantt/" + p.id + "?kind=" + kind + (phase == null ? "" : "&phase=" + phase.id);
        return ok("", "data", obj("url", url));
    }

    private Reply componentReport(Req q, Project p, User u) {
        String type = required(q.json(), "file_type");
        if (!List.of("excel", "pdf", "normal_excel").contains(type)) throw new HttpError(422, "نوع فایل نامعتبر است");
        FileRec f = new FileRec();
        f.id = newId();
        f.projectId = p.id;
        f.userId = u.id;
        f.type = type;
        f.ext = type.equals("pdf") ? "pdf" : "xlsx";
        f.tag = "Building components of " + p.name;
        f.createdAt = f.updatedAt = now();
        f.expiredAt = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        f.base = q.base();
        f.pollsLeft = fileReadyAfterPolls;
        f.status = f.pollsLeft == 0 ? 1 : 2;
        StringBuilder c = new StringBuilder("component,accounting code,unit,quantity,amount\n");
        for (Rec comp : components.values()) {
            if (comp.projectId != p.id) continue;
            long qty = 0, amount = 0;
            for (Rec ph : phases.values())
                if (ph.projectId == p.id) for (Object o : jsonList(ph, "construction_phase_details")) {
                    Map<String, Object> d = map(o);
                    if (Long.valueOf(comp.id).equals(lng(d.get("construction_component_id")))
                            || Long.valueOf(comp.id).equals(lng(d.get("sub_construction_component_id")))) {
                        qty += lng(d.get("quantity"));
                        amount += lng(d.get("amount"));
                    }
                }
            Map<String, Object> unit = map(comp.j.get("unit"));
            c.append(comp.j.get("name")).append(',').append(comp.j.get("accounting_code") == null ? "" : comp.j.get("accounting_code"))
                    .append(',').append(unit.getOrDefault("symbol", "")).append(',').append(qty).append(',').append(amount).append('\n');
        }
        f.content = c.toString();
        files.put(f.id, f);
        return ok("گزارش در حال آماده شدن است", "data", fileJson(f));
    }

    private Map<String, Object> fileJson(FileRec f) {
        return obj("id", f.id, "tag", f.tag, "type", f.type, "path", f.base + "/view/files/" + f.id + "." + f.ext,
                "status", f.status, "created_at", f.createdAt, "updated_at", f.updatedAt, "expired_at", f.expiredAt);
    }

    private Reply listFiles(Req q, Project p, User u) {
        List<Object> all = new ArrayList<>();
        for (FileRec f : files.values()) if (f.projectId == p.id && f.userId == u.id) all.add(0, fileJson(f));
        return paged(q, all);
    }

    private Reply pollFile(Project p, User u, long id) {
        FileRec f = files.get(id);
        if (f == null || f.projectId != p.id || f.userId != u.id) throw new HttpError(404, "فایل پیدا نشد");
        if (f.pollsLeft > 0 && --f.pollsLeft == 0) {
            f.status = 1;
            f.updatedAt = now();
        }
        return ok("", "data", fileJson(f));
    }

    /** The pages the links point at (opened in a browser, so no token). */
    private Reply view(Req q) {
        Reply r = new Reply();
        r.type = "text/html; charset=utf-8";
        if (q.method.equals("GET") && q.segs.length == 2 && q.segs[0].equals("gantt")) {
            Project p = projects.get(Long.parseLong(q.segs[1]));
            if (p == null) throw new HttpError(404, "پیدا نشد");
            String kind = q.params.getOrDefault("kind", "plan"), only = q.params.get("phase");
            StringBuilder h = new StringBuilder("<html><body><h3>").append(esc(p.name)).append(" - ").append(kind)
                    .append("</h3><table border=1><tr><th>Activity</th><th>Start</th><th>End</th><th>Baseline start</th><th>Baseline end</th><th>Deviation (days)</th></tr>");
            for (Rec ph : phases.values()) {
                if (ph.projectId != p.id || (only != null && !only.equals(String.valueOf(ph.id)))) continue;
                Map<String, Object> base = ph.baseline == null ? Map.of() : ph.baseline;
                LocalDate end = Jalali.parse(str(ph.j.get("end_date"))), baseEnd = Jalali.parse(str(base.get("end_date")));
                String dev = end == null || baseEnd == null ? "" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(baseEnd, end));
                h.append("<tr><td>").append(esc(str(ph.j.get("name")))).append("</td><td>").append(esc(str(ph.j.get("start_date"))))
                        .append("</td><td>").append(esc(str(ph.j.get("end_date")))).append("</td><td>").append(esc(str(base.get("start_date"))))
                        .append("</td><td>").append(esc(str(base.get("end_date")))).append("</td><td>").append(dev).append("</td></tr>");
            }
            r.bytes = h.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }
        if (q.method.equals("GET") && q.segs.length == 2 && q.segs[0].equals("files")) {
            String name = q.segs[1];
            FileRec f = files.get(Long.parseLong(name.contains(".") ? name.substring(0, name.indexOf('.')) : name));
            if (f == null || f.status != 1) throw new HttpError(404, "پیدا نشد");
            r.type = "text/csv; charset=utf-8";
            r.bytes = f.content.getBytes(StandardCharsets.UTF_8);
            return r;
        }
        throw new HttpError(404, "پیدا نشد");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ feedback

    private Map<String, Object> titleFor(long id) {
        for (Map<String, Object> t : titles) if (t.get("id").equals(id)) return t;
        return titles.get(titles.size() - 1);
    }

    private Map<String, Object> feedbackJson(Feedback f) {
        Map<String, Object> title = new LinkedHashMap<>(titleFor(f.titleId));
        title.remove("mapsa_project");
        Map<String, Object> answer = null;
        if (f.answer != null)
            answer = obj("id", f.answer.id, "text", f.answer.text, "read_at", f.answer.read, "created_at", f.answer.createdAt,
                    "panel_user", obj("id", 1L, "name", "Support"), "score", f.answer.score);
        return obj("id", f.id, "text", f.text, "created_at", f.createdAt, "feedback_title", title, "feedback_response", answer);
    }

    private Reply listFeedbacks(Req q, User u) {
        List<Object> all = new ArrayList<>();
        for (Feedback f : feedbacks.values()) if (f.userId == u.id) all.add(0, feedbackJson(f));
        return paged(q, all);
    }

    private Reply listTitles(Req q) {
        String flag = q.params.get("mapsa_project");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> t : titles)
            if (flag == null || bool(flag) == bool(t.get("mapsa_project"))) {
                Map<String, Object> copy = new LinkedHashMap<>(t);
                copy.remove("mapsa_project");
                all.add(copy);
            }
        return paged(q, all);
    }

    private Reply storeFeedback(Req q, User u) {
        Map<String, Object> b = q.json();
        Feedback f = new Feedback();
        f.text = required(b, "text");
        Long titleId = lng(b.get("feedback_title_id"));
        String tag = str(b.get("feedback_title_tag"));
        f.titleId = (long) titles.size();
        for (Map<String, Object> t : titles)
            if (t.get("id").equals(titleId) || (titleId == null && t.get("tag").equals(tag))) f.titleId = (Long) t.get("id");
        f.id = newId();
        f.userId = u.id;
        f.uuid = str(b.get("uuid"));
        f.appVersion = str(b.get("application_version"));
        f.device = b.get("device_info");
        f.createdAt = now();
        feedbacks.put(f.id, f);
        return ok("از بازخورد شما سپاسگزاریم", "data", feedbackJson(f));
    }

    private Feedback ownFeedback(Req q, User u) {
        Feedback f = feedbacks.get(argId(q, 0));
        if (f == null || f.userId != u.id) throw new HttpError(404, "بازخورد پیدا نشد");
        return f;
    }

    private Reply readFeedback(Req q, User u) {
        Feedback f = ownFeedback(q, u);
        if (f.answer != null) f.answer.read = true;
        return ok("", "data", feedbackJson(f));
    }

    private Reply scoreFeedback(Req q, User u) {
        Feedback f = ownFeedback(q, u);
        int score = num(q.json().get("score"), 0);
        if (f.answer == null) throw new HttpError(422, "این بازخورد هنوز پاسخی ندارد");
        if (score < 1 || score > 5) throw new HttpError(422, "امتیاز باید از ۱ تا ۵ باشد");
        f.answer.score = score;
        return ok("از امتیاز شما سپاسگزاریم", "data", feedbackJson(f));
    }

    // ------------------------------------------------------------------ sync

    private Reply sync(Req q, User u, boolean detail) {
        Map<String, Object> b = q.json();
        String last = str(b.get("last_sync_time"));
        if (last == null) last = "";
        int page = num(b.get("page"), 0);
        long projectId = 0;
        if (detail) {
            Long pid = lng(b.get("project_id"));
            if (pid == null) throw new HttpError(422, "فیلد project_id الزامی است");
            projectId = projectFor(u, pid).id;
        }
        String key = (detail ? "detail|" : "base|") + u.id + "|" + projectId + "|" + b.get("uuid") + "|" + last;
        boolean full = last.isEmpty();
        long since = 0;
        if (!full) {
            try {
                since = Long.parseLong(last.trim());
            } catch (NumberFormatException e) {
                since = -1;
            }
            if (since < 0 || since > seq || since < fullSyncFloor)
                return ok("", "sync_zero", true, "size_all_data", 0, "size_all_page", 0, "time_sync", "",
                        "count_notif", 0, "count_feedback", 0);
        }
        Snapshot snap = page == 0 ? null : snapshots.get(key);
        if (snap == null) {
            snap = new Snapshot();
            snap.records = detail ? detailRecords(projectId, full, since) : baseRecords(u, full, since);
            snap.timeSync = String.valueOf(seq);
            snapshots.put(key, snap);
        }
        int total = snap.records.size();
        if (page == 0) {
            int notif = 0, unread = 0;
            for (Member m : members.values()) if (m.userId == u.id && m.state == PENDING) notif++;
            for (Feedback f : feedbacks.values()) if (f.userId == u.id && f.answer != null && !f.answer.read) unread++;
            return ok("", "sync_zero", false, "size_all_data", total, "size_all_page", (total + pageSize - 1) / pageSize,
                    "time_sync", snap.timeSync, "count_notif", notif, "count_feedback", unread);
        }
        int from = Math.min(total, (page - 1) * pageSize), to = Math.min(total, from + pageSize);
        return ok("داده‌ها همگام شدند", "data", new ArrayList<>(snap.records.subList(from, to)));
    }

    private static Map<String, Object> record(String model, String type, Map<String, Object> data) {
        return obj("record_model", model, "type", type, "data", data);
    }

    private List<Map<String, Object>> baseRecords(User u, boolean full, long since) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : members.values())
            if (m.userId == u.id && (full || memberSeq(m) > since))
                out.add(record("ProjectUser", full || m.createdSeq > since ? "create" : "update", memberJson(m)));
        if (!full) for (Tomb t : tombs)
            if (t.model.equals("ProjectUser") && t.userId == u.id && t.seq > since) out.add(record(t.model, "delete", t.data));
        return out;
    }

    private List<Map<String, Object>> detailRecords(long projectId, boolean full, long since) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : members.values())
            if (m.projectId == projectId)
                out.add(record("ProjectUser", full || m.createdSeq > since ? "create" : "update", memberJson(m)));
        Object[][] tables = {{"ProjectSetting", settings}, {"ConstructionComponent", components}, {"Contact", contacts},
                {"ActivityConstructionPhase", phases}};
        for (Object[] t : tables) {
            @SuppressWarnings("unchecked") Map<Long, Rec> table = (Map<Long, Rec>) t[1];
            for (Rec r : table.values())
                if (r.projectId == projectId && (full || r.seq > since))
                    out.add(record((String) t[0], full || r.createdSeq > since ? "create" : "update", r.j));
        }
        if (!full) for (Tomb t : tombs)
            if (t.projectId == projectId && t.seq > since) out.add(record(t.model, "delete", t.data));
        return out;
    }

    private Reply syncOk(Req q, String kind) {
        acks.add(kind + Json.write(q.json()));
        return ok("دریافت شد");
    }

    // ------------------------------------------------------------------ Jalali dates

    private static String jalaliToday() {
        return Jalali.format(LocalDate.now());
    }

    /** Jalali (yyyy/MM/dd) dates, converted through the Gregorian calendar; Friday is the day off. */
    static final class Jalali {
        static LocalDate parse(String s) {
            if (s == null) return null;
            String[] p = s.trim().split("[/-]");
            if (p.length != 3) return null;
            try {
                int jy = Integer.parseInt(p[0]), jm = Integer.parseInt(p[1]), jd = Integer.parseInt(p[2].split(" ")[0]);
                return toGregorian(jy, jm, jd);
            } catch (RuntimeException e) {
                return null;
            }
        }

        static String format(LocalDate g) {
            int[] j = toJalali(g.getYear(), g.getMonthValue(), g.getDayOfMonth());
            return String.format("%04d/%02d/%02d", j[0], j[1], j[2]);
        }

        static LocalDate toGregorian(int jy, int jm, int jd) {
            jy += 1595;
            long days = -355668 + (365L * jy) + ((jy / 33) * 8L) + (((jy % 33) + 3) / 4) + jd
                    + ((jm < 7) ? (jm - 1) * 31 : ((jm - 7) * 30) + 186);
            long gy = 400 * (days / 146097);
            days %= 146097;
            if (days > 36524) {
                gy += 100 * (--days / 36524);
                days %= 36524;
                if (days >= 365) days++;
            }
            gy += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                gy += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            return LocalDate.ofYearDay((int) gy, (int) days + 1);
        }

        static int[] toJalali(int gy, int gm, int gd) {
            int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
            int gy2 = (gm > 2) ? (gy + 1) : gy;
            long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) + gd + gdm[gm - 1];
            long jy = -1595 + (33 * (days / 12053));
            days %= 12053;
            jy += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                jy += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            int jm = (int) (days < 186 ? 1 + (days / 31) : 7 + ((days - 186) / 30));
            int jd = (int) (days < 186 ? 1 + (days % 31) : 1 + ((days - 186) % 30));
            return new int[]{(int) jy, jm, jd};
        }

        static boolean off(LocalDate d) {
            return d.getDayOfWeek() == DayOfWeek.FRIDAY;
        }

        static LocalDate nextWorkDay(LocalDate d) {
            d = d.plusDays(1);
            while (off(d)) d = d.plusDays(1);
            return d;
        }

        /** As the app's DateFormatter.addWorkDays: n counts the start day, Fridays are skipped. */
        static LocalDate addWorkDays(LocalDate start, int n) {
            if (n == 1 && off(start)) return start.plusDays(1);
            LocalDate d = start;
            while (n > 1) {
                d = d.plusDays(1);
                if (!off(d)) n--;
            }
            return d;
        }

        /** As the app's DateFormatter.countWorkDays: from back to to, starting at 1. */
        static int countWorkDays(LocalDate from, LocalDate to) {
            int n = 1;
            while (from.isAfter(to)) {
                if (!off(from)) n++;
                from = from.minusDays(1);
            }
            return n;
        }
    }
}
