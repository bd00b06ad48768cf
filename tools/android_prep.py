#!/usr/bin/env python3
"""Android build steps Maven can't do, run by maven-antrun-plugin in generate-sources (from the project dir):
  1. parcelize compiler plugin: undo the com.intellij relocation (Gradle/embeddable build -> kotlin-maven-plugin)
  2. unzip target/aars/*.aar; make their res/ acceptable to Debian's aapt 1 + API-29 framework-res;
     unzip their classes.jar (+ libs/*.jar) into target/classes
  3. aapt package: R.java for the app + every library package (non-final ids), target/app.ap_ for Robolectric
  4. re-add to R.java the styleable entries for android attrs newer than API 29 (ids taken from android-all)
  5. write com/android/tools/test_config.properties for Robolectric
usage: android_prep.py FRAMEWORK_RES_APK ANDROID_ALL_JAR APP_PACKAGE"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FW, ANDROID_ALL, APP_PKG = sys.argv[1:4]
T = 'target'
ANDROID, AAPT = 'http://schemas.android.com/apk/res/android', 'http://schemas.android.com/aapt'
for ns, uri in [('android', ANDROID), ('aapt', AAPT), ('app', 'http://schemas.android.com/apk/res-auto'),
                ('tools', 'http://schemas.android.com/tools'), ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')]:
    ET.register_namespace(ns, uri)

# ---- 1. parcelize plugin: rewrite class-file constant pools org/jetbrains/kotlin/com/intellij -> com/intellij
def unshade_class(data):
    out = bytearray(data[:10]); n = struct.unpack('>H', data[8:10])[0]; i = 10; k = 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i+1:i+3])[0]
            s = data[i+3:i+3+ln].replace(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/') \
                                .replace(b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')
            out += b'\x01' + struct.pack('>H', len(s)) + s; i += 3 + ln
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i+1+size]; i += 1 + size; k += tag in (5, 6)
        k += 1
    return bytes(out + data[i:])

src, dst = T + '/kotlin-plugins/kotlin-parcelize-compiler.jar', T + '/kotlin-plugins/kotlin-parcelize-compiler-maven.jar'
if not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            b = zin.read(e.filename)
            zout.writestr(e, unshade_class(b) if e.filename.endswith('.class') else b)

# ---- 2. AARs
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True, check=True).stdout
known = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', dump))
known_attrs = {n[5:] for n in known if n.startswith('attr/')}
REF = re.compile(r'[@?]\+?android:(?:(\w+)/)?([\w.]+)')
def bad_ref(s):
    return any((t or 'attr') + '/' + n not in known for t, n in REF.findall(s or ''))
def bad_name(n):
    return n.startswith('android:') and n[8:] not in known_attrs
PLACEHOLDER = {'color': '#FF000000', 'dimen': '0dp', 'integer': '0', 'bool': 'false', 'string': '', 'fraction': '0%'}

def fix_values(path, macros, removed):
    tree = ET.parse(path); root = tree.getroot()
    unmacro = lambda s: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s or '') if s else s
    for el in list(root):
        if el.tag == 'macro':                               # aapt2-only; inlined below
            root.remove(el); continue
        if el.tag == 'id':                                  # aapt 1: "Found tag id where item is expected"
            el.tag = 'item'; el.set('type', 'id')
        if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):   # "Fraction types not allowed"
            el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'fraction')
        if el.tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen or bad_name(n):                # duplicates: "Attribute ... has already been defined"
                    if bad_name(n): removed.add((el.get('name'), n[8:]))
                    el.remove(a)
                elif n.startswith('android:'):              # re-declaring an android attr's format is an error
                    a.attrib = {"name": n}
                    for c in list(a): a.remove(c)
                seen.add(n)
            continue
        if el.tag == 'attr' and bad_name(el.get('name', '')):
            root.remove(el); continue
        el.text = unmacro(el.text)
        if bad_ref(el.text) and el.tag != 'style':          # keep the resource (and its R field), fake the value
            el.text = PLACEHOLDER.get(el.get('type') if el.tag == 'item' else el.tag, '@null')
        for it in list(el):
            it.text = unmacro(it.text)
            if it.tag == 'item' and (bad_name(it.get('name', '')) or bad_ref(it.text)):
                el.remove(it)
    tree.write(path, encoding='utf-8', xml_declaration=True)

def fix_xml(path, resdir, typ, macros):
    try: tree = ET.parse(path)
    except ET.ParseError: return
    base, count = os.path.splitext(os.path.basename(path))[0], 0
    parent = {c: p for p in tree.iter() for c in p}
    for el in list(tree.iter()):
        for k, v in list(el.attrib.items()):
            v = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
            if v.startswith('@id/'): v = '@+id/' + v[4:]     # aapt 1 wants ids declared before use
            el.set(k, v)
            if k.startswith('{%s}' % ANDROID) and k.split('}')[1] not in known_attrs: del el.attrib[k]
            elif bad_ref(v):
                if 'color' in k.lower(): el.set(k, '#FF000000')
                else: del el.attrib[k]
        if el.tag == '{%s}attr' % AAPT:                     # inline <aapt:attr> -> separate file, like aapt2
            name = '%s__aapt_%d' % (base, count); count += 1
            ET.ElementTree(el[0]).write(os.path.join(resdir, typ, name + '.xml'), encoding='utf-8', xml_declaration=True)
            pfx, local = el.get('name').split(':')
            parent[el].set('{%s}%s' % (ANDROID, local) if pfx == 'android' else local, '@%s/%s' % (typ.split('-')[0], name))
            parent[el].remove(el)
    tree.write(path, encoding='utf-8', xml_declaration=True)

def fix_res(resdir):
    macros, removed = {}, set()
    for f in glob.glob(resdir + '/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(resdir):
        for f in glob.glob(os.path.join(resdir, d, '*.xml')):
            if d.startswith('values'): fix_values(f, macros, removed)
            else: fix_xml(f, resdir, d, macros)
    return removed

os.makedirs(T + '/classes', exist_ok=True)
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    d = aar[:-4]
    if os.path.isdir(d) and os.path.getmtime(d) >= os.path.getmtime(aar): continue
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(aar) as z: z.extractall(d)
    removed = fix_res(d + '/res') if os.path.isdir(d + '/res') else set()
    with open(d + '/aapt1-removed-attrs.txt', 'w') as f:
        f.writelines('%s %s\n' % p for p in sorted(removed))
    for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(T + '/classes', [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])

# ---- 3. aapt
out_r = T + '/generated-sources/r'
shutil.rmtree(out_r, ignore_errors=True); os.makedirs(out_r)
args, pkgs = ['-S', 'src/main/res'], []
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    d = aar[:-4]
    if os.path.isdir(d + '/res') and os.listdir(d + '/res'):
        args += ['-S', d + '/res']
        pkgs.append(re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1))
if os.path.isdir('src/main/assets'): args += ['-A', 'src/main/assets']
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', 'src/main/AndroidManifest.xml',
                *args, '-I', FW, '-J', out_r, '--extra-packages', ':'.join(pkgs), '-F', T + '/app.ap_'], check=True)

# ---- 4. R.styleable entries for android attrs aapt 1 doesn't know (e.g. ColorStateListItem_android_lStar)
pairs = set()
for f in glob.glob(T + '/aars/*/aapt1-removed-attrs.txt'):
    pairs |= {tuple(l.split()) for l in open(f) if l.strip()}
if pairs:
    jp = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', jp)}
    for rj in glob.glob(out_r + '/**/R.java', recursive=True):
        s = open(rj).read()
        for st, attr in sorted(pairs):
            m = re.search(r'(public static final int\[\] %s = \{)(.*?)(\};\n)' % st, s, re.S)
            if attr not in ids or not m or re.search(r'\b%s_android_%s\b' % (st, attr), s): continue
            n = len(re.findall(r'0x[0-9a-fA-F]+', m.group(2)))
            body = m.group(2).rstrip() + (',' if n else '') + ' 0x%08x\n        ' % ids[attr]
            s = s[:m.start()] + m.group(1) + body + m.group(3) + \
                '        public static int %s_android_%s = %d;\n' % (st, attr, n) + s[m.end():]
        open(rj, 'w').write(s)

# ---- 5. Robolectric: 4.18.1 reads android_merged_manifest, android_resource_apk, android_custom_package
os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(T + '/app.ap_'), APP_PKG))
print('android_prep: %d R.java, app.ap_ %d bytes, %d styleable attrs re-added' % (
    len(glob.glob(out_r + '/**/R.java', recursive=True)), os.path.getsize(T + '/app.ap_'), len(pairs)))
