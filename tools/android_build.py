#!/usr/bin/env python3
"""Android part of the Maven build (run in generate-sources by pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars/main, and explodes its
   classes.jar and libs/*.jar into target/classes, where kotlinc, javac and surefire see them;
   the test-scope AARs (target/aars/test) go to target/test-classes the same way.
2. Copies each AAR's res/ with the few forms that Debian's aapt 10 rejects rewritten.
3. Builds a small extra framework apk holding the framework attrs newer than aapt's API 29 that
   the libraries use, with their real ids read from android-all's android.R$attr.
4. Runs aapt: R.java for the app, R.txt, and target/resources.ap_ (read by Robolectric), with the
   app's and the AARs' assets merged.
5. Writes one R class per library package from the library's R.txt, with the app's ids.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
    'android-all-15-robolectric-14663667-2.jar')
# Framework attrs newer than API 29 that the libraries' resources name.
NEW_FRAMEWORK_ATTRS = {'lStar': 'float'}
APP_EXTRA_PACKAGES = ['com.rennelio.all.ad']


def run(cmd, **kw):
    proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout)
        raise SystemExit('failed: %s' % ' '.join(cmd[:3]))
    return proc.stdout


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)
    return path


def explode(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name == 'module-info.class':
                continue
            z.extract(name, dest)


def unpack_aars(kind, classes_dir, skip=()):
    unpacked = fresh(os.path.join(TARGET, 'aar-unpacked', kind))
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', kind, '*', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        out = os.path.join(unpacked, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                explode(jar, classes_dir)
        libs.append(out)
    return libs


ID_FORM = re.compile(r'<id\s+name=')
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
ID_REF = re.compile(r'"@id/')


def copy_res(lib, dest):
    src = os.path.join(lib, 'res')
    if not os.path.isdir(src):
        return None
    shutil.copytree(src, dest)
    for path in glob.glob(os.path.join(dest, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            new = ID_FORM.sub('<item type="id" name=', new)
            new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', new)
            new = ANDROID_ATTR.sub(lambda m: FORMAT.sub('', m.group(0)), new)
        else:
            new = ID_REF.sub('"@+id/', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
    return dest


def framework_extra():
    """A package="android" apk declaring the newer framework attrs with their real ids."""
    out = fresh(os.path.join(TARGET, 'framework-extra'))
    ids = {}
    text = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'])
    for m in re.finditer(r'public static final int (\w+) = (-?\d+);', text):
        ids[m.group(1)] = int(m.group(2))
    os.makedirs(os.path.join(out, 'res', 'values'))
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" '
                'package="android"/>\n')
    with open(os.path.join(out, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n')
        for name, fmt in NEW_FRAMEWORK_ATTRS.items():
            f.write('  <attr name="%s" format="%s"/>\n' % (name, fmt))
        f.write('</resources>\n')
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for name in NEW_FRAMEWORK_ATTRS:
            f.write('  <public type="attr" name="%s" id="0x%08x"/>\n' % (name, ids[name]))
        f.write('</resources>\n')
    apk = os.path.join(out, 'framework-extra.apk')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
         '-S', os.path.join(out, 'res'), '-I', FRAMEWORK, '-F', apk])
    return apk


def read_symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def manifest_package(lib):
    with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def library_r(libs, app_symbols, gen):
    by_package = {}
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        package = manifest_package(lib)
        if not package or not os.path.exists(rtxt):
            continue
        by_package.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package, keys in sorted(by_package.items()):
        if package == 'com.rennelio.all':
            continue
        classes = {}
        for cls, name in keys:
            if (cls, name) in app_symbols:
                classes.setdefault(cls, []).append((name,) + app_symbols[(cls, name)])
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('/* Generated by tools/android_build.py from the library\'s R.txt. */\n')
            f.write('package %s;\n\npublic final class R {\n' % package)
            for cls in sorted(classes):
                f.write('  public static final class %s {\n' % cls)
                for name, kind, value in sorted(classes[cls]):
                    if kind == 'int[]':
                        f.write('    public static int[] %s = %s;\n' % (name, value))
                    else:
                        f.write('    public static int %s = %s;\n' % (name, value))
                f.write('  }\n')
            f.write('}\n')


def main():
    classes_dir = fresh(os.path.join(TARGET, 'classes'))
    libs = unpack_aars('main', classes_dir)
    unpack_aars('test', fresh(os.path.join(TARGET, 'test-classes')),
                {os.path.basename(lib) for lib in libs})
    res_root = fresh(os.path.join(TARGET, 'aar-res'))
    res_dirs = []
    for lib in libs:
        d = copy_res(lib, os.path.join(res_root, os.path.basename(lib)))
        if d:
            res_dirs.append(d)
    gen = fresh(os.path.join(TARGET, 'generated-sources', 'aapt'))
    symbols = fresh(os.path.join(TARGET, 'aapt-symbols'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = fresh(os.path.join(TARGET, 'merged-assets'))
    for d in [os.path.join(lib, 'assets') for lib in libs] + [os.path.join(ROOT, 'src', 'main', 'assets')]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    if os.listdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-I', framework_extra(), '-J', gen,
            '--extra-packages', ':'.join(APP_EXTRA_PACKAGES),
            '--output-text-symbols', symbols, '-F', os.path.join(TARGET, 'resources.ap_')]
    run(cmd)
    library_r(libs, read_symbols(os.path.join(symbols, 'R.txt')), gen)


if __name__ == '__main__':
    main()
