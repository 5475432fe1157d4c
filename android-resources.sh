#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the copied AARs onto the class path and makes R with aapt.
# $1: the build folder (target), $2: framework-res.apk for aapt's -I.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
exploded=$target/exploded-aars
mkdir -p "$exploded" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$exploded/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

# Packages whose R the library classes use.
extra=android.support.v7.appcompat:android.support.design:android.support.transition:android.support.compat
extra=$extra:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout
extra=$extra:pl.droidsonroids.gif:android.support.fragment:android.support.coreui:android.support.coreutils

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# Robolectric reads the app's resources, manifest and package from this file.
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
