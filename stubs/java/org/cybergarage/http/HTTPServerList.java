// Stand-in for CyberGarage's HTTPServerList: the local HTTP servers, each a NanoHTTPD bound to 127.0.0.1.
// The library's served build (CyberDomo's JDK 1.3 backport) gives a server's bind address as "/127.0.0.1",
// which the local video server does not take for the loopback, so it never publishes its address.
package org.cybergarage.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

public class HTTPServerList extends Vector<HTTPServer> {

    /** Opens a server on the port: true when the port could be bound. */
    public boolean open(int port) {
        try {
            new ServerSocket(port, 0, InetAddress.getByName(HTTPServer.BIND_ADDRESS)).close();
        } catch (IOException e) {
            return false;
        }
        add(new HTTPServer(port));
        return true;
    }

    /** Adds the listener to every server. */
    public void addRequestListener(HTTPRequestListener listener) {
        for (HTTPServer server : this) {
            server.listeners.add(listener);
        }
    }

    /** Starts every server; one that cannot start stays closed. */
    public void start() {
        for (HTTPServer server : this) {
            try {
                server.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public HTTPServer getHTTPServer(int index) {
        return get(index);
    }

    /** Stops every server. */
    public void stop() {
        for (HTTPServer server : this) {
            server.stop();
        }
    }

    /** Closes every server, releasing its port. */
    public void close() {
        stop();
    }
}
