#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that Maven copied to target/aars (classes into
# target/classes, res and assets beside), compiles the resources with aapt and writes the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; X=$T/aar; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$X"

if [ ! -f "$X/.done" ] || [ pom.xml -nt "$X/.done" ]; then
  rm -rf "$X" && mkdir -p "$X"
  J=$T/jetifier; C=$1/com/alibaba/arouter-compiler/1.5.2-jetified/arouter-compiler-1.5.2-jetified
  mkdir -p "$(dirname "$C")"
  sed 's#<version>1.5.2</version>#<version>1.5.2-jetified</version>#' "$1/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.pom" > "$C.pom"
  JETIFY="$T/aars/com.alibaba.arouter-api-1.5.2.aar:$J/arouter-api.aar $J/arouter-compiler-1.5.2.jar:$C.jar" \
    jshell --class-path "$(echo "$J"/*.jar | tr ' ' :)" build/jetify.jsh
  mv "$J/arouter-api.aar" "$T/aars/com.alibaba.arouter-api-1.5.2.aar"
  for aar in "$T"/aars/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
    case $(basename "$aar") in com.android.support.*|android.arch.*) rm -rf "$d/res" ;; esac
    if [ -d "$d/res" ]; then
      # the old aapt of Debian's framework reads neither <id/> nor formats on android: attrs nor android:lStar
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e '/android:lStar/d' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' -e '/android:lStar/d' {} +
    fi
  done
  touch "$X/.done"
fi

rm -rf "$T/assets" "$GEN" && mkdir -p "$T/assets" "$GEN"
for a in "$X"/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$T/assets"; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets"

RES=(-S src/main/res)
for r in "$X"/*/res; do [ -d "$r" ] && RES+=(-S "$r"); done
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES[@]}" \
  -A "$T/assets" -m -J "$GEN" --output-text-symbols "$GEN" -F "$T/resources.ap_"
rm -rf "$GEN/com"

# R classes: a full one for each of the project's packages, and for each AAR one with only its own symbols
python3 - "$GEN" "$X" <<'EOF'
import os, re, sys, glob
gen, x = sys.argv[1:]
rows = {}
for line in open(os.path.join(gen, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    rows[(typ, name)] = (kind, value)

def write(package, symbols):
    types = {}
    for typ, name in symbols:
        kind, value = rows[(typ, name)]
        types.setdefault(typ, []).append(f"    public static {kind} {name} = {value};")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ, fields in types.items():
            f.write(f"  public static final class {typ} {{\n" + "\n".join(fields) + "\n  }\n")
        f.write("}\n")

for package in ["com.lansadex.app", "com.lansadex.module_home", "com.galvivex.module_music", "com.lansadex.lib_res",
                "com.lansadex.lib_base", "com.lansadex.module_setting"]:
    write(package, list(rows))
packages = {}
for txt in glob.glob(os.path.join(x, "*", "R.txt")):
    manifest = open(os.path.join(os.path.dirname(txt), "AndroidManifest.xml")).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    symbols = packages.setdefault(package, [])
    for line in open(txt):
        _, typ, name, _ = line.split(" ", 3)
        if (typ, name) not in rows and name.endswith("_android_lStar"):
            alias = name[:-len("_android_lStar")] + "_lStar"
            rows[(typ, name)] = rows.get((typ, alias), ("int", "0"))
        if (typ, name) in rows and (typ, name) not in symbols:
            symbols.append((typ, name))
for package, symbols in packages.items():
    if symbols and not package.startswith(("android.support", "android.arch")):
        write(package, symbols)
EOF

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.lansadex.app
EOF
