#!/usr/bin/env bash
# Many POMs name an Android library (AAR) without <type>aar</type>, so Maven looks for a jar
# that the registry does not have. This finds those nodes in the dependency tree, fetches the
# AARs and installs each one's classes.jar in the local repository as the missing jar.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g")
[ -d "$repo" ] || repo="$HOME/.m2/repository"
work=$(mktemp -d)
for round in 1 2 3; do
  mvn -q -B dependency:tree -DoutputFile="$work/tree.txt" -DoutputType=text >/dev/null 2>"$work/err" || true
  missing=()
  while read -r coord; do
    IFS=: read -r g a t v _ <<<"$coord"
    [ "$t" = jar ] || continue
    d="$repo/${g//.//}/$a/$v"
    [ -f "$d/$a-$v.pom" ] || continue
    grep -q '<packaging>aar</packaging>' "$d/$a-$v.pom" || continue
    [ -f "$d/$a-$v.jar" ] && continue
    missing+=("$g:$a:$v")
  done < <(grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+(:[a-z]+)?' "$work/tree.txt" | sort -u)
  [ ${#missing[@]} -eq 0 ] && break
  echo "aar-jars: installing classes of ${#missing[@]} AARs named as jars"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    for m in "${missing[@]}"; do
      IFS=: read -r g a v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$work/pom.xml"
  mvn -q -B -f "$work/pom.xml" dependency:resolve >/dev/null
  for m in "${missing[@]}"; do
    IFS=: read -r g a v <<<"$m"
    d="$repo/${g//.//}/$a/$v"
    if unzip -l "$d/$a-$v.aar" classes.jar >/dev/null 2>&1; then
      unzip -p "$d/$a-$v.aar" classes.jar > "$d/$a-$v.jar"
    else
      (cd "$work" && rm -rf empty && mkdir empty && jar cf "$d/$a-$v.jar" -C empty .)
    fi
    echo "$a-$v.jar>=" >> "$d/_remote.repositories"
  done
done
rm -rf "$work"
