#!/bin/sh
# Called by the pom with every AAR: puts their classes in target/classes, as Maven puts no AAR on
# a class path, and makes R for the app and each library package with Debian's aapt.
set -e
root=$(pwd)
mkdir -p target/aar target/gen
cd target
n=0; res=""; pkgs=""
for aar in "$@"; do
  n=$((n + 1))
  unzip -qo "$aar" -d aar/$n
  [ -f aar/$n/classes.jar ] && unzip -qo aar/$n/classes.jar -d classes
  if [ -d aar/$n/res ]; then
    res="$res -S aar/$n/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/$n/AndroidManifest.xml)"
  fi
done
aapt p -fm --auto-add-overlay --extra-packages "${pkgs#:}" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" $res -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F r.ap_
javac -nowarn -d classes $(find gen -name R.java)
