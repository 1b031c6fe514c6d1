// Stand-in for CyberGarage's HTTPServerList (the library is not served), in the shrunk names its
// callers use: the local HTTP servers, each a NanoHTTPD bound to 127.0.0.1.
package org.cybergarage.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

public class HTTPServerList extends Vector<h> {

    /** Opens a server on the port: true when the port could be bound. */
    public boolean b(int port) {
        try {
            new ServerSocket(port, 0, InetAddress.getByName(h.BIND_ADDRESS)).close();
        } catch (IOException e) {
            return false;
        }
        add(new h(port));
        return true;
    }

    /** Adds the listener to every server. */
    public void a(f listener) {
        for (h server : this) {
            server.listeners.add(listener);
        }
    }

    /** Starts every server; one that cannot start stays closed. */
    public void c() {
        for (h server : this) {
            try {
                server.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public h a(int index) {
        return get(index);
    }

    /** Stops every server. */
    public void d() {
        for (h server : this) {
            server.stop();
        }
    }

    /** Closes every server, releasing its port. */
    public void a() {
        d();
    }
}
