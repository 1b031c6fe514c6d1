// Stand-in for CyberGarage's ParameterList (the library's served build cannot run the local video server).
package org.cybergarage.http;

import java.util.Map;

public class ParameterList {
    private final Map<String, String> values;

    ParameterList(Map<String, String> values) {
        this.values = values;
    }

    /** The value of the named parameter, null when absent. */
    public String getValue(String name) {
        return values.get(name);
    }
}
