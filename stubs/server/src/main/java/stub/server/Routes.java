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

    static void tickets(Api a) { }

    static void rest(Api a) { }
}
