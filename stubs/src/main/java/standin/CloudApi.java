/*
 * STAND-IN (part of StandInServer): the cloud charging API that chargecore's RetrofitService calls.
 * Its paths are under api/v1/; replies are {"code": "200" on success, "msg", "data"}. Its data is the
 * "cloud" object of the data file: "connectors" (what station/connectorDetail answers),
 * "stripePublishableKey", and "starts", the charge starts it accepted.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Api;

final class CloudApi {

    /** The API's path on its host, as in the app's default base URL. */
    static final String PATH = "api/v1/";

    private CloudApi() {
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", "200");
        reply.put("msg", "success");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject connector(StandInServer s, String connectorIdPk) {
        for (JsonElement e : s.data.getAsJsonObject("cloud").getAsJsonArray("connectors")) {
            if (e.getAsJsonObject().get("connectorIdPk").getAsString().equals(connectorIdPk)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void routes(StandInServer s) {
        // RetrofitService.login with {"username", "password"}: data.token is sent as Authorization afterwards
        s.route(Api.CLOUD, "POST", PATH + "login/login", false, req -> {
            JsonObject body = req.json();
            String user = text(body, "username");
            for (JsonElement e : s.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("username").getAsString().equals(user) && u.get("password").getAsString().equals(text(body, "password"))) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("token", s.signIn(user));
                    return ok(data);
                }
            }
            return fail("400", "wrong user name or password");
        });

        s.route(Api.CLOUD, "GET", PATH + "station/connectorDetail", true, req -> {
            JsonObject c = connector(s, req.q("connectorIdPk"));
            return c == null ? fail("404", "no such connector") : ok(c);
        });

        // The keys for the Stripe payment session: a new ephemeral key each time
        s.route(Api.CLOUD, "GET", PATH + "charging/getStripeInfo", true, req -> {
            JsonObject c = connector(s, req.q("connectorIdPk"));
            if (c == null) {
                return fail("404", "no such connector");
            }
            if (!c.getAsJsonArray("payment").contains(new JsonPrimitive("Stripe"))) {
                return fail("400", "this connector takes no Stripe payment");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("ephemeralKey", "ek_" + UUID.randomUUID().toString().replace("-", ""));
            data.put("stripePublishableKey", text(s.data.getAsJsonObject("cloud"), "stripePublishableKey"));
            return ok(data);
        });

        // Body: the app's StartBean. Only a connector whose status is its canStartChargingStatus starts;
        // the start is recorded in "starts" (with the signed-in user) and the connector is then Charging.
        s.route(Api.CLOUD, "POST", PATH + "charging/start", true, req -> {
            JsonObject body = req.json();
            JsonObject c = connector(s, text(body, "connectorIdPk"));
            if (c == null) {
                return fail("404", "no such connector");
            }
            String status = text(c, "status");
            if (!status.equals(text(c, "canStartChargingStatus"))) {
                return fail("400", "the connector can't start charging now: " + status);
            }
            JsonObject cloud = s.data.getAsJsonObject("cloud");
            if (!cloud.has("starts")) {
                cloud.add("starts", new JsonArray());
            }
            body.addProperty("user", s.tokens.get(req.header(Api.CLOUD.tokenHeader)));
            cloud.getAsJsonArray("starts").add(body);
            c.addProperty("status", "Charging");
            return ok(null);
        });
    }
}
