package garbedor.golfapp.api;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.api.beans.StringResponse;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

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
    private volatile int mStatus;
    private volatile String mBody;
    private volatile long mDelay;
    private final List<String> mResults = new ArrayList<>();
    private CMSService mService;

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            try {
                Thread.sleep(mDelay);
            } catch (InterruptedException ignored) {
            }
            byte[] body = mBody.getBytes("UTF-8");
            exchange.sendResponseHeaders(mStatus, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.start();
        mService = GolfApplication.getDaggerComponent().getCMSService();
        Field field = CMSService.class.getDeclaredField("sService");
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

    @Test
    public void errorBodyMessageReachesTheCallerWithItsStatus() throws Exception {
        mStatus = 404;
        mBody = "{\"message\":\"No account for this email\"}";
        send();
        TestSupport.waitFor(() -> !mResults.isEmpty());
        assertEquals("404 No account for this email", mResults.get(0));
    }

    @Test
    public void otherFailuresGiveError() throws Exception {
        mStatus = 500;
        mBody = "<html>Internal error</html>";
        send();
        TestSupport.waitFor(() -> mResults.size() == 1);
        mStatus = 400;
        mBody = "{\"error\":\"bad request\"}";
        send();
        TestSupport.waitFor(() -> mResults.size() == 2);
        assertEquals("500 ERROR", mResults.get(0));
        assertEquals("400 ERROR", mResults.get(1));
    }

    @Test
    public void cancelledCallStaysSilent() throws Exception {
        mStatus = 200;
        mBody = "{\"result\":\"sent\"}";
        mDelay = 300;
        send();
        mService.cancelPendingRequests();
        Thread.sleep(600);
        TestSupport.idle();
        assertEquals(new ArrayList<String>(), mResults);
    }
}
