#!/bin/bash
# Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).
# - unpacks each AAR that Maven copied to target/aar/ and puts its classes.jar on the class path, by
#   unpacking it into target/classes;
# - makes R for the app (com.jaltelor.jaltelor) and for every AAR package with Debian's aapt, and the
#   resource package target/res.ap_;
# - tells Robolectric where they are (com/android/tools/test_config.properties on the test class path).
# Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/../.."
framework=$1
target=target
mkdir -p $target/classes $target/test-classes/com/android/tools $target/generated-sources/r

res_dirs=(-S src/main/res)
packages=()
for file in $target/aar/*.aar; do
  aar=${file%.aar}
  if [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $target/classes -x 'META-INF/*' 2>/dev/null || true
    touch "$aar"
  fi
  [ -d "$aar/res" ] && res_dirs+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
  -I "$framework" -J $target/generated-sources/r -F $target/res.ap_ --extra-packages "$extra"

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$target/res.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jaltelor.jaltelor
PROPS
