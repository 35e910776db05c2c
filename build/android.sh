#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources: jetifies the support-library AARs, unpacks
# the AARs that copy-dependencies placed in target/aars (test-only ones in target/test-aars) onto the
# class path, and builds the R classes and the resource apk with Debian's aapt2 against its
# framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages of the project's own code, beside the app's (com.telbevik.supplier).
OWN_R=com.telbevik.loginlibrary:com.telbevik.react.bridge:com.mc.rnqualitylibrary:cn.telbevik.rtc.machine.verify:com.lzy.imagepicker:com.telbevik.mclist:com.telbevik.android.sdk.analysis:com.telbevik.android.sdk.jsbridge

rm -rf "$T/aar-x" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack_jars() { # $1 unpacked aar folder, $2 class folder
    local jar
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
    rm -rf "$2/META-INF/versions" "$2/module-info.class"
    return 0
}

# uCrop and Grantor were built against the support library: rewritten to AndroidX, as Gradle's
# Jetifier does ($1: Jetifier's class path).
java -cp "$1" build/Jetify.java "$T"/aars/ucrop-*.aar "$T"/aars/grantor-*.aar

RES=()
PKGS=()
for aar in "$T"/aars/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -qq -o "$aar" -d "$dir"
    rm -rf "$dir/jni" "$dir/prefab"
    unpack_jars "$dir" "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
        RES+=(-R "$T/res-flat/$name.zip")
        PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
for aar in "$T"/test-aars/*.aar; do
    # copy-dependencies puts the runtime AARs here too: only the test-only ones are unpacked
    [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ] || continue
    dir="$T/aar-x/test-$(basename "$aar" .aar)"
    unzip -qq -o "$aar" -d "$dir"
    unpack_jars "$dir" "$T/test-classes"
done

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
EXTRA=$(IFS=:; echo "${PKGS[*]:+${PKGS[*]}:}$OWN_R")
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --java "$T/generated-sources/r" --extra-packages "$EXTRA" --auto-add-overlay \
    $( [ -d src/main/assets ] && echo "-A src/main/assets" ) "${RES[@]}" -R "$T/res-flat/app.zip"
# The manifest's <permission> makes aapt2 write a Manifest class for the app package, which the
# sources hold by hand.
rm -f "$T/generated-sources/r/com/telbevik/supplier/Manifest.java"

# Robolectric reads the binary resources through this file.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.telbevik.supplier
EOF
