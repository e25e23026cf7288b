#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar into target/classes and runs Debian's aapt:
# target/resources.ap_ for Robolectric, R for com.landatix.weather and each AAR package.
set -e
T=target
rm -rf $T/aar-x $T/gen $T/assets
mkdir -p $T/classes $T/gen $T/assets $T/aar-x
RES="-S src/main/res"
PKGS=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  [ -d "$d/assets" ] && cp -r "$d"/assets/. $T/assets/
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/gen \
  --custom-package com.landatix.weather --extra-packages "${PKGS#:}"
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
