#!/usr/bin/env bash
# Compiles the app's resources together with the resources of its AAR dependencies with aapt (v1),
# generates R.java for the app package and every library package, and puts the AARs' classes.jar
# contents on the Maven class path (target/classes for compile/runtime AARs, target/test-classes
# for test-only AARs). AARs in target/aar/classes-only (the old support library) give only the classes
# that androidx's don't already hold, and no resources.
# Library R classes hold only their own symbols (from each AAR's R.txt), with the values of the final table.
# Usage: aapt.sh <project.basedir> <project.build.directory> <app package>
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$1
OUT=$2
APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

UNP=$OUT/aar/unpacked
GEN=$OUT/generated-sources/aapt
rm -rf "$UNP" "$GEN" "$OUT/aapt"
mkdir -p "$UNP" "$GEN" "$OUT/aapt" "$OUT/classes" "$OUT/test-classes"

# 1. unpack AARs; compile/runtime ones first, then test-only ones
declare -a LIBS=()
unpack() { # $1=aar file, $2=where its classes go, $3=classes-only: resources left out, no class overwritten
  local aar=$1 dest=$2 name over=-o
  name=$(basename "$aar" .aar)
  if [ -d "$UNP/$name" ]; then return 0; fi
  if [ -n "${3:-}" ]; then over=-n; fi
  mkdir -p "$UNP/$name"
  unzip -q -o "$aar" -d "$UNP/$name"
  if [ -f "$UNP/$name/classes.jar" ]; then
    unzip -q $over "$UNP/$name/classes.jar" -d "$dest"
  fi
  for j in "$UNP/$name"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q $over "$j" -d "$dest"; fi
  done
  if [ -z "${3:-}" ]; then LIBS+=("$name"); fi
}
for f in "$OUT"/aar/main/*.aar; do if [ -f "$f" ]; then unpack "$f" "$OUT/classes"; fi; done
for f in "$OUT"/aar/test/*.aar; do if [ -f "$f" ]; then unpack "$f" "$OUT/test-classes"; fi; done
for f in "$OUT"/aar/classes-only/*.aar; do if [ -f "$f" ]; then unpack "$f" "$OUT/classes" classes-only; fi; done

# 2. make library resources digestible for aapt 1 (Android 10, framework API 29)
for name in "${LIBS[@]}"; do
  res=$UNP/$name/res
  if [ ! -d "$res" ]; then continue; fi
  # resources qualified for API > 29 reference framework symbols that framework-res.apk (API 29) lacks
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # aapt 1 does not know <id name=".."/>
  { grep -rlE '<id name=' "$res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  # aapt 1 rejects a format on a redeclared android: attr inside declare-styleable
  { grep -rlE '<attr format="[^"]*" name="android:' "$res" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  # aapt 1 rejects fraction values in <dimen>
  { grep -rlE '<dimen name="[^"]*">[^<]*%</dimen>' "$res" || true; } | xargs -r sed -i -E 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt 1 needs @+id for an id first used before it is declared (forward references in layouts)
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | { xargs -0 -r grep -l '"@id/' || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
done

# 3. aapt package: one resource table for app + libraries, R.java for the app and each library package
ARGS=(package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  -J "$GEN"
  --output-text-symbols "$OUT/aapt"
  -F "$OUT/aapt/resources.ap_"
  -S "$BASE/src/main/res")
declare -A PKG_RTXT=()
for name in "${LIBS[@]}"; do
  d=$UNP/$name
  if [ -d "$d/res" ]; then ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKG_RTXT[$p]="${PKG_RTXT[$p]:-} $d/R.txt"; fi
  fi
done
if [ -d "$BASE/src/main/assets" ]; then ARGS+=(-A "$BASE/src/main/assets"); fi
# library assets too (materialdatetimepicker's font)
for name in "${LIBS[@]}"; do
  if [ -n "$(ls -A "$UNP/$name/assets" 2>/dev/null)" ]; then ARGS+=(-A "$UNP/$name/assets"); fi
done
echo "aapt ${ARGS[*]}" > "$OUT/aapt/command.txt"
aapt "${ARGS[@]}"

# 4. one R.java per library package: its own symbols, with the final values (non-final fields, as for libraries)
for p in "${!PKG_RTXT[@]}"; do
  dir=$GEN/${p//.//}
  mkdir -p "$dir"
  # shellcheck disable=SC2086
  cat ${PKG_RTXT[$p]} | awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next
      body[$2] = body[$2] "    public static " jt[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$OUT/aapt/R.txt" - > "$dir/R.java"
done
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, ${#LIBS[@]} AARs"

