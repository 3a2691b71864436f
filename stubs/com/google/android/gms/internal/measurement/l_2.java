// Stand-in for the analytics SDK's script-engine function value (play-services-measurement keeps
// it under an obfuscated name): a named function with a table of member functions.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public abstract class l_2 {
    public final String name;
    /** Member functions by name. */
    public final Map<String, l_2> s = new HashMap<>();

    public l_2(String name) {
        this.name = name;
    }
}
