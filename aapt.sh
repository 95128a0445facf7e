#!/bin/bash
# Unpacks the AARs' classes into target/classes and makes R (the app's, its library's and the AARs') and the resource apk with aapt.
set -e
cd "$(dirname "$0")"
T=target; A=$T/aar; M=src/main; mkdir -p $T/classes $T/generated-sources/r
S=(); P=(com.brilafen cn.zenrevik.lib)
for f in $A/*.aar; do d=${f%.aar}; [ -d "$d" ] && [ ! "$f" -nt "$d" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +; [ -d "$d/res/layout" ] && sed -i 's|"@id/|"@+id/|g' "$d"/res/layout*/*.xml; }; done
for d in $A/*/; do
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
  for j in "$d"libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j"); done
  # the support library's resources repeat androidx's under older formats: its R classes come from the androidx ones
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! grep -q 'package="android\.support' "$d/AndroidManifest.xml"; then S+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P+=("$pkg")
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M $M/AndroidManifest.xml -S $M/res "${S[@]}" \
  -A $M/assets --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/$M/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
