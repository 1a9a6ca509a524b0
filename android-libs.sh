#!/bin/bash
# What the Android build plugin does before javac, run by the pom in generate-sources: unpacks the
# AARs that maven-dependency-plugin copied to target/aar, puts their classes in target/classes
# (the test libraries' in target/test-libs) and runs Debian's aapt once over the app's and the
# libraries' resources, which makes every R class and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
    lib=${aar%.aar}
    rm -rf "$lib" && unzip -q "$aar" -d "$lib"
    if [[ $lib == aar/androidx.test.* ]]; then
        mkdir -p test-libs && cp "$lib/classes.jar" "test-libs/${lib#aar/}.jar"
        continue
    fi
    [ -f "$lib/classes.jar" ] && unzip -q -o "$lib/classes.jar" -d classes -x 'META-INF/*'
    [ -d "$lib/res" ] && res+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
