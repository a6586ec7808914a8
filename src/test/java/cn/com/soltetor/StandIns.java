package cn.com.soltetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import cn.com.soltetor.chargecore.global.Constant;
import cn.com.soltetor.chargecore.http.RetrofitUtils;
import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.model.api.LoginService;

import com.jess.arms.base.App;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

/**
 * What the host does around the app, for the start and the tests: runs the server stand-in on
 * 127.0.0.1, points the settings at it, and signs in through the app's own API interfaces.
 */
public final class StandIns {

    public static final String USER = "owner@example.com";
    public static final String PASSWORD = "owner-pass";
    public static StandInServer server;

    private StandIns() {
    }

    /** Starts the server once and points the settings at it; call it before the app is created. */
    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = new StandInServer(StandInServer.dataFile());
            server.start(Integer.parseInt(System.getProperty("standin.port", "0")));
        }
        System.setProperty("cloud.api.url", server.baseUrl() + "api/v1/");
        System.setProperty("cpam2.api.url", server.baseUrl());
        return server;
    }

    /** Gives the server fresh data, signs in to both APIs and puts the tokens where the app reads them. */
    public static void signIn(Application app) throws Exception {
        server.reload();
        String body = "{\"username\":\"" + USER + "\",\"password\":\"" + PASSWORD + "\"}";
        Constant.token = RetrofitUtils.createService()
                .login(RequestBody.create(MediaType.parse("application/json"), body))
                .execute().body().getData().getToken();
        LoginService loginService = ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(LoginService.class);
        String token = loginService.login("en", USER, PASSWORD).blockingFirst().getBizData();
        if (token == null) {
            throw new IllegalStateException("the cpAm2 sign-in was refused");
        }
        TokenHelper.saveToken(app, token);
    }

    /** Runs the main looper until the condition holds (false after the given seconds). */
    public static boolean waitFor(double seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Clicks, then runs the main looper (a ButterKnife listener takes the next click only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
