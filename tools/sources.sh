#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources (see pom.xml):  tools/sources.sh BASEDIR BUILD_DIR
# Lays out the source set that the build compiles, as links in BUILD_DIR/src-in:
#  - every .java and .kt file under src/main/java, less the paths listed in out-of-build.txt
#    (files of the first commit that do not compile yet; one path a line, relative to src/main/java);
#  - every file under stubs/*/src (the stand-ins, see README.md), in BUILD_DIR/src-in/stubs.
set -euo pipefail
BASEDIR=$1
BUILD=$2
OUT=$BUILD/src-in
rm -rf "$OUT"
mkdir -p "$OUT"
LIST=$BASEDIR/out-of-build.txt
excluded=$(mktemp)
[ -f "$LIST" ] && grep -v '^\s*\(#\|$\)' "$LIST" | sort -u > "$excluded"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$excluded" | while IFS= read -r f; do
    mkdir -p "$OUT/main/$(dirname "$f")"
    ln -s "$BASEDIR/src/main/java/$f" "$OUT/main/$f"
  done
for d in "$BASEDIR"/stubs/*/src; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while IFS= read -r f; do
    mkdir -p "$OUT/stubs/$(dirname "$f")"
    ln -s "$d/$f" "$OUT/stubs/$f"
  done
done
rm -f "$excluded"
echo "sources.sh: $(find "$OUT" -type l | wc -l) source files in the build"
