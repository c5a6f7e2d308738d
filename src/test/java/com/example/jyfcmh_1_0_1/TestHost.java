/*
 * Sends the app's https requests for assets.example to an in-process HttpServer on a free local
 * port and answers any other https host with an IOException. Replies are looked up by request path
 * in a shared map; start clears it before each test, so a path that was not served gets 404 with
 * no body. The server and the URL stream handler are set up once per JVM, since
 * URL.setURLStreamHandlerFactory throws an Error on a second call, while the background executor
 * is replaced each test. finishBackground relies on that executor having a single thread.
 */
package com.example.jyfcmh_1_0_1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: answers the app's https://assets.example requests from a local server on
 * 127.0.0.1, runs AsyncTask work on one known thread, and starts the launcher activity.
 */
final class TestHost {
    private static HttpServer server;
    /**
     * Maps a path to {status, body}; it is concurrent because the server thread reads it while
     * tests write it.
     */
    private static final Map<String, Object[]> replies = new ConcurrentHashMap<>();
    private static ExecutorService background;

    /** Called before each test: no replies yet (404), and a fresh background thread. */
    static void start() throws IOException {
        replies.clear();
        if (server == null) {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                Object[] reply = replies.getOrDefault(exchange.getRequestURI().getPath(), new Object[] {404, ""});
                byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
                // For HttpServer, -1 means no body follows, while 0 would mean a chunked body of
                // any length; so an empty reply is sent as -1.
                exchange.sendResponseHeaders((Integer) reply[0], body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            final int port = server.getAddress().getPort();
            // Only https is taken over; returning null leaves other protocols, including the http
            // used for forwarding below, to the default handlers, so forwarding does not loop.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"assets.example".equals(url.getHost())) {
                        throw new IOException("tests reach no outside host: " + url);
                    }
                    // getFile keeps both path and query, so the local server sees the same path
                    // the app asked for.
                    return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                }
            });
        }
        if (background != null) {
            // The previous test's executor is shut down so it takes no new work.
            background.shutdown();
        }
        background = Executors.newSingleThreadExecutor();
        // AsyncTask work now runs on this single thread, which is what finishBackground waits on.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    static void serve(String path, int status, String body) {
        replies.put(path, new Object[] {status, body});
    }

    /** Waits until the AsyncTask work has run, then runs what it posted to the main thread. */
    static void finishBackground() throws Exception {
        // An empty task queued behind the earlier work on the single thread can only finish after
        // it, so get waits for that work; after 10 seconds it throws TimeoutException instead of
        // hanging.
        background.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Idling then delivers what the background work posted, such as AsyncTask results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start and resume, and makes it visible, before
        // it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The class name of the screen the activity started last, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call takes the next started intent off the queue, so a second call does not see the
        // same one again.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The activity is resolved from the manifest rather than named, so the test follows
        // whichever screen is the launcher.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // asSubclass throws ClassCastException if the resolved name is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The launcher intent is handed over so the activity sees the same intent a home-screen
        // start would give it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
