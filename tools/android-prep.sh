#!/usr/bin/env bash
# Android build step for a plain-Maven build (no Android SDK, no Gradle).
#  1. explode target/aar-files/*.aar (copied there by maven-dependency-plugin) into target/aar/<name>/
#  2. (optional) jetify selected AARs' classes.jar (android.support.* -> androidx.*)
#  3. copy every AAR's classes.jar and libs/*.jar contents into target/classes, so that kotlinc, javac and
#     surefire/Robolectric see them (Maven itself never puts an AAR on a class path)
#  4. aapt (Debian package aapt, v1 from Android 10): app res + every AAR's res ->
#     target/generated-sources/r (R.java for the app and for each library package),
#     target/resources.ap_ (binary resources) and the Robolectric test_config.properties
# usage: android-prep.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1; TGT=$2; PKG=$3; FW=$4
FILES=$TGT/aar-files; AAR=$TGT/aar; CLASSES=$TGT/classes; GEN=$TGT/generated-sources/r
AAPT=${AAPT:-aapt}

xzip() { # xzip ARCHIVE DEST [unzip args...] ; falls back to the JDK's jar tool
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -q -o "$z" -d "$d" "$@"; else (mkdir -p "$d" && cd "$d" && jar xf "$z"); fi
}

# 1. explode (and drop exploded AARs that are no longer dependencies; their classes stay in
#    target/classes until "mvn clean": run "mvn clean test" after changing dependencies)
mkdir -p "$AAR" "$CLASSES"
shopt -s nullglob
for d in "$AAR"/*/; do
  n=$(basename "$d"); [ -f "$FILES/$n.aar" ] || { echo "android-prep: dropping stale $n (run mvn clean)"; rm -rf "$d"; }
done
for f in "$FILES"/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  if [ ! -f "$d/.exploded" ] || [ "$f" -nt "$d/.exploded" ]; then
    rm -rf "$d"; mkdir -p "$d"; xzip "$f" "$d"; touch "$d/.exploded"
  fi
done

# 2. jetify (list of exploded AAR dir names in JETIFY, space separated; needs tools/Jetify.java + jetifier jars)
for n in ${JETIFY:-}; do
  d=$AAR/$n
  [ -f "$d/classes.jar" ] || { echo "jetify: $d/classes.jar missing" >&2; exit 1; }
  if [ ! -f "$d/.jetified" ]; then
    java -cp "$TGT/jetifier/*" "$BASE/tools/Jetify.java" "$d/classes.jar" "$d/classes-jetified.jar"
    mv "$d/classes-jetified.jar" "$d/classes.jar"; touch "$d/.jetified"
  fi
done

# 3. classes -> target/classes (META-INF/*.kotlin_module files are renamed per AAR: two libraries may use the same name)
for d in "$AAR"/*/; do
  n=$(basename "$d")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    xzip "$j" "$CLASSES" -x 'META-INF/*' 'module-info.class' 2> >(grep -v '^caution: excluded' >&2)
    if unzip -l "$j" 'META-INF/*.kotlin_module' >/dev/null 2>&1; then
      tmp=$(mktemp -d); unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$tmp"
      mkdir -p "$CLASSES/META-INF"
      for m in "$tmp"/META-INF/*.kotlin_module; do cp "$m" "$CLASSES/META-INF/aar-$n-$(basename "$m")"; done
      rm -rf "$tmp"
    fi
  done
done

# 4. aapt
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$TGT/test-classes/com/android/tools"
res_args=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/android/res" ] && res_args+=(-S "$BASE/stubs/android/res")
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
pkgs=()
for d in "$AAR"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
extra=""; [ ${#pkgs[@]} -gt 0 ] && extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FW" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$TGT/resources.ap_"

cp "$BASE/src/main/AndroidManifest.xml" "$TGT/AndroidManifest.xml"
cat > "$TGT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$TGT/AndroidManifest.xml
android_resource_apk=$TGT/resources.ap_
android_custom_package=$PKG
P
echo "android-prep: $(ls -d "$AAR"/*/ | wc -l) AARs, $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library packages"
