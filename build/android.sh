#!/usr/bin/env bash
# Run by Maven (generate-sources). For each AAR in target/aars: its classes.jar (and libs/*.jar)
# goes onto the class path (target/classes; test-only AARs into target/test-classes), and its res/
# is linked with the app's by Debian's aapt (API 29 framework-res), which writes the R classes of
# the app and of each library package, and the resource package that Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "build/android.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
}

# 1. Library classes, unpacked once per AAR set (into aar-classes, then linked into classes).
mkdir -p "$out/classes" "$out/test-classes" "$out/aar-res" "$out/android" "$out/generated-sources/r"
stamp="$out/aar-res/.unpacked"
if [ ! -f "$stamp" ] || [ "$0" -nt "$stamp" ] || [ -n "$(find "$out/aars" -newer "$stamp" -name "*.aar" | head -1)" ]; then
  rm -rf "$out/aar-res" "$out/aar-classes" "$out/aar-test-classes"
  mkdir -p "$out/aar-res" "$out/aar-classes" "$out/aar-test-classes"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in
      androidx.test.*|androidx.tracing.*) dest="$out/aar-test-classes" ;;
      *) dest="$out/aar-classes" ;;
    esac
    tmp="$out/aar-res/$name"
    mkdir -p "$tmp"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    rm -rf "$tmp/classes.jar" "$tmp/libs"
    [ -d "$tmp/res" ] || continue
    # What API 29's aapt can't read: resource folders for API 31 and later, inline <aapt:attr>
    # drawables, and the android:lStar attribute (API 31).
    find "$tmp/res" -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    grep -rl 'lStar' "$tmp/res" | xargs -r sed -i -E 's/ (android:|app:)?lStar="[^"]*"//g; /<attr name="(android:)?lStar"/d' || true
    # aapt 1 knows no <macro> (inlined where used) nor <id> tags, takes no format on an
    # android: attr, and no forward @id reference.
    python3 - "$tmp/res" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
# A drawable aapt 1 can't read (inline <aapt:attr>) becomes a plain placeholder shape under
# its own name, so that the library's R keeps the name.
for f in files:
    if '<aapt:attr' in open(f, encoding='utf-8').read():
        open(f, 'w', encoding='utf-8').write(
            '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">'
            '<size android:width="16dp" android:height="16dp"/><solid android:color="#FF808080"/></shape>')
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[n] = v
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r'\g<1>16dp\2', t)
    if '/layout' in f:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
PY
  done
  touch "$stamp"
fi
# The library classes alone stay in aar-classes (build/left-out.py compiles against them).
cp -rlf "$out/aar-classes/." "$out/classes/"
cp -rlf "$out/aar-test-classes/." "$out/test-classes/"

# 2. Resources: the app's own first, each library's res/ as an overlay. Skipped when nothing
# changed since the last link; written aside and moved in place, so that a build running beside
# this one never sees a half-written R.
apk="$out/android/resources.ap_"
styleable="$root/src/main/java/com/garvetor/mobiletechbooks/R\$styleable.java"
if [ ! -f "$apk" ] || [ ! -f "$out/generated-sources/r/com/garvetor/mobiletechbooks/R.java" ] || \
    [ -n "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$styleable" "$0" \
      "$root/src/main/assets" -newer "$apk" 2>/dev/null | head -1)" ]; then
libs=() pkgs=()
for dir in "$out"/aar-res/*/; do
  [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.garvetor.mobiletechbooks ] && pkgs+=("$pkg")
  libs+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" com.lannovel.calendarcustom | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
gen="$out/generated-sources/r.$$"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${libs[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$apk.$$"

# 3. One R.styleable: the app's, with the attr ids of R$styleable.java (pinned in public.xml).
python3 - "$gen/com/garvetor/mobiletechbooks/R.java" "$styleable" <<'EOF'
import re, sys
r_path, s_path = sys.argv[1], sys.argv[2]
r = open(r_path).read()
s = open(s_path).read()
body = s[s.index('{', s.index('class R$styleable')) + 1:s.rindex('}')]
body = body.replace('private R$styleable()', 'private styleable()')
body = re.sub(r'\b21309\d{5}\b', lambda m: str(int(m.group()) - 0x30000) if 0x7f040000 <= int(m.group()) < 0x7f050000 else m.group(), body)  # aapt 1: attr type 0x01
start = r.find('    public static final class styleable {')
if start < 0:
    start = i = r.rindex('}') - 1
else:
    depth, i = 0, r.index('{', start)
    while True:
        depth += {'{': 1, '}': -1}.get(r[i], 0)
        if depth == 0: break
        i += 1
r = r[:start] + '    public static final class styleable {' + body + '}' + r[i + 1:]
open(r_path, 'w').write(r)
# android:lStar (API 31) was left out of the link: X_android_lStar, which androidx reads, stands for
# the library's own lStar attr.
import os
for d, _, fs in os.walk(os.path.dirname(os.path.dirname(os.path.dirname(os.path.dirname(r_path))))):
    for f in fs:
        p = os.path.join(d, f)
        t = open(p).read()
        u = re.sub(r'(public static (?:final )?int (\w+)_lStar = (\d+);)',
                   lambda m: m.group(1) if (' %s_android_lStar ' % m.group(2)) in t
                   else m.group(1) + '\n        public static final int %s_android_lStar = %s;' % (m.group(2), m.group(3)), t)
        if u != t:
            open(p, 'w').write(u)
EOF
rm -rf "$out/generated-sources/r" && mv "$gen" "$out/generated-sources/r" && mv "$apk.$$" "$apk"
fi

# 4. Robolectric's binary resources: the linked package, manifest and assets.
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.garvetor.mobiletechbooks
EOF
