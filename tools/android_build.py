#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here, run in generate-sources.

- unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes.jar and
  libs/*.jar into target/classes (main) or target/test-classes (test), their res/ rewritten for Debian's aapt1;
- merges the app's assets into target/assets: src/main/assets and zxcvbn's dist/zxcvbn.js, from the package
  that `npm pack` fetches from the npm registry into target/npm;
- runs aapt on src/main/res, the libraries' res, the stand-ins' stubs/res, the merged assets and
  src/main/AndroidManifest.xml: target/resources.apk and the R classes (the app's and one per library package);
- writes Robolectric's com/android/tools/test_config.properties;
- copies the sources that are in the build (src/main/java and stubs/, less the patterns that pom.xml's
  app.excludes lists) to target/app-src, which both compilers read; the stand-ins' data files in stubs/ go
  to target/classes.

usage: android_build.py BASEDIR 'pattern,pattern,...'
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, tarfile, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Stand-ins in stubs/ whose resources are in stubs/res: each of these packages gets its R class.
STUB_RES_PACKAGES = ['com.blongho.country_data']
# The password scorer that src/main/assets/index.html loads (utilities/PasswordStrength).
ZXCVBN = ('zxcvbn', '4.4.2', 'package/dist/zxcvbn.js')


def unpack_aars(target, kind, classes_dir):
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(f'{target}/aars/{kind}/*.aar')):
        name = os.path.basename(aar)[:-4]
        out = f'{target}/aar/{name}'
        stamp = f'{out}/.done'
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [f'{out}/classes.jar'] + glob.glob(f'{out}/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith('META-INF/') or member.startswith('META-INF/services/'):
                                z.extract(member, classes_dir)
            if os.path.isdir(f'{out}/res'):
                rewrite_res(f'{out}/res')
            open(stamp, 'w').close()
        manifest = open(f'{out}/AndroidManifest.xml', encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(f'{out}/res') and os.listdir(f'{out}/res'):
            res_dirs.append(f'{out}/res')
    return packages, res_dirs


def drop_repeated_attrs(block):
    seen = set()

    def keep(m):
        name = m.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return m.group(0)
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, block, flags=re.S)


def rewrite_res(res):
    """The rewrites that aapt1 needs to read current library resources (see BUILD-NOTES.md)."""
    # Folders for API 31 and later name resources that the API 29 framework lacks (@android:color/system_*).
    for folder in glob.glob(f'{res}/*-v*'):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(folder)
    for path in glob.glob(f'{res}/*/*.xml'):
        text = open(path, encoding='utf-8').read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: drop_repeated_attrs(m.group(0)),
                         new, flags=re.S)
            new = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
            new = re.sub(r'<attr((?:\s+format="[^"]*")?)\s+name="(android:[^"]+)"((?:\s+format="[^"]*")?)\s*/>',
                         r'<attr name="\2"/>', new)
            new = re.sub(r'<macro\b.*?</macro>', '', new, flags=re.S)
            # a percentage dimen (material 1.6's m3_fab_corner_size) is a fraction to aapt1
            new = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if folder.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def digest(paths):
    h = hashlib.sha1()
    for root in paths:
        for dirpath, _, files in sorted(os.walk(root)) if os.path.isdir(root) else [('', None, [root])]:
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                h.update(p.encode())
                h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def merge_assets(base, target):
    name, version, member = ZXCVBN
    tgz = f'{target}/npm/{name}-{version}.tgz'
    if not os.path.exists(tgz):
        os.makedirs(os.path.dirname(tgz), exist_ok=True)
        subprocess.run(['npm', 'pack', '--silent', f'{name}@{version}'], cwd=os.path.dirname(tgz), check=True)
    out = f'{target}/assets'
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(f'{base}/src/main/assets', out)
    with tarfile.open(tgz) as t:
        script = t.getmember(member)
        dst = f'{out}/{os.path.basename(member)}'
        with open(dst, 'wb') as f:
            f.write(t.extractfile(script).read())
        os.utime(dst, (script.mtime, script.mtime))
    return out


def run_aapt(base, target, packages, res_dirs, assets):
    app_res = f'{base}/src/main/res'
    manifest = f'{base}/src/main/AndroidManifest.xml'
    gen = f'{target}/generated-sources/aapt'
    apk = f'{target}/resources.apk'
    stamp = f'{target}/aapt.stamp'
    key = digest([app_res, manifest, assets] + res_dirs)
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == key:
        return gen, apk
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', gen, '-M', manifest,
           '-I', FRAMEWORK, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    open(stamp, 'w').write(key)
    return gen, apk


def copy_sources(base, target, excludes, gen):
    out = f'{target}/app-src'
    shutil.rmtree(out, ignore_errors=True)
    for root in (f'{base}/src/main/java', f'{base}/stubs'):
        for dirpath, _, files in os.walk(root):
            for f in files:
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root)
                if any(fnmatch.fnmatch(rel, p) for p in excludes):
                    continue
                if root.endswith('/stubs') and rel.startswith('res/'):
                    continue
                if root.endswith('/stubs') and not f.endswith(('.java', '.kt')):
                    # a stand-in's data file: on the class path beside its classes
                    dst = os.path.join(target, 'classes', rel)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copy2(src, dst)
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    shutil.copytree(gen, out, dirs_exist_ok=True)


def main(base, excludes):
    target = f'{base}/target'
    os.makedirs(f'{target}/classes', exist_ok=True)
    os.makedirs(f'{target}/test-classes', exist_ok=True)
    packages, res_dirs = unpack_aars(target, 'main', f'{target}/classes')
    test_packages, _ = unpack_aars(target, 'test', f'{target}/test-classes')
    if os.path.isdir(f'{base}/stubs/res'):
        packages += STUB_RES_PACKAGES
        res_dirs.append(f'{base}/stubs/res')
    assets = merge_assets(base, target)
    gen, apk = run_aapt(base, target, packages, res_dirs, assets)
    config = f'{target}/test-classes/com/android/tools/test_config.properties'
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n')
        if os.path.isdir(assets):
            f.write(f'android_merged_assets={assets}\n')
        f.write('android_custom_package=com.sysatra.android\n')
    copy_sources(base, target, [p.strip() for p in re.split(r'[,\s]+', excludes) if p.strip()], gen)


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1]), sys.argv[2] if len(sys.argv) > 2 else '')
