#!/usr/bin/env bash
# Run by Maven in generate-sources, after it has copied the AARs into target/aar. Puts each AAR's
# classes on the class paths (target/classes, or target/test-classes for the tests' own AARs),
# compiles the app's resources with the libraries' into target/aapt/resources.ap_ and writes the
# libraries' R classes. The app's R is src/main/java/.../R.java, so aapt's copy of it is dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aapt
gen=target/generated-sources/aapt
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes
res=()
pkgs=()
for aar in target/aar/main/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then
    # this aapt knows <item type="id">, not the newer <id> tag
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for aar in target/aar/test/*.aar; do
  [ -e "target/aar/main/$(basename "$aar")" ] && continue
  dir="$out/test/$(basename "$aar" .aar)"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/test-classes; fi
done
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J "$gen" -F "$out/resources.ap_"
rm -f "$gen/com/com/color/launcher/R.java"
