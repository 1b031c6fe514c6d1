// Stand-in for CyberGarage's HTTPRequestListener (the library's served build cannot run the local video
// server).
package org.cybergarage.http;

public interface HTTPRequestListener {
    void httpRequestRecieved(HTTPRequest request);
}
