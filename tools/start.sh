#!/usr/bin/env bash
# The start command: starts the backend stand-in, points hongdou.server at it and runs the app from its launcher
# activity under Robolectric (src/test/java/com/ralmetec/hongdou/StartApp.java). Native graphics (for the PNG) load on
# x86_64 only; elsewhere the run prints the screens without a picture.
cd "$(dirname "$0")/.." || exit 1
mode=LEGACY; [ "$(uname -m)" = x86_64 ] && mode=NATIVE
exec mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DgraphicsMode=$mode -DtrimStackTrace=false "$@"
