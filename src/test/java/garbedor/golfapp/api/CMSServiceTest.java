/*
 * Tests how `CMSService` reports answers, failures, cached data and cancellation, using a local
 * HTTP server whose status, body and delay each test sets. `setUp` starts that server and swaps
 * the service's internal Retrofit client for one aimed at it. `send` and `answer` make calls whose
 * callbacks append to `mResults`. The tests then run the main looper through `TestSupport.waitFor`
 * until the expected number of results has arrived.
 */
package garbedor.golfapp.api;

import garbedor.golfapp.ConnectivityChangedEvent;
import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.api.beans.CourseResponse;
import garbedor.golfapp.api.beans.EventResponse;
import garbedor.golfapp.api.beans.StringResponse;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of CMSService's dispatch that every screen rests on, against a server of the test's own
 * that answers as told.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSServiceTest {

    private HttpServer mServer;
    /**
     * Volatile because the server's handler reads these fields on its own thread while the test
     * thread sets them.
     */
    private volatile int mStatus;
    private volatile String mBody;
    private volatile long mDelay;
    /** Requests the server has received, and responses it has finished (sent or not: a cancelled
     *  call's client is gone). */
    private final AtomicInteger mReceived = new AtomicInteger();
    private final AtomicInteger mAnswered = new AtomicInteger();
    /**
     * Each callback appends one line, either "ok <result>" or "<code> <message>", in the order the
     * callbacks ran.
     */
    private final List<String> mResults = new ArrayList<>();
    private CMSService mService;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mReceived.incrementAndGet();
            try {
                // The delay holds a response open, so `cancelledCallStaysSilent` can cancel a call
                // while it is in flight.
                Thread.sleep(mDelay);
            } catch (InterruptedException ignored) {
            }
            try {
                byte[] body = mBody.getBytes("UTF-8");
                exchange.sendResponseHeaders(mStatus, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            } finally {
                // In `finally`, so the count also rises when writing fails because a cancelled
                // client has gone.
                mAnswered.incrementAndGet();
            }
        });
        mServer.start();
        mService = GolfApplication.getDaggerComponent().getCMSService();
        // The app's cache initializer must not fill the store these tests start from.
        mService.cancelPendingRequests();
        // The private Retrofit interface is replaced by reflection, so every later call from the
        // shared service goes to this server.
        Field field = CMSService.class.getDeclaredField("mService");
        field.setAccessible(true);
        field.set(mService, RetroFitHelper.buildLifenService(
                "http://127.0.0.1:" + mServer.getAddress().getPort() + "/", "key", "42"));
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private void send() {
        mService.resetPassword("a@b.example", new CMSService.APIResponse<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                mResults.add("ok " + response.result);
            }

            @Override
            public void onFailed(int code, String message) {
                mResults.add(code + " " + message);
            }
        });
    }

    /**
     * The size before the call is remembered, so the method waits for exactly one new result and
     * returns that one. `events` picks `getEvents`. Otherwise `getCourse` is called, with
     * `useCache` passed on.
     */
    private String answer(boolean events, boolean useCache) throws Exception {
        int before = mResults.size();
        CMSService.APIResponse callback = new CMSService.APIResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
                mResults.add(response instanceof EventResponse ? ((EventResponse) response).result.get(0).title
                        : "holes " + ((CourseResponse) response).result.size());
            }

            @Override
            public void onFailed(int code, String message) {
                mResults.add(code + " " + message);
            }
        };
        if (events) mService.getEvents(callback);
        else mService.getCourse(callback, useCache);
        TestSupport.waitFor(() -> mResults.size() > before);
        return mResults.get(before);
    }

    @Test
    public void courseAnswersFromTheStoreWhenAskedOrWhenTheServerFails() throws Exception {
        mStatus = 500;
        mBody = "{}";
        // The store is still empty here, so the 500 comes back as a failure.
        assertEquals("500 ERROR", answer(false, false));
        mStatus = 200;
        mBody = "{\"result\":[{\"course_id\":1,\"hole\":1},{\"course_id\":1,\"hole\":2}]}";
        assertEquals("holes 2", answer(false, false));
        mBody = "{\"result\":[{\"course_id\":1,\"hole\":1}]}";
        // With `useCache` true the store's two holes answer, even though the server now has one.
        assertEquals("holes 2", answer(false, true));
        mStatus = 500;
        // After a 500, the stored two holes are given instead of a failure.
        assertEquals("holes 2", answer(false, false));
    }

    @Test
    public void offlineTheStoreAnswersOnceItHoldsData() throws Exception {
        // Marked offline, but the store is empty, so the first call still goes to the server.
        mService.bus.post(new ConnectivityChangedEvent(false));
        mStatus = 200;
        mBody = "{\"result\":[{\"title\":\"Spring Medal\"}]}";
        assertEquals("Spring Medal", answer(true, false));
        mBody = "{\"result\":[{\"title\":\"Autumn Cup\"}]}";
        // Once the store holds "Spring Medal", offline calls get it rather than the server's new
        // answer.
        assertEquals("Spring Medal", answer(true, false));
        mService.bus.post(new ConnectivityChangedEvent(true));
        // Back online, the server's current body answers again.
        assertEquals("Autumn Cup", answer(true, false));
    }

    @Test
    public void failuresGiveTheBodysMessageOrError() throws Exception {
        mStatus = 404;
        // A JSON "message" in a failure body becomes the callback's message.
        mBody = "{\"message\":\"No account for this email\"}";
        send();
        TestSupport.waitFor(() -> mResults.size() == 1);
        mStatus = 500;
        // A body that is not JSON, or JSON without "message" (the 400 case), gives "ERROR".
        mBody = "<html>Internal error</html>";
        send();
        TestSupport.waitFor(() -> mResults.size() == 2);
        mStatus = 400;
        mBody = "{\"error\":\"bad request\"}";
        send();
        TestSupport.waitFor(() -> mResults.size() == 3);
        // A 204 with an empty body is still reported through `onFailed`, as the fourth assertion
        // shows.
        mStatus = 204;
        mBody = "";
        send();
        TestSupport.waitFor(() -> mResults.size() == 4);
        assertEquals("404 No account for this email", mResults.get(0));
        assertEquals("500 ERROR", mResults.get(1));
        assertEquals("400 ERROR", mResults.get(2));
        assertEquals("204 ERROR", mResults.get(3));
    }

    @Test
    public void cancelledCallStaysSilent() throws Exception {
        mStatus = 200;
        mBody = "{\"result\":\"sent\"}";
        mDelay = 300;
        send();
        // Waiting for the request to reach the server ensures it is in flight when it is
        // cancelled.
        TestSupport.waitFor(() -> mReceived.get() == 1);
        mService.cancelPendingRequests();
        TestSupport.waitFor(() -> mAnswered.get() == 1);
        // The main looper is run once more after the server has answered, so any callback that was
        // going to run would have run.
        TestSupport.idle();
        assertEquals(new ArrayList<String>(), mResults);
    }
}
