// Stand-in for CyberGarage's HTTPResponse (the library's served build cannot run the local video server).
package org.cybergarage.http;

public class HTTPResponse {
    int status = 200;
    String content = "";

    public void setStatusCode(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
