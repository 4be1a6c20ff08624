#!/usr/bin/env bash
# aapt.sh -- run from exec-maven-plugin (generate-sources) in the app module. Needs: aapt, android-framework-res, unzip.
#  1. unzips res/, AndroidManifest.xml, R.txt of every AAR in $BUILD_DIR/aar-files/main  -> $BUILD_DIR/aar/<name>/
#  2. unzips classes.jar (+libs/*.jar) of the test-only AARs in $BUILD_DIR/aar-files/test -> $BUILD_DIR/test-classes
#     (androidx.test:monitor etc., pulled in by Robolectric)
#  3. aapt package: app res + every AAR res/ -> R.java for the app package and every library package
#     with resources, plus the binary resources apk ($RES_APK) that Robolectric loads.
set -euo pipefail

BASEDIR=${BASEDIR:?}; BUILD_DIR=${BUILD_DIR:?}; APP_PACKAGE=${APP_PACKAGE:?}; RES_APK=${RES_APK:?}
GEN=${GEN_DIR:-$BUILD_DIR/generated-sources/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AAR_FILES=$BUILD_DIR/aar-files
EXPLODED=$BUILD_DIR/aar

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip  >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ]      || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$GEN" "$BUILD_DIR/test-classes"

# unzip that tolerates "nothing matched" (exit 11), e.g. AARs without res/ or libs/
unz() { unzip -q -o "$@" 2>/dev/null || [ $? -eq 11 ]; }   # (-d <dir>: its parent must exist)

# 1. library resources
S_ARGS=(-S "$BASEDIR/src/main/res")      # app first = highest priority
PKGS=()
for aar in "$AAR_FILES"/main/*.aar; do
  [ -e "$aar" ] || continue
  # androidx.core (under core-ktx, whose extension functions the code uses) redefines support-compat's
  # attributes with other formats; the code uses the support library's resources, so androidx res stays out
  case $(basename "$aar") in androidx.*) continue;; esac
  dir=$EXPLODED/main/$(basename "$aar" .aar)
  unz "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && S_ARGS+=(-S "$dir/res")
  # library code references <its package>.R -> generate it when the library has any R symbols
  [ -s "$dir/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the project's own code imports R from these packages too (same resources as the app package)
PKGS+=(com.jalvatro.sdk com.jalvatro.sdk.ui.album com.jalvatro.sdk.singlepage com.jalvatro.sdk.commonutils com.talleria.xlist me.iwf.photopicker)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^$' | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

# 2. test-only AARs -> test class path
for aar in "$AAR_FILES"/test/*.aar; do
  [ -e "$aar" ] || continue
  tmp=$EXPLODED/test/$(basename "$aar" .aar)
  unz "$aar" classes.jar 'libs/*' -d "$tmp"
  for jar in "$tmp/classes.jar" "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$BUILD_DIR/test-classes"; fi
  done
done
rm -f "$BUILD_DIR/test-classes/META-INF/MANIFEST.MF"

# 3. aapt
A_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && A_ARGS=(-A "$BASEDIR/src/main/assets")
mkdir -p "$(dirname "$RES_APK")"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" ${A_ARGS[@]+"${A_ARGS[@]}"} \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$RES_APK"
