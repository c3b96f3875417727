#!/usr/bin/env bash
# Unpacks each AAR (classes.jar and libs/*.jar into the class folders), then makes R.java for the app,
# the base library and every AAR package, and the resource apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
aar_dir=$1 classes=$2 test_classes=$3 gen=$4 apk=$5
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$classes" "$test_classes" "$gen" "$aar_dir/x"
res_args=() packages=com.telvavio.baselib
unpack() { # aar, class folder
  local name out
  name=$(basename "$1" .aar); out="$aar_dir/x/$name"
  if [ ! -d "$out" ]; then
    mkdir -p "$out"; unzip -qo "$1" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }
    done
  fi
  if [ "$2" = "$classes" ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)"
  fi
}
for f in "$aar_dir"/files/*.aar; do unpack "$f" "$classes"; done
for f in "$aar_dir"/test-files/*.aar; do [ -f "$f" ] && unpack "$f" "$test_classes"; done
[ -d "$here/src/main/assets" ] && res_args+=(-A "$here/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$here/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$here/src/main/res" "${res_args[@]}" \
  --extra-packages "$packages" -J "$gen" -F "$apk"
mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.sellabex.consumer
PROPS
