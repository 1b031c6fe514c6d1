// Stand-in for CyberGarage's ParameterList (the library is not served), in the shrunk names its
// callers use.
package org.cybergarage.http;

import java.util.Map;

public class ParameterList {
    private final Map<String, String> values;

    ParameterList(Map<String, String> values) {
        this.values = values;
    }

    /** The value of the named parameter, null when absent. */
    public String b(String name) {
        return values.get(name);
    }
}
