// Stand-in for CyberGarage's HTTPRequest (the library's served build cannot run the local video server):
// one NanoHTTPD request.
package org.cybergarage.http;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

public class HTTPRequest {
    private final NanoHTTPD.IHTTPSession session;
    private ParameterList parameters;
    HTTPResponse response;

    HTTPRequest(NanoHTTPD.IHTTPSession session) {
        this.session = session;
    }

    public String getURI() {
        return session.getUri();
    }

    /** The parameters: the query's and a posted form's. */
    public ParameterList getParameterList() {
        if (parameters != null) {
            return parameters;
        }
        if (NanoHTTPD.Method.POST.equals(session.getMethod())) {
            try {
                session.parseBody(new HashMap<String, String>());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        parameters = new ParameterList(session.getParms());
        return parameters;
    }

    /** Answers the request. */
    public void post(HTTPResponse response) {
        // Only stored and sent once every listener has returned, not at once as in CyberGarage.
        this.response = response;
    }
}
