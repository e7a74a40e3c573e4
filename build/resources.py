#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): puts each AAR's classes on the class path
(target/classes), gathers each AAR's res/ and runs Debian's aapt over the app's manifest, res and
assets to write the R classes (app and library packages) and the resource apk Robolectric loads."""
import glob, os, re, shutil, subprocess, sys, zipfile

target = 'target'
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
classes = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
stamp = os.path.join(target, 'aars.stamp')
packages, res_dirs = [], []

# The refresh-layout AARs are built on the support library and published for Jetifier: map their
# class references onto AndroidX, as Jetifier would.
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/v4/app/', 'androidx/fragment/app/'),
          ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]

def jetify(data):
    if b'android/support/' not in data:
        return data
    import struct
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size].decode('utf-8', 'surrogatepass')
            for old, new in JETIFY:
                text = text.replace(old, new)
            raw = text.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)

unpacked = set()

def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.upper().startswith('META-INF/') and not name.endswith('.kotlin_module'):
                continue
            unpacked.add(name)
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jetify(jar.read(name)) if name.endswith('.class') else jar.read(name))

def dedupe(m):
    # constraintlayout declares some android: attrs twice in one styleable, which aapt v1 refuses.
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

fresh = not os.path.exists(stamp) or any(os.path.getmtime(a) > os.path.getmtime(stamp) for a in aars) \
    or open(stamp).read() != '\n'.join(aars)
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = z.namelist()
        has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
        if has_res:
            packages.append(package)
            res_dirs.append(os.path.join(res_root, name, 'res'))
        if not fresh:
            continue
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(z.read(n))
            elif n.startswith('res/') and not n.endswith('/'):
                out = os.path.join(res_root, name, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml') and n.startswith('res/values'):
                    # aapt v1 links against API 29 and knows neither android:lStar nor <macro>.
                    text = data.decode('utf-8')
                    text = re.sub(r'\s*<item name="android:lStar"[^<]*</item>', '', text)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                    text = re.sub(r'<macro[^>]*>[^<]*</macro>', '', text)
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
                    data = text.encode('utf-8')
                with open(out, 'wb') as f:
                    f.write(data)
        if fresh and has_res:
            # aapt v1 refuses an @id/ that a layout names before its @+id/: declare each layout id up front.
            ids = set()
            for n in names:
                if n.startswith('res/layout') and n.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', z.read(n).decode('utf-8', 'replace')))
            with open(os.path.join(res_root, name, 'res', 'values', 'aapt_ids.xml') if os.path.isdir(os.path.join(res_root, name, 'res', 'values')) else os.devnull, 'w') as f:
                f.write('<resources>' + ''.join('<item type="id" name="%s"/>' % i for i in sorted(ids)) + '</resources>')
listing = os.path.join(target, 'aar-classes.list')
if fresh:
    open(stamp, 'w').write('\n'.join(aars))
    open(listing, 'w').write('\n'.join(sorted(unpacked)))
# target/classes holds the AARs' classes and the app's: drop the app's classes of an earlier build, so that a class
# whose source has gone can't stand in for it.
keep = set(open(listing).read().split('\n'))
for d, _, fs in os.walk(classes):
    for f in fs:
        path = os.path.join(d, f)
        if os.path.relpath(path, classes) not in keep:
            os.remove(path)

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
       '--custom-package', 'org.quavitix.app']
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
extra = sorted(set(p for p in packages + ['androidx.recyclerview', 'com.norretro.strokedtextview', 'com.shuyu.gsyvideoplayer'] if p != 'org.quavitix.app'))
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen,
        '-F', os.path.join(target, 'resources.apk'), '--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, an API 31 attr that aapt v1 can't link: put it back
# into the generated R classes at the place aapt would give it (android attrs sort first), with its platform id.
LSTAR = '0x01010647'
for d, _, fs in os.walk(gen):
    for f in fs:
        path = os.path.join(d, f)
        text = open(path, encoding='utf-8').read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [i.strip() for i in m.group(1).split(',') if i.strip()]
        pos = sum(1 for i in ids if i.lower().startswith('0x0101'))
        ids.insert(pos, LSTAR)
        text = text[:m.start(1)] + ' ' + ', '.join(ids) + ' ' + text[m.end(1):]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', text)
        text = text.replace('public static final int ColorStateListItem_alpha',
                            'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % pos, 1)
        open(path, 'w', encoding='utf-8').write(text)
