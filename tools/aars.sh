#!/bin/sh
# Maven puts no AAR on a class path. This unpacks the AARs that the dependency plugin copied to
# target/aar/main and target/aar/test, puts their classes beside the app's (main) or the tests'
# (test), and links the app's resources with the AARs' through aapt into target/resources.ap_,
# writing the R classes of the app and of every AAR package to target/generated-sources/r.
set -e
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=""
PKGS=""
unpack() {
    for aar in "$T/aar/$1"/*.aar; do
        if [ ! -e "$aar" ]; then
            continue
        fi
        dir=$T/aar-unpacked/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for lib in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$lib" ]; then
                (cd "$2" && jar xf "$lib")
            fi
        done
        if [ "$1" = main ]; then
            if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
                RES="$RES -S $dir/res"
            fi
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            if [ -n "$pkg" ]; then
                PKGS="${PKGS:+$PKGS:}$pkg"
            fi
        fi
    done
}
unpack main "$T/classes"
unpack test "$T/test-classes"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PKGS" \
    -S src/main/res $RES
