#!/usr/bin/env bash
# Run by Maven at generate-sources, after the AARs are copied to target/aar/{main,test}.
# Puts each AAR's classes on the class path (test-only ones on the test class path) and runs
# Debian's aapt over the app's res/ and the AARs': R for the app and each library package, and
# the resources apk that Robolectric loads.
set -euo pipefail
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for f in $(cd "$t/aar/test" && find * -name '*.aar' | sort); do
  d="$t/aar-x/${f//\//_}"
  unzip -qo "$t/aar/test/$f" -d "$d"
  out="$t/classes"
  [ -f "$t/aar/main/$f" ] || out="$t/test-classes"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out"
  [ "$out" = "$t/classes" ] || continue
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
