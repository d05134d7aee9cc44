/*
 * Tests CameraEffectManager's filter list and AppDataClient's cache. setUp() rebuilds app state
 * with AfterLicence.init, builds the list and strength views the manager is given, and starts a
 * small HTTP server. That server counts its non-picture requests, while the filter list itself
 * comes from LocalServerRule's server. manager() creates a manager, starts loading and waits until
 * it has entries. The tests then tap entries, check downloaded files and their database records,
 * or count requests to the small server.
 */
package com.bravotra.vecamerateleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.vecamerateleprompter.database.FilterInfoDao;
import com.bravotra.vecamerateleprompter.model.WebFilterInfo;
import com.bravotra.vecamerateleprompter.utils.AppDataClient;
import com.bravotra.vecamerateleprompter.utils.CameraEffectManager;
import com.elvivik.allcommon.config.ApiConfig;
import com.garsalix.teleprompter.server.LocalServerRule;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Camera filters: the list from the local server (the address RecorderActivity gives), downloads kept in
 * veuisdk.db, local lookups; the cache against a small server of its own that counts its requests.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFiltersTest {
    /**
     * Started once for the whole class and shared by its tests.
     */
    @ClassRule
    public static final LocalServerRule localServer = new LocalServerRule();
    private Activity activity;
    private RecyclerView list;
    private LinearLayout strength;
    /**
     * Set by the selection callback to the picked index; -1 until a filter is picked.
     */
    private int selected = -1;
    private HttpServer server;
    private String base;
    /**
     * Counts list requests only; picture downloads are left out so that cache hits can be counted
     * exactly.
     */
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        AfterLicence.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // The strength panel holds a SeekBar and a TextView carrying the ids sbarStrength and
        // tvFilterValue, as a layout would give them.
        strength = new LinearLayout(activity);
        SeekBar bar = new SeekBar(activity);
        bar.setId(R.id.sbarStrength);
        TextView value = new TextView(activity);
        value.setId(R.id.tvFilterValue);
        strength.addView(bar);
        strength.addView(value);

        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.endsWith(".png")) {
                // Any .png path gets this short fixed body, enough to make a downloaded file
                // non-empty.
                body = new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
            } else {
                hits.incrementAndGet();
                // "/short" answers with an empty data list; any other path returns two filters
                // whose files point back at this server.
                body = (path.endsWith("/short") ? "{\"code\":0,\"data\":[]}"
                        : "{\"code\":0,\"data\":["
                        + "{\"file\":\"" + base + "/lut-identity.png\",\"name\":\"Original\",\"cover\":\"\",\"updatetime\":1},"
                        + "{\"file\":\"" + base + "/lut-warm.png\",\"name\":\"Warm\",\"cover\":\"\",\"updatetime\":2}]}")
                        .getBytes(StandardCharsets.UTF_8);
            }
            // The length is sent before the body, and closing the body stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stops without delay so that each test's server is gone before the next one starts.
        server.stop(0);
    }

    private CameraEffectManager manager(String url) throws Exception {
        CameraEffectManager manager = new CameraEffectManager(activity, url, (index, isFilter) -> selected = index);
        manager.initEffects(true, list, strength, 0);
        // Loading posts back to the main looper, so the count is polled through it; waitFor fails
        // after 200 rounds of 25 ms.
        AfterLicence.waitFor(() -> manager.getEffectCount() > 0);
        return manager;
    }

    @Test
    public void serverFiltersAreListedAndADownloadedOneIsKeptInTheDatabase() throws Exception {
        String url = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";
        CameraEffectManager manager = manager(url);
        // "none" first, then the server's two filters
        assertEquals(3, manager.getEffectCount());
        // A server filter that is not yet downloaded reports "none" as its path.
        assertEquals("none", manager.getEffectPath(2));

        // tapping a filter that is not on the device downloads it, records it and selects it
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        assertNotNull(holder);
        holder.itemView.performClick();
        AfterLicence.waitFor(() -> selected == 2);
        String path = manager.getEffectPath(2);
        assertTrue(new File(path).length() > 0);

        // The record is keyed by the file address the list gave, and it holds the downloaded path.
        WebFilterInfo item = FilterInfoDao.getInstance().getFilterInfo("https://vesystem.service-three.example/static/lut-warm.png");
        assertNotNull(item);
        assertEquals(path, item.getLocalPath());
        assertTrue(activity.getDatabasePath("veuisdk.db").exists());

        // a new list (from the cache) finds the downloaded file through the database
        CameraEffectManager again = manager(url);
        // The second manager gets its list from the cache and finds the file through its database
        // record.
        assertEquals(path, again.getEffectPath(2));
    }

    @Test
    public void aDownloadThatEndsAfterTheFiltersAreClosedIsStillKept() throws Exception {
        String url = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";
        CameraEffectManager manager = manager(url);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the camera screen closes while the filter is still downloading
        manager.release();

        String file = "https://vesystem.service-three.example/static/lut-identity.png";
        AfterLicence.waitFor(() -> FilterInfoDao.getInstance().getFilterInfo(file) != null);
        assertTrue(new File(FilterInfoDao.getInstance().getFilterInfo(file).getLocalPath()).length() > 0);
    }

    @Test
    public void withoutAUrlTheLookupFiltersComeFromTheAssets() throws Exception {
        CameraEffectManager manager = manager(null);
        assertEquals(11, manager.getEffectCount());
        assertEquals("none", manager.getEffectPath(0));
        File lookup = new File(manager.getEffectPath(3));
        assertTrue(lookup.getName().contains("lookup3"));
        assertTrue(lookup.length() > 0);
    }

    @Test
    public void longAnswersAreCachedPerTypeAndShortOnesFetchedAgain() throws Exception {
        String first = AppDataClient.fetchCached(base + "/long", "filter");
        // The same URL and type are served from the cache, so two calls make one request.
        assertEquals(first, AppDataClient.fetchCached(base + "/long", "filter"));
        assertEquals(1, hits.get());
        // another type is another cache entry
        AppDataClient.fetchCached(base + "/long", "sticker");
        assertEquals(2, hits.get());

        AppDataClient.fetchCached(base + "/short", "filter");
        AppDataClient.fetchCached(base + "/short", "filter");
        // Empty answers are not kept, so both /short calls reach the server: 2 + 2 = 4.
        assertEquals(4, hits.get());
    }
}
