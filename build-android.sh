#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aars (compile scope) and target/aars-test (test scope).
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes / target/test-classes
#  2. runs aapt once over app + library res dirs: R.java for the app package and for every
#     library package, and the compiled resource apk that Robolectric loads
#  3. writes com/android/tools/test_config.properties for Robolectric
#  4. makes a self-signed TLS cert for the HTTPS test (keytool from the JDK)
set -euo pipefail
BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")" && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# maven-dependency-plugin copied the .aar files to target/aars and target/aars-test
explode() { # $1 = dir of .aar files, $2 = dir to unzip them into (one subdir each)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    if [ -f "$a" ]; then unzip -q -o "$a" -d "$2/$(basename "$a" .aar)"; fi
  done
}
explode "$TARGET/aars" "$TARGET/aar"
explode "$TARGET/aars-test" "$TARGET/aar-test"

unpack_classes() { # $1 = dir with unpacked AARs, $2 = class output dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  find "$1" -name AndroidManifest.xml -printf '%h\n' | sort | while read -r d; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_classes "$TARGET/aar" "$TARGET/classes"
unpack_classes "$TARGET/aar-test" "$TARGET/test-classes"

# Library res dirs and packages (app res first: on a clash the first -S wins).
RES_ARGS=(-S "$APP_RES")
PKGS=()
while read -r d; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done < <(find "$TARGET/aar" -name AndroidManifest.xml -printf '%h\n' | sort)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)

R_DIR=$TARGET/generated-sources/r
APK=$TARGET/android/resources.ap_
rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$R_DIR" -F "$APK"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<CFGEOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
CFGEOF

TLS=$TARGET/tls
if [ ! -f "$TLS/truststore.jks" ]; then
  mkdir -p "$TLS"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=sms.example -ext SAN=dns:sms.example,dns:config.example,dns:localhost,ip:127.0.0.1 \
    -keystore "$TLS/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$TLS/server.p12" -storepass changeit -file "$TLS/server.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file "$TLS/server.crt" \
    -keystore "$TLS/truststore.jks" -storetype JKS -storepass changeit >/dev/null 2>&1
fi
echo "build-android.sh: $(printf '%s\n' "${PKGS[@]}" | wc -l) library packages, R in $R_DIR, apk $APK"
