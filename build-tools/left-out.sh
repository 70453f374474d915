#!/bin/bash
# Recomputes left-out.txt: compiles, adds the files with errors to the list, repeats until the rest
# compiles. The X.N repeats (and the halves of same-class .java/.kt pairs that README names) stay on it.
# Usage: bash build-tools/left-out.sh   (builds in target/left-out, then replaces left-out.txt)
set -u
cd "$(dirname "$0")/.."
dir=target/left-out; mkdir -p "$dir"; list="$PWD/$dir/left-out.txt"
{ find src/main/java -regextype posix-extended -regex '.*\.[0-9]+\.(java|kt)$'
  for f in EmptyAction.kt StringIdentity.kt DefaultStateFactory.kt UnitSupplier.java ConnectionErrorHandler.java ErrorIgnoringHandler.java; do
    echo "src/main/java/app/core/$f"; done; } | sort -u > "$list"
for i in $(seq 1 40); do
  mvn -B -o compile -Dbuild.dir="$PWD/$dir/target" -Dleft.out="$list" > "$dir/compile.log" 2>&1
  if grep -q "BUILD SUCCESS" "$dir/compile.log"; then cp "$list" left-out.txt; echo "left-out.txt: $(wc -l < left-out.txt) files"; exit 0; fi
  errs=$( { grep -oE "^\[ERROR\] file://[^:]*\.kt" "$dir/compile.log" | sed 's|^\[ERROR\] file://||'
            grep -oE "^\[ERROR\] /[^:]*\.java" "$dir/compile.log" | sed 's|^\[ERROR\] ||'; } \
          | sed "s|^$PWD/$dir/target/src-in/|src/main/java/|" | grep '^src/main/java' | sort -u)
  [ -n "$errs" ] || { echo "no file with errors found; see $dir/compile.log"; exit 1; }
  echo "$errs" >> "$list"; sort -u -o "$list" "$list"
done
exit 1
