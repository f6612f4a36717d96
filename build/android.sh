#!/usr/bin/env bash
# Run by Maven in generate-sources, from the project's folder. Maven resolves the AARs but puts
# none on a class path: this unpacks their classes into target/classes (test-only AARs into
# target/test-classes), then runs Debian's aapt over the app's and the AARs' resources, which makes
# the R classes and the resource package that Robolectric loads.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=(ir.wellerio.android)
n=0
unpack() { # AAR file, folder its classes go to
    local dir="$target/aar/$n"
    n=$((n + 1))
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # unzip exits 11 when a jar has no META-INF to leave out.
        unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? = 11 ]
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

IFS=':' read -r -a runtime <<< "$(cat "$target/aars-runtime.txt")"
IFS=':' read -r -a all <<< "$(cat "$target/aars-test.txt")"
for aar in "${runtime[@]}"; do
    [ -n "$aar" ] && unpack "$aar" "$target/classes"
done
for aar in "${all[@]}"; do
    [ -n "$aar" ] || continue
    case ":$(cat "$target/aars-runtime.txt"):" in
        *":$aar:"*) ;;
        *) unpack "$aar" "$target/test-classes" ;;
    esac
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --custom-package com.gitlab.veltanex --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$target/resources.ap_
android_custom_package=com.gitlab.veltanex
EOF
