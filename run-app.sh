#!/usr/bin/env bash
# Starts the app under Robolectric and lets a person use it: steps come from the file given as
# the first argument, else from standard input, one a line (tap TEXT, type FIELD=VALUE, wait SECONDS, quit).
# TRACKER=file names the tracker stand-in's readings (vin V, engine on|off, speed N, …);
# FIRMWARE="MODEL VERSION TYPE FILE" has the device API stand-in offer a firmware file; LOG=1 prints the app's log.
set -euo pipefail
cd "$(dirname "$0")"
if [ $# -gt 0 ]; then steps=$(realpath "$1"); else
  steps=$(mktemp -u); mkfifo "$steps"; trap 'rm -f "$steps"' EXIT
  exec 3<&0; cat <&3 > "$steps" &
fi
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true \
  -Dsteps="$steps" -Dtracker="$(realpath -q "${TRACKER:-}" || true)" -Dfirmware="${FIRMWARE:-}" -Dlog="${LOG:-}" -DredirectTestOutputToFile=false
