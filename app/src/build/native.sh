#!/usr/bin/env bash
# native.sh -- run from exec-maven-plugin (process-classes) in the app module. Needs: g++, unzip.
#  1. compiles each src/main/cpp/<name>.cpp into $OUT_DIR/lib<name>.so (JNI headers of $JAVA_HOME)
#  2. extracts OpenCV's native library for this machine from the openpnp jar as $OUT_DIR/libopencv_java3.so
set -euo pipefail
BASEDIR=${BASEDIR:?}; OUT_DIR=${OUT_DIR:?}; JAVA_HOME=${JAVA_HOME:?}; OPENCV_JAR=${OPENCV_JAR:?}
mkdir -p "$OUT_DIR"
for src in "$BASEDIR"/src/main/cpp/*.cpp; do
  name=$(basename "$src" .cpp); so="$OUT_DIR/lib$name.so"
  [ "$so" -nt "$src" ] && continue
  g++ -std=c++11 -O2 -Wall -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$so" "$src"
done
case $(uname -m) in
  aarch64|arm64) arch=ARMv8 ;;
  x86_64|amd64) arch=x86_64 ;;
  *) echo "no OpenCV library for $(uname -m) in $OPENCV_JAR" >&2; exit 1 ;;
esac
cv="$OUT_DIR/libopencv_java3.so"
[ "$cv" -nt "$OPENCV_JAR" ] || unzip -p "$OPENCV_JAR" "nu/pattern/opencv/linux/$arch/libopencv_java490.so" > "$cv"
