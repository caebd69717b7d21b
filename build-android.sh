#!/usr/bin/env bash
# Maven runs this in generate-sources: it unpacks the AARs that dependency:copy-dependencies put in
# target/aars (their classes go where javac and surefire look), then aapt compiles the manifest and
# the resources of the app and its libraries into R.java and target/resources.ap_ for Robolectric.
set -euo pipefail
t=target
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/main/*.aar $t/aars/test/*.aar; do
  case $aar in */test/*) [ -f $t/aars/main/"${aar##*/}" ] && continue ;; esac
  d=$t/aars/unpacked/$(basename "$aar" .aar)
  rm -rf "$d"
  mkdir -p "$d"
  unzip -q "$aar" -d "$d"
  case $aar in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p "$out"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ "$out" = $t/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
