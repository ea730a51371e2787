#!/usr/bin/env python3
"""Android steps of the Maven build, run by exec-maven-plugin at generate-sources.

1. Source set: links every file of src/main/java into target/generated-sources/app, less the
   paths listed in build/excluded.txt (the one list of files left out of the build).
2. AARs (target/aars.txt, written by maven-dependency-plugin:list): unpacks classes.jar and
   libs/*.jar into target/classes (test-scope AARs into target/test-classes), and res/, assets/,
   R.txt and the manifest into target/aar/<name>/, rewriting the resource syntax that Debian's
   aapt (v1) rejects.
3. Resources: one aapt run over src/main/res and every AAR's res gives R for the app's packages
   and the resource APK that Robolectric loads; each library's R is written from its R.txt with
   the app's final ids.
4. Robolectric's test_config.properties, and for the stand-in servers a hosts file and a
   self-signed certificate (stubs/hosts.txt names the host names).
"""
import hashlib
import json
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
T = os.path.join(ROOT, "target")
APP_SOURCES = os.path.join(T, "generated-sources", "app")
R_SOURCES = os.path.join(T, "generated-sources", "r")
AAR_DIR = os.path.join(T, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.torriren.easylife"
EXTRA_PACKAGES = ["com.elvalio.revechatsdk", "com.quavetec.shebaekyc", "com.syvino.library.payment"]


def excluded_patterns():
    out = []
    with open(os.path.join(ROOT, "build", "excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                out.append(line)
    return out


def link_sources():
    patterns = excluded_patterns()
    wanted = set()
    for d, _, files in os.walk(SRC):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), SRC)
            if not any(rel == p or (p.endswith("/") and rel.startswith(p)) for p in patterns):
                wanted.add(rel)
    os.makedirs(APP_SOURCES, exist_ok=True)
    for d, _, files in os.walk(APP_SOURCES):
        for n in files:
            p = os.path.join(d, n)
            if os.path.relpath(p, APP_SOURCES) not in wanted:
                os.remove(p)
    for rel in wanted:
        p = os.path.join(APP_SOURCES, rel)
        if not os.path.lexists(p):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.symlink(os.path.join(SRC, rel), p)


def read_aars():
    aars = []
    with open(os.path.join(T, "aars.txt")) as f:
        for line in f:
            line = line.strip().split(" -- ")[0]
            if ".aar" not in line or ":" not in line:
                continue
            parts = line.split(":")
            path = parts[-1]
            group, artifact, scope = parts[0], parts[1], parts[-2]
            aars.append((group + "." + artifact, scope, path))
    return sorted(aars)


def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)

    def styleable(m):
        body = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
        return body.replace('name="android:lStar"', 'name="lStar"')
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_aar_res(res):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d, _, files in os.walk(res):
        for n in files:
            if n.endswith(".xml"):
                with open(os.path.join(d, n), encoding="utf-8") as f:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    lstar = False
    for d, _, files in os.walk(res):
        for n in files:
            if not n.endswith(".xml"):
                continue
            p = os.path.join(d, n)
            with open(p, encoding="utf-8") as f:
                text = f.read()
            new = text
            for k, v in macros.items():
                new = new.replace("@macro/" + k, v)
            if os.path.basename(d).startswith("values"):
                new = fix_values(new, macros)
                lstar = lstar or 'name="lStar"' in new
            if new != text:
                with open(p, "w", encoding="utf-8") as f:
                    f.write(new)
    if lstar:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_lstar.xml"), "w") as f:
            f.write('<resources><attr name="lStar" format="float"/></resources>\n')


def unpack_aars(aars):
    state = os.path.join(AAR_DIR, "state.json")
    key = json.dumps(aars)
    if os.path.exists(state) and open(state).read() == key:
        return False
    for d in (AAR_DIR, os.path.join(T, "classes"), os.path.join(T, "test-classes")):
        shutil.rmtree(d, ignore_errors=True)
    for name, scope, path in aars:
        out = os.path.join(T, "test-classes" if scope == "test" else "classes")
        dest = os.path.join(AAR_DIR, name)
        os.makedirs(dest)
        with zipfile.ZipFile(path) as z:
            for e in z.namelist():
                if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                    with z.open(e) as jf, zipfile.ZipFile(jf) as inner:
                        for ie in inner.namelist():
                            if not ie.endswith("/") and not ie.startswith("META-INF/MANIFEST"):
                                inner.extract(ie, out)
                elif e.startswith(("res/", "assets/")) or e in ("R.txt", "AndroidManifest.xml"):
                    if not e.endswith("/"):
                        z.extract(e, dest)
        if os.path.isdir(os.path.join(dest, "res")):
            fix_aar_res(os.path.join(dest, "res"))
    unify_attr_formats([os.path.join(AAR_DIR, n, "res") for n, _, _ in aars])
    with open(state, "w") as f:
        f.write(key)
    return True


ATTR = re.compile(r'<attr\b[^>]*>')


def attr_name_format(tag):
    n, f = re.search(r'name="([^"]+)"', tag), re.search(r'format="([^"]+)"', tag)
    return (n.group(1) if n else None), (f.group(1) if f else None)


def unify_attr_formats(res_dirs):
    """aapt v1 rejects one attr defined by two libraries with different formats: give all the union."""
    files, formats = [], {}
    for res in res_dirs:
        for d, _, names in os.walk(res):
            if os.path.basename(d).startswith("values"):
                files += [os.path.join(d, n) for n in names if n.endswith(".xml")]
    for p in files:
        for tag in ATTR.findall(open(p, encoding="utf-8").read()):
            name, fmt = attr_name_format(tag)
            if name and fmt and not name.startswith("android:"):
                formats.setdefault(name, set()).update(fmt.split("|"))
    clash = {n for n, f in formats.items() if len(f) > 1}

    def fix(m):
        name, fmt = attr_name_format(m.group(0))
        if name in clash and fmt:
            return m.group(0).replace('format="%s"' % fmt, 'format="%s"' % "|".join(sorted(formats[name])))
        return m.group(0)
    for p in files:
        text = open(p, encoding="utf-8").read()
        new = ATTR.sub(fix, text)
        if new != text:
            open(p, "w", encoding="utf-8").write(new)


def aar_package(dest):
    p = os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(p):
        return None
    m = re.search(r'package="([^"]+)"', open(p, encoding="utf-8").read())
    return m.group(1) if m else None


def fingerprint(paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            h.update(("%s %d\n" % (top, os.stat(top).st_mtime_ns)).encode())
        for d, _, files in os.walk(top):
            for n in sorted(files):
                p = os.path.join(d, n)
                h.update(("%s %d\n" % (p, os.stat(p).st_mtime_ns)).encode())
    return h.hexdigest()


def collect_ids(dirs):
    ids = set()
    for res in dirs:
        for d, _, files in os.walk(res):
            for n in files:
                if n.endswith(".xml"):
                    with open(os.path.join(d, n), encoding="utf-8", errors="replace") as f:
                        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', f.read()))
    return ids


def compile_resources(aars, unpacked):
    lib_dirs = [os.path.join(AAR_DIR, n) for n, _, _ in aars]
    res_dirs = [os.path.join(d, "res") for d in lib_dirs if os.path.isdir(os.path.join(d, "res"))]
    stamp = os.path.join(T, "resources.stamp")
    fp = fingerprint([RES, ASSETS, MANIFEST, os.path.join(ROOT, "build", "prepare.py")])
    if not unpacked and os.path.exists(stamp) and open(stamp).read() == fp:
        return
    ids_dir = os.path.join(T, "res-ids")
    shutil.rmtree(ids_dir, ignore_errors=True)
    os.makedirs(os.path.join(ids_dir, "values"))
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(collect_ids([RES] + res_dirs)):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write("</resources>\n")
    assets = os.path.join(T, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for src in [ASSETS] + [os.path.join(d, "assets") for d in lib_dirs]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    shutil.rmtree(R_SOURCES, ignore_errors=True)
    os.makedirs(R_SOURCES)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", R_SOURCES, "-F", os.path.join(T, "resources.ap_"),
           "--output-text-symbols", T, "--extra-packages", ":".join(EXTRA_PACKAGES)]
    for d in ([RES] if os.path.isdir(RES) else []) + [ids_dir] + res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    symbols = read_symbols(os.path.join(T, "R.txt"))
    packages = {}
    for d in lib_dirs:
        pkg, rtxt = aar_package(d), os.path.join(d, "R.txt")
        if pkg and pkg != APP_PACKAGE and pkg not in EXTRA_PACKAGES and os.path.exists(rtxt):
            packages.setdefault(pkg, set()).update(
                (t, n) for t, n in ((l.split()[1], l.split()[2]) for l in open(rtxt) if l.strip()))
    for pkg, names in packages.items():
        write_library_r(pkg, names, symbols)
    with open(stamp, "w") as f:
        f.write(fp)


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            kind, typ, name, value = line.rstrip("\n").split(" ", 3)
            if typ == "styleable" and name.endswith("_lStar") and kind == "int":
                symbols[(typ, name)] = (kind, value)
                name = name[:-len("lStar")] + "android_lStar"
            symbols[(typ, name)] = (kind, value)
    return symbols


def write_library_r(pkg, names, symbols):
    by_type = {}
    for typ, name in sorted(names):
        if (typ, name) in symbols:
            by_type.setdefault(typ, []).append((name,) + symbols[(typ, name)])
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ, entries in sorted(by_type.items()):
        lines.append("  public static final class %s {" % typ)
        for name, kind, value in entries:
            if kind == "int[]":
                lines.append("    public static int[] %s = %s;" % (name, value.replace("{", "{ ")))
            else:
                lines.append("    public static int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(R_SOURCES, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def write_configs():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    hosts_txt = os.path.join(ROOT, "stubs", "hosts.txt")
    stubs = os.path.join(T, "stubs")
    os.makedirs(stubs, exist_ok=True)
    hosts = [l.strip() for l in open(hosts_txt) if l.strip() and not l.startswith("#")]
    ip = os.environ.get("STUB_IP", "127.0.0.1")
    hosts_file, text = os.path.join(stubs, "hosts"), "".join("%s %s\n" % (ip, h) for h in hosts)
    changed = not os.path.exists(hosts_file) or open(hosts_file).read() != text
    with open(hosts_file, "w") as f:
        f.write(text)
    keystore, truststore = os.path.join(stubs, "keystore.jks"), os.path.join(stubs, "truststore.jks")
    if changed or not os.path.exists(truststore):
        # a new certificate whenever the host names (its SANs) change
        for old in (keystore, truststore):
            if os.path.exists(old):
                os.remove(old)
        san = ",".join(["dns:" + h for h in hosts] + ["ip:" + ip])
        subprocess.run(["keytool", "-genkeypair", "-keystore", keystore, "-storepass", "changeit",
                        "-keypass", "changeit", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "3650", "-dname", "CN=stubs", "-ext", "san=" + san], check=True,
                       capture_output=True)
        cert = os.path.join(stubs, "stubs.cer")
        subprocess.run(["keytool", "-exportcert", "-keystore", keystore, "-storepass", "changeit",
                        "-alias", "stubs", "-file", cert], check=True, capture_output=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-keystore", truststore, "-storepass",
                        "changeit", "-alias", "stubs", "-file", cert], check=True, capture_output=True)


def main():
    link_sources()
    aars = read_aars()
    unpacked = unpack_aars(aars)
    compile_resources(aars, unpacked)
    write_configs()


if __name__ == "__main__":
    main()
