#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources (see pom.xml):
#   tools/android-resources.sh BASEDIR BUILD_DIR
# 0. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test} into
#    target/aar/{main,test}/<name>/ and unzips their classes.jar (+ libs/*.jar) into target/classes
#    (main) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
# 1. copies each main AAR's res/ to target/aar-res/<name>/ and rewrites it for aapt v1 (tools/AarResFix.java);
# 2. runs aapt: R.java for the app -> target/generated-sources/r, resources apk -> target/app-res.apk;
#    re-inserts android:lStar into R.styleable; writes an R class per AAR package that extends the app's R;
# 3. generates view binding classes -> target/generated-sources/viewbinding (tools/ViewBindingGen.java);
# 4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes.
# Needs: bash, aapt + /usr/share/android-framework-res/framework-res.apk (Debian: apt-get install aapt
# android-framework-res), a JDK (java source launcher), unzip (else falls back to jar).
set -euo pipefail
BASEDIR=$1
BUILD=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# 0. unpack AARs (copied by maven-dependency-plugin to target/aar-files/{main,test}) and put their
#    classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes.
unz() { # unz ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1" && rm -f META-INF/MANIFEST.MF); fi
}
for scope in main test; do
  classes=$BUILD/classes; [ $scope = test ] && classes=$BUILD/test-classes
  markers=$classes/META-INF/aar-extracted
  # an AAR that is no longer a dependency (version bump, removal) leaves classes behind: start over
  if [ -d "$BUILD/aar/$scope" ]; then
    for d in "$BUILD"/aar/$scope/*/; do
      [ -d "$d" ] || continue
      if [ ! -e "$BUILD/aar-files/$scope/$(basename "$d").aar" ]; then
        echo "android-resources.sh: $(basename "$d") is gone: re-extracting all $scope AARs (stale classes may remain in $classes until mvn clean)" >&2
        rm -rf "$BUILD/aar/$scope" "$markers"; break
      fi
    done
  fi
  mkdir -p "$markers"
  for f in "$BUILD"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    # the test execution also lists the main AARs (excludeScope does not filter them out): skip those
    [ $scope = test ] && [ -e "$BUILD/aar-files/main/$(basename "$f")" ] && continue
    name=$(basename "$f" .aar)
    d=$BUILD/aar/$scope/$name
    if [ ! -d "$d" ] || [ ! -e "$markers/$name" ]; then
      rm -rf "$d"; unz "$f" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$classes"; done
      touch "$markers/$name"
    fi
  done
done

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN_R=$BUILD/generated-sources/r
AAR_RES=$BUILD/aar-res
NS_RES=$BUILD/ns-res
rm -rf "$GEN_R" "$AAR_RES" "$NS_RES"
mkdir -p "$GEN_R" "$AAR_RES" "$NS_RES"

# The project's resources: one folder per module namespace, src/main/res/<package>/, the app's first
# (aapt: the first -S that holds a name wins). Data binding layouts (<layout> roots) are rewritten
# into plain layouts with binding tags (tools/BindingGen.java), as AGP's data binding compiler does.
ns_list=("$APP_PKG")
for d in "$BASEDIR"/src/main/res/*/; do
  n=$(basename "$d"); [ "$n" = "$APP_PKG" ] || ns_list+=("$n")
done
res_args=()
pkgs=()
for n in "${ns_list[@]}"; do
  [ -d "$BASEDIR/src/main/res/$n" ] || continue
  cp -r "$BASEDIR/src/main/res/$n" "$NS_RES/$n"
  res_args+=(-S "$NS_RES/$n")
  pkgs+=("$n")
done
java "$BASEDIR/tools/BindingGen.java" layouts "$NS_RES"
for d in "$BUILD"/aar/main/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$AAR_RES/$name"
    res_args+=(-S "$AAR_RES/$name")
  fi
done
# resource dirs for API 30+ (-v30, -v31, ...) reference framework resources that the API 29
# framework-res.apk lacks (@android:color/system_neutral1_600, ...): drop them.
find "$AAR_RES" -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
# aapt2-era resources -> aapt v1 (macros, <id/>, android:lStar, format on android: attrs)
java "$BASEDIR/tools/AarResFix.java" "$AAR_RES"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x "$APP_PKG" | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN_R" -F "$BUILD/app-res.apk"
java "$BASEDIR/tools/AarResFix.java" --fix-r "$GEN_R" "$AAR_RES/lstar-styleables.txt"

# R classes of the AAR packages. aapt --extra-packages would write a full copy of the app's R (~45k
# lines) per package (58 here: 144 MB of source). Instead each library R.<type> extends the app's
# R.<type> (made non-final): the libraries' bytecode reads R fields with getstatic, which the JVM
# resolves through the superclass; javac and kotlinc accept the inherited constants too.
APP_R=$GEN_R/${APP_PKG//.//}/R.java
sed -i 's/public static final class \([A-Za-z_]*\) {/public static class \1 {/' "$APP_R"
types=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
for p in ${extra//:/ }; do
  mkdir -p "$GEN_R/${p//.//}"
  {
    echo "/* Generated by tools/android-resources.sh: resources of $p, as merged into $APP_PKG. */"
    echo "package $p;"
    echo "public final class R {"
    echo "    private R() {}"
    for t in $types; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$GEN_R/${p//.//}/R.java"
done

# binding classes, BR and mappers that the tree lacks, for the layouts that the sources name (read from
# src/main/res: the rewritten copies in NS_RES no longer show which layouts are data binding layouts)
java "$BASEDIR/tools/BindingGen.java" classes "$BASEDIR/src/main/res" "$BUILD/generated-sources/binding" "$BUILD/src-in" "$APP_PKG"

mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BUILD/app-res.apk
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
