/*
 * Robolectric tests that drive MainActivity and its tour fragment against a TourServer on the
 * loopback port of R.string.urlTourDetailMB. Each test calls create(), may then change singleton
 * state, and calls show() to resume the screen and wait for the reply. Singletons and the default
 * handler outlive a test, so each test sets what it needs.
 */
package com.valrilio.goa;

import static org.junit.Assert.*;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.raynab2b.login.model.SetterLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.HomeFragmentTour;
import com.valrilio.goa.tourmodule.TourModel;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import stubs.TourServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTourTest {

    /**
     * A single tour with cityId 16424; the request asks for 18867, so the server's filter finds no
     * match.
     */
    private static final String BANGKOK_ONLY = "[{\"cityId\": \"16424\", \"categoryType\": \"Holidays\"}]";
    private TourServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
        // Clears the process-wide handler that the screen installs, so a handler holding this
        // test's activity does not reach later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Starts the stand-in with the given tours (null: the server is down) and creates the launcher. */
    private MainActivity create(String tours) throws Exception {
        // Frees the port before a new server binds it.
        if (server != null)
            server.stop();
        // With null no server listens, so the request fails to connect.
        if (tours != null)
            server = new TourServer(new URL(RuntimeEnvironment.getApplication().getString(R.string.urlTourDetailMB)).getPort(), tours);
        // onCreate resets the white-label host and CDN path, so any change to them must come after
        // this call.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        return controller.get();
    }

    /** Opens the tour screen, which loads with touch blocked, and waits (10 s at most) for the reply. */
    private HomeFragmentTour show() throws InterruptedException {
        controller.start().resume();
        assertTrue(touchBlocked());
        // Up to 200 rounds of 50 ms, 10 s in all, while the progress view shows; idle() runs the
        // main looper's queue so that onPostExecute and the handler's message are delivered.
        for (int i = 0; i < 200 && controller.get().findViewById(R.id.toutProgressHome).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (HomeFragmentTour) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private boolean touchBlocked() {
        return (controller.get().getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE) != 0;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject request() {
        return JsonParser.parseString(server.lastRequest).getAsJsonObject();
    }

    @Test
    public void showsTheCitysHolidaysCheapestFirst() throws Exception {
        // Writes the file and key that Pref reads (mode 0 is MODE_PRIVATE), so the request has to
        // carry token-7.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putString("token", "token-7").commit();
        // A relative path, so the test must run with the project folder as its working directory.
        MainActivity activity = create(new String(Files.readAllBytes(Paths.get("stubs/tours.json")), "UTF-8"));
        show();

        ListView listView = activity.findViewById(R.id.liastViewHomeTourFrag);
        assertEquals(2, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Old Goa Heritage 2 Nights / 3 Days INR 999.00",
                text(row, R.id.txtTourName) + " " + text(row, R.id.txtTourDuration) + " " + text(row, R.id.txtTourPrice));
        List<TourList> tours = TourModel.getInstance().getListTourList();
        assertEquals("https://cdn.goaholidays.example/images/tours/old%20goa.jpg", tours.get(0).getMainImage());
        assertEquals("https://images.goaholidays.example/beach%20escape.jpg", tours.get(1).getMainImage());
        assertFalse(touchBlocked());
        // The exact body the server kept: no subAgent or parentId, since nulls are left out on
        // this host.
        assertEquals("{\"apiname\":\"getTourlist\",\"token\":\"token-7\",\"payload\":{\"cityId\":\"18867\",\"categoryType\":\"Holidays\"}}",
                request().toString());
    }

    @Test
    public void showsTheNoHolidayTextWhenTheCityHasNone() throws Exception {
        MainActivity activity = create(BANGKOK_ONLY);
        show();

        assertEquals(View.GONE, activity.findViewById(R.id.liastViewHomeTourFrag).getVisibility());
        TextView noHoliday = activity.findViewById(R.id.txt_no_holiday_avail);
        assertEquals(View.VISIBLE, noHoliday.getVisibility());
        // Style 3 is bold italic.
        assertEquals(3, noHoliday.getTypeface().getStyle());
    }

    @Test
    public void restoresTheScreenWhenTheServerIsDownOrTheReplyIsNotJson() throws Exception {
        // No server: the POST fails, the task hands null to the handler, and the screen has to
        // undo its loading state.
        MainActivity activity = create(null);
        HomeFragmentTour fragment = show();
        // Pass 0 checks the state after the null reply and pass 1 after an HTML reply that Gson
        // cannot read; before each call the progress view and touch block are put back, so the
        // next pass proves the handler removed them.
        for (int reply = 0; reply < 2; reply++) {
            assertEquals(View.GONE, activity.findViewById(R.id.toutProgressHome).getVisibility());
            assertFalse(touchBlocked());
            assertNull(((ListView) activity.findViewById(R.id.liastViewHomeTourFrag)).getAdapter());
            assertEquals(View.GONE, activity.findViewById(R.id.txt_no_holiday_avail).getVisibility());

            activity.findViewById(R.id.toutProgressHome).setVisibility(View.VISIBLE);
            activity.getWindow().addFlags(FLAG_NOT_TOUCHABLE);
            fragment.new TourListResponse().handleMessage(Message.obtain(null, 0, "<html>Bad gateway</html>"));
        }
        // A late reply after destroy must not throw; the test passes only if handleMessage
        // returns.
        controller.pause().stop().destroy();
        fragment.new TourListResponse().handleMessage(Message.obtain(null, 0, "{}"));
    }

    /** The payload that the screen sends on the given host, for a sub-agent white label or not. */
    private JsonObject payloadOn(String host, boolean subAgent) throws Exception {
        // Restarts the server and activity, then overrides host and flag; the order matters,
        // because onCreate resets the host.
        create(BANGKOK_ONLY);
        ModelWhiteLableAPIDetails.getInstance().setCurrentUrl(host);
        ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails().setSubagentTrue(subAgent);
        show();
        return request().getAsJsonObject("payload");
    }

    @Test
    public void sendsSubAgentOnlyOnTheWhiteLabelHosts() throws Exception {
        // Gson fills the private parentId by reflection, since SetterLoginDetails has no setter.
        ModelLoginDetails.getInstance().setSetterLoginDetails(new Gson().fromJson("{\"parentId\": 42}", SetterLoginDetails.class));
        JsonObject payload = payloadOn("concierge.tourportal.example", true);
        assertEquals("true 42", payload.get("subAgent") + " " + payload.get("parentId").getAsString());

        payload = payloadOn("WWW.AGENTPORTAL.EXAMPLE", false);
        // The upper-case host still sends the flag, here false, so host matching is expected to
        // ignore case; parentId is absent, and get gives null.
        assertEquals("false null", payload.get("subAgent") + " " + payload.get("parentId"));

        payload = payloadOn("www.goaholidays.example", true);
        assertFalse(payload.has("subAgent") || payload.has("parentId"));
    }

    @Test
    public void restartsTheScreenOnAnUncaughtException() throws Exception {
        MainActivity activity = create(BANGKOK_ONLY);
        show();

        // Expected to have been installed by the screen during show().
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof DefaultExceptionHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Under Robolectric the kill is only recorded by ShadowProcess, so the test JVM keeps
        // running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
