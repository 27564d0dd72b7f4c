#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml), from the project folder, with the key stores' password.
# Puts each AAR's classes on the class path, makes R with Debian's aapt from the app's and the AARs'
# resources, and makes the stand-in service's TLS key and the trust store that the tests point at.
set -euo pipefail
target=target
res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ]; then
    # This aapt rejects <id name="..."/> in values; the same id written as an item it takes.
    find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

if [ ! -f "$target/truststore.p12" ]; then
  keytool -genkeypair -keystore "$target/service.p12" -storepass "$1" -alias service -keyalg RSA \
    -keysize 2048 -validity 3650 -dname CN=service.example -ext SAN=dns:service.example
  keytool -exportcert -keystore "$target/service.p12" -storepass "$1" -alias service \
    -file "$target/service.cer"
  keytool -importcert -noprompt -keystore "$target/truststore.p12" -storepass "$1" -alias service \
    -file "$target/service.cer"
fi
