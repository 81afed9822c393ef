#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling (usage: build/android.sh BUILD_DIR):
# unpacks the AARs (classes into the class paths, res for aapt2), links src/main/res against the
# AARs' res with aapt2 at the ids of the committed R.java files, writes the libraries' R classes,
# generates the data-binding classes, and points Robolectric at the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=$1
fw=/usr/share/android-framework-res/framework-res.apk
x=$out/aar-x
mkdir -p "$x" "$out/classes" "$out/test-classes" "$out/res" "$out/generated-sources/r"

# 1. AARs: classes.jar and libs/*.jar into classes (test AARs into test-classes); res compiled once.
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for aar in "$out"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$x/$name
    [ $scope = test ] && [ -e "$out/aar/main/$name.aar" ] && continue
    [ -e "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # API 29's framework lacks android:lStar (core 1.7+): rename it so the styleable stays.
      { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i 's/"android:lStar"/"android_lStar" format="float"/'
      aapt2 compile --dir "$d/res" -o "$d/res.flata"
    fi
    touch "$d/.done"
  done
done

# 2. Pins: every id of the committed R.java files (one table), as aapt2 stable ids.
pins=$out/res/stable-ids.txt
# A style's R field has '_' for '.': take the app's own spelling of the name where it declares one.
styles=$(cat "${APP_RES:-src/main/res}"/values*/*.xml 2>/dev/null | grep -o '<style name="[^"]*"' | sed 's/.*name="//;s/"$//' || true)
for r in src/main/java/cn/com/peldetix/zgjyb/R.java src/main/java/com/callenix/base/R.java src/main/java/com/callenix/mall/R.java; do
  STYLES=$styles awk 'BEGIN { n=split(ENVIRON["STYLES"], a, "\n"); for (i=1;i<=n;i++) { k=a[i]; gsub(/\./,"_",k); own[k]=a[i] } }
       /static final class [a-z]+ *\{/ { t=$0; sub(/.*class /,"",t); sub(/ *\{.*/,"",t); next }
       t!="styleable" && /static (final )?int [A-Za-z0-9_]+ *= *[0-9x]/ {
         n=$0; sub(/.*static (final )?int /,"",n); v=n; sub(/ *=.*/,"",n); sub(/.*= */,"",v); sub(/;.*/,"",v)
         if (t=="style") { if (n in own) n=own[n]; else gsub(/_/,".",n) }
         if (v !~ /^0x/) v=sprintf("0x%08x", v)
         print "cn.com.peldetix.zgjyb:" t "/" n " = " v }' "$r"
done | sort -u > "$pins"

# Assets: the app's own, and the PDF.js build that PdfReaderActivity's pages load (from the npm registry).
rm -rf "$out/assets"; mkdir -p "$out/assets/pdfjs-2.0-1.943/build" "$out/pdfjs"
cp -r src/main/assets/. "$out/assets/"
if [ ! -e "$out/pdfjs/package/build/pdf.worker.js" ]; then
  (cd "$out/pdfjs" && npm pack --silent pdfjs-dist@2.0.943 >/dev/null && tar xzf pdfjs-dist-2.0.943.tgz) \
    || echo "warning: pdfjs-dist could not be fetched; the PDF reader shows no pages"
fi
cp "$out"/pdfjs/package/build/pdf.js "$out"/pdfjs/package/build/pdf.worker.js "$out/assets/pdfjs-2.0-1.943/build/" 2>/dev/null || true

# 3. Link: the AARs' res first, the app's last (it wins), against API 29's framework.
aapt2 compile --dir "${APP_RES:-src/main/res}" -o "$out/res/app.flata"
libs=(); pkgs=()
for d in "$x"/*/; do
  [ -e "$d/res.flata" ] && libs+=(-R "$d/res.flata")
  if [ -e "$d/AndroidManifest.xml" ] && [ -e "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.callenix.base com.callenix.mall)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt2 link -I "$fw" --manifest "${APP_MANIFEST:-src/main/AndroidManifest.xml}" --auto-add-overlay --no-version-vectors \
  --stable-ids "$pins" --java "$out/generated-sources/r" --custom-package cn.com.peldetix.zgjyb \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --output-text-symbols "$out/res/R.txt" \
  -A "$out/assets" -o "$out/res/resources.ap_" "${libs[@]}" -R "$out/res/app.flata"
# The committed R.java files are compiled, not aapt2's copies of them.
rm -f "$out"/generated-sources/r/cn/com/peldetix/zgjyb/R.java \
      "$out"/generated-sources/r/com/callenix/base/R.java "$out"/generated-sources/r/com/callenix/mall/R.java

# 4. Binding classes for the layouts that no committed class covers.
if [ -e build/BindingGen.java ]; then
  rm -rf "$out/generated-sources/databinding"
  java build/BindingGen.java "$base" "$out/generated-sources/databinding"
fi

# 5. Robolectric reads the linked resources and the manifest.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/res/resources.ap_
android_custom_package=cn.com.peldetix.zgjyb
EOF
