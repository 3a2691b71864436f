// Stand-in for the analytics SDK's plain named function object (obfuscated in
// play-services-measurement); the kind tells which built-in it is.
package com.google.android.gms.internal.measurement;

public final class NamedFunction extends ScriptFunction {
    public final int kind;

    public NamedFunction(String name, int kind) {
        super(name);
        this.kind = kind;
    }
}
