#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR and puts its classes.jar on the class
# path (target/classes), links the app's res/ with the AARs' res/ by Debian's aapt into R classes
# and a resource apk, and writes the config that Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/assets" "$t/test-classes/com/android/tools"
# aapt 10 can't read android-all 15's resource table: link against android-all 14's.
(cd "$t/framework" && jar cfM "$t/framework.apk" AndroidManifest.xml resources.arsc)
res=(-S src/main/res)
pkgs=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); fi
  if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && jar xf "$d/classes.jar"); fi
  [ -d "$d/res" ] || continue
  # aapt 10 rejects <id name="x"/> in values.
  for v in "$d"/res/values/*.xml; do
    [ -f "$v" ] || continue
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
  done
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$t/framework.apk" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=cn.jalvalix.driver
PROPS
