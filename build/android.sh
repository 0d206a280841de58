#!/usr/bin/env bash
# Build step: unpacks the Android libraries (AARs) that Maven copied to target/aar-files, rewrites the one compiled
# against the old support library to androidx names (jetifier), puts their classes.jar contents into
# target/classes, then links src/main/res with the libraries' res/ through Debian's aapt (v1), writing R.java for
# the app and the library packages, and the resource package that Robolectric loads.
# Arguments: the Maven target directory, the jetifier class path.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$base/src/main/res")
packages=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ "$(basename "$aar")" = expandablerecyclerview.aar ]; then
        java -cp "$2" "$base/build/Jetify.java" "$dir/classes.jar" "$dir/jetified.jar"
        mv "$dir/jetified.jar" "$dir/classes.jar"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 reads no <id name="x"/>: write those entries as <item type="id"/>
    sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.dorvatia
PROPS
