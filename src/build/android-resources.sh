#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}-files, then
# generates R.java (app + one R per library package) and packages the merged resources
# into target/resources.ap_ for Robolectric, with Debian's aapt (package aapt) against
# Debian's framework-res.apk (package android-framework-res).
# Usage: android-resources.sh <project basedir> <build dir> <min sdk> <target sdk>
set -euo pipefail
BASE=$1; OUT=$2; MIN=$3; TARGET=$4
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aar/main            # one dir per AAR, unpacked below
GEN=$OUT/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN"

# Unpack each AAR into its own folder (JDK's jar tool: no unzip needed).
for kind in main test; do
  rm -rf "$OUT/aar/$kind"; mkdir -p "$OUT/aar/$kind"
  for f in "$OUT/aar/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$OUT/aar/$kind/$(basename "$f" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
done

# Folders for API 30 and later (-v30 ...) name framework resources that Debian's API 29
# framework-res.apk lacks: drop them from the unpacked AARs, their base folders stay.
find "$OUT/aar/main" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +

# aapt v1 predates some aapt2-era syntax that AARs ship: rewrite it in the unpacked copies.
#  - <id name="x"/>  ->  <item type="id" name="x"/>
#  - <attr name="android:lStar"/> in a declare-styleable (androidx.core >= 1.7): lStar is API 31, and
#    Debian's framework-res.apk is API 29. Declaring a local attr "android_lStar" keeps the R field
#    ColorStateListItem_android_lStar that core's compiled code reads (only lStar tinting is lost).
find "$OUT/aar/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
#  - <macro name="m">value</macro> (aapt2 only, Material >= 1.7): each @macro/m reference is replaced
#    by the macro's value and the macro element dropped.
#  - "@id/x" in a library file before the "@+id/x" that makes it: aapt 1 wants "@+id/x" there.
cat "$OUT"/aar/main/*/res/values*/*.xml | perl -ne 'print "$1\t$2\n" while m{<macro name="([^"]+)">([^<]*)</macro>}g' > "$OUT/aar/macros.tsv"
find "$OUT/aar/main" -path '*/res/*' -name '*.xml' -print0 |
  xargs -0 -r perl -pi -e '
    BEGIN { open my $h, "<", "'"$OUT"'/aar/macros.tsv"; while (<$h>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    for my $i (1..5) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
    s{^\s*<macro name="[^"]+">[^<]*</macro>\s*$}{}; s{"\@id/}{"\@+id/}g unless $ARGV =~ m{/values}'

# App res first: with several -S, the first match wins (app overrides libraries). Libraries follow
# in Maven's dependency order (target/aar/main-order.txt, written by dependency:list), so that a
# library overrides its own dependencies, as the Android Gradle plugin orders them.
res_args=(-S "$BASE/src/main/res")
pkgs=(com.ixneria.android.voicemessage com.velrevio.giphy com.velrevio.imagepicker com.stripe.android)
ndirs=0
order=$(sed -n -E 's/^ +([^:]+):([^:]+):aar:([^:]+):.*/\1.\2-\3/p' "$OUT/aar/main-order.txt")
for name in $order; do
  d="$AARS/$name"
  [ -d "$d" ] || { echo "missing unpacked AAR $d" >&2; exit 1; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); ndirs=$((ndirs+1)); fi
  # A library whose R.txt is non-empty has code that reads <its package>.R at run time.
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: app res + $ndirs library res dirs; R classes also for: $extra"

aapt package -f -m \
  --auto-add-overlay \
  --min-sdk-version "$MIN" --target-sdk-version "$TARGET" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
echo "aapt: wrote $(find "$GEN" -name R.java | wc -l) R.java files and $OUT/resources.ap_"
