#!/usr/bin/env bash
# The Android steps Maven has no plugin for.
#   main: lays out src/main/java less build/excluded-sources.txt in target/src-main, puts the
#         runtime AARs' classes in target/classes, makes the R classes and the resource package
#         with Debian's aapt, and tells Robolectric where they are.
#   test: puts the test-only AARs' classes in target/test-classes.
set -euo pipefail
mode=$1
base=$(cd "$2" && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk

unpack_aars() { # $1 folder of .aar files, $2 where their classes go
  mkdir -p "$2" "$t/aars"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      # aapt v1 rejects <id name=".."/> in values: the same id as an item
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' {} +
      fi
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  return 0
}

if [ "$mode" = test ]; then
  unpack_aars "$t/aar-test" "$t/test-classes"
  exit 0
fi

# Sources: every file of src/main/java but those the explicit list leaves out.
rm -rf "$t/src-main"
mkdir -p "$t/src-main"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort) > "$t/all-sources.txt"
sed -e 's/[[:space:]]*#.*$//' -e '/^$/d' "$base/build/excluded-sources.txt" | LC_ALL=C sort -u > "$t/excluded-sources.txt"
LC_ALL=C comm -23 "$t/all-sources.txt" "$t/excluded-sources.txt" > "$t/included-sources.txt"
(cd "$t/src-main" && sed 's|/[^/]*$||' "$t/included-sources.txt" | grep -v '\.' | sort -u | xargs -r mkdir -p)
while read -r f; do ln -s "$base/src/main/java/$f" "$t/src-main/$f"; done < "$t/included-sources.txt"

unpack_aars "$t/aar-main" "$t/classes"

# Debian's framework-res.apk is API 29 and lacks android:attr/lStar, which core 1.13.1 needs.
lstar=$t/lstar
if [ ! -f "$lstar/lstar.apk" ]; then
  mkdir -p "$lstar/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
  cat > "$lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -F "$lstar/lstar.apk"
fi

res=()
pkgs=()
for d in "$t"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  # only the runtime AARs make resources and R classes
  [ -e "$t/aar-main/$(basename "$d").aar" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the code holds its own androidx.compose.ui.graphics.R
  [ -n "$p" ] && [ "$p" != androidx.compose.ui.graphics ] && pkgs+=("$p")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$fw" -I "$lstar/lstar.apk" -J "$t/generated-sources/r" \
  --custom-package Lei.Fitness --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=Lei.Fitness
PROPS
