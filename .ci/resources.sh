#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the Android libraries (AARs)
# on the class path, makes every R class and the resources apk with aapt, and lays out the
# sources that the compilers read (src/main/java less the pom's exclusion list).
set -euo pipefail
target=$1
excluded=${2:-}
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r" "$target/included-sources"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r"

# 1. the Android libraries of each scope: AARs, and jars that the local repository also holds as
#    an AAR (named without <type>aar</type>); one version of each, the highest
repo=${3:-$HOME/.m2/repository}
list_aars() { # scope folder
  [ -d "$target/aars/$1" ] || return 0
  (cd "$target/aars/$1" && find . -name '*.aar' -o -name '*.jar') | sed 's#^\./##' | while read -r f; do
    d=$(dirname "$f"); v=$(basename "$d"); a=$(basename "$(dirname "$d")")
    if [ "${f%.aar}" != "$f" ]; then echo "$(dirname "$d") $v $target/aars/$1/$f"
    elif [ -f "$repo/$d/$a-$v.aar" ]; then echo "$(dirname "$d") $v $repo/$d/$a-$v.aar"; fi
  done | sort -k1,1 -k2,2V | awk '{last[$1]=$3} END {for (k in last) print last[k]}' | sort
}
list_aars main > "$target/aars-main.txt"
list_aars provided > "$target/aars-provided.txt"
list_aars test > "$target/aars-test.txt"

unpack() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$2" || true; fi
  done
  rm -rf "$tmp"
}
while read -r a; do unpack "$a" "$target/classes"; done < <(cat "$target/aars-main.txt" "$target/aars-provided.txt")
while read -r a; do
  grep -qx "$a" "$target/aars-main.txt" "$target/aars-provided.txt" || unpack "$a" "$target/test-classes"
done < "$target/aars-test.txt"

# 2. resources: the app's first, then each runtime AAR's (a copy, made readable for aapt 1)
res_args=(-S src/main/res)
packages=(com.bratanex.uicomponents)
while read -r a; do
  name=$(basename "$a" .aar); dir="$target/aar-res/$name"
  mkdir -p "$dir"
  unzip -qo "$a" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither <id name=".."/> nor API 30+ folders and attributes
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; /android:lStar/d; /<macro /d' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -n "$pkg" ] && { [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; }; then packages+=("$pkg"); fi
done < "$target/aars-main.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.calrobex | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app-res.apk"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar,
# which aapt cannot make here (the API-29 framework lacks android:lStar, deleted above); without it
# inflating a colour selector throws NoSuchFieldError. Alias it to the library's own lStar index.
{ grep -rl 'int ColorStateListItem_lStar = ' "$target/generated-sources/r" || true; } | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" ||
    sed -i -E 's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$r"
done

# 3. sources the compilers read: src/main/java less the exclusion list
mkdir -p "$target/included-sources"
patterns=()
while read -r p; do [ -n "$p" ] && patterns+=("$p"); done <<<"$(echo "$excluded" | tr -s ' \t' '\n\n')"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
  for p in "${patterns[@]+"${patterns[@]}"}"; do
    # shellcheck disable=SC2254
    case "$f" in $p) continue 2;; esac
  done
  mkdir -p "$target/included-sources/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$target/included-sources/$f"
done
