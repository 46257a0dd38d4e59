/*
 * Each test starts the home screen against a local HTTP server that stands in for the version
 * service, then checks the prompt, the home's update flag and the activity started. The handler
 * thread records the request body and replies with the status and answer that startHome stored, so
 * the fields it shares with the test thread are volatile.
 */
package com.ixbeto.truecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The home screen's version check, answered by a server in this JVM that the test JVM's proxy
 * setting (pom.xml) points the app's version URL at.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * A fresh server per test, stopped in stopServer, so each test can bind the same proxy port
     * again.
     */
    private HttpServer server;
    private volatile int status;
    private volatile String answer;
    private volatile String requestBody;

    @Before
    public void startServer() throws Exception {
        // Integer.parseInt throws NumberFormatException when the property is unset, so every test
        // fails here without the proxy setting.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/version/format/json", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is taken from the answer, so an empty answer gives 0, which HttpServer
            // sends as a chunked reply with no body.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes at once, freeing the port for the next test.
        server.stop(0);
    }

    /** Starts the home screen and lets the version check's answer arrive. */
    private MainActivity startHome(int status, String answer) throws InterruptedException {
        // Set before the activity is built, because setup() already sends the version request.
        this.status = status;
        this.answer = answer;
        // Cleared so that a body left from an earlier call in the same test can't pass a later
        // requestBody check.
        requestBody = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 30 × 100 ms, about 3 s; each idle() runs whatever the reply has queued on the
        // main looper by then.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void newerForcedVersionPromptsAndOkOpensTheStoreAndClosesHome() throws Exception {
        // Version 2 prompts while version 1 (noNewerVersionShowsNoPrompt) doesn't.
        MainActivity home = startHome(200, "{\"version\": 2, \"force\": \"1\"}");
        assertTrue(requestBody.startsWith("package=com.ixbeto.truecaller"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(home.update);

        prompt.findViewById(R.id.btn1).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ixbeto.truecaller", store.getDataString());
        // Force "1" finishes home after the store opens; force "0" in the next test leaves it
        // running.
        assertTrue(home.isFinishing());
    }

    @Test
    public void unforcedOkKeepsHomeAndCancelClosesThePrompt() throws Exception {
        MainActivity home = startHome(200, "{\"version\": 2, \"force\": \"0\"}");
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn1).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(home.isFinishing());

        prompt.findViewById(R.id.btn3).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void noNewerVersionShowsNoPrompt() throws Exception {
        MainActivity home = startHome(200, "{\"version\": 1, \"force\": \"1\"}");
        assertTrue(requestBody.startsWith("package=com.ixbeto.truecaller"));
        // Null means no dialog was ever created, not merely one that was hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.update);
    }

    @Test
    public void failedOrUnreadableAnswerShowsNoPromptAndHomeWorks() throws Exception {
        MainActivity home = startHome(404, "");
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.callerid_click_iv).performClick();
        assertEquals(CallerIDMenuActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second home on the same server, now with a 200 whose body is not JSON.
        home = startHome(200, "an answer that is not JSON");
        assertTrue(requestBody != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.update);
    }
}
