#!/usr/bin/env bash
# The Android build steps Maven has no plugin for, run at generate-sources:
#  1. src/main/java, less the files named in $1 (pom.xml's build.excludes), as a link tree in
#     target/build-src, which the Kotlin and Java compilers read;
#  2. the AARs that maven-dependency-plugin copied to target/aars unpacked, their classes in
#     target/aar-classes;
#  3. src/main/res linked with the libraries' resources by Debian's aapt into
#     target/resources.ap_, with R for the app and each library package;
#  4. the test config through which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
T=$root/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/build-src"
cp -rs "$root/src/main/java" "$T/build-src"
for f in ${1:-}; do rm -rf "$T/build-src/"$f; done

rm -rf "$T/aar" "$T/aar-classes" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/aar-classes" "$T/generated-sources/aapt"
res=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/aar-classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 does not read <id name="x"/>: the same declaration as an item.
    { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# META-INF goes, except the .kotlin_module files through which kotlinc finds top-level functions
# (lifecycleScope and the like).
find "$T/aar-classes/META-INF" -mindepth 1 ! -name '*.kotlin_module' -delete

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.eltevel.kusum_siteengineer
EOF
