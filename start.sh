#!/usr/bin/env bash
# Starts the program: the server stand-in, then WelcomeActivity under Robolectric through to HomeActivity;
# prints what the home screen shows and saves target/home.png.
set -e
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
