// Stand-in for the analytics SDK's script-engine function value (play-services-measurement keeps
// it under an obfuscated name): a named function with a table of member functions.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public abstract class ScriptFunction {
    public final String name;
    /** Member functions by name. */
    public final Map<String, ScriptFunction> members = new HashMap<>();

    public ScriptFunction(String name) {
        this.name = name;
    }
}
