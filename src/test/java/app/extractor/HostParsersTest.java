/*
 * Feeds each host parser a canned response and checks what reaches a recording holder: the links
 * and the multiple-quality flag on success, or a count of errors. GsonProgressiveCallback is also
 * tested over a real HTTP exchange with a local server. Parsers are driven by calling onResponse
 * directly with a body string. QualityDialog is driven through Robolectric's shadow of the dialog
 * it shows.
 */
package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.network.Choice;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import list.InterstitialLoader;
import network.NetworkRequest;
import quality.QualityOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class HostParsersTest {

    /** Records what a parser hands to its holder. */
    static final class Holder implements InterstitialLoader.ItemActionHolder {
        /**
         * Stays null until onSuccess runs, so a null list after a call means no success was
         * reported.
         */
        ArrayList<QualityOption> links;
        Boolean multiple;
        /**
         * Counts onError calls, so a test can tell one error from several.
         */
        int errors;

        @Override
        public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            links = qualities;
            multiple = multipleQualities;
        }

        @Override
        public void onError() {
            errors++;
        }
    }

    @Test
    public void sourceApiBodyGivesOneLinkPerEntry() {
        Holder holder = new Holder();
        // Each data entry becomes one link, in order, with its label as quality and its file as
        // url.
        new JsonSourceHandler(holder).onResponse(
                "{\"data\":[{\"file\":\"https://h/360.mp4\",\"label\":\"360p\"},{\"file\":\"https://h/720.mp4\",\"label\":\"720p\"}]}");
        assertEquals(2, holder.links.size());
        assertEquals("720p", holder.links.get(1).quality);
        assertEquals("https://h/720.mp4", holder.links.get(1).url);
        assertEquals(Boolean.TRUE, holder.multiple);
    }

    @Test
    public void entryWithoutLabelDropsTheWholeList() {
        Holder holder = new Holder();
        new JsonSourceHandler(holder).onResponse(
                "{\"data\":[{\"file\":\"https://h/360.mp4\",\"label\":\"360p\"},{\"file\":\"https://h/720.mp4\"}]}");
        // One entry without a label fails the whole body: no partial list is delivered, and
        // exactly one error is reported.
        assertNull(holder.links);
        assertEquals(1, holder.errors);
    }

    @Test
    public void packedPlayerScriptIsUnpackedIntoItsPlaylist() {
        String packed = "eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}"
                + "('0:\"1://2.3/4.5\"',36,6,'file|https|cdn|example|live|m3u8'.split('|'),0,{}))";
        String page = "<html><body><script type=\"text/javascript\">" + packed + "</script>"
                + "<script type=\"text/plain\">" + packed + "</script></body></html>";
        Holder holder = new Holder();
        new ScriptSourceCallback(holder).onResponse(page);
        // Only the text/javascript script counts.
        assertEquals(1, holder.links.size());
        assertEquals("https://cdn.example/live.m3u8", holder.links.get(0).url);
        // A single link gives the flag false.
        assertEquals(Boolean.FALSE, holder.multiple);
    }

    @Test
    public void playerConfigIsFetchedAndReadOverHttp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video/42/config", exchange -> {
            byte[] body = ("{\"request\":{\"files\":{\"progressive\":[{\"quality\":\"540p\",\"url\":\"https://v/540.mp4\"},"
                    + "{\"quality\":\"1080p\",\"url\":\"https://v/1080.mp4\"}]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Holder found = new Holder();
            new NetworkRequest<>(new NetworkRequest.ConfigRequestBuilder<>(base + "/video/42/config")).enqueue(new GsonProgressiveCallback(found));
            Holder missing = new Holder();
            // No context serves /nothing, so the server answers 404 and this callback must report
            // an error.
            new NetworkRequest<>(new NetworkRequest.GetRequestBuilder<>(base + "/nothing")).enqueue(new GsonProgressiveCallback(missing));
            // Waits until both requests have answered, since enqueue returns before they do.
            Await.until(() -> found.links != null && missing.errors > 0);
            assertEquals(Arrays.asList("540p", "1080p"), Arrays.asList(found.links.get(0).quality, found.links.get(1).quality));
            assertEquals(1, missing.errors);
        } finally {
            // Stopping with no delay frees the port whether or not the assertions passed.
            server.stop(0);
        }
    }

    @Test
    public void playerConfigWithoutFilesGivesAnError() {
        Holder holder = new Holder();
        // A config without request.files gives an error, not an empty list.
        new GsonProgressiveCallback(holder).onResponse("{\"message\":\"Because of its privacy settings, this video cannot be played here.\"}");
        assertNull(holder.links);
        assertEquals(1, holder.errors);
    }

    @Test
    public void passMd5PageHandsOnItsLinkAndAPageWithoutOneAnError() {
        Holder holder = new Holder();
        new PassMd5Callback(holder).onResponse("$.get('/pass_md5/12-34/tok', function(data) {");
        // The exact expected string fixes the link built from the page's /pass_md5/ path, with the
        // last path segment passed again as the token parameter.
        assertEquals("/pass_md5/12-34/tokzUEJeL3mUN?token=tok", holder.links.get(0).url);
        // The holder is reused, so its earlier links stay, and only the error count shows that the
        // second page failed.
        new PassMd5Callback(holder).onResponse("<html></html>");
        assertEquals(1, holder.errors);
    }

    @Test
    public void qualityDialogListsChoicesNewestFirstAndHandsOnThePick() {
        Holder holder = new Holder();
        Choice low = new Choice();
        low.label = "360p";
        low.name = "low";
        low.url = "https://h/low.mp4";
        Choice high = new Choice();
        high.label = "1080p";
        high.name = "high";
        high.url = "https://h/high.mp4";
        new QualityDialog(RuntimeEnvironment.getApplication(), holder).showChoices(new ArrayList<>(Arrays.asList(low, high)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 is the last choice given, so the dialog lists the choices in reverse order.
        shadowOf(dialog).clickOnItem(0);
        assertEquals("https://h/high.mp4", holder.links.get(0).url);
        assertEquals(0, holder.errors);

        Holder none = new Holder();
        // An empty choice list reports an error without any pick.
        new QualityDialog(RuntimeEnvironment.getApplication(), none).showChoices(new ArrayList<>());
        assertEquals(1, none.errors);
    }
}
