// Stand-in for the analytics SDK's "internal.logger" function (obfuscated in
// play-services-measurement): holds the data it logs against.
package com.google.android.gms.internal.measurement;

public final class LoggerFunction extends ScriptFunction {
    public final Object data;

    public LoggerFunction(Object data) {
        super("internal.logger");
        this.data = data;
    }
}
