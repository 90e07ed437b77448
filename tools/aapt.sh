#!/usr/bin/env bash
# Compile app res + every unpacked AAR's res in one aapt call.
# usage: aapt.sh MANIFEST APP_RES AAR_DIR GEN_DIR OUT_APK FRAMEWORK_APK [R_PACKAGE]
#   R_PACKAGE: Java package of the app's R class when it differs from the manifest package
set -euo pipefail
manifest=$1 app_res=$2 aar_dir=$3 gen_dir=$4 out_apk=$5 framework=$6 r_package=${7:-}

res_args=(-S "$app_res")          # first -S wins on conflicts: app before libraries
assets_dir="$(dirname "$manifest")/assets"
if [ -d "$assets_dir" ]; then res_args+=(-A "$assets_dir"); fi
pkgs=()
for d in "$aar_dir"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
pkgs+=(cn.galvalin.common cn.welverel cn.elvaro)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

custom=()
if [ -n "$r_package" ]; then custom=(--custom-package "$r_package"); fi

rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen_dir" "${custom[@]}" --extra-packages "$extra" \
  -F "$out_apk"
