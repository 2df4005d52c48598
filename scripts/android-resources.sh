#!/bin/bash
# Runs in Maven's generate-sources phase, from the project's root. Maven has copied the AARs into
# target/aars; this puts their classes on the class path (target/classes), links their resources
# and the app's with Debian's aapt2 into target/app.ap_, writes the R classes and tells Robolectric
# where the linked resources lie.
set -euo pipefail
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aapt $T/classes $T/generated-sources/r
# The code reads ids through these R classes too.
packages=(com.fenrazo.repository)
libraries=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ "$T/aapt/$name.zip" -nt "$aar" ] || $AAPT2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
        libraries+=(-R "$T/aapt/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
$AAPT2 compile --dir src/main/res -o $T/aapt/app.zip
$AAPT2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libraries[@]}" -R $T/aapt/app.zip -A src/main/assets \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $T/app.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.hoookapp.android
PROPERTIES
