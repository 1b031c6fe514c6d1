// Stand-in for CyberGarage's HTTPResponse (the library is not served), in the shrunk names its callers
// use.
package org.cybergarage.http;

public class g {
    int status = 200;
    String content = "";

    /** Sets the status code. */
    public void c(int status) {
        this.status = status;
    }

    /** Sets the content. */
    public void f(String content) {
        this.content = content;
    }
}
