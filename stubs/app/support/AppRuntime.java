// Stand-in for the analytics SDK's runtime provider (obfuscated in
// play-services-measurement-impl): clock, logger and context of the analytics controller.
package app.support;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface AppRuntime {
    Clock clock();

    Logger logger();

    Context context();
}
