#!/usr/bin/env bash
# Unzips the AARs that Maven copied into target/aar-files/{main,test} and runs Debian's aapt:
# R classes for the app, for com.velbevel.googlemap and for every AAR package that has resources,
# plus the resource APK that Robolectric loads.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
for kind in main test; do
    rm -rf "$T/aar-$kind"
    mkdir -p "$T/aar-$kind"
    for aar in "$T/aar-files/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        name="$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$T/aar-$kind/$name"
    done
done
args=(-S "$BASE/src/main/res")
packages=(com.velbevel.googlemap)
for dir in $(ls -d "$T/aar-main"/*/ | sort); do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        args+=(-S "${dir%/}/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/aapt"
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/aapt/resources.ap_" --extra-packages "$extra"
