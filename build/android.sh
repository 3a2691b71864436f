#!/usr/bin/env bash
# Build step for the Android parts that Maven cannot do itself (run by exec-maven-plugin in
# generate-sources): lays out the sources not on the exclude list, unpacks the AARs that
# copy-dependencies put in target/aars, links all resources with Debian's aapt2 into
# target/resources.ap_ and R classes, and writes Robolectric's test_config.properties.
# Arguments: the project folder, then the exclude list (paths under src/main/java, globs allowed).
set -euo pipefail
base=$1; shift
t=$base/target
rm -rf "$t/src" "$t/generated-sources/r"
mkdir -p "$t/src" "$t/aar" "$t/res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

# Sources: every file of src/main/java but the excluded ones, linked into target/src.
(cd "$base/src/main/java" && find . -type f) | sed 's|^\./||' | while read -r f; do
  for pat in "$@"; do [[ $f == $pat ]] && continue 2; done
  mkdir -p "$t/src/$(dirname "$f")"; ln -sf "$base/src/main/java/$f" "$t/src/$f"
done

# AARs: classes into target/classes, resources compiled one zip each, packages for R.
pkgs=""; zips=()
# R packages that the code imports beside the manifest package.
rpkgs=jp.lorvevel.ringtone.google.tetsujin:jp.lorvevel.ringtone.google.splash:jp.lorvevel.ringtone.google.web:jp.lorvevel.ringtone.google.walkthrough:jp.lorvevel.ringtone.google.downloadlist:app:app.navigation:downloadlist.ui
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar/$n
  if [ ! -d "$d" ]; then  # unpacked once, until mvn clean
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$p"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$t/res/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$t/res/$n.zip"
    zips+=(-R "$t/res/$n.zip")
  fi
done

# The one API 31 attribute that framework-res.apk (API 29) lacks.
l=$t/lstar; mkdir -p "$l/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$l/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$l/res/values/values.xml"
aapt package -f -x -M "$l/AndroidManifest.xml" -S "$l/res" -F "$l/lstar.apk"

aapt2 compile --dir "$base/src/main/res" -o "$t/res/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk -I "$l/lstar.apk" \
  --manifest "$base/src/main/AndroidManifest.xml" "${zips[@]}" "$t/res/app.zip" --auto-add-overlay \
  --java "$t/generated-sources/r" --extra-packages "${pkgs#:}:$rpkgs" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") -o "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=jp.lorvevel.ringtone.google
P
