// Stand-in for CyberGarage's HTTPServer (the library is not served), in the shrunk name its callers
// use: a NanoHTTPD on 127.0.0.1 that hands each request to its listeners.
package org.cybergarage.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public class h extends NanoHTTPD {
    static final String BIND_ADDRESS = "127.0.0.1";

    final List<f> listeners = new CopyOnWriteArrayList<f>();

    h(int port) {
        super(BIND_ADDRESS, port);
    }

    /** The bind address. */
    public String b() {
        return getHostname();
    }

    /** The port. */
    public int c() {
        return getListeningPort();
    }

    /** Whether the server is open. */
    public boolean g() {
        return isAlive();
    }

    @Override
    public Response serve(IHTTPSession session) {
        e request = new e(session);
        for (f listener : listeners) {
            listener.a(request);
        }
        // A request no listener answered gets an empty reply.
        g response = request.response == null ? new g() : request.response;
        return newFixedLengthResponse(Response.Status.lookup(response.status), MIME_PLAINTEXT, response.content);
    }
}
