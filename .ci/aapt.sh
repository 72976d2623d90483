#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes) and
# runs Debian's aapt over the app's and the libraries' resources.
# Arguments: <aar dir> <classes dir> <generated R dir> <framework-res.apk>
set -e
AAR_DIR=$1; CLASSES=$2; GEN=$3; FRAMEWORK=$4
ROOT=$(cd "$(dirname "$0")/.." && pwd)
RES_ARGS=(); PACKAGES=()
for aar in "$AAR_DIR"/files/*.aar; do
    name=$(basename "$aar" .aar)
    out="$AAR_DIR/unpacked/$name"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
        rm -rf "$out"; mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$CLASSES" -x 'META-INF/*'
        for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/*'; done
    fi
    [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && RES_ARGS+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
# The data-binding runtime is not served; its R (the dataBinding tag id) comes from the app's ids.
PACKAGES+=(androidx.databinding.library)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$AAR_DIR/resources.ap_" --extra-packages "$EXTRA"
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$AAR_DIR/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.sharpapp.killaps
PROPS
