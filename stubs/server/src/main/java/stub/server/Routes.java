package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

import stub.server.StubServer.Err;
import stub.server.StubServer.H;
import stub.server.StubServer.Req;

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
        a.on("home/popupAdList", r -> { // the ads of the asked city (sent without "市")
            List<String> l = new ArrayList<>();
            for (JsonElement e : a.data.getAsJsonArray("popupAds")) if (e.getAsJsonObject().get("city").getAsString().replace("市", "").equals(r.s("city"))) l.add(e.toString());
            return a.ok(r, "popupAdList", l);
        });
        a.on("version/getVersionInfo", r -> a.ok(r, "version", m("Version", a.data.get("version").getAsString(), "DownloadUrl", "", "Content", "")));
        a.on("home/getSkin", r -> a.ok(r, "open_image", a.data.get("openImage").getAsString()));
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
            Map<String, Object> rate = null; // the latest ridden or past trip not yet rated: the home screen asks to rate it
            int mid = r.member == null ? 0 : r.mid();
            List<String> banners = new ArrayList<>();
            for (JsonElement e : a.data.getAsJsonArray("banners")) banners.add(e.toString());
            if (r.member != null) {
                for (Map<String, Object> t : a.myTickets(r, true)) if (Api.today().equals(t.get("TicketDate"))) today.add(Api.pub(t));
                Map<String, Object> co = Api.find(a.members, "CompanyID", r.member.get("CompanyID"));
                boolean corp = (Integer) r.member.get("CompanyID") != 0 && co != null;
                for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ((Integer) o.get("Status") == 0 && "ticket".equals(o.get("_kind"))) {
                    Map<String, Object> u = Api.pub(o); // unpaid ticket orders, with the payment fields of ticket/buyTicket's answer that the pay-now choice passes on
                    u.putAll(m("Balance", Api.money((Double) r.member.get("Balance")), "companyBalance", corp ? co.get("_companyBalance") : 0, "isCompanyPay", corp,
                            "isCompanyLine", a.time((Integer) o.get("BusLineTimeID"))[0].get("companyID").getAsInt() != 0, "UsableMoney", o.get("PayMoney"), "freeyRideTime", ""));
                    unpaid.add(u);
                }
                for (Map<String, Object> t : a.myTickets(r, false))
                    if ((Integer) t.get("Status") != 2 && !(Boolean) t.get("IsComment") && (Api.today().compareTo((String) t.get("TicketDate")) > 0 || (Boolean) t.get("IsHaveTicket"))) rate = t;
            }
            return a.ok(r, "list", rec, "todayTicketList", today, "NotPayOrders", unpaid, "isUnPayorder", rate == null ? 0 : 1,
                    "IsHavePayOrder", !unpaid.isEmpty(), "IsForceUpdate", false, "IsShowActivity", false, "ActivityURL", "",
                    "Version", a.data.get("version").getAsString(), "msg_noread_count", a.unread(mid), "advertisement", banners, "adSize", banners.size(),
                    "memberTicketDetailID", rate == null ? 0 : rate.get("ID"), "BusInfoID", rate == null ? 0 : rate.get("BusInfoID"));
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
        a.on("member/getLoginCode", r -> {
            a.sendSms(r, r.s("mobile").trim());
            return a.ok(r, "result", "验证码已发送");
        });
        a.on("member/login", r -> {
            String name = r.s("loginName").trim();
            Map<String, Object> mb = Api.find(a.members, "LoginName", name);
            if (mb != null && mb.get("_pwd") != null && !name.equals(mb.get("Mobile"))) {
                if (!mb.get("_pwd").equals(r.s("loginCode").trim())) throw new Err(1, "账号或密码错误");
            } else {
                a.checkSms(name, r.s("loginCode"));
                mb = Api.find(a.members, "Mobile", name);
                if (mb == null) { mb = a.newMember(name); a.message((Integer) mb.get("ID"), "欢迎", "欢迎使用定制公交，祝您出行愉快。", "CouponsActivity"); }
            }
            if (mb.get("_cancelled") != null) throw new Err(1, "该账号已注销");
            return a.loginReply(r, mb, true);
        });
        a.on("member/autoLogin", r -> {
            if (r.member != null) return a.loginReply(r, r.member, false);
            Map<String, Object> mb = Api.find(a.members, "Mobile", r.s("mobile"));
            if (mb != null && !r.s("checkCode").isEmpty() && r.s("checkCode").equals(mb.get("CheckCode")) && mb.get("_cancelled") == null) return a.loginReply(r, mb, true);
            Map<String, Object> o = a.err(r, 9, "未登录");
            o.putAll(m("isShowOpenScreenAD", 0, "citySwitch", "1", "businessareasscopeof", "5000", "isOnlineCustomerService", "0", "checkRefundTimer", 3, "msg_noread_count", 0,
                    "StreetShow", 0, "NaviShow", 1, "LocationRate", 10, "Sitemapmovementrefreshtime", 10000));
            return o;
        });
        a.on("member/aliBusLogin", r -> {
            String mobile = r.s("mobile").trim();
            if (r.s("aliUid").isEmpty() || !mobile.matches("1\\d{10}")) throw new Err(1, "请先绑定手机号");
            Map<String, Object> mb = Api.find(a.members, "AliUid", r.s("aliUid"));
            if (mb == null) {
                mb = Api.find(a.members, "Mobile", mobile);
                if (mb == null) mb = a.newMember(mobile);
                else if (!"".equals(mb.get("AliUid"))) throw new Err(1, "该手机号已绑定其他支付宝账号");
                mb.put("AliUid", r.s("aliUid"));
            }
            if (mb.get("_cancelled") != null) throw new Err(1, "该账号已注销");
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
        a.on("member/thirdPartyLogin", r -> {
            Map<String, Object> mb = r.s("uid").isEmpty() ? null : Api.find(a.members, "Uid", r.s("uid"));
            return mb == null ? a.ok(r, "mobile", "", "result", "请先绑定手机号") : a.loginReply(r, mb, true);
        });
        a.on("member/setUpdateLoginPassword", r -> {
            Map<String, Object> mb = r.need();
            String old = r.s("oldPassword").trim();
            if (mb.get("_pwd") == null || !mb.get("_pwd").equals(old)) throw new Err(1, "原密码错误");
            if (r.s("newPassword").trim().isEmpty()) throw new Err(1, "请输入新密码");
            mb.put("_pwd", r.s("newPassword").trim());
            return a.ok(r, "result", "密码修改成功");
        });
        a.on("member/exitLogin", r -> { if (r.token != null) a.sessions.remove(r.token); Map<String, Object> o = a.ok(r, "result", "已退出登录"); o.put("status", "0"); return o; });
        a.on("member/myCenter", r -> {
            Map<String, Object> mb = r.need();
            return a.ok(r, "member", a.memberOut(mb), "companyID", mb.get("CompanyID"), "msg_noread_count", a.unread(r.mid()), "isShowLine", 1,
                    "isShwoGameCenter", "0", "AdButtonInfo", new ArrayList<>(), "signHelp", m("SignHelpTitle", "签到说明", "SignHelpDesc", "每日签到得积分"),
                    "myInfoURL", a.data.get("myInfoURL").getAsString(), "UserName", mb.get("UserName"), "PassWord", "");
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
            String c = "FL" + mb.get("ID") + "-" + a.code(8);
            mb.put("_qr", c);
            mb.remove("_qrChecked");
            String tip = StubServer.GSON.toJson(m("title", m("info", "请向司机出示乘车码", "size", "16", "color", "#333333"), "info", m("info", "二维码5分钟内有效", "size", "12", "color", "#999999")));
            return a.ok(r, "code", c, "ticketTip", tip, "isGetCheck", 1, "freeyLineQRCheckoutTime", 5, "freeyLineQRButtonClosetime", 60);
        });
        a.on("member/getCurrentMemberFreeLineQRCodeCheck", r -> {
            Map<String, Object> mb = r.need();
            return a.ok(r, "checkStatus", mb.get("_qrChecked") == null ? 0 : 1, "checkResult", mb.get("_qrChecked") == null ? "未检票" : "已检票",
                    "memberID", mb.get("ID"), "buslineName", mb.get("_qrChecked") == null ? "" : mb.get("_qrChecked"), "ticketMoney", "0", "payMoney", "0", "CouponMoney", "0", "isCoupon", 0,
                    "freeyLineQRCheckoutTime", 5, "freeyLineQRButtonClosetime", 60);
        });
        // the feeder bus's code reader (no app screen): checks a member's current free-line code
        a.on("busreader/checkFreeLineQRCode", r -> {
            Map<String, Object> mb = Api.find(a.members, "_qr", r.s("code"));
            if (mb == null || mb.get("_qrChecked") != null) throw new Err(80, "车票不存在");
            mb.put("_qrChecked", r.s("busLineName").isEmpty() ? "摆渡车" : r.s("busLineName"));
            return a.ok(r, "result", "检票成功");
        });
        a.on("member/getMemberFreeLineQRCodeLicense", r -> {
            Map<String, Object> t = m("info", "", "size", "14", "color", "#333333");
            return a.ok(r, "freeLineQRLicense", StubServer.GSON.toJson(m("title", m("info", "摆渡车乘车码", "size", "18", "color", "#333333"), "pic", "",
                    "info", m("info", "出示乘车码，上车扫码免费乘坐摆渡车", "size", "14", "color", "#666666"),
                    "license", m("url", "http://web.transit-app.example/freeline-agreement.html", "info", m("info", "《摆渡车乘车服务协议》", "size", "14", "color", "#61AEDC"),
                            "pre", m("info", "我已阅读并同意", "size", "14", "color", "#333333"), "tail", t, "defcheck", "0"))));
        });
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
                        "latitudeAndLongitude", s.get("Longitude").getAsDouble() + "-" + s.get("Latitude").getAsDouble(), "upArea", "", "underArea", "", "edStations", "", "BusLineID", "",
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
            it.putAll(m("name", lt[0].get("Name").getAsString(), "IsApplyPreSell", r.member != null && a.mine(a.presell, r).stream().anyMatch(p -> p.get("BusLineTimeID").equals(lt[1].get("BusLineTimeID").getAsInt())), "IsAttention", att, "copywritingTitle", "", "copywritingFoot", "", "imgStrQR", ""));
            int photos = photos(lt[0]).size();
            return a.ok(r, "busLineTime", it, "stationList", st, "collectStatus", fav ? 1 : 0, "isShowPhoto", photos > 0 ? 1 : 0, "schphonum", photos, "NaviShow", 1, "jumpUrl", "");
        });
        a.on("bus/getBusLineTimeResidualNumber", r -> a.ok(r, "isShowResidualNumber", true, "residualNumber", a.residual(a.time(r.i("busLineTimeID"))[1], Api.today())));
        a.on("bus/getBusListByBusLineTimeID", r -> {
            JsonObject t = a.time(r.i("busLineTimeID"))[1];
            boolean att = r.member != null && a.follows.getOrDefault(r.mid(), Collections.emptySet()).contains(t.get("BusInfoID").getAsInt());
            return a.ok(r, "List", Collections.singletonList(m("ID", t.get("BusInfoID").getAsInt(), "CarNo", t.get("CarNo").getAsString(), "IsAttention", att ? 1 : 0, "checked", att)));
        });
        a.on("bus/getSchedulePhotos", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String u : photos(a.time(r.i("busLineTimeID"))[0])) l.add(m("ID", l.size() + 1, "urlpath", u, "BusLineTimeID", r.i("busLineTimeID"), "isShow", 1));
            return a.ok(r, "datalist", l);
        });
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
                        "ResidualNumber", left, "seatPrice", 0, "IsDiscount", "0", "isOpenBuySeat", 1, "isSeat", key.isEmpty() ? 0 : 1, "isRest", k == 1 ? 3 : 0));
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
            int count = Math.max(1, r.i("ticketCount") / dates.size());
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
            List<Map<String, Object>> dj = new ArrayList<>();
            for (String[] d : dates) dj.add(m("Date", d[0], "DepartDate", d[0], "SeatNum", d[1].isEmpty() || d[1].equals("0") ? "" : String.valueOf(a.seatNo(lt[1], d[1]))));
            o.putAll(m("ID", id, "_mid", mid, "_kind", "ticket", "_dates", dates, "_count", count, "_unit", unit, "MemberID", mid, "OrderNum", "D" + System.currentTimeMillis() % 100000000 + id,
                    "PayOrderNum", "D" + id, "TicketType", type, "TicketDateJson", StubServer.GSON.toJson(dj), "TicketTimes", dates.size() * count, "TotalMoney", total, "Money", total, "PayMoney", total,
                    "CouponMoney", 0.0, "Status", 0, "STATUS", 0, "PayOrderType", 1, "isInvAllByApp", 1, "PayType", "", "CreateTime", StubServer.now(), "PaySuccessTime", "", "CountDown", 900,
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
                boolean recharge = "recharge".equals(o.get("_kind")); // a recharge is an income of its amount plus its gift
                double amount = ((Number) o.get(recharge ? "_credit" : "PayMoney")).doubleValue();
                a.consume.add(0, m("_mid", mb.get("ID"), "ID", a.id(), "PayOrderType", recharge ? "充值" : String.valueOf(o.get("_kind")), "PaySuccessTime", StubServer.now(), "TotalMoney", String.format(recharge ? "+%.2f" : "-%.2f", amount)));
                if (recharge) { mb.put("Balance", Api.money((Double) mb.get("Balance") + amount)); o.put("Status", 1); }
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
        a.on("ticket/refundMoney", r -> {
            r.need();
            double back = 0;
            int n = 0;
            for (Map<String, Object> t : refundable(a, r)) {
                Map<String, Object> o = a.orders.get((Integer) t.get("PayOrderID"));
                back += Api.money(((Number) t.get("ticketMoney")).doubleValue() * ((Number) o.get("PayMoney")).doubleValue() / Math.max(0.01, (Double) o.get("TotalMoney")));
                n++;
            }
            return a.ok(r, "money", Api.money(back), "refundMoney", Api.money(back), "deductMoney", 0.0, "number", n, "list", Api.pubAll(a.unusedCoupons(r.mid())), "disableList", new ArrayList<>());
        });
        a.on("ticket/refundTicket,ticket/refundTicketASync", r -> {
            Map<String, Object> mb = r.need();
            double back = 0;
            for (Map<String, Object> t : refundable(a, r)) {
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
            if (back == 0) throw new Err(1, "没有可退的车票");
            // the tickets are cancelled now; the money goes back when the refund is carried out (Api.carryOutRefunds)
            int id = a.id();
            a.refunds.put(id, m("_mid", mb.get("ID"), "refundID", id, "money", Api.money(back), "returntime", "", "_due", System.currentTimeMillis() + 1000L * a.data.get("refundSeconds").getAsInt()));
            if (r.path.endsWith("refundTicket")) { a.refunds.get(id).put("_due", 0L); a.carryOutRefunds(); } // the synchronous refund is carried out at once
            return a.ok(r, "result", String.format("退票申请已提交，退款%.2f元将退回余额", back), "refundid", id);
        });
        a.on("ticket/refundTicketStatus", r -> { // refundStatus "1": carried out, "0": in progress
            Map<String, Object> f = a.refunds.get(r.i("refundid"));
            if (f == null || !f.get("_mid").equals(r.mid())) throw new Err(1, "退款记录不存在");
            boolean done = !"".equals(f.get("returntime"));
            return a.ok(r, "refundID", f.get("refundID"), "refundStatus", done ? "1" : "0", "isRefund", done ? 1 : 0, "returntime", f.get("returntime"), "result", done ? "退款已完成" : "退款处理中");
        });
        a.on("coupon/getAvailableCouponList,coupon/getAvailableCouponListnew", r -> {
            double total = r.i("payOrderID") > 0 ? (Double) a.order(r, r.i("payOrderID")).get("TotalMoney") : r.d("totalMoney");
            List<Map<String, Object>> ok = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> c : a.unusedCoupons(r.mid())) { Map<String, Object> x = Api.pub(c); x.put("IsShowCheck", false); (total >= (Double) c.get("MinUserMoney") ? ok : no).add(x); }
            return a.ok(r, "list", ok, "NoAvailableList", no);
        });
        a.on("mycenter/getPayOrderList,mycenter/getPayOrderListNew", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ("ticket".equals(o.get("_kind"))) l.add(0, Api.intLineType(a.orderOut(o)));
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10));
        });
        a.on("mycenter/getPayOrderDetailNew", r -> {
            Map<String, Object> o = a.order(r, r.i("payOrderID"));
            List<Map<String, Object>> days = new ArrayList<>();
            for (String[] d : a.dates(o)) {
                int st = 0, canRefund = 0;
                double back = 0;
                for (Map<String, Object> t : a.ticketsOf(o)) if (d[0].equals(t.get("TicketDate"))) { st = (Integer) t.get("Status"); back += ((Number) t.get("refundTicketMoney")).doubleValue(); if (st == 0 && Api.today().compareTo(d[0]) <= 0) canRefund = 1; }
                days.add(m("DepartDate", d[0], "ScheduleStatus", st == 2 ? 2 : 1, "RefundMoney", back, "isRefundTicket", canRefund == 1 ? 0 : 1));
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
                Map<String, Object> x = Api.pub(t);
                x.put("Status", !past ? 1 : (Boolean) t.get("IsComment") ? 6 : 5); // trip states: 1 to go, 5 to rate, 6 rated
                x.put("isShowRedPoint", (Integer) x.get("Status") == 5 ? 1 : 0); // a trip to rate is flagged for the unread badge
                (past ? done : wait).computeIfAbsent((String) t.get("TicketDate"), k -> new ArrayList<>()).add(x);
            }
            return a.ok(r, "map", wait, "finishMap", done);
        });
        a.on("mycenter/getTicketDetail", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            JsonObject[] lt = a.time((Integer) t.get("BusLineTimeID"));
            List<Map<String, Object>> st = new ArrayList<>();
            for (JsonObject s : a.stations(lt[0])) st.add(a.stationItem(lt[0], lt[1], s, (Integer) t.get("RideStationID")));
            Map<String, Object> it = Api.pub(t);
            for (String k : new ArrayList<>(it.keySet())) it.putIfAbsent(Character.toLowerCase(k.charAt(0)) + k.substring(1), it.get(k)); // the trip screen reads camelCase names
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
                        "message", "", "schphonum", photos(lt[0]).size(), "isShowPhoto", photos(lt[0]).isEmpty() ? 0 : 1, "imgStrQR", lt[0].has("groupQR") ? lt[0].get("groupQR").getAsString() : "", "Gid", 0));
                l.add(x);
            }
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10), "noticketmemo", "暂无待乘车票", "copywritingTitle", "扫码加入本线乘车群", "copywritingFoot", "保存图片后用微信扫一扫");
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
            if (r.i("memberTicketDetailID") > 0) { t = a.ticket(r, r.i("memberTicketDetailID")); if ((Integer) t.get("Status") != 0 || !Api.today().equals(t.get("TicketDate"))) t = null; }
            if (t == null) return a.ok(r, "isTicket", "0", "isPast", "0", "seatNum", "0", "tipsStr", "今日无车票", "haveTicketTime", "", "adList", new ArrayList<>());
            return a.ok(r, "isTicket", (Boolean) t.get("IsHaveTicket") ? "2" : "1", "isPast", "0", "seatNum", t.get("seatNum"), "tipsStr", t.get("BusLineName") + " " + t.get("DepartTime"),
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

    /** The line's schedule photos from the data file (none when it has no "photos"). */
    static List<String> photos(JsonObject line) {
        List<String> l = new ArrayList<>();
        if (line.has("photos")) for (JsonElement e : line.getAsJsonArray("photos")) l.add(e.getAsString());
        return l;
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

    static List<Map<String, Object>> refundable(Api a, Req r) {
        List<Map<String, Object>> ts = new ArrayList<>();
        if (r.i("memberTicketDetailID") > 0) ts.add(a.ticket(r, r.i("memberTicketDetailID")));
        else for (Map<String, Object> t : a.ticketsOf(a.order(r, r.i("payOrderID")))) if (r.s("dates").isEmpty() || r.s("dates").contains((String) t.get("TicketDate"))) ts.add(t);
        ts.removeIf(t -> (Integer) t.get("Status") != 0 || (Boolean) t.get("IsHaveTicket") || Api.today().compareTo((String) t.get("TicketDate")) > 0);
        return ts;
    }

    static String payInfo(Api a, Map<String, Object> o, String payType) {
        o.put("_payType", payType);
        String nonce = a.code(16);
        return StubServer.GSON.toJson(payType.equals("alipay") ? m("orderNum", o.get("OrderNum"), "body", "out_trade_no=" + o.get("OrderNum") + "&total_amount=" + o.get("PayMoney") + "&nonce=" + nonce)
                : m("orderNum", o.get("OrderNum"), "partnerid", "stub-partner", "prepayid", "wx" + nonce, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((o.get("OrderNum") + nonce).hashCode())));
    }

    static String u(Req r, String k) { try { return java.net.URLDecoder.decode(r.s(k), "UTF-8"); } catch (Exception e) { return r.s(k); } }

    static Map<String, Object> shopPayReply(Api a, Req r, Map<String, Object> o, String pt) {
        Map<String, Object> out = a.ok(r, "payOrderID", String.valueOf(o.get("ID")), "imgStrQR", "", "mImgStrQR", "", "copywritingTitle", "", "copywritingFoot", "",
                "h5ResultJump", m("resJump", "0", "jumpUrl", ""), "kanyidao_pay_h5url", "");
        try {
            if ((Integer) o.get("Status") != 0) throw new Err(177, "订单已支付");
            if (pt.equals("balance") || pt.equals("companypay")) { a.spend(r.need(), ((Number) o.get("PayMoney")).doubleValue(), String.valueOf(o.get("_kind")), pt); a.paid(o, pt); }
            else { String pi = payInfo(a, o, pt); out.put("payInfo", pi); out.put("charge", pi); }
            return out;
        } catch (Err e) { // a refusal too names the order: the pages read payOrderID first
            Map<String, Object> x = a.err(r, e.status, e.getMessage());
            x.put("payOrderID", out.get("payOrderID"));
            return x;
        }
    }

    /** A points-shop item bought with money only: its money plus its points at 100 a yuan (the shop shows and charges this). */
    static double cashPrice(Map<String, Object> g) { return Api.money(((Number) g.get("money")).doubleValue() + ((Number) g.get("point")).intValue() / 100.0); }

    static Map<String, Object> good(Api a, int id) {
        for (Map<String, Object> g : a.ofList(a.data.getAsJsonArray("goods"))) if (((Number) g.get("ID")).intValue() == id) return g;
        throw new Err(1, "商品不存在");
    }

    static Map<String, Object> goodOut(Map<String, Object> g) {
        Map<String, Object> x = new LinkedHashMap<>(g);
        x.remove("models");
        int id = ((Number) g.get("ID")).intValue();
        x.putAll(m("ID", id, "comTypeId", ((Number) g.get("comTypeId")).intValue(), "comNum", ((Number) g.get("comNum")).intValue(), "uniqueCode", "G" + id, "comStatus", 1, "plateType", 1,
                "exampleUrl", "", "exampleUrlList", new ArrayList<>(), "detailsUrl", "", "endDate", Api.day(90), "endDateStr", Api.day(90), "isUseCoupon", 0, "isShowConfig", 0, "isLogistics", 0,
                "comType", "", "fullReductionRule", "", "enrollment", 0, "groupNumber", 0, "virtualGroupNumber", 0, "comShort", 0));
        return x;
    }

    static Map<String, Object> follow(Api a, int mid, int bus) {
        JsonObject[] lt = a.timeByBus(bus);
        double[] p = position(a, lt);
        return m("ID", bus, "BusInfoID", bus, "CarNo", lt[1].get("CarNo").getAsString(), "IsAttention", a.follows.getOrDefault(mid, Collections.emptySet()).contains(bus) ? 1 : 0,
                "IsDel", 0, "IsVerify", 1, "isoff", 0, "memberID", mid, "UpdateTime", StubServer.now(), "Latitude", p[0], "Longitude", p[1], "Addres", lt[0].get("Name").getAsString(),
                "BusAttentionStatus", a.follows.getOrDefault(mid, Collections.emptySet()).contains(bus) ? 1 : 0, "Status", 0);
    }

    static Map<String, Object> custom(Map<String, Object> c, int mid) {
        Map<String, Object> x = Api.pub(c);
        @SuppressWarnings("unchecked") Set<Integer> who = (Set<Integer>) c.get("_who");
        x.put("countNum", who.size());
        x.put("success", who.contains(mid) ? 0 : 1);
        x.put("customizationID", c.get("ID"));
        return x;
    }

    /** Wallet, coupons, points, messages, follows, favourites, custom lines, invoices, feedback, Discover. */
    static void rest(Api a) {
        a.on("coupon/getCouponList,coupon/getUseCouponList,coupon/getOverCouponList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : a.mine(a.coupons, r)) {
                boolean used = (Integer) c.get("Status") == 1, over = !used && Api.today().compareTo((String) c.get("ETime")) > 0;
                if (r.path.endsWith("getUseCouponList") ? used : r.path.endsWith("getOverCouponList") ? over : !used && !over) l.add(Api.pub(c));
            }
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10), "NoAvailableList", new ArrayList<>());
        });
        a.on("rc/grantRedeemCode", r -> {
            int mid = r.mid();
            JsonObject rc = null;
            for (JsonElement e : a.data.getAsJsonArray("redeemCodes")) if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(r.s("redeemCode").trim())) rc = e.getAsJsonObject();
            if (rc == null) throw new Err(1, "兑换码无效");
            for (Map<String, Object> c : a.mine(a.coupons, r)) if (rc.get("code").getAsString().equals(c.get("_code"))) throw new Err(1, "该兑换码已使用");
            int id = a.id();
            double money = rc.get("Money").getAsDouble();
            a.coupons.add(m("_mid", mid, "_code", rc.get("code").getAsString(), "memberCouponID", id, "NAME", rc.get("NAME").getAsString(), "Desc", rc.get("Desc").getAsString(),
                    "Money", money, "MinUserMoney", rc.get("MinUserMoney").getAsDouble(), "Discount", 0.0, "MaxDiscountMoney", money, "DiscountDesc", "", "CouponTypeID", 1,
                    "UseType", rc.get("UseType").getAsString(), "Status", 0, "STime", Api.today(), "ETime", Api.day(rc.get("days").getAsInt()), "ExpireTime", Api.day(rc.get("days").getAsInt()),
                    "UserTime", "", "SpendTimes", 0, "UseTimes", 1, "useExplain", rc.get("Desc").getAsString(), "LimitForTicketType", "", "LimitForTicketTypeIDs", "", "Reason", ""));
            return a.ok(r, "result", "兑换成功");
        });
        a.on("payorder/selRechargeMoney", r -> { JsonObject o = a.data.getAsJsonObject("rechargeOptions"); return a.ok(r, "rechargeMoney", o.get("rechargeMoney").getAsString(), "giftMoney", o.get("giftMoney").getAsString()); });
        a.on("payorder/rechargeBalance,payorder/rechargeBalanceWechAli", r -> {
            double money = r.d("money");
            if (money <= 0) throw new Err(1, "请选择充值金额");
            String[] opts = a.data.getAsJsonObject("rechargeOptions").get("rechargeMoney").getAsString().split(","), gifts = a.data.getAsJsonObject("rechargeOptions").get("giftMoney").getAsString().split(",");
            double gift = 0;
            for (int k = 0; k < opts.length; k++) if (Double.parseDouble(opts[k]) == money) gift = Double.parseDouble(gifts[k]);
            int id = a.id();
            Map<String, Object> o = m("ID", id, "_mid", r.mid(), "_kind", "recharge", "_credit", money + gift, "OrderNum", "R" + id, "PayMoney", money, "TotalMoney", money, "Status", 0, "CreateTime", StubServer.now());
            a.orders.put(id, o);
            String pi = payInfo(a, o, r.s("payType").isEmpty() ? "wechatpay" : r.s("payType"));
            return a.ok(r, "payInfo", pi, "charge", pi, "payOrderID", String.valueOf(id));
        });
        a.on("payorder/getConsumeList", r -> a.ok(r, "list", Api.pageNo(Api.pubAll(a.mine(a.consume, r)), r.i("startPage"), 10)));
        a.on("mycenter/myCard", r -> {
            if (a.mine(a.cards, r).isEmpty()) for (JsonElement e : a.data.getAsJsonArray("busCards")) if (Api.find(a.cards, "CardNum", e.getAsString()) == null) {
                // the operator hands each member one card, bound to the account and not yet activated
                a.cards.add(m("_mid", r.mid(), "ID", a.id(), "CardNum", e.getAsString(), "CardExpiryTime", Api.day(365), "CreateTime", StubServer.now(), "MemberID", r.mid(), "IsActivate", true,
                        "isornotActivate", 0, "ActiveteCardTime", "", "CompanyID", r.need().get("CompanyID"), "isCompany", 0, "Status", 0));
                r.need().put("MemberBindCardNumber", 1);
                break;
            }
            return a.ok(r, "list", Api.pubAll(a.mine(a.cards, r)));
        });
        a.on("mycenter/activateMyCard", r -> {
            Map<String, Object> c = Api.find(a.mine(a.cards, r), "CardNum", r.s("cardNum").trim());
            if (c == null) throw new Err(1, "卡号不存在");
            if ((Integer) c.get("isornotActivate") == 1) throw new Err(1, "该卡已被激活");
            c.put("isornotActivate", 1);
            c.put("ActiveteCardTime", StubServer.now());
            return a.ok(r, "result", "激活成功", "list", Api.pubAll(a.mine(a.cards, r)));
        });
        a.on("invitation/newInvitation,share/memberInvitation", r -> { r.need(); return a.ok(r, "Status", 0, "Number", 0, "Money", 0, "Amoney", "0", "Bmoney", "0", "memberInvitationList", new ArrayList<>()); });
        // points
        a.on("Integral/accreditOpenIntegral", r -> { r.need().put("isopenintegral", 1); return a.ok(r, "str", "积分已开通"); });
        H index = r -> {
            Map<String, Object> mb = r.need();
            if ((Integer) mb.get("isopenintegral") != 1) throw new Err(1, "请先开通积分");
            List<Map<String, Object>> week = new ArrayList<>();
            for (int k = -3; k <= 3; k++) week.add(m("day", Api.day(k).substring(5), "ifsignin", a.signins.contains(r.mid() + "|" + Api.day(k)), "Integral", 10));
            Map<String, List<Map<String, Object>>> cats = new LinkedHashMap<>();
            for (Map<String, Object> g : a.ofList(a.data.getAsJsonArray("integralGoods"))) {
                Map<String, Object> x = new LinkedHashMap<>(g);
                x.putAll(m("id", ((Number) g.get("id")).intValue(), "point", ((Number) g.get("point")).intValue(), "store", ((Number) g.get("store")).intValue(), "imageUrl", "", "pathUrl", "",
                        "storePathUrl", "", "appPath", "", "status", 1, "tag", "", "shopName", "积分商城", "num", 1, "cost", g.get("money"), "notpointmoney", cashPrice(g), "pointmoney", g.get("money"), "pastmoney", g.get("money")));
                cats.computeIfAbsent((String) g.get("category"), k -> new ArrayList<>()).add(x);
            }
            List<Map<String, Object>> cl = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : cats.entrySet()) cl.add(m("name", e.getKey(), "list", e.getValue()));
            boolean today = a.signins.contains(r.mid() + "|" + Api.today());
            return a.ok(r, "Integral", mb.get("Integral"), "dayifsignin", today, "signinStr", today ? "今日已签到" : "签到领积分", "list", week, "commoditylist", cl, "adList", new ArrayList<>());
        };
        a.on("Integral/index", index);
        a.on("Integral/signin", r -> {
            if (!a.signins.add(r.mid() + "|" + Api.today())) throw new Err(1, "今日已签到");
            a.addPoints(r.mid(), 10, "签到");
            return index.handle(r);
        });
        a.on("Integral/selectIntegralList", r -> a.ok(r, "list", Api.pageNo(Api.pubAll(a.mine(a.points, r)), r.i("pageNum"), r.i("pageSize")), "Integral", r.need().get("Integral"),
                "pageNum", r.i("pageNum"), "failurePoint", 0, "AbortDate", Api.day(365)));
        a.on("Integral/createCommodityOrder", r -> {
            Map<String, Object> mb = r.need();
            Map<String, Object> g = null;
            for (Map<String, Object> x : a.ofList(a.data.getAsJsonArray("integralGoods"))) if (((Number) x.get("id")).intValue() == r.i("commodityid")) g = x;
            if (g == null) throw new Err(1, "商品不存在");
            int pts = r.s("type").equals("2") ? 0 : ((Number) g.get("point")).intValue();
            double money = pts == 0 ? cashPrice(g) : ((Number) g.get("money")).doubleValue();
            if ((Integer) mb.get("Integral") < pts) throw new Err(1, "积分不足");
            int id = a.id();
            a.addPoints(r.mid(), -pts, "兑换" + g.get("name"));
            Map<String, Object> o = m("ID", id, "payorderId", id, "_mid", r.mid(), "_kind", "integral", "_points", pts, "OrderNum", "J" + id, "name", g.get("name"), "commodityCode", "J" + g.get("id"),
                    "imageUrl", "", "type", pts > 0 ? 1 : 2, "Integral", pts, "TotalMoney", money, "PayMoney", money, "PayType", "", "PaySuccessTime", "", "Status", money == 0 ? 1 : 0,
                    "storePathUrl", "", "appPath", "", "validDate", Api.day(30), "CreateTime", StubServer.now());
            a.orders.put(id, o);
            return a.ok(r, "payOrderID", id, "orderMoney", money, "Balance", Api.money((Double) mb.get("Balance")));
        });
        a.on("Integral/commoditypay", r -> { Map<String, Object> o = a.order(r, r.i("payOrderIDFX")); Map<String, Object> x = shopPayReply(a, r, o, r.s("payType")); x.put("payOrderID", o.get("ID")); return x; });
        a.on("Integral/memberOrderList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ("integral".equals(o.get("_kind")) && (Integer) o.get("Status") == 1) l.add(0, Api.pub(o));
            return a.ok(r, "payorders", Api.pageNo(l, r.i("pageNum"), r.i("pageSize")));
        });
        a.on("Integral/orderDetails", r -> a.ok(r, "payorder", Collections.singletonList(Api.pub(a.order(r, r.i("payorderId"))))));
        // messages
        a.on("mymessage/getMessageList", r -> a.ok(r, "list", Api.pubAll(a.mine(a.messages, r))));
        a.on("mymessage/setRead", r -> { for (Map<String, Object> x : a.mine(a.messages, r)) x.put("isClick", true); return a.ok(r); });
        // follows
        a.on("myattention/myAttention", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int b : a.follows.getOrDefault(r.mid(), Collections.emptySet())) l.add(follow(a, r.mid(), b));
            return a.ok(r, "list", l, "adList", new ArrayList<>());
        });
        a.on("myattention/carList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int mid = r.mid();
            for (JsonObject line : a.lines()) for (JsonElement t : line.getAsJsonArray("times"))
                if (t.getAsJsonObject().get("CarNo").getAsString().toUpperCase().contains(r.s("carNo").trim().toUpperCase())) l.add(follow(a, mid, t.getAsJsonObject().get("BusInfoID").getAsInt()));
            return a.ok(r, "list", l, "adList", new ArrayList<>());
        });
        a.on("mycenter/followOrcancelBus", r -> {
            a.timeByBus(r.i("BusInfoID"));
            Set<Integer> f = a.follows.computeIfAbsent(r.mid(), k -> new LinkedHashSet<>());
            boolean on = f.add(r.i("BusInfoID"));
            if (!on) f.remove(r.i("BusInfoID"));
            return a.ok(r, "result", on ? "关注成功" : "已取消关注");
        });
        a.on("mycenter/followBusNoPwd", r -> {
            Set<Integer> f = a.follows.computeIfAbsent(r.mid(), k -> new LinkedHashSet<>());
            for (Map<?, ?> x : StubServer.GSON.fromJson(r.s("BusInfoJson").isEmpty() ? "[]" : r.s("BusInfoJson"), Map[].class)) {
                int bus = (int) Double.parseDouble(String.valueOf(x.get("BusInfoID")));
                a.timeByBus(bus);
                if ("1".equals(String.valueOf(x.get("Type")))) f.add(bus); else f.remove(bus);
            }
            return a.ok(r);
        });
        a.on("myattention/cardPosition", r -> a.ok(r, "busPosition", follow(a, r.mid(), r.i("BusInfoID"))));
        a.on("myattention/getADInfo", r -> a.ok(r, "ishow", 0, "infolist", new ArrayList<>()));
        // favourites and company lines
        a.on("memberfavorite/addMemberFavorite", r -> { a.favorites.computeIfAbsent(r.mid(), k -> new LinkedHashSet<>()).add(r.i("busLineID")); return a.ok(r, "result", "收藏成功"); });
        a.on("memberfavorite/deleteMemberFavorite", r -> {
            Set<Integer> f = a.favorites.computeIfAbsent(r.mid(), k -> new LinkedHashSet<>());
            for (String x : (r.s("busLineIDs") + "," + r.s("busLineID")).split(",")) if (!x.trim().isEmpty()) f.remove(Integer.parseInt(x.trim()));
            return a.ok(r, "result", "已取消收藏");
        });
        a.on("memberfavorite/getMemberFavoriteList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int id : a.favorites.getOrDefault(r.mid(), Collections.emptySet()))
                for (JsonObject line : a.lines()) for (JsonElement t : line.getAsJsonArray("times"))
                    if (line.get("ID").getAsInt() == id || t.getAsJsonObject().get("BusLineTimeID").getAsInt() == id) l.add(Api.intLineType(a.lineItem(line, t.getAsJsonObject(), null, null)));
            return a.ok(r, "list", r.s("IsAll").equals("1") ? l : Api.pageNo(l, r.i("startPage"), 10), "companyName", "", "is_company_canclick_buy_ticket", 1);
        });
        a.on("mycenter/getCompanyBusLineList", r -> {
            Map<String, Object> mb = r.need();
            if ((Integer) mb.get("CompanyID") == 0) throw new Err(1, "您不是企业用户");
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject line : a.lines()) if (line.get("companyID").getAsInt() == (Integer) mb.get("CompanyID")) l.add(Api.intLineType(a.lineItem(line, line.getAsJsonArray("times").get(0).getAsJsonObject(), null, null)));
            Map<String, Object> co = Api.find(a.members, "CompanyID", mb.get("CompanyID"));
            return a.ok(r, "list", l, "companyName", co == null ? "" : co.get("_companyName"), "is_company_canclick_buy_ticket", 1);
        });
        a.on("mycenter/busLineTime", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            JsonObject line = a.line(r.i("busLineID"));
            for (JsonElement t : line.getAsJsonArray("times")) l.add(Api.intLineType(a.lineItem(line, t.getAsJsonObject(), null, null)));
            return a.ok(r, "list", l, "companyName", "", "is_company_canclick_buy_ticket", 1);
        });
        // custom lines, pre-sale, extra buses
        H make = r -> {
            int mid = r.mid();
            String s = u(r, r.p.containsKey("StartStations") ? "StartStations" : "startStations"), e = u(r, r.p.containsKey("EndStations") ? "EndStations" : "endStations");
            if (s.trim().isEmpty() || e.trim().isEmpty()) throw new Err(1, "请填写起点和终点");
            int id = a.id();
            Set<Integer> who = new HashSet<>(Collections.singleton(mid));
            a.customs.add(m("ID", id, "_who", who, "MemberID", mid, "ORGID", id, "upID", 0, "upid", 0, "StartStations", s, "EndStations", e,
                    "StartTime", r.s(r.p.containsKey("StartTime") ? "StartTime" : "startTime"), "EndTime", r.s(r.p.containsKey("EndTime") ? "EndTime" : "endTime")));
            List<Map<String, Object>> same = new ArrayList<>();
            for (Map<String, Object> c : a.customs) if ((Integer) c.get("ID") != id && (s.contains((String) c.get("StartStations")) || ((String) c.get("StartStations")).contains(s))) same.add(custom(c, mid));
            return a.ok(r, "ORGID", id, "list", same, "result", "提交成功");
        };
        a.on("investigation/makeLine,bus/setbusCustomize", make);
        a.on("investigation/apply", r -> {
            Map<String, Object> c = Api.find(a.customs, "ID", r.i("ID"));
            if (c == null) c = Api.find(a.customs, "ORGID", r.i("ORGID"));
            if (c == null) throw new Err(1, "定制线路不存在");
            @SuppressWarnings("unchecked") Set<Integer> who = (Set<Integer>) c.get("_who");
            if (!who.add(r.mid())) throw new Err(1, "您已报名");
            return a.ok(r, "result", "报名成功");
        });
        a.on("investigation/myCustomizaTion", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : a.customs) if (((Set<?>) c.get("_who")).contains(r.mid())) l.add(custom(c, r.mid()));
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10));
        });
        a.on("investigation/hotMakeline", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int mid = r.member == null ? 0 : r.mid();
            for (Map<String, Object> c : a.customs)
                if (((String) c.get("StartStations")).contains(r.s("StartStations")) && ((String) c.get("EndStations")).contains(r.s("EndStations"))) l.add(custom(c, mid));
            l.sort((x, y) -> (Integer) y.get("countNum") - (Integer) x.get("countNum"));
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10));
        });
        a.on("ticketpresell/registration", r -> {
            int tid = r.i("busLineTimeID");
            a.time(tid);
            for (Map<String, Object> p : a.mine(a.presell, r)) if (p.get("BusLineTimeID").equals(tid)) throw new Err(1, "您已登记");
            a.presell.add(m("_mid", r.mid(), "BusLineTimeID", tid, "RideStationID", r.i("rideStationID"), "DebusStationID", r.i("debusStationID")));
            return a.ok(r, "PreSellNum", presellNum(a, tid), "result", "登记成功");
        });
        a.on("ticketpresell/cancelRegistration", r -> {
            int tid = r.i("busLineTimeID");
            a.presell.removeIf(p -> p.get("_mid").equals(r.mid()) && p.get("BusLineTimeID").equals(tid));
            return a.ok(r, "PreSellNum", presellNum(a, tid), "result", "已取消登记");
        });
        a.on("mycenter/getMyPreSellList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : a.mine(a.presell, r)) {
                JsonObject[] lt = a.time((Integer) p.get("BusLineTimeID"));
                Map<String, Object> it = a.lineItem(lt[0], lt[1], a.station(lt[0], (Integer) p.get("RideStationID")), a.station(lt[0], (Integer) p.get("DebusStationID")));
                it.put("PreSellNum", presellNum(a, (Integer) p.get("BusLineTimeID")));
                l.add(it);
            }
            return a.ok(r, "list", Api.pageNo(l, r.i("startPage"), 10));
        });
        a.on("alibusline/getPlusVehicleCount", r -> {
            JsonObject line = a.line(r.i("busLineID"));
            List<JsonObject> st = a.stations(line);
            List<Map<String, Object>> l = new ArrayList<>();
            for (int k = 0; k < st.size(); k++) l.add(m("ID", st.get(k).get("StationID").getAsInt(), "Name", st.get(k).get("StationName").getAsString(), "IsStation", true,
                    "Type", k >= st.size() / 2, "Longitude", st.get(k).get("Longitude").getAsDouble(), "Latitude", st.get(k).get("Latitude").getAsDouble()));
            int n = 0;
            for (Map<String, Object> p : a.plusReq) if (p.get("busLineID").equals(r.s("busLineID")) && p.get("type").equals(r.s("type"))) n++;
            return a.ok(r, "count", n, "stationList", l);
        });
        a.on("alibusline/setPlusVehicle", r -> { Map<String, Object> p = new HashMap<>(r.p); p.put("_mid", r.mid()); a.plusReq.add(p); return a.ok(r, "result", "提交成功"); });
        // ratings
        a.on("mycenter/toCommitCommentsNo", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            return a.ok(r, "titleNum", 5, "titleList", Arrays.asList("非常差", "差", "一般", "好", "非常好"), "commentList",
                    Arrays.asList(m("ID", 1, "ComMentName", "准时发车", "isSelector", false), m("ID", 2, "ComMentName", "车内整洁", "isSelector", false), m("ID", 3, "ComMentName", "司机礼貌", "isSelector", false)),
                    "CarNo", t.get("CarNo"), "TicketDate", t.get("TicketDate"), "Name", t.get("BusLineName"), "busDriverName", t.get("driverName"));
        });
        a.on("mycenter/submitComMent", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            if ((Boolean) t.get("IsComment")) throw new Err(1, "已评价");
            t.put("IsComment", true);
            t.put("_level", Math.max(1, r.i("level")));
            t.put("_content", r.s("content"));
            a.addPoints(r.mid(), 5, "评价积分");
            return a.ok(r, "point", 5, "result", "评价成功");
        });
        a.on("mycenter/toCommitCommentsNew", r -> {
            Map<String, Object> t = a.ticket(r, r.i("memberTicketDetailID"));
            return a.ok(r, "memberTicketDetail", m("ID", t.get("ID"), "MemberID", t.get("MemberID"), "buslineID", t.get("BusLineID"), "buslineTimeID", t.get("BusLineTimeID"),
                    "StartStation", t.get("StartStation"), "StartStationID", t.get("StartStationID"), "EndStation", t.get("EndStation"), "EndStationID", t.get("EndStationID"),
                    "RideStation", t.get("RideStation"), "RideStationID", t.get("RideStationID"), "DebusStation", t.get("DebusStation"), "DebusStationID", t.get("DebusStationID"),
                    "Level", t.get("_level") == null ? 0 : t.get("_level"), "Contents", t.get("_content") == null ? "" : t.get("_content"), "DepartTime", t.get("DepartTime"),
                    "ArrivalTime", t.get("ArrivalTime"), "RideStationTime", t.get("RideStationTime"), "Name", t.get("BusLineName")),
                    "busDriverName", t.get("driverName"), "startTime", t.get("RideStationTime"), "endTime", t.get("DebusStationTime"),
                    "titleList", Arrays.asList("非常差", "差", "一般", "好", "非常好"), "starList", new ArrayList<>());
        });
        // line groups
        a.on("aurora/userClusterList", r -> {
            Map<Integer, Map<String, Object>> g = new LinkedHashMap<>();
            for (Map<String, Object> t : a.myTickets(r, true))
                g.putIfAbsent((Integer) t.get("BusLineTimeID"), m("BusLineTimeID", t.get("BusLineTimeID"), "BusLineID", t.get("BusLineID"), "BusLineName", t.get("BusLineName"),
                        "desc", t.get("DepartTime") + " " + t.get("RideStation") + "-" + t.get("DebusStation"), "avatar", "", "Record", new ArrayList<>(), "powerObject", new ArrayList<>()));
            return a.ok(r, "list", new ArrayList<>(g.values()));
        });
        a.on("aurora/Announcement,aurora/ClusterUserSilent", r -> { r.need(); return a.ok(r); });
        a.on("sharecontent/getInfo,share/shareBusLine", r -> a.ok(r, "shareContent", m("Logo", "", "Title", "定制公交", "Name", "定制公交", "Content", "上班通勤，一人一座。", "url", "http://web.transit-app.example/share")));
        // invoices
        a.on("memberinvoice/getMemberTicketList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.myTickets(r, false)) if ((Integer) t.get("Status") == 0 && (Integer) t.get("invoiceID") == 0) {
                Map<String, Object> x = Api.pub(t);
                x.putAll(m("price", t.get("ticketMoney"), "preferential", 0, "IsShowCheck", false, "PayType", String.valueOf(a.orders.get((Integer) t.get("PayOrderID")).get("PayType"))));
                l.add(x);
            }
            return a.ok(r, "ticketlist", Api.page(l, r.i("start"), r.i("length")), "total", l.size(), "start", r.i("start"), "length", r.i("length"), "totalPage", 1);
        });
        a.on("memberinvoice/addOrEditInvoice", r -> {
            Map<String, Object> mb = r.need();
            List<Map<String, Object>> ts = new ArrayList<>();
            for (String x : r.s("memTickDetIDs").split(",")) if (!x.trim().isEmpty()) ts.add(a.ticket(r, Integer.parseInt(x.trim())));
            if (ts.isEmpty()) throw new Err(1, "请选择行程");
            if (u(r, "headName").trim().isEmpty()) throw new Err(1, "请填写发票抬头");
            int id = a.id();
            double sum = 0;
            for (Map<String, Object> t : ts) { if ((Integer) t.get("invoiceID") != 0) throw new Err(1, "行程已开票"); sum += ((Number) t.get("ticketMoney")).doubleValue(); }
            for (Map<String, Object> t : ts) t.put("invoiceID", id);
            a.invoices.add(0, m("_mid", r.mid(), "ID", id, "invoiceID", id, "memberID", r.mid(), "headType", r.i("headType"), "headName", u(r, "headName"), "ein", r.s("ein"), "content", u(r, "content"),
                    "invoiceRemark", u(r, "invoiceRemark"), "companyAddress", u(r, "companyAddress"), "bankName", u(r, "bankName"), "companyPhone", r.s("companyPhone"), "bankAccount", r.s("bankAccount"),
                    "memberEmail", r.s("memberEmail"), "money", Api.money(sum), "ticketCount", ts.size(), "invoiceType", r.i("invoiceType"), "status", 0, "createtime", StubServer.now(),
                    "invoiceTime", "", "Mobile", mb.get("Mobile"), "Name", mb.get("Name"), "invoiceName", "电子发票", "invoiceURL", "", "invoiceCode", ""));
            return a.ok(r, "memberEmail", r.s("memberEmail"), "result", "提交成功");
        });
        a.on("memberinvoice/getInvoiceHeadList", r -> {
            List<Map<String, Object>> l = Api.pubAll(a.mine(a.invoiceHeads, r));
            return a.ok(r, "dataList", Api.page(l, r.i("start"), r.i("length")), "total", l.size(), "nStart", r.i("start"), "nLength", r.i("length"));
        });
        a.on("memberinvoice/addOrEditInvHead", r -> {
            if (u(r, "headName").trim().isEmpty()) throw new Err(1, "请填写抬头名称");
            Map<String, Object> h = r.i("dataid") > 0 ? Api.find(a.mine(a.invoiceHeads, r), "ID", r.i("dataid")) : null;
            if (h == null) { h = m("_mid", r.mid(), "ID", a.id(), "createID", r.mid(), "createtime", StubServer.now(), "isdefault", a.mine(a.invoiceHeads, r).isEmpty() ? 1 : 0, "isSelected", false); a.invoiceHeads.add(h); }
            h.putAll(m("headType", r.i("headType"), "headName", u(r, "headName"), "invoiceRemark", u(r, "invoiceRemark"), "companyAddress", u(r, "companyAddress"), "bankName", u(r, "bankName"),
                    "ein", r.s("ein"), "companyPhone", r.s("companyPhone"), "bankAccount", r.s("bankAccount"), "memberEmail", r.s("memberEmail")));
            return a.ok(r, "result", "保存成功");
        });
        a.on("memberinvoice/delInvoiceHead", r -> { a.invoiceHeads.remove(Api.find(a.mine(a.invoiceHeads, r), "ID", r.i("dataid"))); return a.ok(r); });
        a.on("memberinvoice/updInvoiceHeadDeafult", r -> {
            if (Api.find(a.mine(a.invoiceHeads, r), "ID", r.i("dataid")) == null) throw new Err(1, "抬头不存在");
            for (Map<String, Object> h : a.mine(a.invoiceHeads, r)) h.put("isdefault", h.get("ID").equals(r.i("dataid")) ? 1 : 0);
            return a.ok(r);
        });
        a.on("memberinvoice/getInvoiceList", r -> {
            List<Map<String, Object>> l = Api.pubAll(a.mine(a.invoices, r));
            return a.ok(r, "invoices", Api.page(l, r.i("start"), r.i("length")), "total", l.size(), "start", r.i("start"), "length", r.i("length"), "memberPhone", r.need().get("Mobile"), "memberName", r.need().get("Name"));
        });
        a.on("memberinvoice/getTicketByInvoice", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.myTickets(r, false)) if (t.get("invoiceID").equals(r.i("dataid"))) l.add(Api.pub(t));
            return a.ok(r, "datalist", Api.page(l, r.i("start"), r.i("length")), "total", l.size(), "start", r.i("start"));
        });
        // feedback
        a.on("feedback/uploadImage", r -> {
            r.need();
            List<Map<String, Object>> urls = new ArrayList<>();
            for (byte[] f : r.files.values()) urls.add(m("image", a.saveFile(f, ".jpg")));
            if (urls.isEmpty()) throw new Err(1, "请选择图片");
            return a.ok(r, "imageArr", StubServer.GSON.toJson(urls));
        });
        a.on("feedback/addFeedBack", r -> {
            Map<String, Object> mb = r.member == null ? m("ID", 0, "Mobile", "", "Name", "") : r.member; // the suggestion box takes feedback without login
            if (r.s("content").trim().isEmpty()) throw new Err(1, "请填写问题描述");
            a.feedback.add(0, m("_mid", mb.get("ID"), "ID", a.id(), "MemberID", mb.get("ID"), "Mobile", r.s("mobile").isEmpty() ? mb.get("Mobile") : r.s("mobile"), "Content", r.s("content"), "Type", r.i("Type"),
                    "Status", 0, "CreateTime", StubServer.now(), "payorderid", r.i("payorderid"), "payorderNum", r.s("payorderNum"), "imagejson", r.s("imagejson").isEmpty() ? "[]" : r.s("imagejson"), "buslinename", r.s("buslinename"),
                    "buslinestation", r.s("buslinestation"), "buslinetimeinfo", r.s("buslinetimeinfo"), "companyid", r.i("companyid"), "RePly", "", "RePlyTime", "", "adminName", "", "memberName", mb.get("Name"), "questionmemo", ""));
            return a.ok(r, "result", "提交成功，我们会尽快处理");
        });
        a.on("feedback/memberOrderList", r -> a.ok(r, "memberTicketList", Api.pageNo(Api.pubAll(a.myTickets(r, false)), r.i("startPage"), r.i("pageSize"))));
        a.on("feedback/myFeedBackList", r -> {
            List<Map<String, Object>> w = new ArrayList<>(), c = new ArrayList<>();
            for (Map<String, Object> f : a.mine(a.feedback, r)) ((Integer) f.get("Status") == 0 ? w : c).add(Api.pub(f));
            return a.ok(r, "waitList", Api.pageNo(w, r.i("startPage"), r.i("pageSize")), "completeList", Api.pageNo(c, r.i("startPage"), r.i("pageSize")));
        });
        // Discover
        a.on("home/findNativeList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.ofList(a.data.getAsJsonArray("nativeTabs")))
                l.add(m("id", ((Number) t.get("id")).intValue(), "type", ((Number) t.get("type")).intValue(), "title", t.get("title"), "url", t.get("url"), "city", "", "company", "", "ostype", "android", "companyid", 0, "createtime", ""));
            return a.ok(r, "list", l);
        });
        a.on("home/findnativeCommodity", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : a.ofList(a.data.getAsJsonArray("commodityTypes")))
                l.add(m("ID", ((Number) t.get("ID")).intValue(), "typeName", t.get("typeName"), "typeIcon", "", "typeSort", l.size(), "typeStatus", 1, "advertisementIds", "", "createtime", "", "updatetime", ""));
            return a.ok(r, "find_banner", 1, "advertisement", new ArrayList<>(), "commtype", l);
        });
        a.on("home/getCommodity", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : a.ofList(a.data.getAsJsonArray("goods"))) if (r.i("comTypeId") == 0 || ((Number) g.get("comTypeId")).intValue() == r.i("comTypeId")) l.add(goodOut(g));
            return a.ok(r, "datalist", Api.page(l, r.i("start"), r.i("length")), "total", l.size());
        });
        a.on("home/getCommodityDetails", r -> {
            Map<String, Object> g = good(a, r.i("commodityid"));
            List<Map<String, Object>> prices = new ArrayList<>();
            @SuppressWarnings("unchecked") List<Map<String, Object>> models = (List<Map<String, Object>>) g.get("models");
            for (Map<String, Object> x : models) prices.add(m("ID", ((Number) x.get("ID")).intValue(), "commodityId", ((Number) g.get("ID")).intValue(), "modelName", x.get("modelName"), "comMoney", x.get("comMoney"),
                    "realcomMoney", x.get("realcomMoney"), "modelNum", 99, "modelsort", prices.size(), "modelCode", "M" + ((Number) x.get("ID")).intValue(), "exampleUrl", "", "modelRemark", "", "isUseCoupon", 0, "fullReductionRule", ""));
            return a.ok(r, "commodity", goodOut(g), "compricelist", prices, "isCreateOrder", 0);
        });
        a.on("home/memberconinfolist,home/dealmemberconinfo,home/deletememberconinfo", r -> {
            if (r.path.endsWith("dealmemberconinfo")) {
                if (r.s("contactName").trim().isEmpty()) throw new Err(1, "请填写姓名");
                Map<String, Object> c = r.i("coninfoid") > 0 ? Api.find(a.mine(a.contacts, r), "ID", r.i("coninfoid")) : null;
                if (c == null) { c = m("_mid", r.mid(), "ID", a.id(), "memberId", r.mid(), "IsShowCheck", false); a.contacts.add(c); }
                c.putAll(m("contactName", r.s("contactName"), "telephone", r.s("telephone"), "IDCard", r.s("cardID"), "ticketCode", r.s("ticketCode")));
            } else if (r.path.endsWith("deletememberconinfo")) a.contacts.remove(Api.find(a.mine(a.contacts, r), "ID", r.i("coninfoid")));
            List<Map<String, Object>> l = Api.pubAll(a.mine(a.contacts, r));
            return a.ok(r, "datalist", l, "total", l.size());
        });
        a.on("home/createCommodityOrder", r -> {
            Map<String, Object> mb = r.need();
            Map<String, Object> g = good(a, r.i("commodityid"));
            List<Map<String, Object>> who = new ArrayList<>();
            for (String x : r.s("coninfoids").split(",")) if (!x.trim().isEmpty()) { Map<String, Object> c = Api.find(a.mine(a.contacts, r), "ID", x.trim()); if (c == null) throw new Err(1, "出行人不存在"); who.add(c); }
            if (who.isEmpty()) throw new Err(1, "请选择出行人");
            double unit = ((Number) g.get("realcomMoney")).doubleValue(), total = Api.money(unit * who.size());
            int id = a.id();
            List<Map<String, Object>> persons = new ArrayList<>();
            for (Map<String, Object> c : who) persons.add(m("ID", c.get("ID"), "contactName", c.get("contactName"), "telephone", r.s("contelephone"), "IDCard", c.get("IDCard"), "ticketCode", a.code(8), "commodityorderId", id));
            Map<String, Object> child = m("ID", id, "payorderId", id, "commodityId", g.get("ID"), "comName", g.get("comName"), "comNum", who.size(), "unitPrice", unit, "orderMoeny", total, "payMoney", total,
                    "couponMoney", 0, "orderstatus", 0, "uniqueCode", goodOut(g).get("uniqueCode"), "modelName", "", "exampleUrl", "", "createtime", StubServer.now(), "contentPersion", persons);
            a.orders.put(id, m("ID", id, "_mid", r.mid(), "_kind", "shop", "OrderNum", "S" + id, "uniqueCode", goodOut(g).get("uniqueCode"), "TotalMoney", total, "PayMoney", total, "CouponMoney", 0,
                    "Status", 0, "PayType", "", "CreateTime", StubServer.now(), "PaySuccessTime", "", "childOrder", Collections.singletonList(child)));
            return a.ok(r, "payOrderID", id, "orderMoney", total, "countdown", 900, "conPersionCount", who.size(), "commodity", goodOut(g),
                    "member", m("ID", mb.get("ID"), "Mobile", mb.get("Mobile"), "Name", mb.get("Name"), "Balance", mb.get("Balance"), "Gender", mb.get("Gender")));
        });
        a.on("payorder/buyTravelTicket,coupon/buyTravelTicket", r -> {
            if (r.member == null) { Map<String, Object> e = a.err(r, 9, "请先登录"); e.put("payOrderID", ""); return e; } // the pages read payOrderID before the status
            Map<String, Object> o;
            if (r.i("payOrderIDFX") > 0) o = a.order(r, r.i("payOrderIDFX"));
            else {
                Map<String, Object> g = good(a, r.i("commodityid"));
                int id = a.id(), n = Math.max(1, r.i("comNum"));
                double total = Api.money(((Number) g.get("realcomMoney")).doubleValue() * n);
                o = m("ID", id, "_mid", r.mid(), "_kind", "shop", "OrderNum", "S" + id, "uniqueCode", goodOut(g).get("uniqueCode"), "TotalMoney", total, "PayMoney", total, "CouponMoney", 0, "Status", 0,
                        "PayType", "", "CreateTime", StubServer.now(), "PaySuccessTime", "", "childOrder", Collections.singletonList(m("ID", id, "comName", g.get("comName"), "comNum", n, "payMoney", total, "orderMoeny", total)));
                a.orders.put(id, o);
            }
            return shopPayReply(a, r, o, r.s("payType"));
        });
        a.on("home/findmoduleOrders", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : a.mine(new ArrayList<>(a.orders.values()), r)) if ("shop".equals(o.get("_kind"))) l.add(0, Api.pub(o));
            return a.ok(r, "datalist", Api.page(l, r.i("start"), r.i("length")), "total", l.size());
        });
        a.on("home/findmoduleOrderByID", r -> a.ok(r, "dataDetail", Api.pub(a.order(r, r.i("payorderid"))), "total", 1));
        a.on("coupon/selectorderdetail", r -> {
            Map<String, Object> o = a.order(r, r.i("payOrderID"));
            Map<String, Object> mb = r.need();
            return a.ok(r, "payorder", Api.pub(o), "member", m("ID", mb.get("ID"), "Mobile", mb.get("Mobile"), "Name", mb.get("Name"), "Balance", mb.get("Balance"), "Gender", mb.get("Gender")),
                    "record", m("ID", o.get("ID"), "MemberID", mb.get("ID"), "Money", o.get("TotalMoney"), "PayMoney", o.get("PayMoney"), "BargainMoney", 0, "MaxBargainMoney", 0, "ifPay", (Integer) o.get("Status") == 1 ? 1 : 0,
                    "CommodityName", "", "CouponIDs", "", "createTime", o.get("CreateTime"), "OverDateTime", Api.day(1), "OverCountDown", "86400"), "countdown", "900", "couponList", new ArrayList<>());
        });
        a.on("home/getNewsadvisory", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : a.ofList(a.data.getAsJsonArray("news"))) if ((r.i("comTypeId") == 0 || ((Number) n.get("comTypeId")).intValue() == r.i("comTypeId"))
                    && (r.i("findnativeID") == 0 || ((Number) n.getOrDefault("nativeId", 1)).intValue() == r.i("findnativeID"))) {
                int id = ((Number) n.get("ID")).intValue();
                l.add(m("ID", id, "naTitle", n.get("naTitle"), "naType", ((Number) n.get("naType")).intValue(), "comTypeId", ((Number) n.get("comTypeId")).intValue(), "readNum", 0,
                        "likeReadNum", a.likes.getOrDefault(id, Collections.emptySet()).size(), "titleUrl", "", "jumpUrl", n.getOrDefault("jumpUrl", ""), "isShow", 1, "hotShort", 0, "createtime", "", "updatetime", "", "createName", n.get("sourceName")));
            }
            return a.ok(r, "datalist", Api.page(l, r.i("start"), r.i("length")), "total", l.size());
        });
        a.on("home/getNewsadvisoryDetail", r -> {
            Map<String, Object> n = null;
            for (Map<String, Object> x : a.ofList(a.data.getAsJsonArray("news"))) if (((Number) x.get("ID")).intValue() == r.i("newsadvisoryID")) n = x;
            if (n == null) throw new Err(1, "资讯不存在");
            int id = r.i("newsadvisoryID");
            Set<Integer> lk = a.likes.getOrDefault(id, Collections.emptySet());
            List<Map<String, Object>> ev = new ArrayList<>();
            for (Map<String, Object> c : a.comments) if (c.get("newAdvID").equals(id) && (Integer) c.get("parsentID") == 0) {
                Map<String, Object> x = Api.pub(c);
                List<Map<String, Object>> ch = new ArrayList<>();
                for (Map<String, Object> d : a.comments) if (d.get("parsentID").equals(c.get("ID"))) ch.add(Api.pub(d));
                x.put("childEvaluations", ch);
                ev.add(x);
            }
            return a.ok(r, "newadvDetail", m("ID", id, "newsadvisoryID", id, "naTitle", n.get("naTitle"), "content", n.get("content"), "sourceName", n.get("sourceName"), "sourceUrl", "", "imgUrl", "", "fileUrl", n.getOrDefault("fileUrl", ""),
                    "HeadPic", "", "likeReadNum", lk.size(), "islike", r.member != null && lk.contains(r.mid()), "likeReadIDs", "", "isShare", 0, "shareType", 0, "isEvaluation", 0, "imgUrlArr", new ArrayList<>(),
                    "createtime", "", "updatetime", "", "createName", n.get("sourceName")), "evaluations", ev);
        });
        a.on("home/saveNewsadvevaluation", r -> {
            Map<String, Object> mb = r.need();
            if (r.s("msgcontent").trim().isEmpty()) throw new Err(1, "请输入评论内容");
            String name = ((String) mb.get("Name")).isEmpty() ? (String) mb.get("UserName") : (String) mb.get("Name");
            a.comments.add(m("ID", a.id(), "newAdvID", r.i("newAdvID"), "newAdvDetailID", r.i("newAdvDetailID"), "parsentID", r.i("parsentID"), "sendParentID", r.i("parsentID"), "replyId", r.i("replyId"),
                    "replyName", r.s("replyName"), "msgcontent", r.s("msgcontent"), "createId", r.mid(), "createName", name, "createHeadPic", mb.get("HeadPic"), "replyHeadPic", "", "reviewName", "",
                    "reviewTime", "", "reviewId", 0, "isDelete", 0, "createtime", StubServer.now()));
            return a.ok(r, "result", "评论成功");
        });
        a.on("home/saveEvaluationLike", r -> {
            Set<Integer> s = a.likes.computeIfAbsent(r.i("newAdvID"), k -> new HashSet<>());
            if (!s.add(r.mid())) s.remove(r.mid());
            return a.ok(r);
        });
        // live tab's room list (zhiboserver.zenrevik.cn), from the rooms the live stand-in keeps
        a.on("proxy.p", r -> {
            if (!"gethall".equals(r.s("cmd"))) throw new Err(1, "unknown cmd");
            List<Map<String, Object>> l = new ArrayList<>();
            for (int id = 1001; cn.zenrevik.server.LiveServer.room("" + id) != null; id++)
                l.add(m("id", "" + id, "logo", "", "name", cn.zenrevik.server.LiveServer.anchorOfRoom("" + id).nickname, "onlinecnt", l.size() + 1));
            return a.ok(r, "roomlist", l);
        });
    }

    static int presellNum(Api a, int tid) { int n = 0; for (Map<String, Object> p : a.presell) if (p.get("BusLineTimeID").equals(tid)) n++; return n; }
}
