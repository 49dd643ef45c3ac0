/*
 * Serves a fixed 64 KiB byte pattern from a JDK HttpServer on a loopback free port. Each response
 * waits on a latch partway through, so a test can act while a download is in progress. halfSent
 * tells the test that the first part has been flushed, and release() lets every held response
 * finish.
 */
package testutil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

/**
 * A file on a slow link, for the tests that act on a download while it runs: a plain request gets
 * the first half of the bytes, and the rest only after release(); a "Range: bytes=N-" request gets
 * the bytes from N at once (206).
 */
public final class HeldFileServer {
    /**
     * Byte i holds i modulo 256 through the cast, so the content at any offset is known; byte 300,
     * for example, holds 44.
     */
    public final byte[] bytes = new byte[64 * 1024];
    /**
     * The flag is volatile because a handler thread writes it and the test thread reads it.
     */
    public volatile boolean halfSent;
    /**
     * A count of 1 means that after one release() the latch stays open, so later requests no
     * longer wait.
     */
    private final CountDownLatch released = new CountDownLatch(1);
    private final HttpServer server;

    public HeldFileServer() throws IOException {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // For "bytes=40000-", the substring from index 6 up to the dash gives 40000.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // For a plain request, half is 32768: bytes 0 to 32767 are sent and flushed, and
                // bytes 32768 onward wait for the latch.
                int half = from > 0 ? from : bytes.length / 2;
                out.write(bytes, from, half - from);
                out.flush();
                halfSent = true;
                released.await();
                out.write(bytes, half, bytes.length - half);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Without an executor, handlers run on the server's one dispatcher thread, so a response
        // held on the latch would block every other request.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        // The handler is bound at "/" and ignores the path, so this file name only gives the URL a
        // name to end in.
        return "http://localhost:" + server.getAddress().getPort() + "/night-runner.wav";
    }

    public void release() {
        released.countDown();
    }

    public void stop() {
        // Releasing first lets handlers blocked on the latch finish their writes before the server
        // stops.
        release();
        server.stop(0);
    }
}
