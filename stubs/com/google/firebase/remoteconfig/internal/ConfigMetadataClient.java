// Stand-in for Remote Config's fetch metadata store (com.google.firebase:firebase-config, not
// served): only handed to the realtime client.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
}
