#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aars
# and target/test-aars, then makes R.java and the resource apk (target/resources.ap_, read by
# Robolectric) with Debian's aapt1, linked against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.example.wanhuhou
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/ids" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/ids/values" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # aar, folder its classes go to
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
res=(-S src/main/res)
pkgs=()
for f in "$T"/aars/*.aar; do
  unpack "$f" "$T/classes"
  d="$T/aar/$(basename "$f" .aar)"
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 predates <id name=".."/> and a format on android: attributes inside a styleable.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
    res+=(-S "$d/res")
  fi
done
# Test-scope AARs (androidx.test:monitor): the copy holds every AAR, so only those not above.
for f in "$T"/test-aars/*.aar; do
  [ -f "$f" ] && [ ! -f "$T/aars/$(basename "$f")" ] && unpack "$f" "$T/test-classes"
done

# Layouts that use @id/x before any @+id/x: every @+id is declared up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T"/aar/*/res 2>/dev/null | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'
} > "$T/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -S "$T/ids" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The app's R keeps its final fields; its inner classes are left open so that each library's
# own R (which the library's classes read) can extend them.
R="$T/generated-sources/r/${APP//.//}/R.java"
sed -i 's/public static final class/public static class/' "$R"
inner=$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p "$T/generated-sources/r/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for c in $inner; do echo "    public static class $c extends $APP.R.$c {}"; done
    echo "}"
  } > "$T/generated-sources/r/${p//.//}/R.java"
done
