// Stand-in for Remote Config's activated-values cache (com.google.firebase:firebase-config, not
// served): only handed to the realtime client.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
}
