// Stand-in for the analytics SDK's "getValue" function (obfuscated in play-services-measurement):
// wraps the callable that reads a remote config value.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class e5_2 extends l_2 {
    public final Callable<?> getter;

    public e5_2(Callable<?> getter) {
        super("getValue");
        this.getter = getter;
    }
}
