/*
 * Routes a host link to the code that can turn it into stream links, and reports back through an
 * ItemActionHolder. load picks the holder and rejects blank links. It hands back direct .m3u8 or
 * .mp4 links as a single option and sends known hosts to their own loaders. Any other page is
 * fetched so that PageParsers can try its eight parsers in order. The static strings are settings
 * shared by all loaders, while each instance holds only its context and holder.
 */
package list;

import android.content.Context;
import android.os.Handler;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.Locale;

import app.extractor.EvalPlayerCallback;
import app.extractor.EvalSourceHandler;
import app.extractor.FileRegexCallback;
import app.extractor.HlsOrMp4Callback;
import app.extractor.JsonSourceHandler;
import app.extractor.MrdhanSourceLoader;
import app.extractor.PandaUrlBuilder;
import app.extractor.ScriptSourceCallback;
import app.extractor.SourceFetcher;
import app.extractor.SourceTagHandler;
import app.extractor.SrcRegexCallback;
import app.extractor.VimeoLoader;
import app.extractor.ZapurlSourceLoader;
import listeners.ResponseCallback;
import network.NetworkRequest;
import quality.QualityOption;

/**
 * Resolves a host link into playable links.
 * <p>
 * A caller makes one loader per link, sets its holder ({@link #callback}; some callers name it
 * {@link #listener}) and calls {@link #load} (also reached as {@link #resolve} and {@link #find}).
 * Links to the hosts with an API of their own go to their loaders in app.extractor; a link that
 * is already a stream (.m3u8, .mp4) is handed back as it is; any other link is fetched as a page
 * and read by the page parsers in turn, until one finds a stream. The holder gets onSuccess with
 * the links (and whether the user is to choose among them) or onError, on the main thread.
 */
public class InterstitialLoader {

    /**
     * Receives the links a host parser found, and whether the user is to choose among them.
     */
    public interface ItemActionHolder {
        void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities);

        void onError();
    }

    /*
     * The hosts key and the user agent or server the callers copy from the settings before a
     * load. They are shared by every loader, and each caller names them in its own way.
     */
    public static String apiKey;
    public static String customKey;
    public static String config;
    public static String castAppId;
    public static String adView;
    public static String customPlayer;
    public static String placementId;
    public static String authToken;
    public static String hostConfig;
    public static String token;
    public static String defaultKey;
    public static String userAgent;
    public static String settingsKey;
    public static String agent;
    public static String adUnitId;
    public static String domain;
    public static String serverUrl;
    public static String hostKey;

    /**
     * Used only for its main looper, to post answers to the main thread.
     */
    public final Context context;
    /** Receives the result of the next load. */
    public ItemActionHolder callback;
    /** The holder as some callers name it; used when {@link #callback} is not set. */
    public ItemActionHolder listener;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    /**
     * Static, so the key set here holds for every loader until it is set again.
     */
    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public void setItemActionHolder(ItemActionHolder holder) {
        this.callback = holder;
    }

    public void resolve(String url) {
        load(url);
    }

    public void find(String url) {
        load(url);
    }

    /**
     * Finds the playable links behind url and hands them to the holder.
     */
    public void load(String url) {
        // callback wins when both are set; with neither, the link is dropped and no answer is ever
        // sent.
        final ItemActionHolder holder = callback != null ? callback : listener;
        if (holder == null) {
            return;
        }
        // A null or blank link is answered with onError, posted to the main thread.
        if (url == null || url.trim().isEmpty()) {
            new Handler(context.getMainLooper()).post(holder::onError);
            return;
        }
        String link = url.trim();
        String lower = link.toLowerCase(Locale.ROOT);
        String path = lower.split("[?#]", 2)[0];
        if (path.endsWith(".m3u8") || path.endsWith(".mp4")) {
            // Already a stream: the one link, nothing to choose.
            ArrayList<QualityOption> qualities = new ArrayList<>();
            QualityOption option = new QualityOption();
            // The single option is labelled Normal and keeps the trimmed link in its original
            // case.
            option.quality = "Normal";
            option.url = link;
            qualities.add(option);
            new Handler(context.getMainLooper()).post(() -> holder.onSuccess(qualities, false));
        } else if (lower.contains("vimeo.com")) {
            // Hosts are matched with contains on the whole lowercased link, so a host name
            // anywhere in it routes here; the first match in this order wins.
            VimeoLoader.loadVimeoConfig(holder, link);
        } else if (lower.contains("mrdhan.com")) {
            MrdhanSourceLoader.loadMrdhanSources(link, holder);
        } else if (lower.contains("zapurl.xyz")) {
            ZapurlSourceLoader.loadZapurlSources(link, holder);
        } else if (lower.contains("gavid.xyz")) {
            SourceFetcher.fetchSources(link, holder);
        } else {
            if (lower.contains("pandafiles.com")) {
                // This host's link is first rewritten to its embed form, then fetched like any
                // other page.
                link = PandaUrlBuilder.buildEmbedUrl(link);
            }
            new NetworkRequest<>(new NetworkRequest.GetRequestBuilder<>(link)).enqueue(new PageParsers(holder));
        }
    }

    /**
     * Reads a host page with each page parser in turn; the first that finds a link with a url
     * answers the holder, and when none does the holder gets onError.
     */
    static final class PageParsers implements ResponseCallback {
        /**
         * Must equal the number of parsers tried; reaching index COUNT ends the chain with
         * onError.
         */
        static final int COUNT = 8;

        final ItemActionHolder holder;

        PageParsers(ItemActionHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onResponse(String response) {
            tryParser(0, response);
        }

        @Override
        public void onError(ANError anError) {
            // A failed fetch goes straight to onError, without trying any parser.
            holder.onError();
        }

        /**
         * Wraps the real holder in an attempt holder. A result with a link goes through, while an
         * empty result or an error moves on to index + 1. e.g. if parsers 0 and 1 fail and 2 finds
         * a link, the holder gets 2's links; if all eight fail, index 8 gives onError.
         */
        void tryParser(int index, String page) {
            if (index >= COUNT) {
                holder.onError();
                return;
            }
            ItemActionHolder attempt = new ItemActionHolder() {
                @Override
                public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                    // A list without a usable url counts as a failure, so an empty answer never
                    // reaches the holder.
                    if (hasLink(qualities)) {
                        holder.onSuccess(qualities, multipleQualities);
                    } else {
                        tryParser(index + 1, page);
                    }
                }

                @Override
                public void onError() {
                    tryParser(index + 1, page);
                }
            };
            // Hands the already fetched page to the parser, so the page is downloaded once for all
            // eight attempts.
            parser(index, attempt).onResponse(page);
        }

        /**
         * Earlier parsers are tried first and win. Every index from 7 up gives SrcRegexCallback,
         * so COUNT, not this switch, bounds the chain.
         */
        static ResponseCallback parser(int index, ItemActionHolder attempt) {
            switch (index) {
                case 0:
                    return new SourceTagHandler(attempt);
                case 1:
                    return new JsonSourceHandler(attempt);
                case 2:
                    return new ScriptSourceCallback(attempt);
                case 3:
                    return new EvalSourceHandler(attempt);
                case 4:
                    return new EvalPlayerCallback(attempt);
                case 5:
                    return new HlsOrMp4Callback(attempt);
                case 6:
                    return new FileRegexCallback(attempt);
                default:
                    return new SrcRegexCallback(attempt);
            }
        }

        /**
         * True when at least one option is non-null with a non-empty url; e.g. [null, an option
         * with url ""] gives false, while one option with url "x" gives true.
         */
        static boolean hasLink(ArrayList<QualityOption> qualities) {
            if (qualities == null) {
                return false;
            }
            for (QualityOption option : qualities) {
                if (option != null && option.url != null && !option.url.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }
}
