#!/usr/bin/env bash
# Starts the app under Robolectric and lets a person use it: steps come from the file given as
# the first argument, else from standard input, one a line (tap TEXT, type FIELD=VALUE, wait SECONDS, … quit; see README).
# TRACKER=file names the tracker stand-in's readings (vin V, engine on|off, speed N, …);
# FIRMWARE="MODEL VERSION TYPE FILE" has the device API stand-in offer a firmware file; LOG=1 prints the app's log.
set -euo pipefail
# Paths are the caller's, so they are resolved before the script moves to the project.
tracker=$(realpath -q "${TRACKER:-}" || true)
firmware=${FIRMWARE:+$(set -- $FIRMWARE; echo "$1 $2 $3 $(realpath "$4")")}
if [ $# -gt 0 ]; then steps=$(realpath "$1"); else
  steps=$(mktemp -u); mkfifo "$steps"; trap 'rm -f "$steps"' EXIT
  exec 3<&0; cat <&3 > "$steps" &
fi
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true \
  -Dsteps="$steps" -Dtracker="$tracker" -Dfirmware="$firmware" -Dlog="${LOG:-}" -DredirectTestOutputToFile=false
