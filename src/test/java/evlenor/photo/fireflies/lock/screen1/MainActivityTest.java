/*
 * Robolectric tests for MainActivity: the start button depends on the READ_PHONE_STATE permission,
 * the store buttons fall back to toasts, back asks for confirmation, and a promo list is fetched
 * over HTTP from ConfigApplication.tickToStartAdsUrl and shown as a dialog with a grid. The promo
 * fetch runs off the main thread, so await() polls a condition while idling the main looper until
 * the posted UI work has run. The promo tests start a local com.sun HttpServer and point the
 * static ConfigApplication URLs at it; the @Before method points the list URL at a local port
 * again before every test, because static fields persist from one test to the next.
 */
package evlenor.photo.fireflies.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ads.made.AdList;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Keeps the promo list off the network unless a test serves it.
    @Before
    public void noAdsServer() {
        // Static field: without this reset, a server URL set by an earlier test would still be in
        // use.
        ConfigApplication.tickToStartAdsUrl = "http://127.0.0.1:9/apps";
    }

    /**
     * Polls up to 200 times with 25 ms sleeps (about 5 s), idling the main looper each round so
     * callbacks posted from background threads run; if the condition is still false afterwards,
     * the final assertTrue fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startWithPhonePermissionOpensSettingsAndReloadsTheInterstitial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AtomicInteger loads = new AtomicInteger();
        // Anonymous subclass that counts loadAd calls; the stub's loadAd only marks the ad as
        // loaded.
        activity.interstitial = new InterstitialAd(activity) {
            @Override
            public void loadAd() {
                loads.incrementAndGet();
                super.loadAd();
            }
        };
        activity.interstitial.setAdListener(new AdClosedListener2(activity));
        // First load, so the count is 1 before the click.
        activity.interstitial.loadAd();

        activity.findViewById(R.id.btnStart).performClick();

        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Two loads: the one made above plus one more that the click must cause.
        assertEquals(2, loads.get());
    }

    @Test
    public void startWithoutPhonePermissionAsksForItAndOpensNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnStart).performClick();

        // Without the permission, the click's only started activity is the system permission
        // request; the null check below shows that SettingsActivity was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void moreAppsAndRateOpenTheStoreOrToastWithoutOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnMoreApps).performClick();
        // Until checkActivities is turned on, Robolectric records an intent whether or not any
        // activity resolves it.
        assertEquals(ConfigApplication.marketSearchUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=evlenor.photo.fireflies.lock.screen1", rate.getDataString());

        // From here on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so the toast branches run instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnMoreApps).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog; the activity must keep running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoListShowsTheServersAppsAndOpensThem() throws Exception {
        // Port 0 lets the OS pick a free port; the base URL is then built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG, so that the icon bytes decode into a drawable.
        ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Set<String> iconRequests = ConcurrentHashMap.newKeySet();
        // The first entry has an empty package id and an icon of "unused"; the test expects it to
        // open ConfigApplication.detailsUrl and to load defaultIconUrl (/icon1.png) instead. The
        // second entry names its own icon and store link.
        server.createContext("/apps", exchange -> respond(exchange, ("{\"Applications\":["
                + "{\"ap_link\":\"market://details?id=\",\"ap_icon\":\"unused\"},"
                + "{\"ap_link\":\"market://details?id=example.other\",\"ap_icon\":\"" + base + "/icon2.png\"}]}").getBytes()));
        // HttpServer matches contexts by path prefix, so "/icon" serves both /icon1.png and
        // /icon2.png; the handler runs on a server thread, hence the concurrent set.
        server.createContext("/icon", exchange -> {
            iconRequests.add(exchange.getRequestURI().getPath());
            respond(exchange, png.toByteArray());
        });
        server.start();
        try {
            ConfigApplication.tickToStartAdsUrl = base + "/apps";
            ConfigApplication.defaultIconUrl = base + "/icon1.png";
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // The dialog appears only after the list download completes on another thread and its
            // result is posted back.
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView grid = (GridView) dialog.findViewById(R.id.appGrid);
            assertEquals(2, grid.getAdapter().getCount());
            // Waits until both rows are laid out and the second row's icon has been set.
            await(() -> grid.getChildCount() == 2
                    && ((ImageView) grid.getChildAt(1).findViewById(R.id.appicon)).getDrawable() != null);
            // Both icons were requested: the default for the first entry and the listed one for
            // the second.
            assertEquals(new HashSet<>(Arrays.asList("/icon1.png", "/icon2.png")), iconRequests);
            // The row's progress bar is hidden once its icon has loaded.
            assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.pb).getVisibility());

            grid.getChildAt(0).performClick();
            assertEquals(ConfigApplication.detailsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
            grid.getChildAt(1).performClick();
            assertEquals("market://details?id=example.other", shadowOf(activity).getNextStartedActivity().getDataString());

            dialog.findViewById(R.id.btnClose).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // A delay of 0 stops the server at once and frees the port.
            server.stop(0);
        }
    }

    @Test
    public void promoListWithTheServerDownShowsNothing() throws Exception {
        // AdList.icons is static; it is cleared so that await below sees this test's failed fetch
        // and not a list left over from an earlier test.
        AdList.icons = null;
        Robolectric.setupActivity(MainActivity.class);
        await(() -> AdList.icons != null);
        // One more idle, so that a dialog posted after icons was set would already show before the
        // null check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdList.icons.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // The length given is exactly the body length, so the response is sent with a fixed
        // Content-Length.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
