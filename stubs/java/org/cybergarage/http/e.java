// Stand-in for CyberGarage's HTTPRequest (the library is not served), in the shrunk names its callers
// use: one NanoHTTPD request.
package org.cybergarage.http;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

public class e {
    private final NanoHTTPD.IHTTPSession session;
    private ParameterList parameters;
    g response;

    e(NanoHTTPD.IHTTPSession session) {
        this.session = session;
    }

    /** The URI. */
    public String B() {
        return session.getUri();
    }

    /** The parameters: the query's and a posted form's. */
    public ParameterList C() {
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
    public void a(g response) {
        this.response = response;
    }
}
