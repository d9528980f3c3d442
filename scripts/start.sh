#!/usr/bin/env bash
# Starts the app under Robolectric (AppStartTest#start): the manifest's launcher activity with its
# Application, the splash flow run on the main looper, then prints the screen reached with its
# texts and saves it as target/start-screen.png. An argument names another answers file for the
# stand-in server (see stubs/server-answers.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
if [ $# -gt 0 ]; then args+=("-Dserver.answers=$(realpath "$1")"); fi
mvn -q test -Dtest=AppStartTest#start -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
