#!/bin/bash
# The resource step: compiles src/main/res (with the resources of the unpacked AARs in libs/target/aar and of the
# stand-ins in stubs/src/main/res) with Debian's aapt (v1) against Debian's framework-res.apk (API 29), and packs
# src/main/assets.
# Writes R.java for com.pelrivel.readlaw and for each library package (--extra-packages, same ids), the resource
# package target/resources.ap_, and the test_config.properties through which Robolectric reads them.
# Usage: aapt.sh <project root> <target dir> <framework-res.apk>
set -euo pipefail
root=$(cd "$1" && pwd); target=$2; framework=$3
manifest=$root/src/main/AndroidManifest.xml
res_args=(); packages=()
[ -d "$root/src/main/res" ] && res_args+=(-S "$root/src/main/res")
[ -d "$root/stubs/src/main/res" ] && res_args+=(-S "$root/stubs/src/main/res")
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
if [ -f "$root/stubs/r-packages.txt" ]; then
  while read -r p; do [ -n "$p" ] && packages+=("$p"); done < "$root/stubs/r-packages.txt"
fi
for aar in "$root"/libs/target/aar/*/; do
  [ "$(basename "$aar")" = monitor ] && continue
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelrivel.readlaw
PROPS
