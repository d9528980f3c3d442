#!/usr/bin/env bash
# Makes what the Android build tools would: puts the AARs' classes on the class path (the classes
# folder), runs Debian's aapt over the app's and the AARs' resources to give R for the app and for
# every library package and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes/com/android/tools" "$out/src"
res=(-S "$top/src/main/res")
pkgs=()
for a in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    # this aapt knows ids only in the older form <item type="id" .../>
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
  fi
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ]; then
    unzip -qo "$d/classes.jar" -d "$out/classes" && touch "$d/.unzipped"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  "${assets[@]}" -I "$fw" -J "$out/src" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.calrefen.qqdtbfq
PROPS
