// Stand-in for the analytics SDK's "getValue" function (obfuscated in play-services-measurement):
// wraps the callable that reads a remote config value.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class GetValueFunction extends ScriptFunction {
    public final Callable<?> getter;

    public GetValueFunction(Callable<?> getter) {
        super("getValue");
        this.getter = getter;
    }
}
