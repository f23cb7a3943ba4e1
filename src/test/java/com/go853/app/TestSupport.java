package com.go853.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.go853.apiserver.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share: the API stand-in, waiting for its replies, and a stored login. */
public final class TestSupport {

    private static ApiServer server;

    private TestSupport() {
    }

    /**
     * The API stand-in, started once on a free port before StaticData first reads its setting,
     * with its data back at the seed. Call it before a screen that uses the network is built.
     */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("go853.server", server.url());
            System.setProperty("go853.overseas.images", server.url() + "images/");
        }
        server.reset();
        return server;
    }

    /** Runs the main looper, where the replies arrive, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a login as LoginActivity does. */
    public static void login(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putBoolean("Islogin", true).putString("user_id", userId).commit();
    }
}
