#!/usr/bin/env bash
# Builds the stand-in libmsaoaidsec.so for this machine's architecture (run by antrun, see pom.xml):
#   stubs/oaid/native/build.sh BUILD_DIR   ->  BUILD_DIR/native/libmsaoaidsec.so
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=$1/native
mkdir -p "$OUT"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
[ "$OUT/libmsaoaidsec.so" -nt "$HERE/msaoaidsec.c" ] && exit 0
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libmsaoaidsec.so" "$HERE/msaoaidsec.c"
