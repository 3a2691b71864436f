#!/usr/bin/env bash
# The start command: starts the app in Robolectric (MainApplication from the manifest, then the
# launcher activity), runs the steps of the optional file, prints the texts on screen and saves
# a PNG after each step under target/start/.
steps=${1:+$(realpath "$1")}
cd "$(dirname "$0")" && mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps"
