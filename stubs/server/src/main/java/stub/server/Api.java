package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.imageio.ImageIO;

import stub.server.StubServer.Err;
import stub.server.StubServer.H;
import stub.server.StubServer.Req;

/** Endpoint table and in-memory state of the server stand-in. */
class Api {
    final Map<String, H> handlers = new HashMap<>();
    final JsonObject data;
    final SecureRandom rnd = new SecureRandom();
    final Map<String, String> sms = new HashMap<>(), images = new HashMap<>();
    String lastImage;
    final List<Map<String, Object>> members = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>(), tickets = new LinkedHashMap<>();
    /** seat state key "timeId|date|seatKey" -> {memberId, orderId or 0 while only locked}. */
    final Map<String, int[]> seats = new HashMap<>();
    final List<Map<String, Object>> coupons = new ArrayList<>(), messages = new ArrayList<>(), consume = new ArrayList<>(),
            feedback = new ArrayList<>(), invoiceHeads = new ArrayList<>(), invoices = new ArrayList<>(), points = new ArrayList<>(),
            customs = new ArrayList<>(), presell = new ArrayList<>(), plusReq = new ArrayList<>(), shopOrders = new ArrayList<>(),
            contacts = new ArrayList<>(), comments = new ArrayList<>(), cards = new ArrayList<>(), opLog = new ArrayList<>();
    final Map<Integer, Set<Integer>> favorites = new HashMap<>(), follows = new HashMap<>(), likes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Refunds asked for, by refund id; each is carried out (money back) refundSeconds after it was asked for. */
    final Map<Integer, Map<String, Object>> refunds = new LinkedHashMap<>();
    final Set<String> signins = new HashSet<>();
    int seq = 1000;
    boolean realNameRequired;

    Api(JsonObject data) throws Exception {
        this.data = data;
        for (JsonElement c : data.getAsJsonArray("companies")) {
            JsonObject o = c.getAsJsonObject();
            Map<String, Object> m = newMember(o.get("Mobile").getAsString());
            m.put("LoginName", o.get("LoginName").getAsString());
            m.put("_pwd", Routes.md5Upper(o.get("Password").getAsString())); // the store holds passwords as the app sends them: MD5, upper case
            m.put("CompanyID", o.get("ID").getAsInt());
            m.put("IsCompany", 1);
            m.put("_companyName", o.get("Name").getAsString());
            m.put("_companyBalance", o.get("Balance").getAsDouble());
        }
        if (data.has("customs")) for (JsonElement c : data.getAsJsonArray("customs")) {
            JsonObject o = c.getAsJsonObject();
            int id = id();
            customs.add(m("ID", id, "_who", new HashSet<Integer>(), "MemberID", 0, "ORGID", id, "upID", 0, "upid", 0, "StartStations", o.get("StartStations").getAsString(),
                    "EndStations", o.get("EndStations").getAsString(), "StartTime", o.get("StartTime").getAsString(), "EndTime", o.get("EndTime").getAsString()));
        }
        routes();
    }

    // ---------------------------------------------------------------- helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Map<String, Object> ok(Req r, Object... kv) {
        Map<String, Object> o = m("status", 0, "result", "成功", "now", StubServer.now(), "serverLocTime", StubServer.now(),
                "resource", "", "is_show_new_year", "0", "is_show_forum", "0",
                "d1_social_bus_uuid_api", r.setCookie != null ? r.setCookie : r.token != null ? r.token : "");
        o.putAll(m(kv));
        return o;
    }

    Map<String, Object> err(Req r, int status, String msg) { Map<String, Object> o = ok(r); o.put("status", status); o.put("result", msg); return o; }

    void on(String paths, H h) { for (String p : paths.split(",")) handlers.put(p.trim(), h); }

    int id() { return ++seq; }

    String code(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(rnd.nextInt(10)); return b.toString(); }

    static String day(int plus) { Calendar c = Calendar.getInstance(); c.add(Calendar.DATE, plus); return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()); }

    static String today() { return day(0); }

    static Map<String, Object> pub(Map<String, Object> x) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : x.entrySet()) if (!e.getKey().startsWith("_")) o.put(e.getKey(), e.getValue());
        return o;
    }

    static List<Map<String, Object>> pubAll(Collection<Map<String, Object>> l) { List<Map<String, Object>> o = new ArrayList<>(); for (Map<String, Object> x : l) o.add(pub(x)); return o; }

    static <T> List<T> page(List<T> l, int start, int len) {
        if (len <= 0) len = 20;
        if (start < 0) start = 0;
        return start >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(start, Math.min(l.size(), start + len)));
    }

    /** startPage is 1-based (or 0 meaning first) with 10 a page. */
    static <T> List<T> pageNo(List<T> l, int pageNo, int size) { return page(l, Math.max(0, pageNo - 1) * (size <= 0 ? 10 : size), size <= 0 ? 10 : size); }

    List<Map<String, Object>> mine(List<Map<String, Object>> l, Req r) {
        int id = r.mid();
        List<Map<String, Object>> o = new ArrayList<>();
        for (Map<String, Object> x : l) if (Integer.valueOf(id).equals(x.get("_mid"))) o.add(x);
        return o;
    }

    static Map<String, Object> find(Collection<Map<String, Object>> l, String k, Object v) {
        for (Map<String, Object> x : l) if (String.valueOf(x.get(k)).equals(String.valueOf(v))) return x;
        return null;
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static Object num(double v) { return v == Math.rint(v) ? (Object) (int) v : (Object) money(v); }

    // ---------------------------------------------------------------- members and sessions
    Map<String, Object> session(String token) { Integer id = sessions.get(token); return id == null ? null : find(members, "ID", id); }

    Map<String, Object> newMember(String mobile) {
        int id = id();
        Map<String, Object> mb = m("ID", id, "MemberID", String.valueOf(id), "Mobile", mobile, "LoginName", mobile, "Name", "",
                "UserName", "u" + id, "PassWord", "", "HeadPic", "", "Birthday", "", "Gender", false, "Address", "",
                "Balance", Optional.ofNullable(StubServer.BALANCES.remove(mobile)).orElse(0.0), "Integral", 0, "isopenintegral", 0, "couponCount", 0,
                "IsLock", false, "IsCompany", 0, "CompanyID", 0, "CheckCode", code(8), "AliUid", "", "Uid", "",
                "WorkTime", "", "AfterWorkTime", "", "WorkAddress", "", "HomeAddress", "", "MemberBindCardNumber", 0,
                "memberRechargeMoney", 0, "memberGiveMoney", 0, "noContainGiveMoney", 0, "isrealname", 0, "IDCardNo", "");
        members.add(mb);
        return mb;
    }

    Map<String, Object> memberOut(Map<String, Object> mb) {
        Map<String, Object> o = pub(mb);
        o.put("couponCount", unusedCoupons((Integer) mb.get("ID")).size());
        o.put("Balance", money((Double) mb.get("Balance")));
        o.put("noContainGiveMoney", money((Double) mb.get("Balance")));
        o.put("memberRechargeMoney", money((Double) mb.get("Balance")));
        return o;
    }

    Map<String, Object> loginReply(Req r, Map<String, Object> mb, boolean newSession) {
        if (newSession) {
            r.setCookie = UUID.randomUUID().toString().replace("-", "");
            sessions.put(r.setCookie, (Integer) mb.get("ID"));
            r.member = mb;
        }
        int mid = (Integer) mb.get("ID");
        return ok(r, "member", memberOut(mb), "companyID", mb.get("CompanyID"), "UserName", mb.get("UserName"), "PassWord", "",
                "mobile", mb.get("Mobile"), "msg_noread_count", unread(mid), "isShowOpenScreenAD", 0, "isRealNameType", realNameRequired ? 1 : 0, "isRealNameResult", "根据运营要求，乘车前请先完成实名认证",
                "member_isrealname", mb.get("isrealname"), "checkRefundTimer", 3, "citySwitch", "1", "isShowfreeLineQRButon", 0,
                "PaySelect", "", "AlipayPic", "", "businessareasscopeof", "5000",
                "isOnlineCustomerService", "0", "StreetShow", 0, "NaviShow", 1, "LocationRate", 10,
                "Sitemapmovementrefreshtime", 10000, "isShwoGameCenter", "0", "isShowLine", 1);
    }

    void checkImage(Req r) {
        String want = images.get(r.s("deviceID"));
        if (want == null) want = lastImage;
        if (want == null || !want.equalsIgnoreCase(r.s("verifyCode").trim())) throw new Err(1, "图形验证码错误");
    }

    void checkSms(String mobile, String given) {
        String want = sms.get(mobile);
        if (want == null || !want.equals(given.trim())) throw new Err(1, "验证码错误");
        sms.remove(mobile);
    }

    String sendSms(Req r, String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Err(1, "请输入正确的手机号");
        String c = code(6);
        sms.put(mobile, c);
        StubServer.log("SMS to " + mobile + ": 验证码 " + c);
        return c;
    }

    int unread(int mid) { int n = 0; for (Map<String, Object> x : messages) if (Integer.valueOf(mid).equals(x.get("_mid")) && !(Boolean) x.get("isClick")) n++; return n; }

    /** A message whose tap opens the given screen of the app (a ProcessJumpMyData payload). */
    void message(int mid, String title, String text, String target) {
        int id = id();
        String jump = StubServer.GSON.toJson(m("url", "", "title", title, "dataJson", StubServer.GSON.toJson(m("androidClassName", target, "position", "0"))));
        messages.add(0, m("_mid", mid, "ID", id, "MessageID", id, "Title", title, "Contents", text, "Icon", "", "DataJson", jump,
                "CreateTime", StubServer.now(), "CreateTimeStr", StubServer.now(), "isClick", false));
    }

    byte[] captcha(String text) throws Exception {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text, 14, 28);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    Object file(Req r) { byte[] b = files.get(r.path.substring(6)); if (b == null) throw new Err(404, "no file"); return b; }

    String saveFile(byte[] b, String ext) { String n = UUID.randomUUID().toString().replace("-", "") + ext; files.put(n, b); return "http://api.transit-app.example/files/" + n; }

    // ---------------------------------------------------------------- lines
    Iterable<JsonObject> lines() { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : data.getAsJsonArray("lines")) l.add(e.getAsJsonObject()); return l; }

    JsonObject line(int id) { for (JsonObject l : lines()) if (l.get("ID").getAsInt() == id) return l; throw new Err(1, "线路不存在"); }

    /** [line, time] of a BusLineTimeID. */
    JsonObject[] time(int timeId) {
        for (JsonObject l : lines()) for (JsonElement t : l.getAsJsonArray("times")) if (t.getAsJsonObject().get("BusLineTimeID").getAsInt() == timeId) return new JsonObject[]{l, t.getAsJsonObject()};
        throw new Err(1, "班次不存在");
    }

    JsonObject[] timeByBus(int busInfoId) {
        for (JsonObject l : lines()) for (JsonElement t : l.getAsJsonArray("times")) if (t.getAsJsonObject().get("BusInfoID").getAsInt() == busInfoId) return new JsonObject[]{l, t.getAsJsonObject()};
        throw new Err(1, "车辆不存在");
    }

    List<JsonObject> stations(JsonObject l) { List<JsonObject> s = new ArrayList<>(); for (JsonElement e : l.getAsJsonArray("stations")) s.add(e.getAsJsonObject()); return s; }

    JsonObject station(JsonObject l, int id) { for (JsonObject s : stations(l)) if (s.get("StationID").getAsInt() == id) return s; return null; }

    /** A time of day HH:mm:ss, the form the app cuts its seconds from, moved on by min minutes. */
    static String plus(String hhmmss, int min) {
        String[] p = hhmmss.split(":");
        int t = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) + min;
        return String.format("%02d:%02d:%s", (t / 60) % 24, t % 60, p[2]);
    }

    /** The order, favourite and company-line entities read LineType as an int: 0 fixed stations, 1 free boarding. */
    static Map<String, Object> intLineType(Map<String, Object> x) { x.put("LineType", "freey".equals(x.get("LineType")) ? 1 : 0); return x; }

    double dayPrice(JsonObject t) { return t.get("DayTicketRealityMoney").getAsDouble(); }

    /** One line/time between two stations, with the field names the list entities read. */
    Map<String, Object> lineItem(JsonObject l, JsonObject t, JsonObject ride, JsonObject deb) {
        List<JsonObject> st = stations(l);
        if (ride == null) ride = st.get(0);
        if (deb == null) deb = st.get(st.size() - 1);
        JsonObject s0 = st.get(0), s1 = st.get(st.size() - 1);
        String dep = t.get("DepartTime").getAsString();
        int tid = t.get("BusLineTimeID").getAsInt();
        return m("ID", tid, "BusLineTimeID", tid, "buslineTimeID", tid, "BusLineID", l.get("ID").getAsInt(), "buslineID", l.get("ID").getAsInt(),
                "BusLineName", l.get("Name").getAsString(), "Name", l.get("Name").getAsString(), "NAME", l.get("Name").getAsString(),
                "StartStation", s0.get("StationName").getAsString(), "StartStationID", s0.get("StationID").getAsInt(),
                "EndStation", s1.get("StationName").getAsString(), "EndStationID", s1.get("StationID").getAsInt(),
                "RideStation", ride.get("StationName").getAsString(), "RideStationID", ride.get("StationID").getAsInt(),
                "DebusStation", deb.get("StationName").getAsString(), "DebusStationID", deb.get("StationID").getAsInt(),
                "RideStationTime", plus(dep, ride.get("offset").getAsInt()), "DebusStationTime", plus(dep, deb.get("offset").getAsInt()),
                "DepartTime", dep, "ArrivalTime", plus(dep, s1.get("offset").getAsInt()),
                "DayTicketMoney", t.get("DayTicketMoney"), "DayTicketRealityMoney", t.get("DayTicketRealityMoney"),
                "BusLineTimeDayRealityMoney", t.get("DayTicketRealityMoney"), "DayTicketRealityMoneyWchat", t.get("DayTicketRealityMoney"),
                "MonthTicketMoney", t.get("MonthTicketMoney"), "MonthTicketRealityMoney", t.get("MonthTicketRealityMoney"),
                "TicketType", "all", "LineType", l.get("LineType").getAsString(), "JM", l.get("JM").getAsString(), "isFranchisee", 0,
                "morOrEve", Integer.parseInt(dep.split(":")[0]) < 12 ? 1 : 2, "Status", t.has("Status") ? t.get("Status").getAsInt() : 0, "PreSellNum", 0, "IsPayed", 0, "IsDiscount", 0,
                "isByDayTicket", 1, "Sort", 0, "isBuy", 1, "isInvAllByApp", 0, "isInvAllByServer", 0, "HaveTicketDate", day(1),
                "BusInfoIDs", String.valueOf(t.get("BusInfoID").getAsInt()), "IsShowCheck", false, "IsShowDelete", false);
    }

    Map<String, Object> stationItem(JsonObject l, JsonObject t, JsonObject s, Integer mine) {
        String time = plus(t.get("DepartTime").getAsString(), s.get("offset").getAsInt());
        return m("StationID", s.get("StationID").getAsInt(), "StationName", s.get("StationName").getAsString(), "Address", s.get("StationName").getAsString(),
                "Longitude", s.get("Longitude").getAsDouble(), "Latitude", s.get("Latitude").getAsDouble(), "IntervalTime", s.get("offset").getAsInt(),
                "Type", stations(l).indexOf(s) >= stations(l).size() / 2, "IsStation", true, "Rim", "", "Describea", "", "PictureJson", "", "isshowpic", 0, "listText", time, "mapText", time,
                "StationTimeLocal", time, "StationIDStartTimeLocal", time, "StationDate", time, "IsMemberRide", mine != null && mine == s.get("StationID").getAsInt());
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) { double dx = (lng1 - lng2) * 85000, dy = (lat1 - lat2) * 111000; return Math.sqrt(dx * dx + dy * dy); }

    JsonObject nearest(JsonObject l, String name, double lat, double lng) {
        JsonObject best = null;
        double bd = 3000;
        for (JsonObject s : stations(l)) {
            if (!name.isEmpty() && (s.get("StationName").getAsString().contains(name) || name.contains(s.get("StationName").getAsString()))) return s;
            if (lat == 0 && lng == 0) continue;
            double d = dist(lat, lng, s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble());
            if (d < bd) { bd = d; best = s; }
        }
        return best;
    }

    // ---------------------------------------------------------------- seats, orders, tickets
    String seatKey(JsonObject t, int n) { int cols = t.get("cols").getAsInt(); return ((n - 1) / cols + 1) + "_" + ((n - 1) % cols + 1); }

    int seatNo(JsonObject t, String key) { String[] p = key.split("_"); return (Integer.parseInt(p[0]) - 1) * t.get("cols").getAsInt() + Integer.parseInt(p[1]); }

    int seatCount(JsonObject t) { return t.get("rows").getAsInt() * t.get("cols").getAsInt(); }

    int sold(int timeId, String date) {
        int n = 0;
        for (Map.Entry<String, int[]> e : seats.entrySet()) if (e.getKey().startsWith(timeId + "|" + date + "|") && e.getValue()[1] != 0) n++;
        return n;
    }

    int residual(JsonObject t, String date) {
        int taken = 0;
        for (Map.Entry<String, int[]> e : seats.entrySet()) if (e.getKey().startsWith(t.get("BusLineTimeID").getAsInt() + "|" + date + "|")) taken++;
        return seatCount(t) - taken;
    }

    /** Locks a seat on a date for a member; an empty key takes the first free seat. */
    String lock(JsonObject t, String date, String key, int mid) {
        int tid = t.get("BusLineTimeID").getAsInt();
        if (key == null || key.isEmpty() || key.equals("0")) {
            for (Map.Entry<String, int[]> e : seats.entrySet())
                if (e.getKey().startsWith(tid + "|" + date + "|") && e.getValue()[0] == mid && e.getValue()[1] == 0) return e.getKey().substring(e.getKey().lastIndexOf('|') + 1);
            for (int n = 1; n <= seatCount(t); n++) {
                int[] s = seats.get(tid + "|" + date + "|" + seatKey(t, n));
                if (s == null || s[0] == mid && s[1] == 0) { key = seatKey(t, n); break; }
            }
            if (key == null || key.isEmpty() || key.equals("0")) throw new Err(1055, date + " 已无空座");
        }
        int[] s = seats.get(tid + "|" + date + "|" + key);
        if (s != null && (s[0] != mid || s[1] != 0)) throw new Err(1055, "该座位已被占用，请重新选座");
        seats.put(tid + "|" + date + "|" + key, new int[]{mid, 0});
        return key;
    }

    void unlock(int tid, String date, String key, int mid) {
        for (Iterator<Map.Entry<String, int[]>> it = seats.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, int[]> e = it.next();
            if (e.getValue()[0] == mid && e.getValue()[1] == 0 && e.getKey().startsWith(tid + "|")
                    && (date == null || e.getKey().startsWith(tid + "|" + date + "|")) && (key == null || e.getKey().endsWith("|" + key))) it.remove();
        }
    }

    Map<String, Object> order(Req r, int id) {
        Map<String, Object> o = orders.get(id);
        if (o == null || !o.get("_mid").equals(r.mid())) throw new Err(1, "订单不存在");
        return o;
    }

    Map<String, Object> orderByNum(String num) { Map<String, Object> o = find(orders.values(), "OrderNum", num); if (o == null) throw new Err(1, "订单不存在"); return o; }

    List<Map<String, Object>> unusedCoupons(int mid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : coupons) if (c.get("_mid").equals(mid) && (Integer) c.get("Status") == 0 && today().compareTo((String) c.get("ETime")) <= 0) l.add(c);
        return l;
    }

    double couponOff(Map<String, Object> c, double total) { return c == null ? 0 : Math.min(total, (Double) c.get("Money")); }

    Map<String, Object> coupon(Req r, String id, double total) {
        if (id == null || id.isEmpty() || id.equals("0") || id.equals("null")) return null;
        Map<String, Object> c = find(unusedCoupons(r.mid()), "memberCouponID", id);
        if (c == null) throw new Err(1, "优惠券不可用");
        if (total < (Double) c.get("MinUserMoney")) throw new Err(1, "未满足优惠券使用条件");
        return c;
    }

    void addPoints(int mid, int n, String why) {
        Map<String, Object> mb = find(members, "ID", mid);
        if (mb == null || (Integer) mb.get("isopenintegral") != 1 || n == 0) return;
        mb.put("Integral", (Integer) mb.get("Integral") + n);
        points.add(0, m("_mid", mid, "ID", id(), "MemberID", mid, "Mobile", mb.get("Mobile"), "Point", n, "UsePoint", n < 0 ? -n : 0, "PastDue", 0,
                "AbortDate", day(365), "Description", why, "PointLogType", why, "CreateTime", StubServer.now()));
    }

    void spend(Map<String, Object> mb, double amount, String type, String payType) {
        if ("companypay".equals(payType)) {
            Map<String, Object> co = find(members, "CompanyID", mb.get("CompanyID"));
            if ((Integer) mb.get("CompanyID") == 0 || co == null || (Double) co.get("_companyBalance") < amount) throw new Err(176, "企业账户余额不足");
            co.put("_companyBalance", money((Double) co.get("_companyBalance") - amount));
        } else if ("balance".equals(payType)) {
            if ((Double) mb.get("Balance") < amount - 1e-9) throw new Err(176, "余额不足，请充值或选择其他支付方式");
            mb.put("Balance", money((Double) mb.get("Balance") - amount));
        }
        consume.add(0, m("_mid", mb.get("ID"), "ID", id(), "PayOrderType", type, "PaySuccessTime", StubServer.now(), "TotalMoney", String.format("-%.2f", amount)));
    }

    /** Marks an order paid: seats sold, tickets issued, coupon spent, points and message. */
    void paid(Map<String, Object> o, String payType) {
        o.put("Status", 1);
        o.put("STATUS", 1);
        o.put("PayType", payType);
        o.put("PaySuccessTime", StubServer.now());
        int mid = (Integer) o.get("_mid");
        if (o.get("_coupon") != null) { Map<String, Object> c = find(coupons, "memberCouponID", o.get("_coupon")); if (c != null) { c.put("Status", 1); c.put("UserTime", StubServer.now()); } }
        if ("ticket".equals(o.get("_kind"))) {
            JsonObject[] lt = time((Integer) o.get("BusLineTimeID"));
            for (String[] d : dates(o)) for (int k = 0; k < (Integer) o.get("_count"); k++) {
                String key = d[1];
                if (key.isEmpty() || key.equals("0") || k > 0) key = lock(lt[1], d[0], null, mid);
                seats.put(lt[1].get("BusLineTimeID").getAsInt() + "|" + d[0] + "|" + key, new int[]{mid, (Integer) o.get("ID")});
                int tid = id();
                Map<String, Object> t = new LinkedHashMap<>(lineItem(lt[0], lt[1], station(lt[0], (Integer) o.get("RideStationID")), station(lt[0], (Integer) o.get("DebusStationID"))));
                t.putAll(m("ID", tid, "MemberTicketDetailID", tid, "MemberTicketID", tid, "_mid", mid, "MemberID", mid, "PayOrderID", o.get("ID"), "payorderCode", o.get("OrderNum"),
                        "TicketDate", d[0], "DepartDate", d[0], "TicketType", o.get("TicketType"), "seatKey", key, "seatNum", String.valueOf(seatNo(lt[1], key)),
                        "VerifyCode", code(4), "beanCode", code(6), "Status", 0, "TicketStatus", 0, "IsHaveTicket", false, "IsComment", false, "isCoupon", 0,
                        "ticketMoney", o.get("_unit"), "ticketPay", o.get("_unit"), "BusInfoID", lt[1].get("BusInfoID").getAsInt(), "CarNo", lt[1].get("CarNo").getAsString(),
                        "carCode", lt[1].get("CarNo").getAsString(), "BoardTime", o.get("RideStationTime"), "CreateTime", o.get("CreateTime"), "invoiceID", 0,
                        "PastTime", d[0] + " " + o.get("RideStationTime"), "buslineName", o.get("BusLineName"), "driverName", "王师傅", "busDriverName", "王师傅",
                        "mobile", find(members, "ID", mid).get("Mobile"), "refundTicketMoney", 0, "NaviShow", 1, "busStatus", 0));
                tickets.put(tid, t);
            }
        }
        addPoints(mid, (int) Math.floor(((Number) o.get("PayMoney")).doubleValue()), "消费积分");
        message(mid, "支付成功", "订单" + o.get("OrderNum") + "已支付成功。", "MyAllOrderActivity");
    }

    /** Carries out the refunds whose time has come: the money back to the balance, a bill row and a message. */
    void carryOutRefunds() {
        for (Map<String, Object> f : refunds.values()) if ("".equals(f.get("returntime")) && System.currentTimeMillis() >= (Long) f.get("_due")) {
            Map<String, Object> mb = find(members, "ID", f.get("_mid"));
            double back = (Double) f.get("money");
            mb.put("Balance", money((Double) mb.get("Balance") + back));
            consume.add(0, m("_mid", mb.get("ID"), "ID", id(), "PayOrderType", "退票", "PaySuccessTime", StubServer.now(), "TotalMoney", String.format("+%.2f", back)));
            message((Integer) mb.get("ID"), "退票成功", String.format("退款%.2f元已退回余额。", back), "MyAllOrderActivity");
            f.put("returntime", StubServer.now());
        }
    }

    List<String[]> dates(Map<String, Object> o) { @SuppressWarnings("unchecked") List<String[]> l = (List<String[]>) o.get("_dates"); return l; }

    Map<String, Object> orderOut(Map<String, Object> o) {
        Map<String, Object> x = pub(o);
        x.put("ReturnNum", ticketsOf(o).size());
        StringBuilder seat = new StringBuilder();
        for (Map<String, Object> t : ticketsOf(o)) seat.append(seat.length() > 0 ? "," : "").append(t.get("TicketDate")).append(" ").append(t.get("seatNum")).append("座");
        x.put("ticketSeat", seat.toString());
        x.put("ticketSeatnew", seat.toString());
        return x;
    }

    List<Map<String, Object>> ticketsOf(Map<String, Object> o) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : tickets.values()) if (o.get("ID").equals(t.get("PayOrderID"))) l.add(t);
        return l;
    }

    Map<String, Object> ticket(Req r, int id) {
        Map<String, Object> t = tickets.get(id);
        if (t == null || !t.get("_mid").equals(r.mid())) throw new Err(1, "车票不存在");
        return t;
    }

    List<Map<String, Object>> myTickets(Req r, boolean validOnly) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : mine(new ArrayList<>(tickets.values()), r))
            if (!validOnly || (Integer) t.get("Status") == 0 && today().compareTo((String) t.get("TicketDate")) <= 0) l.add(t);
        l.sort(Comparator.comparing(t -> t.get("TicketDate") + " " + t.get("DepartTime")));
        return l;
    }

    List<Map<String, Object>> ofList(JsonArray a) { return StubServer.GSON.fromJson(a, new TypeToken<List<Map<String, Object>>>() { }.getType()); }

    // ---------------------------------------------------------------- routes
    void routes() {
        Routes.start(this);
        Routes.tickets(this);
        Routes.rest(this);
    }
}
