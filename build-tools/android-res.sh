#!/bin/bash
# Android resource step for a Maven build (run by maven-antrun-plugin in generate-sources).
#  0. unzips every AAR that maven-dependency-plugin copied to $AAR_FILES into $AARS/<name>/, and patches
#     its res/ where aapt v1 (Android 10) rejects what aapt2 accepts,
#  1. puts the classes of every AAR (classes.jar and libs/*.jar) into $CLASSES (target/classes), so that
#     kotlinc, javac and surefire see them,
#  2./3. runs aapt (v1) over the app's res/ (first: it overrides) and every AAR's res/ against the API 29
#     framework-res.apk: a resource APK ($OUT/resources.ap_, for Robolectric) and $OUT/R.txt,
#  4. writes R.java (build-tools/RGen.java) for the app package and $EXTRA_PACKAGES (every symbol) and for
#     each AAR package with an R.txt (that AAR's own symbols) into $GEN.
#  Before all: copies the sources ($SRC) less the files that $LEFT_OUT names (one path a line, from the
#     project root) to $SRC_IN, which kotlinc and javac compile.
# Inputs (environment): AAR_FILES AARS CLASSES GEN OUT MANIFEST RES PACKAGE EXTRA_PACKAGES FRAMEWORK_RES JAVA AAPT
#                       SRC SRC_IN LEFT_OUT GEN_SPLIT
# Needs: bash, unzip, sed, find, md5sum, aapt + android-framework-res (Debian), a JDK 11+ (java RGen.java).
set -euo pipefail

: "${AAR_FILES:?}" "${AARS:?}" "${CLASSES:?}" "${GEN:?}" "${OUT:?}" "${MANIFEST:?}" "${RES:?}" "${PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN" "$OUT"

# --- sources less the left-out list
rm -rf "$SRC_IN"; mkdir -p "$SRC_IN"
(cd "$SRC/../../.." && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort \
  | grep -vxF -f <(grep -v '^#' "$LEFT_OUT" | sed '/^$/d'; echo '#none') | sed 's|^src/main/java/||' \
  | (cd "$SRC" && tar -cf - -T -) | tar -xf - -C "$SRC_IN")
echo "android-res.sh: $(find "$SRC_IN" -type f | wc -l) source files in the build"
# classes of the project's own sources left from an earlier build go, so that a file now on the
# left-out list is not found compiled (androidx.* sources: their own classes only, beside the AARs')
rm -rf "$CLASSES/app" "$CLASSES/com/telteno" "$CLASSES/o"
(cd "$SRC" && find androidx -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null) | sed 's|\.[a-z]*$||' \
  | while read -r p; do rm -f "$CLASSES/$p.class" "$CLASSES/$p"\$*.class; done
# packages whose own R class holds code: their resource R goes in top-level R$type classes (RGen.java)
RGEN_SPLIT=$(cd "$SRC_IN" && find . -name 'R.java' -o -name 'R.kt' | sed 's|^\./||; s|/R\.[a-z]*$||; s|/|.|g' | tr '\n' ':')
export RGEN_SPLIT RGEN_SPLIT_OUT="$GEN_SPLIT"
stamp="$OUT/.aars-extracted"

# --- 0. unzip each AAR (target/aar-files/<groupId>.<artifactId>-<version>.aar) to target/aars/<same name>/
mkdir -p "$AARS"
for d in "$AARS"/*/; do   # AARs of an earlier build that this one no longer has
  [ -d "$d" ] || continue
  [ -f "$AAR_FILES/$(basename "$d").aar" ] || rm -rf "$d"
done
for f in "$AAR_FILES"/*.aar; do
  [ -f "$f" ] || continue
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt v1 fix-ups of resources written for aapt2:
    #  <id name="x"/>                        -> <item type="id" name="x"/>  ("Found tag id where item is expected")
    #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>    ("Attribute android:x has already been defined")
    #  <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...> ("Fraction types not allowed")
    #  (see also the @id/ rewrite below)
    if [ -d "$d/res" ]; then
      # resources for API levels above the framework's (29) cannot link against it (@android:color/system_*
      # of API 31, ...): drop those qualifier dirs (-v30 and up); the default resources remain
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      #  "@id/x" used before the "@+id/x" that defines it (layouts etc.) -> "@+id/x"
      find "$d/res" -mindepth 2 -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#="@id/#="@+id/#g'
    fi
  fi
done

# --- 1. AAR classes (classes.jar, libs/*.jar) -> target/classes, again only when the set of AARs changed;
#        the files of the previous set are removed first (their list is kept in $OUT/aar-classes.list)
aar_list=$(ls -d "$AARS"/*/ 2>/dev/null | sort)
sig=$(for d in $aar_list; do echo "$d"; done | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$sig" ]; then
  if [ -f "$OUT/aar-classes.list" ]; then
    (cd "$CLASSES" && xargs -r rm -f < "$OUT/aar-classes.list")
  fi
  : > "$OUT/aar-classes.list"
  for d in $aar_list; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -Z1 "$j" | grep -v -e '/$' -e '^META-INF/MANIFEST.MF$' -e '^module-info.class$' -e '^META-INF/versions/' >> "$OUT/aar-classes.list" || true
      # -o: overwrite; META-INF/MANIFEST.MF and module-info are of no use here (exit code 11: nothing excluded matched)
      unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$CLASSES" 2>/dev/null || [ $? -eq 11 ]
    done
  done
  echo "$sig" > "$stamp"
fi

# --- 2. resource dirs and packages of the AARs -----------------------------------------------------
res_args=(-S "$RES")
lib_args=()
for d in $aar_list; do
  [ -f "$d"AndroidManifest.xml ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res 2>/dev/null)" ]; then
    res_args+=(-S "${d%/}/res")
  fi
  # a library whose code reads its own R class lists those symbols in R.txt
  if [ -n "$pkg" ] && [ -s "$d"R.txt ]; then
    case ":$PACKAGE:${EXTRA_PACKAGES//,/:}:" in *":$pkg:"*) ;; *) lib_args+=("$pkg=${d}R.txt") ;; esac
  fi
done

ASSETS_DIR=$(cd "$SRC/.." && pwd)/assets; [ -d "$ASSETS_DIR" ] || ASSETS_DIR=
# --- 3. aapt: resource APK + R.txt (its R.java goes to a scratch dir) --------------------------------
rm -rf "$GEN" "$GEN_SPLIT" "$OUT/gen" "$OUT/resources.ap_"
mkdir -p "$GEN" "$GEN_SPLIT" "$OUT/gen"
(set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${ASSETS_DIR:+-A "$ASSETS_DIR"} \
  -J "$OUT/gen" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
)

# --- 4. R.java: every symbol for the app package and $EXTRA_PACKAGES, each AAR's own symbols for its package
"${JAVA:-java}" "$(dirname "$0")/RGen.java" "$OUT/R.txt" "$GEN" "$PACKAGE:${EXTRA_PACKAGES//,/:}" "${lib_args[@]}"
