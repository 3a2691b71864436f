// Stand-in for Remote Config's fetch handler (com.google.firebase:firebase-config, not served):
// only handed to the realtime client, which never fetches here.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
}
