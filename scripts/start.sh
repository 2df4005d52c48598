#!/bin/bash
# Starts the API stand-in (stubs/server) and the app under Robolectric from the manifest's launcher
# activity, prints the texts on each screen and saves screenshots under target/screens. Each
# argument is a step: a text on the screen to tap, "type:TEXT" ({sms} = the code of the last SMS),
# "back" or "restart". Example: scripts/start.sh "Not now" "Still disagree" "Exit the app"
set -euo pipefail
cd "$(dirname "$0")/.."
steps=$(IFS='|'; echo "$*")
rm -rf target/screens
mvn -B -q -Dstyle.color=never test -Dtest=StartApp -Dsteps="$steps" -Dsurefire.printSummary=false 2>&1 | grep -v "^\[Robolectric\] WARN"
