/*
 * STAND-IN (part of StandInServer): the charger owner's "cpAm2" API that x_smartcharge's DevicesService,
 * UserService and LoginService call. Replies are BaseResult JSON: rtnCode ("200" on success), msg, bizData.
 * Its data is the "cpAm2" object of the data file. Load-balancing groups: "groups" (id, groupName; group
 * "0" holds the chargers of no group and can't be deleted), "devices" (boxId: the group, "" for none;
 * pileName, chargePointSerialNumber, current..current3 the L1-L3 currents) and "energy" (a group's
 * energy of one day, daysAgo days before today, per CT in kWh: ctEnergy [CT1, CT2, CT3], one to three).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer.Api;

final class CpAm2Api {

    private CpAm2Api() {
    }

    static Map<String, Object> ok(Object bizData) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("rtnCode", "200");
        reply.put("msg", "success");
        reply.put("bizData", bizData);
        return reply;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("rtnCode", code);
        reply.put("msg", msg);
        return reply;
    }

    static void routes(StandInServer s) {
        // LoginService.login(language, username, password), the credentials as form fields in the body:
        // bizData is the token for the header "token"
        s.route(Api.CPAM2, "POST", "cpAm2/login", false, req -> {
            String user = req.form("username");
            String password = req.form("password");
            for (JsonElement e : s.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("username").getAsString().equals(user) && u.get("password").getAsString().equals(password)) {
                    return ok(s.signIn(user));
                }
            }
            return fail("500", "wrong user name or password");
        });

        // DevicesService.getDevicesBoxList(token): the groups
        s.route(Api.CPAM2, "GET", "cpAm2/box", true, req -> ok(array(s, "groups")));

        // deleteBox(token, id): the group goes, its chargers are in no group, its energy records go
        s.route(Api.CPAM2, "POST", "cpAm2/box/del/([^/]+)", true, req -> {
            String id = req.params[0];
            JsonObject group = find(s, "groups", "id", id);
            if (group == null || id.equals("0")) {
                return fail("500", group == null ? "no such group" : "this group can't be deleted");
            }
            array(s, "groups").remove(group);
            for (JsonObject device : list(s, "devices")) {
                if (device.get("boxId").getAsString().equals(id)) {
                    device.addProperty("boxId", "");
                }
            }
            for (JsonObject record : list(s, "energy")) {
                if (record.get("boxId").getAsString().equals(id)) {
                    array(s, "energy").remove(record);
                }
            }
            return ok(null);
        });

        // getDevicesBoxDeviceList(token): the chargers a new group can take, those of no group
        s.route(Api.CPAM2, "GET", "cpAm2/box/boxCpList", true, req -> ok(choices(s, "0")));

        // getDevicesBoxDeviceisDispatchBoxCpListList(token, boxId): the chargers a group can hold, isDispatch 1
        // for those it holds
        s.route(Api.CPAM2, "GET", "cpAm2/box/isDispatchBoxCpList/([^/]+)", true, req -> ok(choices(s, req.params[0])));

        // detailBox(token, id): the group's chargers with their currents
        s.route(Api.CPAM2, "GET", "cpAm2/box/([^/]+)", true, req -> {
            JsonObject group = find(s, "groups", "id", req.params[0]);
            if (group == null) {
                return fail("500", "no such group");
            }
            JsonArray chargers = new JsonArray();
            for (JsonObject device : list(s, "devices")) {
                if (inGroup(device, req.params[0])) {
                    JsonObject charger = new JsonObject();
                    for (String field : new String[]{"id", "pileName", "chargePointSerialNumber", "current", "current2", "current3"}) {
                        charger.add(field, device.get(field));
                    }
                    charger.add("groupName", group.get("groupName"));
                    chargers.add(charger);
                }
            }
            return ok(chargers);
        });

        // postDevicesBox(token, {id, groupName, cps}): makes a group (no id) or changes one; the chargers in cps
        // are then in it, its other chargers in no group
        s.route(Api.CPAM2, "POST", "cpAm2/box", true, req -> {
            JsonObject body = req.json();
            String name = body.has("groupName") ? body.get("groupName").getAsString().trim() : "";
            if (name.isEmpty()) {
                return fail("500", "groupName is empty");
            }
            JsonObject group;
            if (body.has("id")) {
                group = find(s, "groups", "id", body.get("id").getAsString());
                if (group == null) {
                    return fail("500", "no such group");
                }
            } else {
                int last = 0;
                for (JsonObject g : list(s, "groups")) {
                    last = Math.max(last, Integer.parseInt(g.get("id").getAsString()));
                }
                group = new JsonObject();
                group.addProperty("id", String.valueOf(last + 1));
                array(s, "groups").add(group);
            }
            group.addProperty("groupName", name);
            String id = group.get("id").getAsString();
            List<String> cps = new ArrayList<>();
            if (body.has("cps")) {
                for (JsonElement cp : body.getAsJsonArray("cps")) {
                    cps.add(cp.getAsString());
                }
            }
            for (JsonObject device : list(s, "devices")) {
                if (cps.contains(device.get("id").getAsString())) {
                    device.addProperty("boxId", id.equals("0") ? "" : id);
                } else if (inGroup(device, id)) {
                    device.addProperty("boxId", "");
                }
            }
            return ok(id);
        });

        // delDevice(cpId, token, vendorCode): the charger leaves the owner's account, and with it its group
        s.route(Api.CPAM2, "POST", "cpAm2/cp/deleteDevice/([^/]+)", true, req -> {
            JsonObject device = find(s, "devices", "id", req.params[0]);
            if (device == null) {
                return fail("500", "no such charger");
            }
            array(s, "devices").remove(device);
            return ok(null);
        });

        // namedPile(cpId, token, cpName)
        s.route(Api.CPAM2, "GET", "cpAm2/cp/renameDevice/([^/]+)", true, req -> {
            JsonObject device = find(s, "devices", "id", req.params[0]);
            String name = req.q("cpName") == null ? "" : req.q("cpName").trim();
            if (device == null || name.isEmpty()) {
                return fail("500", device == null ? "no such charger" : "cpName is empty");
            }
            device.addProperty("pileName", name);
            return ok(null);
        });

        // postDispatchBoxStatistics(token, boxId, parts startDate, endDate in seconds): the group's energy per
        // day from the day of startDate to the day of endDate, oldest first, per CT
        s.route(Api.CPAM2, "POST", "cpAm2/box/statisticalEnergy/([^/]+)", true, req -> {
            Map<String, String> form = formFields(req);
            if (find(s, "groups", "id", req.params[0]) == null || form.get("startDate") == null || form.get("endDate") == null) {
                return fail("500", "no such group or no date range");
            }
            long from = dayStart(Long.parseLong(form.get("startDate").trim()) * 1000L);
            long to = dayStart(Long.parseLong(form.get("endDate").trim()) * 1000L);
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject record : list(s, "energy")) {
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(dayStart(System.currentTimeMillis()));
                day.add(Calendar.DAY_OF_MONTH, -record.get("daysAgo").getAsInt());
                if (!record.get("boxId").getAsString().equals(req.params[0]) || day.getTimeInMillis() < from || day.getTimeInMillis() > to) {
                    continue;
                }
                JsonObject stats = new JsonObject();
                stats.addProperty("recordDate", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                JsonArray entities = new JsonArray();
                JsonArray ctEnergy = record.getAsJsonArray("ctEnergy");
                for (int i = 0; i < ctEnergy.size(); i++) {
                    JsonObject entity = new JsonObject();
                    entity.addProperty("cpType", "CT" + (i + 1));
                    entity.add("totalPowerEnergy", ctEnergy.get(i));
                    entities.add(entity);
                }
                stats.add("recordEntity", entities);
                days.add(stats);
            }
            days.sort((a, b) -> a.get("recordDate").getAsString().compareTo(b.get("recordDate").getAsString()));
            return ok(days);
        });
    }

    /** Group "0" holds the chargers of no group. */
    private static boolean inGroup(JsonObject device, String groupId) {
        String boxId = device.get("boxId").getAsString();
        return boxId.equals(groupId) || (groupId.equals("0") && boxId.isEmpty());
    }

    /** The chargers of no group and those of the given group, isDispatch 1 for the latter. */
    private static JsonArray choices(StandInServer s, String groupId) {
        JsonArray chargers = new JsonArray();
        for (JsonObject device : list(s, "devices")) {
            if (inGroup(device, "0") || inGroup(device, groupId)) {
                JsonObject charger = new JsonObject();
                for (String field : new String[]{"id", "pileName", "chargePointSerialNumber"}) {
                    charger.add(field, device.get(field));
                }
                charger.addProperty("isDispatch", !groupId.equals("0") && inGroup(device, groupId) ? 1 : 0);
                chargers.add(charger);
            }
        }
        return chargers;
    }

    private static long dayStart(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * The parts of a multipart/form-data body, each as its headers and its data (one char per byte).
     */
    static List<String[]> multipartParts(StandInServer.Req req) {
        List<String[]> parts = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(req.header("Content-Type")));
        if (!boundary.find()) {
            return parts;
        }
        for (String part : new String(req.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                // the data ends with the CRLF before the next boundary
                parts.add(new String[]{part.substring(0, headersEnd), part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2))});
            }
        }
        return parts;
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> formFields(StandInServer.Req req) {
        Map<String, String> fields = new HashMap<>();
        for (String[] part : multipartParts(req)) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part[0]);
            if (name.find()) {
                fields.put(name.group(1), new String(part[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static JsonArray array(StandInServer s, String key) {
        JsonObject cpAm2 = s.data.getAsJsonObject("cpAm2");
        if (!cpAm2.has(key)) {
            cpAm2.add(key, new JsonArray());
        }
        return cpAm2.getAsJsonArray(key);
    }

    static List<JsonObject> list(StandInServer s, String key) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement e : array(s, key)) {
            objects.add(e.getAsJsonObject());
        }
        return objects;
    }

    static JsonObject find(StandInServer s, String key, String field, String value) {
        for (JsonObject o : list(s, key)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
