// Stand-in for CyberGarage's HTTPServer (the library's served build cannot run the local video server):
// a NanoHTTPD on 127.0.0.1 that hands each request to its listeners.
package org.cybergarage.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public class HTTPServer extends NanoHTTPD {
    static final String BIND_ADDRESS = "127.0.0.1";

    final List<HTTPRequestListener> listeners = new CopyOnWriteArrayList<HTTPRequestListener>();

    HTTPServer(int port) {
        super(BIND_ADDRESS, port);
    }

    public String getBindAddress() {
        return getHostname();
    }

    public int getBindPort() {
        return getListeningPort();
    }

    public boolean isOpened() {
        return isAlive();
    }

    @Override
    public Response serve(IHTTPSession session) {
        HTTPRequest request = new HTTPRequest(session);
        for (HTTPRequestListener listener : listeners) {
            listener.httpRequestRecieved(request);
        }
        // A request no listener answered gets an empty reply.
        HTTPResponse response = request.response == null ? new HTTPResponse() : request.response;
        return newFixedLengthResponse(Response.Status.lookup(response.status), MIME_PLAINTEXT, response.content);
    }
}
