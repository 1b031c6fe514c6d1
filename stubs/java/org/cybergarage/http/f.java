// Stand-in for CyberGarage's HTTPRequestListener (the library is not served), in the shrunk names its
// callers use.
package org.cybergarage.http;

public interface f {
    /** A request arrived. */
    void a(e request);
}
