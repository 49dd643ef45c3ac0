/*
 * A socket factory that wraps the platform's default TLS socket factory and limits each SSL socket
 * it creates to the TLSv1.1 and TLSv1.2 protocols. The constructor builds the wrapped factory
 * once. Each createSocket overload delegates to it and then passes the result through
 * enableTlsProtocols, while the cipher-suite queries pass straight through.
 */
package tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and random
        // source.
        sslContext.init(null, null, null);
        // Turn off server-side session caching
        SSLSessionContext serverSessionContext = sslContext.getServerSessionContext();
        // The size is changed only when the server session context reports a positive value.
        if (serverSessionContext.getSessionCacheSize() > 0) {
            serverSessionContext.setSessionCacheSize(0);
        }
        this.delegate = sslContext.getSocketFactory();
    }

    public static void enableTlsProtocols(Socket socket) {
        // Non-SSL sockets are returned unchanged. For SSL sockets, setEnabledProtocols throws
        // IllegalArgumentException if either name is unsupported on the running platform.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The socket is still unconnected, so its protocols are restricted before the caller
        // connects it.
        Socket createSocket = this.delegate.createSocket();
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes that underlying one.
        Socket createSocket = this.delegate.createSocket(socket, host, port, autoClose);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port, localAddress, localPort);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are not narrowed; the default and supported lists are the wrapped
        // factory's own.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
