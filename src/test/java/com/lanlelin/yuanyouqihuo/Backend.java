package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

/**
 * The stand-in backend for the tests: started once per test JVM, with the settings that point the
 * app at it, and set back to its data file for each test.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("yuanyouqihuo.api", server.url() + "index.php/");
            System.setProperty("yuanyouqihuo.config", server.url());
            System.setProperty("bmob.server", server.url());
        }
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the condition holds, as replies from the backend arrive on other
     * threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
