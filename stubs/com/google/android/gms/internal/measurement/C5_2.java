// Stand-in for the analytics SDK's "internal.logger" function (obfuscated in
// play-services-measurement): holds the data it logs against.
package com.google.android.gms.internal.measurement;

public final class C5_2 extends l_2 {
    public final Object data;

    public C5_2(Object data) {
        super("internal.logger");
        this.data = data;
    }
}
