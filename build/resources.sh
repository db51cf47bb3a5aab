#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt2, run by Maven before compiling: puts each AAR's
# classes on the class paths (test-only ones on the test class path), links src/main/res with the
# AARs' resources into target/app.ap_ (the apk Robolectric loads) and generates the libraries' R
# classes. The app's own R stays src/main/java/com/eltetor/services/R.java; res/values/public.xml
# keeps its ids.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
libs=()
packages=()
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -q "$aar" -d "$dir"
    classes=$T/classes
    [[ $aar == $T/aars/test/* ]] && classes=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $classes
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        libs+=(-R "$dir/res.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt2 compile --dir src/main/res -o $T/aar/app.zip
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R $T/aar/app.zip \
    --java $T/generated-sources/aapt --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --output-text-symbols $T/aar/R.txt
rm $T/generated-sources/aapt/com/eltetor/services/R.java
echo "android_resource_apk=$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
