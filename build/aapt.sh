#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar and makes R.java with Debian's aapt
# (see README: Build). Run by Maven in generate-sources, from the project folder.
set -e
T=target
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for aar in $T/aar/*/*.aar; do
  scope=$(basename $(dirname $aar))
  d=$T/aar-x/$scope/$(basename $aar .aar)
  mkdir -p $d && unzip -q -o $aar -d $d
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  for jar in $d/classes.jar $d/libs/*.jar; do
    [ -f $jar ] && (cd $out && unzip -q -o $(readlink -f ../../$jar) )
  done
  if [ "$scope" != test ]; then
    [ -d $d/res ] && RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -n "$p" ] && [ "$p" != com.android.databinding.library ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "${PKGS#:}" -F $T/resources.ap_
# src/ keeps its own Manifest class (the permission name), as it keeps com.android.databinding.library.R.
rm -f $T/generated-sources/r/garbedor/golfapp/Manifest.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=garbedor.golfapp
PROPS
