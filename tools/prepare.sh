#!/bin/bash
# Build step (Maven's generate-sources): prepares what the Android Gradle plugin would.
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
#     target/classes (test-only ones to target/test-classes), their jars to kotlinc's class path;
#  2. builds one resource table with Debian's aapt from src/main/res and the AARs' res, and writes
#     R classes: the app's (com.mitania.jumpool) and, for every other package that reads an R, a
#     small R whose nested classes extend the app's;
#  3. copies the sources that are in the build (tools/excluded-sources.txt lists those left out)
#     from src/main/java and stubs/java to target/src;
#  4. writes kotlinc's arguments (class path, Kotlin Android Extensions plugin) and Robolectric's
#     test_config.properties.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.mitania.jumpool
OWN_PACKAGES="com.mitania.corelibrary com.mitania.drvierlib com.mitania.homelib com.mitania.mywallet
  com.mitania.personalapp com.mitania.settinglib com.mitania.signlib com.mitania.weightlibrary com.bigkoo.pickerview com.mitania.citypickerlib"

mkdir -p "$T/aar" "$T/aar-jars" "$T/classes" "$T/test-classes"

# 1. AARs -------------------------------------------------------------------------------------
unpack() { # $1 aar file, $2 classes dir
  local name
  name=$(basename "$1" .aar)
  local dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ "$name" = "arouter-api-1.5.2" ]; then # references android.support: jetify it
      java "$B/tools/RewriteClassNames.java" "$dir/classes.jar" "$dir/classes-jetified.jar" \
        android/support/annotation/=androidx/annotation/ \
        android/support/v4/app/ActivityCompat=androidx/core/app/ActivityCompat \
        android/support/v4/app/ActivityOptionsCompat=androidx/core/app/ActivityOptionsCompat \
        android/support/v4/app/Fragment=androidx/fragment/app/Fragment
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
    if [ -d "$dir/res" ]; then fix_res "$dir/res"; fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    local copy="$T/aar-jars/$name-$(basename "$jar")"
    if [ ! -f "$copy" ]; then
      cp "$jar" "$copy"
      (cd "$2" && unzip -qq -o "$jar" -x 'META-INF/*' 2>/dev/null || true)
    fi
  done
}

# aapt v1 rejects some newer res syntax: rewrite it in the unpacked copy.
fix_res() {
  find "$1" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e '
    s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
    s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/<attr name="$1"\/>/g;'
}

for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# 2. Resources ----------------------------------------------------------------------------------
RES_DIRS=("$B/src/main/res")
AAR_PACKAGES=""
for aar in "$T"/aars/main/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && RES_DIRS+=("$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && AAR_PACKAGES="$AAR_PACKAGES $pkg"
done
# Every id used anywhere is declared once, so a file may say @id/x before @+id/x.
IDS="$T/res-ids/values"
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" --include='*.xml' | sed -E 's/@\+?id\///' | sort -u |
    sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$IDS/ids.xml"

GEN="$T/generated-r"
rm -rf "$GEN" && mkdir -p "$GEN"
S_ARGS=()
for d in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${S_ARGS[@]}" -S "$T/res-ids" -J "$GEN" -F "$T/resources.ap_"

# The app's R: nested classes open for extension, plus R.navigation for the graphs in res/xml.
APP_R="$GEN/${APP_PACKAGE//.//}/R.java"
perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' "$APP_R"
NAV=""
for f in "$B"/src/main/res/xml/*.xml; do
  [ -f "$f" ] && grep -q '<navigation' "$f" || continue
  n=$(basename "$f" .xml)
  NAV="$NAV        public static final int $n = xml.$n;\n"
done
perl -0pi -e "s/\n}\s*\$/\n    public static class navigation {\n$NAV    }\n}\n/" "$APP_R"
CLASSES=$(sed -n 's/^    public static class \(\w*\) {/\1/p' "$APP_R")
for pkg in $OWN_PACKAGES $AAR_PACKAGES; do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $CLASSES; do echo "    public static final class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"
  } > "$out"
done

# 3. Sources ------------------------------------------------------------------------------------
SRC="$T/src"
rm -rf "$SRC" && mkdir -p "$SRC"
EXCLUDED=$(grep -vE '^\s*(#|$)' "$B/tools/excluded-sources.txt" | awk '{print $1}' || true)
set -f # the globs are matched against paths below, not expanded here
for root in "$B/src/main/java" "$B/stubs/java"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' | while read -r f; do
    skip=
    for pattern in $EXCLUDED; do
      # shellcheck disable=SC2053
      if [[ "$f" == $pattern ]]; then skip=1; break; fi
    done
    [ -z "$skip" ] || continue
    mkdir -p "$SRC/$(dirname "$f")"
    cp "$root/$f" "$SRC/$f"
  done
done
set +f
cp -r "$GEN"/. "$SRC"/

# 4. kotlinc and Robolectric ----------------------------------------------------------------------
PLUGIN="$T/tools/kotlin-android-extensions-intellij.jar"
if [ ! -f "$PLUGIN" ]; then
  java "$B/tools/RewriteClassNames.java" "$T/tools/kotlin-android-extensions.jar" "$PLUGIN" \
    org/jetbrains/kotlin/com/intellij/=com/intellij/
fi
CP=$(cat "$T/classpath.txt")
for jar in "$T"/aar-jars/*.jar; do CP="$CP:$jar"; done
cat > "$T/kotlinc.args" <<EOF
-classpath
$CP
-Xplugin=$PLUGIN
-P
plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE
-P
plugin:org.jetbrains.kotlin.android:variant=main;$B/src/main/res
-Xskip-metadata-version-check
-Xnullability-annotations=@android.annotation:warn
EOF

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
