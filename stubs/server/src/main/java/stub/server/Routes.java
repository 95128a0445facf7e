package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

import stub.server.StubServer.Err;

import static stub.server.Api.m;

/** The endpoint handlers, grouped as the app meets them. */
final class Routes {
    private Routes() { }

    static String md5Upper(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))).toUpperCase();
    }

    /** Start path, home tab and members. */
    static void start(Api a) {
        a.on("home/PrivacyNotice", r -> a.ok(r, "json", a.data.get("privacy"), "jsonPicUrl", m("PicUrl", "")));
        a.on("member/getFloatButtonInfo", r -> { Map<String, Object> o = a.ok(r); for (Map.Entry<String, JsonElement> e : a.data.getAsJsonObject("floatButton").entrySet()) o.put(e.getKey(), e.getValue()); return o; });
        a.on("home/screenAdList", r -> { List<String> l = new ArrayList<>(); for (JsonElement e : a.data.getAsJsonArray("screenAds")) l.add(e.toString()); return a.ok(r, "screenAdList", l); });
        a.on("home/popupAdList", r -> { List<String> l = new ArrayList<>(); for (JsonElement e : a.data.getAsJsonArray("popupAds")) l.add(e.toString()); return a.ok(r, "popupAdList", l); });
        a.on("version/getVersionInfo", r -> a.ok(r, "version", m("Version", a.data.get("version").getAsString(), "DownloadUrl", "", "Content", "")));
        a.on("home/indexModel", r -> a.ok(r, "json", m("isShow", 0, "showNumber", 0, "changeid", 0, "title", "", "content", "")));
        a.on("home/FindUserClusterData", r -> a.ok(r, "list", new ArrayList<>()));
        a.on("ad/clickAdverTiseMnet,home/OperationLog,home/appdatabase", r -> { a.opLog.add(new HashMap<>(r.p)); return a.ok(r); });
        a.on("home/areaList", r -> {
            List<Map<String, Object>> pop = new ArrayList<>();
            for (JsonElement e : a.data.getAsJsonArray("popularCitys")) pop.add(m("AreaName", e.getAsString(), "GaoDeAreaName", e.getAsString(), "UpdateTime", ""));
            return a.ok(r, "list", a.ofList(a.data.getAsJsonArray("cities")), "popularCitys", pop);
        });
        a.on("home/index", r -> {
            String city = r.s("city");
            List<Map<String, Object>> rec = new ArrayList<>();
            for (JsonObject l : a.lines()) if (city.isEmpty() || city.contains(l.get("city").getAsString().replace("市", "")))
                for (JsonElement t : l.getAsJsonArray("times")) rec.add(a.lineItem(l, t.getAsJsonObject(), null, null));
            List<Map<String, Object>> today = new ArrayList<>(), unpaid = new ArrayList<>();
            int mid = r.member == null ? 0 : r.mid();
            if (r.member != null) {
                for (Map<String, Object> t : a.myTickets(r, true)) if (Api.today().equals(t.get("TicketDate"))) today.add(Api.pub(t));
                for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ((Integer) o.get("Status") == 0) unpaid.add(Api.pub(o));
            }
            return a.ok(r, "list", rec, "todayTicketList", today, "NotPayOrders", unpaid, "isUnPayorder", unpaid.isEmpty() ? 0 : 1,
                    "IsHavePayOrder", !unpaid.isEmpty(), "IsForceUpdate", false, "IsShowActivity", false, "ActivityURL", "",
                    "Version", a.data.get("version").getAsString(), "msg_noread_count", a.unread(mid), "advertisement", new ArrayList<>(), "adSize", 0,
                    "memberTicketDetailID", today.isEmpty() ? 0 : today.get(0).get("ID"), "BusInfoID", today.isEmpty() ? 0 : today.get(0).get("BusInfoID"));
        });
        // members
        a.on("member/generateCode", r -> {
            String c = a.code(4);
            a.images.put(r.s("deviceID"), c);
            a.lastImage = c;
            StubServer.log("image code for device '" + r.s("deviceID") + "': " + c);
            return a.captcha(c);
        });
        a.on("member/getLoginCodeNew,member/getMobileCode", r -> {
            a.checkImage(r);
            a.sendSms(r, r.s("mobile").trim());
            return a.ok(r, "result", "验证码已发送");
        });
        a.on("member/login", r -> {
            String name = r.s("loginName").trim();
            Map<String, Object> mb = Api.find(a.members, "LoginName", name);
            if (mb != null && mb.get("_pwd") != null && !name.equals(mb.get("Mobile"))) {
                if (!md5Upper((String) mb.get("_pwd")).equals(r.s("loginCode").trim()) && !mb.get("_pwd").equals(r.s("loginCode"))) throw new Err(1, "账号或密码错误");
            } else {
                a.checkSms(name, r.s("loginCode"));
                mb = Api.find(a.members, "Mobile", name);
                if (mb == null) { mb = a.newMember(name); a.message((Integer) mb.get("ID"), "欢迎", "欢迎使用定制公交，祝您出行愉快。"); }
            }
            if (mb.get("_cancelled") != null) throw new Err(1, "该账号已注销");
            return a.loginReply(r, mb, true);
        });
        a.on("member/autoLogin", r -> {
            if (r.member != null) return a.loginReply(r, r.member, false);
            Map<String, Object> mb = Api.find(a.members, "Mobile", r.s("mobile"));
            if (mb != null && !r.s("checkCode").isEmpty() && r.s("checkCode").equals(mb.get("CheckCode")) && mb.get("_cancelled") == null) return a.loginReply(r, mb, true);
            Map<String, Object> o = a.err(r, 9, "未登录");
            o.putAll(m("isShowOpenScreenAD", 0, "citySwitch", "1", "businessareasscopeof", "5000", "isOnlineCustomerService", "0", "checkRefundTimer", 3, "msg_noread_count", 0));
            return o;
        });
        a.on("member/aliBusLogin", r -> {
            Map<String, Object> mb = Api.find(a.members, "AliUid", r.s("aliUid"));
            if (r.s("aliUid").isEmpty() || mb == null) throw new Err(1, "请先绑定手机号");
            return a.loginReply(r, mb, true);
        });
        a.on("member/bindMobileForThirdPartyLogin", r -> {
            String mobile = r.s("newMobile").trim();
            a.checkSms(mobile, r.s("mobileCode"));
            Map<String, Object> mb = Api.find(a.members, "Mobile", mobile);
            if (mb == null) mb = a.newMember(mobile);
            mb.put("Uid", r.s("uid"));
            if (!r.s("name").isEmpty()) mb.put("Name", r.s("name"));
            if (!r.s("iconUrl").isEmpty()) mb.put("HeadPic", r.s("iconUrl"));
            return a.loginReply(r, mb, true);
        });
        a.on("member/exitLogin", r -> { if (r.token != null) a.sessions.remove(r.token); return a.ok(r, "result", "已退出登录"); });
        a.on("member/myCenter", r -> {
            Map<String, Object> mb = r.need();
            return a.ok(r, "member", a.memberOut(mb), "companyID", mb.get("CompanyID"), "msg_noread_count", a.unread(r.mid()), "isShowLine", 1,
                    "isShwoGameCenter", "0", "AdButtonInfo", new ArrayList<>(), "signHelp", m("SignHelpTitle", "签到说明", "SignHelpDesc", "每日签到得积分"),
                    "myInfoURL", "", "UserName", mb.get("UserName"), "PassWord", "");
        });
        a.on("member/validatorMobile", r -> { a.checkSms((String) r.need().get("Mobile"), r.s("code")); r.need().put("_verified", true); return a.ok(r); });
        a.on("member/replaceMobile", r -> {
            Map<String, Object> mb = r.need();
            String n = r.s("newMobile").trim();
            a.checkSms(n, r.s("replaceMobileCode"));
            if (Api.find(a.members, "Mobile", n) != null) throw new Err(1, "该手机号已被使用");
            mb.put("Mobile", n);
            if (!"corp".equals(mb.get("_kind"))) mb.put("LoginName", n);
            return a.ok(r, "result", "手机号已更换");
        });
        a.on("member/updatePersonalInformation", r -> {
            Map<String, Object> mb = r.need();
            String[][] keys = {{"homeAddress", "HomeAddress"}, {"workAddress", "WorkAddress"}, {"workTime", "WorkTime"}, {"afterWorkTime", "AfterWorkTime"}, {"birthday", "Birthday"}, {"name", "Name"}};
            for (String[] k : keys) if (r.p.containsKey(k[0])) mb.put(k[1], r.s(k[0]));
            if (r.p.containsKey("gender")) mb.put("Gender", r.s("gender").equals("1") || r.s("gender").equalsIgnoreCase("true"));
            return a.ok(r, "result", "修改成功");
        });
        a.on("member/saveMemberHead", r -> {
            Map<String, Object> mb = r.need();
            byte[] f = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.length == 0) throw new Err(1, "请选择头像");
            String url = a.saveFile(f, ".jpg");
            mb.put("HeadPic", url);
            return a.ok(r, "picUrl", url, "result", "头像已更新");
        });
        a.on("member/memberDataIsRealName", r -> {
            Map<String, Object> mb = r.need();
            if (r.s("Name").isEmpty() || !r.s("IDCardNo").matches("\\d{17}[\\dXx]")) throw new Err(1, "请填写正确的姓名和身份证号");
            mb.putAll(m("Name", r.s("Name"), "IDCardNo", r.s("IDCardNo"), "Address", r.s("Address"), "HomeAddress", r.s("HomeAddress"), "isrealname", 1));
            return a.ok(r, "result", "实名认证成功", "freeLineQRLicense", "");
        });
        a.on("member/getLogoutStatus", r -> { r.need(); return a.ok(r, "url", "http://web.transit-app.example/cancellation.html"); });
        a.on("member/logout", r -> {
            Map<String, Object> mb = r.need();
            a.checkSms((String) mb.get("Mobile"), r.s("code"));
            mb.put("_cancelled", StubServer.now());
            a.sessions.values().removeIf(v -> v.equals(mb.get("ID")));
            return a.ok(r, "result", "账号已注销");
        });
        a.on("member/getMemberFreeLineQRCode", r -> {
            Map<String, Object> mb = r.need();
            if ((Integer) mb.get("isrealname") != 1) throw new Err(1, "请先完成实名认证");
            String c = "FL" + mb.get("ID") + "-" + a.code(8);
            mb.put("_qr", c);
            return a.ok(r, "code", c, "ticketTip", "请向司机出示乘车码", "isGetCheck", 0, "freeyLineQRCheckoutTime", 5, "freeyLineQRButtonClosetime", 60);
        });
        a.on("member/getCurrentMemberFreeLineQRCodeCheck", r -> {
            Map<String, Object> mb = r.need();
            return a.ok(r, "checkStatus", mb.get("_qrChecked") == null ? 0 : 1, "checkResult", mb.get("_qrChecked") == null ? "未检票" : "已检票",
                    "memberID", mb.get("ID"), "buslineName", "", "ticketMoney", "0", "payMoney", "0", "CouponMoney", "0", "isCoupon", 0,
                    "freeyLineQRCheckoutTime", 5, "freeyLineQRButtonClosetime", 60);
        });
        a.on("member/getMemberFreeLineQRCodeLicense", r -> a.ok(r, "freeLineQRLicense", (Integer) r.need().get("isrealname") == 1 ? "1" : "0"));
    }

    /** Lines, seats, tickets, orders and payment. */
    static void tickets(Api a) {
        a.on("bus/getBusLineList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            if (r.i("startPage") <= 1) for (JsonObject line : a.lines()) {
                if (!r.s("city").isEmpty() && !r.s("city").contains(line.get("city").getAsString().replace("市", ""))) continue;
                JsonObject s = a.nearest(line, r.s("startPoint"), r.d("startLatitude"), r.d("startLongitude"));
                JsonObject e = a.nearest(line, r.s("endPoint"), r.d("endLatitude"), r.d("endLongitude"));
                if (s == null || e == null || s.get("offset").getAsInt() >= e.get("offset").getAsInt()) continue;
                for (JsonElement t : line.getAsJsonArray("times")) l.add(a.lineItem(line, t.getAsJsonObject(), s, e));
            }
            return a.ok(r, "list", l);
        });
        a.on("bus/getBusLineByNameList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject line : a.lines()) if (line.get("Name").getAsString().contains(r.s("buslineName").trim()))
                for (JsonElement t : line.getAsJsonArray("times")) l.add(a.lineItem(line, t.getAsJsonObject(), null, null));
            return a.ok(r, "nearLines", l);
        });
        a.on("bus/getStationList", r -> {
            Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
            for (JsonObject line : a.lines()) for (JsonObject s : a.stations(line)) {
                String n = s.get("StationName").getAsString();
                boolean hit = r.s("stationName").isEmpty() ? Api.dist(r.d("latitude"), r.d("longitude"), s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble()) < 5000 : n.contains(r.s("stationName").trim());
                if (!hit) continue;
                Map<String, Object> g = byName.computeIfAbsent(n, k -> m("ID", s.get("StationID").getAsInt(), "NAME", n, "latitude", s.get("Latitude").getAsDouble(), "longitude", s.get("Longitude").getAsDouble(),
                        "latitudeAndLongitude", s.get("Latitude").getAsDouble() + "," + s.get("Longitude").getAsDouble(), "upArea", "", "underArea", "", "edStations", "", "BusLineID", "",
                        "distance", (int) Api.dist(r.d("latitude"), r.d("longitude"), s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble()), "count", 0, "retList", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Map<String, Object>> rl = (List<Map<String, Object>>) g.get("retList");
                for (JsonElement t : line.getAsJsonArray("times")) rl.add(a.lineItem(line, t.getAsJsonObject(), s, null));
                g.put("count", rl.size());
                g.put("BusLineID", (g.get("BusLineID").toString().isEmpty() ? "" : g.get("BusLineID") + ",") + line.get("ID").getAsInt());
            }
            return a.ok(r, "nearLines", new ArrayList<>(byName.values()));
        });
        a.on("investigation/hotStationList", r -> {
            List<Map<String, Object>> s = new ArrayList<>(), e = new ArrayList<>();
            for (JsonElement x : a.data.getAsJsonObject("hotStations").getAsJsonArray("start")) s.add(m("ID", s.size() + 1, "StartStations", x.getAsString()));
            for (JsonElement x : a.data.getAsJsonObject("hotStations").getAsJsonArray("end")) e.add(m("ID", e.size() + 1, "EndStations", x.getAsString()));
            return a.ok(r, "startList", s, "endList", e, "list", new ArrayList<>());
        });
        a.on("bus/getBusLineTimeDetail", r -> {
            JsonObject[] lt = a.time(r.i("busLineTimeID"));
            JsonObject ride = stationArg(a, lt[0], r.s("rideStation")), deb = stationArg(a, lt[0], r.s("debusStation"));
            Map<String, Object> it = a.lineItem(lt[0], lt[1], ride, deb);
            List<Map<String, Object>> st = new ArrayList<>();
            for (JsonObject s : a.stations(lt[0])) st.add(a.stationItem(lt[0], lt[1], s, ride == null ? null : ride.get("StationID").getAsInt()));
            boolean fav = false, att = false;
            if (r.member != null) {
                Set<Integer> f = a.favorites.getOrDefault(r.mid(), Collections.emptySet());
                fav = f.contains(lt[1].get("BusLineTimeID").getAsInt()) || f.contains(lt[0].get("ID").getAsInt());
                att = a.follows.getOrDefault(r.mid(), Collections.emptySet()).contains(lt[1].get("BusInfoID").getAsInt());
            }
            it.putAll(m("name", lt[0].get("Name").getAsString(), "IsApplyPreSell", false, "IsAttention", att, "copywritingTitle", "", "copywritingFoot", "", "imgStrQR", ""));
            return a.ok(r, "busLineTime", it, "stationList", st, "collectStatus", fav ? 1 : 0, "isShowPhoto", 0, "schphonum", 0, "NaviShow", 1, "jumpUrl", "");
        });
        a.on("bus/getBusLineTimeResidualNumber", r -> a.ok(r, "isShowResidualNumber", true, "residualNumber", a.residual(a.time(r.i("busLineTimeID"))[1], Api.day(1))));
        a.on("bus/getBusListByBusLineTimeID", r -> {
            JsonObject t = a.time(r.i("busLineTimeID"))[1];
            boolean att = r.member != null && a.follows.getOrDefault(r.mid(), Collections.emptySet()).contains(t.get("BusInfoID").getAsInt());
            return a.ok(r, "List", Collections.singletonList(m("ID", t.get("BusInfoID").getAsInt(), "CarNo", t.get("CarNo").getAsString(), "IsAttention", att ? 1 : 0, "checked", att)));
        });
        a.on("bus/getSchedulePhotos", r -> a.ok(r, "datalist", new ArrayList<>()));
        a.on("bus/getBusLocus", r -> {
            JsonObject[] lt = r.i("busLineTimeID") > 0 ? a.time(r.i("busLineTimeID")) : a.timeByBus(r.i("busInfoID"));
            double[] p = position(a, lt);
            return a.ok(r, "info", Collections.singletonList(m("BusInfoID", lt[1].get("BusInfoID").getAsInt(), "CarNo", lt[1].get("CarNo").getAsString(), "Latitude", p[0], "Longitude", p[1], "Direction", p[2])));
        });
        a.on("home/getComparisonAmount", r -> {
            JsonObject ride = null, deb = null;
            for (JsonObject l : a.lines()) { if (ride == null) ride = a.station(l, r.i("rideStationID")); if (deb == null) deb = a.station(l, r.i("debusStationID")); }
            if (ride == null || deb == null) throw new Err(1, "站点不存在");
            double km = Api.dist(ride.get("Latitude").getAsDouble(), ride.get("Longitude").getAsDouble(), deb.get("Latitude").getAsDouble(), deb.get("Longitude").getAsDouble()) / 1000;
            int taxi = (int) Math.round(13 + Math.max(0, km - 3) * 2.3);
            return a.ok(r, "distance", String.format("%.1f公里", km), "taxiCost", taxi + "元", "taxi_cost", taxi + "元", "taxiTime", (int) (km * 3) + "分钟",
                    "busTime", (int) (km * 4) + "分钟", "duration", (int) (km * 4) + "分钟", "transitMoney", (int) Math.ceil(km / 10) * 2, "via_nums", 1, "walking_distance", "500米",
                    "title", "出行对比", "bustitle", "公交", "taxititle", "出租车", "busname", "", "ischangehref", "0", "routes", new ArrayList<>());
        });
        // day tickets and seats
        a.on("ticket/selDayTicket", r -> {
            int mid = r.mid();
            JsonObject t = a.time(r.i("busLineTimeID"))[1];
            int tid = t.get("BusLineTimeID").getAsInt();
            List<Map<String, Object>> days = new ArrayList<>();
            for (int k = 1; k <= 7; k++) {
                String d = Api.day(k);
                String key = "";
                for (Map.Entry<String, int[]> e : a.seats.entrySet()) if (e.getKey().startsWith(tid + "|" + d + "|") && e.getValue()[0] == mid && e.getValue()[1] == 0) key = e.getKey().substring(e.getKey().lastIndexOf('|') + 1);
                int left = a.residual(t, d);
                days.add(m("DepartDate", d, "ScheduleStatus", left > 0 || !key.isEmpty() ? 0 : 1, "DayTicketMoney", t.get("DayTicketMoney"), "DayTicketRealityMoney", t.get("DayTicketRealityMoney"),
                        "businfoid", t.get("BusInfoID").getAsInt(), "seatNum", key.isEmpty() ? "0" : String.valueOf(a.seatNo(t, key)), "seatKey", key, "seatType", "1",
                        "ResidualNumber", left, "seatPrice", 0, "IsDiscount", "0", "isOpenBuySeat", 1, "isSeat", key.isEmpty() ? 0 : 1, "isRest", 0));
            }
            return a.ok(r, "newList", days, "beforeList", new ArrayList<>(), "commodityList", new ArrayList<>(), "coverticket_banner", new ArrayList<>(),
                    "tradeis", "0", "tradein", "", "tradetitle", "", "ticketdate", Api.day(1), "popup", "0", "clickdatebuy", "1");
        });
        a.on("bus/initSeatPrice", r -> {
            JsonObject t = a.time(r.i("buslinetimeId"))[1];
            int mid = r.member == null ? 0 : r.mid(), tid = t.get("BusLineTimeID").getAsInt();
            List<Map<String, Object>> l = new ArrayList<>();
            int sold = 0;
            for (int n = 1; n <= a.seatCount(t); n++) {
                String key = a.seatKey(t, n);
                boolean taken = false, mine = false;
                for (String d : r.s("buyTicketDay").split(",")) { int[] s = a.seats.get(tid + "|" + d.trim() + "|" + key); if (s != null) { if (s[0] == mid && s[1] == 0) mine = true; else taken = true; } }
                if (taken) sold++;
                String[] rc = key.split("_");
                l.add(m("ID", n, "numkey", key, "seatNum", String.valueOf(n), "seatType", 1, "changePrice", 0, "isSold", taken ? 1 : 0, "businfoID", t.get("BusInfoID").getAsInt(),
                        "isDelete", 0, "lineNum", Integer.parseInt(rc[0]), "listNum", Integer.parseInt(rc[1]), "isBuy", mine, "isseat", true));
            }
            return a.ok(r, "carSeatPrice", l, "listSize", t.get("cols").getAsInt(), "soldNum", sold, "unsoldNum", a.seatCount(t) - sold, "vipSeat", 0, "aixinSeat", 0, "ordinarySeat", 0,
                    "businfo", m("ID", t.get("BusInfoID").getAsInt(), "CarNo", t.get("CarNo").getAsString(), "listCou", t.get("cols").getAsInt(), "lineCou", t.get("rows").getAsInt()));
        });
        a.on("bus/lockbusseat", r -> {
            int mid = r.mid();
            JsonObject t = a.time(r.i("buslinetimeId"))[1];
            String key = r.s("isAutoBuy").equals("1") ? "" : r.s("seatKey");
            for (String d : r.s("buyTicketDay").split(",")) { a.unlock(t.get("BusLineTimeID").getAsInt(), d.trim(), null, mid); key = a.lock(t, d.trim(), key, mid); }
            return a.ok(r, "seatNum", String.valueOf(a.seatNo(t, key)), "changePrice", 0);
        });
        a.on("bus/unlockbusseat", r -> { for (String d : r.s("buyTicketDay").split(",")) a.unlock(r.i("buslinetimeId"), d.trim(), r.s("seatKey"), r.mid()); return a.ok(r, "seatNum", "0"); });
        a.on("bus/unlockAllBusseat,bus/unlockMonthSeat", r -> {
            if (r.s("allTicketDay").isEmpty()) a.unlock(r.i("buslinetimeId"), null, null, r.mid());
            else for (String d : r.s("allTicketDay").split(",")) a.unlock(r.i("buslinetimeId"), d.trim(), null, r.mid());
            return a.ok(r);
        });
        // month tickets
        a.on("ticket/selMonthTicket,ticket/selMonthTicketnew", r -> {
            int mid = r.mid();
            JsonObject[] lt = a.time(r.i("busLineTimeID"));
            List<Map<String, Object>> dl = new ArrayList<>();
            String key = "";
            for (String d : monthDays()) {
                dl.add(m("DepartDate", d, "BusLineID", lt[0].get("ID").getAsInt(), "BusLineTimeID", lt[1].get("BusLineTimeID").getAsInt()));
                int[] s;
                for (Map.Entry<String, int[]> e : a.seats.entrySet()) if (e.getKey().startsWith(lt[1].get("BusLineTimeID").getAsInt() + "|" + d + "|") && (s = e.getValue())[0] == mid && s[1] == 0) key = e.getKey().substring(e.getKey().lastIndexOf('|') + 1);
            }
            boolean bought = false;
            for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r))
                if ("month".equals(o.get("TicketType")) && o.get("BusLineTimeID").equals(lt[1].get("BusLineTimeID").getAsInt()) && (Integer) o.get("Status") == 1 && a.dates(o).get(0)[0].equals(monthDays().get(0))) bought = true;
            double price = lt[1].get("MonthTicketRealityMoney").getAsDouble();
            return a.ok(r, "monthTicket", m("Number", String.valueOf(dl.size()), "MonthTicketMoney", lt[1].get("MonthTicketMoney").getAsString(), "MonthTicketRealityMoney", String.valueOf(Api.num(price)),
                    "Title", monthDays().get(0).substring(0, 7) + "月票", "ticketText", "共" + dl.size() + "个工作日", "TicketStatus", bought ? 1 : 0, "BusInfoID", lt[1].get("BusInfoID").getAsInt()),
                    "lineName", lt[0].get("Name").getAsString(), "timeStr", lt[1].get("DepartTime").getAsString(), "openSelSeat", 0, "overtimeTime", 300, "seatKey", key,
                    "isremind", r.need().get("_remind") == null ? 0 : 1, "isMonthStatus", bought ? "1" : "0", "MonthTicketContent", "", "MonthTicketKnown", "", "isjion", 0, "dateList", dl,
                    "coverticket_banner", new ArrayList<>(), "commodityList", new ArrayList<>());
        });
        a.on("ticket/monthlyPassLock", r -> {
            int mid = r.mid();
            JsonObject t = a.time(r.i("buslinetimeId"))[1];
            String key = r.s("seatKey");
            for (String d : monthDays()) a.unlock(t.get("BusLineTimeID").getAsInt(), d, null, mid);
            try { for (String d : monthDays()) key = a.lock(t, d, key, mid); } catch (Err e) { a.unlock(t.get("BusLineTimeID").getAsInt(), null, null, mid); throw e; }
            return a.ok(r, "seatInfo", m("isbuy", 0, "seatNum", a.seatNo(t, key), "seatType", 1, "buslinetimeId", t.get("BusLineTimeID").getAsInt(), "memberId", mid,
                    "businfoId", t.get("BusInfoID").getAsInt(), "changePrice", 0), "priceIncrease", 0);
        });
        a.on("ticket/setremind", r -> { r.need().put("_remind", r.s("isremind").equals("1") ? true : null); return a.ok(r); });
        // orders and payment
        a.on("ticket/buyTicket", r -> {
            int mid = r.mid();
            JsonObject[] lt = a.time(r.i("busLineTimeID"));
            String type = r.s("ticketType").isEmpty() ? "day" : r.s("ticketType");
            List<String[]> dates = new ArrayList<>();
            for (Map<?, ?> d : StubServer.GSON.fromJson(r.s("dateJson").isEmpty() ? "[]" : r.s("dateJson"), Map[].class))
                dates.add(new String[]{String.valueOf(d.get("Date")), d.get("SeatKey") == null ? "" : String.valueOf(d.get("SeatKey"))});
            if (dates.isEmpty()) throw new Err(1, "请选择乘车日期");
            int count = Math.max(1, r.i("ticketCount"));
            int tid = lt[1].get("BusLineTimeID").getAsInt();
            for (String[] d : dates) {
                if (!d[1].isEmpty() && !d[1].equals("0")) { int[] s = a.seats.get(tid + "|" + d[0] + "|" + d[1]); if (s != null && (s[0] != mid || s[1] != 0)) throw new Err(1055, d[0] + " 座位已被占用"); }
                if (a.residual(lt[1], d[0]) + (d[1].isEmpty() ? 0 : 1) < count) throw new Err(1, d[0] + " 余票不足");
            }
            double unit = lt[1].get(type.equals("month") ? "MonthTicketRealityMoney" : "DayTicketRealityMoney").getAsDouble();
            double total = Api.money(type.equals("month") ? unit * count : unit * count * dates.size());
            if (type.equals("month")) unit = Api.money(unit / dates.size());
            JsonObject ride = a.station(lt[0], r.i("rideStationID")), deb = a.station(lt[0], r.i("debusStationID"));
            if (ride == null || deb == null) throw new Err(1, "请选择上下车站点");
            int id = a.id();
            Map<String, Object> o = new LinkedHashMap<>(a.lineItem(lt[0], lt[1], ride, deb));
            StringBuilder dj = new StringBuilder();
            for (String[] d : dates) dj.append(dj.length() > 0 ? "," : "").append(d[0]);
            o.putAll(m("ID", id, "_mid", mid, "_kind", "ticket", "_dates", dates, "_count", count, "_unit", unit, "MemberID", mid, "OrderNum", "D" + System.currentTimeMillis() % 100000000 + id,
                    "PayOrderNum", "D" + id, "TicketType", type, "TicketDateJson", dj.toString(), "TicketTimes", dates.size() * count, "TotalMoney", total, "Money", total, "PayMoney", total,
                    "CouponMoney", 0.0, "Status", 0, "STATUS", 0, "PayOrderType", 1, "PayType", "", "CreateTime", StubServer.now(), "PaySuccessTime", "", "CountDown", 900,
                    "IsRefund", false, "refundRules", "发车前30分钟可退票", "FreeStartTime", "", "FreeEndTime", "", "Source", "android", "UpdateNum", 0, "ParentID", 0, "BoardTime", o.get("RideStationTime")));
            a.orders.put(id, o);
            Map<String, Object> mb = r.need();
            Map<String, Object> co = Api.find(a.members, "CompanyID", mb.get("CompanyID"));
            boolean corp = (Integer) mb.get("CompanyID") != 0 && co != null;
            return a.ok(r, "payOrderID", id, "money", total, "balance", Api.money((Double) mb.get("Balance")), "companyBalance", corp ? co.get("_companyBalance") : 0,
                    "isCompanyPay", corp, "isCompanyLine", lt[0].get("companyID").getAsInt() != 0, "countdown", 900, "memberCouponID", 0, "discount", 0, "UsableMoney", total,
                    "useType", "", "freeyRideTime", "", "morOrEve", o.get("morOrEve"));
        });
        a.on("ticket/updateBuyTicketSeat,ticket/updateBuyTicketSeatv3,ticket/updateBuyTicketSeatnew,ticket/updateBuyTicketSeatv3new", r -> {
            Map<String, Object> mb = r.need();
            Map<String, Object> o = a.order(r, r.i("payOrderID"));
            if ((Integer) o.get("Status") == 1) throw new Err(177, "订单已支付");
            if ((Integer) o.get("Status") != 0) throw new Err(1, "订单已取消");
            double total = (Double) o.get("TotalMoney");
            Map<String, Object> c = a.coupon(r, r.s("memberCouponID"), total);
            double pay = Api.money(total - a.couponOff(c, total));
            o.put("PayMoney", pay);
            o.put("CouponMoney", Api.money(total - pay));
            o.put("_coupon", c == null ? null : c.get("memberCouponID"));
            o.put("MemberCouponID", c == null ? 0 : c.get("memberCouponID"));
            String pt = r.s("payType");
            Map<String, Object> out = a.ok(r, "IsShowGetCoupon", false, "payOrderID", o.get("ID"), "busLineID", o.get("BusLineID"), "createTime", o.get("CreateTime"),
                    "adList", new ArrayList<>(), "imgStrQR", "", "copywritingTitle", "", "copywritingFoot", "", "memberID", mb.get("ID"));
            if (pt.equals("balance") || pt.equals("companypay")) { a.spend(mb, pay, "购票", pt); a.paid(o, pt); }
            else out.put("payInfo", payInfo(a, o, pt));
            return out;
        });
        a.on("callback/appCallBlack,Integral/appCallBlack", r -> {
            Map<String, Object> o = a.orderByNum(r.s("orderNum"));
            if ((Integer) o.get("Status") == 0) {
                Map<String, Object> mb = Api.find(a.members, "ID", o.get("_mid"));
                a.consume.add(0, m("_mid", mb.get("ID"), "ID", a.id(), "PayOrderType", String.valueOf(o.get("_kind")), "PaySuccessTime", StubServer.now(), "TotalMoney", String.format("-%.2f", ((Number) o.get("PayMoney")).doubleValue())));
                if ("recharge".equals(o.get("_kind"))) { mb.put("Balance", Api.money((Double) mb.get("Balance") + ((Number) o.get("_credit")).doubleValue())); o.put("Status", 1); }
                else a.paid(o, r.s("payType"));
            }
            return a.ok(r, "payOrderID", String.valueOf(o.get("ID")));
        });
        a.on("payorder/cancelPayOrder,payorder/cancelFindModulePayOrder,Integral/cancelFindModulePayOrder", r -> {
            Map<String, Object> o = a.order(r, r.i("payOrderID"));
            if ((Integer) o.get("Status") != 0) throw new Err(1, "订单状态不可取消");
            o.put("Status", 2);
            o.put("STATUS", 2);
            if ("ticket".equals(o.get("_kind"))) for (String[] d : a.dates(o)) a.unlock((Integer) o.get("BusLineTimeID"), d[0], null, r.mid());
            if (o.get("_points") != null) a.addPoints(r.mid(), (Integer) o.get("_points"), "订单取消退回");
            return a.ok(r, "result", "订单已取消", "commtype", new ArrayList<>());
        });
        a.on("ticket/refundTicket,ticket/refundTicketASync,ticket/refundMoney", r -> {
            Map<String, Object> mb = r.need();
            List<Map<String, Object>> ts = new ArrayList<>();
            if (r.i("memberTicketDetailID") > 0) ts.add(a.ticket(r, r.i("memberTicketDetailID")));
            else for (Map<String, Object> t : a.ticketsOf(a.order(r, r.i("payOrderID")))) if (r.s("dates").isEmpty() || r.s("dates").contains((String) t.get("TicketDate"))) ts.add(t);
            double back = 0;
            for (Map<String, Object> t : ts) {
                if ((Integer) t.get("Status") != 0 || (Boolean) t.get("IsHaveTicket") || Api.today().compareTo((String) t.get("TicketDate")) > 0) continue;
                t.put("Status", 2);
                t.put("TicketStatus", 2);
                double unit = ((Number) t.get("ticketMoney")).doubleValue();
                Map<String, Object> o = a.orders.get((Integer) t.get("PayOrderID"));
                double share = Api.money(unit * ((Number) o.get("PayMoney")).doubleValue() / Math.max(0.01, (Double) o.get("TotalMoney")));
                t.put("refundTicketMoney", share);
                back += share;
                a.seats.remove(t.get("BusLineTimeID") + "|" + t.get("TicketDate") + "|" + t.get("seatKey"));
                o.put("IsRefund", true);
            }
            if (ts.isEmpty() || back == 0) throw new Err(1, "没有可退的车票");
            mb.put("Balance", Api.money((Double) mb.get("Balance") + back));
            a.consume.add(0, m("_mid", mb.get("ID"), "ID", a.id(), "PayOrderType", "退票", "PaySuccessTime", StubServer.now(), "TotalMoney", String.format("+%.2f", back)));
            a.message(r.mid(), "退票成功", String.format("退款%.2f元已退回余额。", back));
            return a.ok(r, "result", String.format("退票成功，退款%.2f元已退回余额", back));
        });
        a.on("ticket/refundTicketStatus", r -> a.ok(r));
        a.on("coupon/getAvailableCouponList,coupon/getAvailableCouponListnew", r -> {
            double total = r.i("payOrderID") > 0 ? (Double) a.order(r, r.i("payOrderID")).get("TotalMoney") : r.d("totalMoney");
            List<Map<String, Object>> ok = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> c : a.unusedCoupons(r.mid())) { Map<String, Object> x = Api.pub(c); x.put("IsShowCheck", false); (total >= (Double) c.get("MinUserMoney") ? ok : no).add(x); }
            return a.ok(r, "list", ok, "NoAvailableList", no);
        });
        a.on("mycenter/getPayOrderList,mycenter/getPayOrderListNew", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ("ticket".equals(o.get("_kind"))) l.add(0, a.orderOut(o));
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10));
        });
        a.on("mycenter/getPayOrderDetailNew", r -> {
            Map<String, Object> o = a.order(r, r.i("payOrderID"));
            List<Map<String, Object>> days = new ArrayList<>();
            for (String[] d : a.dates(o)) {
                int st = 0, canRefund = 0;
                double back = 0;
                for (Map<String, Object> t : a.ticketsOf(o)) if (d[0].equals(t.get("TicketDate"))) { st = (Integer) t.get("Status"); back += ((Number) t.get("refundTicketMoney")).doubleValue(); if (st == 0 && Api.today().compareTo(d[0]) <= 0) canRefund = 1; }
                days.add(m("DepartDate", d[0], "ScheduleStatus", st, "RefundMoney", back, "isRefundTicket", canRefund));
            }
            Map<String, Object> x = a.orderOut(o);
            return a.ok(r, "payOrder", x, "list", days, "orders", new ArrayList<>(), "ticketSeat", x.get("ticketSeat"), "RefundNumber", a.ticketsOf(o).size(),
                    "startTime", o.get("RideStationTime"), "endTime", o.get("DebusStationTime"), "imgStrQR", "", "copywritingTitle", "", "copywritingFoot", "",
                    "commoditylist", new ArrayList<>(), "refundPayOrder", m("ID", o.get("ID"), "CouponMoney", o.get("CouponMoney"), "MemberCouponID", o.get("MemberCouponID") == null ? 0 : o.get("MemberCouponID")));
        });
        a.on("mycenter/getTicketListByDate", r -> {
            Map<String, List<Map<String, Object>>> wait = new TreeMap<>(), done = new TreeMap<>();
            for (Map<String, Object> t : a.myTickets(r, false)) {
                boolean past = Api.today().compareTo((String) t.get("TicketDate")) > 0 || (Boolean) t.get("IsHaveTicket");
                if ((Integer) t.get("Status") == 2) continue;
                (past ? done : wait).computeIfAbsent((String) t.get("TicketDate"), k -> new ArrayList<>()).add(Api.pub(t));
            }
            return a.ok(r, "map", wait, "finishMap", done);
        });
        a.on("mycenter/getTicketDetail", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            JsonObject[] lt = a.time((Integer) t.get("BusLineTimeID"));
            List<Map<String, Object>> st = new ArrayList<>();
            for (JsonObject s : a.stations(lt[0])) st.add(a.stationItem(lt[0], lt[1], s, (Integer) t.get("RideStationID")));
            Map<String, Object> it = Api.pub(t);
            it.put("stationList", st);
            return a.ok(r, "list", Collections.singletonList(it), "busLineStations", st, "rideStationID", t.get("RideStationID"), "debusStationID", t.get("DebusStationID"),
                    "newDepartTime", t.get("DepartTime"), "finishlist", new ArrayList<>());
        });
        a.on("ticket/drivenBusListAll", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.myTickets(r, true)) {
                JsonObject[] lt = a.time((Integer) t.get("BusLineTimeID"));
                List<Map<String, Object>> st = new ArrayList<>();
                for (JsonObject s : a.stations(lt[0])) st.add(a.stationItem(lt[0], lt[1], s, (Integer) t.get("RideStationID")));
                Map<String, Object> x = Api.pub(t);
                x.putAll(m("stationList", st, "RideStationDate", t.get("TicketDate") + " " + t.get("RideStationTime"), "DebusStationDate", t.get("TicketDate") + " " + t.get("DebusStationTime"),
                        "message", "", "schphonum", 0, "isShowPhoto", 0, "imgStrQR", "", "Gid", 0));
                l.add(x);
            }
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10), "noticketmemo", "暂无待乘车票", "copywritingTitle", "", "copywritingFoot", "");
        });
        a.on("ticket/getMySeatPrice", r -> {
            JsonObject t = a.timeByBus(r.i("businfoid"))[1];
            String key = r.s("seatKey").isEmpty() ? "1_1" : r.s("seatKey");
            String[] rc = key.split("_");
            return a.ok(r, "seatNum", a.seatNo(t, key), "carSeatPrice", Collections.singletonList(m("ID", a.seatNo(t, key), "seatType", 1, "listNum", Integer.parseInt(rc[1]),
                    "lineNum", Integer.parseInt(rc[0]), "isDelete", 0, "isSelect", 1, "changePrice", 0, "businfoID", t.get("BusInfoID").getAsInt(), "seatNum", String.valueOf(a.seatNo(t, key)))));
        });
        a.on("ticket/checkTicket", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            if ((Integer) t.get("Status") != 0) throw new Err(2, "车票不可用");
            if (!Api.today().equals(t.get("TicketDate"))) throw new Err(2, "非乘车日期，不能验票");
            if (!(Boolean) t.get("IsHaveTicket")) { t.put("IsHaveTicket", true); t.put("HaveTicketTime", StubServer.now()); t.put("GetTicketTime", StubServer.now()); a.addPoints(r.mid(), 5, "乘车积分"); }
            return a.ok(r, "haveTicketTime", t.get("HaveTicketTime"), "result", "验票成功");
        });
        a.on("mycenter/getVerifyCode", r -> {
            Map<String, Object> t = null;
            for (Map<String, Object> x : a.myTickets(r, true)) if (Api.today().equals(x.get("TicketDate"))) { t = x; break; }
            if (t == null) return a.ok(r, "isTicket", "0", "isPast", "0", "seatNum", "0", "tipsStr", "今日无车票", "haveTicketTime", "", "adList", new ArrayList<>());
            return a.ok(r, "isTicket", "1", "isPast", "0", "seatNum", t.get("seatNum"), "tipsStr", t.get("BusLineName") + " " + t.get("DepartTime"),
                    "haveTicketTime", (Boolean) t.get("IsHaveTicket") ? t.get("HaveTicketTime") : "", "adList", new ArrayList<>());
        });
        a.on("ticket/getmemberTicketDetail", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.myTickets(r, false))
                if (t.get("BusLineTimeID").equals(r.i("BusLineTimeID")) && (r.s("TicketDate").isEmpty() || r.s("TicketDate").equals(t.get("TicketDate")))) l.add(Api.pub(t));
            return a.ok(r, "list", l);
        });
        a.on("ticket/getShartCouponParam", r -> a.ok(r, "isshare", 0, "imageURL", "", "payorderID", r.i("payorderID"), "memberID", r.mid(), "busLineID", r.i("busLineID"), "couponPackageID", 0, "membershartcouponID", 0));
    }

    static JsonObject stationArg(Api a, JsonObject line, String v) {
        try { return a.station(line, Integer.parseInt(v.trim())); } catch (NumberFormatException e) { return v.isEmpty() ? null : a.nearest(line, v, 0, 0); }
    }

    /** Working days (Mon-Fri) of next month. */
    static List<String> monthDays() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int mon = c.get(Calendar.MONTH);
        List<String> l = new ArrayList<>();
        for (; c.get(Calendar.MONTH) == mon; c.add(Calendar.DATE, 1))
            if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) l.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        return l;
    }

    /** Bus position from today's clock along the stations: [lat, lng, direction]. */
    static double[] position(Api a, JsonObject[] lt) {
        List<JsonObject> st = a.stations(lt[0]);
        String[] hm = lt[1].get("DepartTime").getAsString().split(":");
        Calendar c = Calendar.getInstance();
        double min = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) - Integer.parseInt(hm[0]) * 60 - Integer.parseInt(hm[1]);
        JsonObject s0 = st.get(0), s1 = st.get(0);
        for (JsonObject s : st) { s1 = s; if (s.get("offset").getAsInt() >= min) break; s0 = s; }
        double span = Math.max(1, s1.get("offset").getAsInt() - s0.get("offset").getAsInt());
        double f = Math.max(0, Math.min(1, (min - s0.get("offset").getAsInt()) / span));
        double lat = s0.get("Latitude").getAsDouble() + f * (s1.get("Latitude").getAsDouble() - s0.get("Latitude").getAsDouble());
        double lng = s0.get("Longitude").getAsDouble() + f * (s1.get("Longitude").getAsDouble() - s0.get("Longitude").getAsDouble());
        double dir = Math.toDegrees(Math.atan2(s1.get("Longitude").getAsDouble() - s0.get("Longitude").getAsDouble(), s1.get("Latitude").getAsDouble() - s0.get("Latitude").getAsDouble()));
        return new double[]{lat, lng, (dir + 360) % 360};
    }

    static String payInfo(Api a, Map<String, Object> o, String payType) {
        o.put("_payType", payType);
        String nonce = a.code(16);
        return StubServer.GSON.toJson(payType.equals("alipay") ? m("orderNum", o.get("OrderNum"), "body", "out_trade_no=" + o.get("OrderNum") + "&total_amount=" + o.get("PayMoney") + "&nonce=" + nonce)
                : m("orderNum", o.get("OrderNum"), "partnerid", "stub-partner", "prepayid", "wx" + nonce, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((o.get("OrderNum") + nonce).hashCode())));
    }

    static void rest(Api a) { }
}
