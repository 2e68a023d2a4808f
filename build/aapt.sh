#!/bin/bash
# Android resources + AAR classes for a plain-Maven build. Called by exec-maven-plugin (generate-sources).
# args: <target dir> <android-all jar>
set -euo pipefail
T=$1; ANDROID_ALL=$2
FW=/usr/share/android-framework-res/framework-res.apk   # API 29 (apt: android-framework-res)
AAR=$T/aar                                             # each AAR unpacked here
for f in "$T"/aars/*.aar; do                           # copied there by maven-dependency-plugin
  d=$AAR/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$GEN" "$T/fw-extra/res/values"

# 1. AAR classes (+ libs/*.jar) -> target/classes, so javac/kotlinc/surefire see them.
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
done

# 2. Make AAR resources digestible for aapt v1 (they were compiled for aapt2).
S=(); PKGS=()
for d in "$AAR"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]*)"\s*/>}{<item name="$1" type="id"/>}g;                # <id/> tag is aapt2-only
    s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;        # no re-typing framework attrs
    s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([-0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  # aapt v1 rejects forward @id/ references inside a layout
  find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # aapt2 <macro>s (Material 1.6+): inline @macro/NAME everywhere in this AAR, then drop the definitions
  if grep -rq '<macro ' "$d/res"; then
    perl -0ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' "$d"/res/values*/*.xml > "$d/macros.tsv"
    MACROS="$d/macros.tsv" find "$d/res" -name '*.xml' -print0 | MACROS="$d/macros.tsv" xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($k,$v)=split /\t/,$_,2; $m{$k}=$v } }
      s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
      1 while s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "macro $1"}ge;' 
  fi
  S+=(-S "$d/res")
done

# 3. Tiny extra "android" package: public resources newer than framework-res (API 29),
#    with their real ids read from android-all (API 35). Only aapt sees it; Robolectric uses android-all.
if [ ! -f "$T/fw-extra.apk" ]; then
  aapt dump resources "$FW" > "$T/fw-extra/fw.txt"
  { echo '<resources>'
    for ty in attr color dimen; do
      javap -constants -cp "$ANDROID_ALL" "android.R\$$ty" \
        | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
        | awk -v ty=$ty 'NR==FNR{ if (match($0, " android:" ty "/[A-Za-z0-9_]+:")) old[substr($0, RSTART+10+length(ty), RLENGTH-11-length(ty))]=1; next }
            !($1 in old) { def = ty=="attr" ? "<attr name=\"%s\"/>" : ty=="color" ? "<color name=\"%s\">#0000</color>" : "<dimen name=\"%s\">0dp</dimen>";
                           printf def "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, ty, $1, $2 }' "$T/fw-extra/fw.txt" -
    done
    echo '</resources>'; } > "$T/fw-extra/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/fw-extra/AndroidManifest.xml"
  aapt package -f -x -M "$T/fw-extra/AndroidManifest.xml" -S "$T/fw-extra/res" -F "$T/fw-extra.apk"
fi

# 4. R.java for the app and every library package + the resource apk Robolectric loads.
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$T/fw-extra.apk" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_" 2>&1 | { grep -v -e '^ResourceType W' -e 'Package not found for resource' || true; }
exit "${PIPESTATUS[0]}"
