/*
 * STAND-IN (part of StandInServer): the firmware-update and feedback endpoints of the "cpAm2" API that
 * x_smartcharge's DevicesService and UserService call. Replies are BaseResult JSON (see CpAm2Api).
 * Data (the "cpAm2" object): "devices" (chargePointModel, firmwareVersion), "firmwares" (id, model,
 * type 0 charger / 1 network module, version, description, len; "failAt": "download" or "install" makes
 * an update with it fail there), "upgrades" (the update processes) and "feedbacks".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Api;

import static standin.CpAm2Api.array;
import static standin.CpAm2Api.fail;
import static standin.CpAm2Api.find;
import static standin.CpAm2Api.list;
import static standin.CpAm2Api.multipartParts;
import static standin.CpAm2Api.ok;

final class CpAm2FirmwareApi {

    /** Polls an update's download takes; then one poll installs and the next restarts the charger. */
    static final int DOWNLOAD_POLLS = 4;
    /** Bytes per fragment of a firmware download. */
    static final int FRAGMENT = 1024;

    private CpAm2FirmwareApi() {
    }

    static void routes(StandInServer s) {
        // getNewFirmwareVersion(cpId, token, curVersion, cpModel, type): is a newer version of that model
        // and type than curVersion there? A yes offers that firmware to the charger.
        s.route(Api.CPAM2, "GET", "cpAm2/upgrade/isNewFirmwareExist/([^/]+)", true, req -> {
            JsonObject device = find(s, "devices", "id", req.params[0]);
            if (device == null) {
                return fail("500", "no such charger");
            }
            JsonObject newest = null;
            for (JsonObject firmware : list(s, "firmwares")) {
                if (firmware.get("model").getAsString().equals(req.q("cpModel"))
                        && firmware.get("type").getAsString().equals(req.q("type"))
                        && (newest == null || compareVersions(firmware.get("version").getAsString(), newest.get("version").getAsString()) > 0)) {
                    newest = firmware;
                }
            }
            boolean newer = newest != null && compareVersions(newest.get("version").getAsString(), String.valueOf(req.q("curVersion"))) > 0;
            if (newer) {
                device.add("offeredFirmware", newest.get("id"));
            } else {
                device.remove("offeredFirmware");
            }
            return ok(newer);
        });

        // downLoadFirmware(cpId, token): the firmware offered to the charger, and its running update if any
        s.route(Api.CPAM2, "POST", "cpAm2/upgrade/getChargingPileFirmwares/([^/]+)", true, req -> {
            JsonObject device = find(s, "devices", "id", req.params[0]);
            if (device == null || !device.has("offeredFirmware")) {
                return fail("500", "no firmware for this charger");
            }
            JsonObject running = running(s, device.get("id").getAsString());
            Map<String, Object> isUpdating = new HashMap<>();
            isUpdating.put("updating", running != null);
            isUpdating.put("processId", running != null ? running.get("id").getAsInt() : 0);
            Map<String, Object> update = new HashMap<>();
            update.put("isUpdating", isUpdating);
            update.put("cpFirmware", find(s, "firmwares", "id", device.get("offeredFirmware").getAsString()));
            return ok(update);
        });

        // upgradeStatus(processId, token): each poll moves the update on: download (status 2, curFrag of
        // totalFrag), install (5), restart into the new version (6, done). 1 and 4: failed download, install.
        s.route(Api.CPAM2, "GET", "cpAm2/upgrade/upgradeStatus/([^/]+)", true, req -> {
            JsonObject process = find(s, "upgrades", "id", req.params[0]);
            if (process == null) {
                return fail("500", "no such update");
            }
            if (!process.get("done").getAsBoolean()) {
                advance(s, process);
            }
            Map<String, Object> status = new HashMap<>();
            status.put("id", process.get("id").getAsString());
            status.put("cpId", process.get("cpId").getAsInt());
            status.put("fwId", process.get("fwId").getAsString());
            status.put("status", process.get("status").getAsInt());
            status.put("curFrag", process.get("curFrag").getAsInt());
            status.put("totalFrag", process.get("totalFrag").getAsInt());
            return ok(status);
        });

        // firmwareStartUpDating(cpNo, token, fwId): starts updating the charger with that serial number
        // (or gives the update already running on it); bizData is the process id
        s.route(Api.CPAM2, "POST", "cpAm2/upgrade/([^/]+)", true, req -> {
            JsonObject device = find(s, "devices", "chargePointSerialNumber", req.params[0]);
            JsonObject firmware = find(s, "firmwares", "id", String.valueOf(req.q("fwId")));
            if (device == null || firmware == null || !firmware.get("model").equals(device.get("chargePointModel"))) {
                return fail("500", "no such charger or firmware");
            }
            JsonObject running = running(s, device.get("id").getAsString());
            if (running != null) {
                return ok(running.get("id").getAsString());
            }
            JsonArray upgrades = array(s, "upgrades");
            JsonObject process = new JsonObject();
            process.addProperty("id", String.valueOf(upgrades.size() + 1));
            process.add("cpId", device.get("id"));
            process.add("fwId", firmware.get("id"));
            process.addProperty("polls", 0);
            process.addProperty("status", 2);
            process.addProperty("curFrag", 0);
            process.addProperty("totalFrag", Math.max(1, (firmware.get("len").getAsInt() + FRAGMENT - 1) / FRAGMENT));
            process.addProperty("done", false);
            upgrades.add(process);
            return ok(process.get("id").getAsString());
        });

        // getHelpAndFeedbackDevice(token): the chargers feedback can be about
        s.route(Api.CPAM2, "GET", "cpAm2/helpAndFeedback", true, req -> ok(list(s, "devices")));

        // postFeedBackQuestion(token, cpId, description, parts): stores the text and each picture's size
        s.route(Api.CPAM2, "POST", "cpAm2/helpAndFeedback/([^/]+)", true, req -> {
            if (find(s, "devices", "id", req.params[0]) == null) {
                return fail("500", "no such charger");
            }
            if (req.q("description") == null || req.q("description").trim().isEmpty()) {
                return fail("500", "description is empty");
            }
            JsonArray feedbacks = array(s, "feedbacks");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", String.valueOf(feedbacks.size() + 1));
            feedback.addProperty("user", s.tokens.get(req.header("token")));
            feedback.addProperty("cpId", req.params[0]);
            feedback.addProperty("description", req.q("description"));
            JsonArray pictures = new JsonArray();
            for (int size : fileSizes(req)) {
                pictures.add(size);
            }
            feedback.add("pictures", pictures);
            feedbacks.add(feedback);
            return ok(feedback.get("id").getAsString());
        });
    }

    /** One poll's step of an update process; at the restart the charger has the new version. */
    private static void advance(StandInServer s, JsonObject process) {
        JsonObject firmware = find(s, "firmwares", "id", process.get("fwId").getAsString());
        String failAt = firmware.has("failAt") ? firmware.get("failAt").getAsString() : "";
        int polls = process.get("polls").getAsInt() + 1;
        int totalFrag = process.get("totalFrag").getAsInt();
        process.addProperty("polls", polls);
        if (polls <= DOWNLOAD_POLLS) {
            process.addProperty("curFrag", totalFrag * polls / DOWNLOAD_POLLS);
            boolean failed = polls == DOWNLOAD_POLLS && failAt.equals("download");
            process.addProperty("status", failed ? 1 : 2);
            process.addProperty("done", failed);
        } else if (polls == DOWNLOAD_POLLS + 1) {
            boolean failed = failAt.equals("install");
            process.addProperty("status", failed ? 4 : 5);
            process.addProperty("done", failed);
        } else {
            process.addProperty("status", 6);
            process.addProperty("done", true);
            JsonObject device = find(s, "devices", "id", process.get("cpId").getAsString());
            device.add(firmware.get("type").getAsInt() == 0 ? "firmwareVersion" : "netVersion", firmware.get("version"));
            device.remove("offeredFirmware");
        }
    }

    /** The update of the charger that has not ended yet, or null. */
    private static JsonObject running(StandInServer s, String cpId) {
        for (JsonObject process : list(s, "upgrades")) {
            if (process.get("cpId").getAsString().equals(cpId) && !process.get("done").getAsBoolean()) {
                return process;
            }
        }
        return null;
    }

    /** Compares dotted versions number by number: "1.10.0" is newer than "1.9.2". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The sizes in bytes of the file parts (those with a filename) of a multipart/form-data body. */
    private static List<Integer> fileSizes(StandInServer.Req req) {
        List<Integer> sizes = new ArrayList<>();
        for (String[] part : multipartParts(req)) {
            if (part[0].contains("filename=")) {
                sizes.add(part[1].length());
            }
        }
        return sizes;
    }
}
