#!/bin/bash
# Unpacks each AAR copied to <target>/aar-files into <target>/aar/<name>/ and merges its classes (classes.jar and
# libs/*.jar) into <target>/classes, so this module's jar carries them. Robolectric's monitor stays apart.
set -euo pipefail
target=$(cd "$1" && pwd); framework=${2:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir=$target/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    # aapt (v1) knows ids only as <item type="id">; aapt2-built AARs may write them as <id>.
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    # An AAR built on the old support library is pointed at AndroidX (jetify.py).
    python3 "$(dirname "$0")/jetify.py" "$dir"
    touch "$dir/.unpacked"
  fi
  if [ "$name" = monitor ]; then continue; fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # Kotlin finds top-level functions (e.g. core-ktx's extensions) through META-INF/*.kotlin_module: keep those.
    if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j" && { [ ! -d META-INF ] || find META-INF -type f ! -name '*.kotlin_module' -delete; }); fi
  done
done
# An apklib (sources and resources): unpacked beside the AARs, so the app's resource step takes its res/; its sources
# go to apklib/src and its R (ids of its own, not constant) to apklib/r, for this module's compiler.
for f in "$target"/aar-files/*.apklib; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .apklib); dir=$target/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" "$target/apklib"; mkdir -p "$dir" "$target/apklib/src" "$target/apklib/r"
    (cd "$dir" && jar xf "$f")
    cp -r "$dir/src/." "$target/apklib/src/"
    aapt package -f -m --non-constant-id -M "$dir/AndroidManifest.xml" -S "$dir/res" -I "$framework" -J "$target/apklib/r"
    touch "$dir/.unpacked"
  fi
done
