#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar
   go to target/classes (main) or target/test-classes (test), its res/ to target/aar-res.
2. Runs Debian's aapt once over src/main/res and the main AARs' res: the app's R, each library's R
   and target/resources.ap_, which Robolectric reads through com/android/tools/test_config.properties.
3. Copies the sources that build into target/generated-sources/app: src/main/java less the files
   named in build/excluded-sources.txt (the one list of files still out of the build).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zipscene.mobile.sns"


def unpack_aars(scope, classes_dir, skip=()):
    src = os.path.join(T, "aars", scope)
    out = []
    if not os.path.isdir(src):
        return out
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar") or name in skip:
            continue
        dest = os.path.join(T, "aar", name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(dest)
            libs = os.path.join(dest, "libs")
            jars = ["classes.jar"] + (["libs/" + j for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
                                      if os.path.isdir(libs) else [])
            for jar in jars:
                path = os.path.join(dest, jar)
                if os.path.exists(path):
                    with zipfile.ZipFile(path) as z:
                        for member in z.namelist():
                            if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                                continue
                            z.extract(member, classes_dir)
            open(stamp, "w").close()
        out.append(dest)
    return out


def dedupe_attrs(match):
    seen, lines = set(), []
    for line in match.group(0).split("\n"):
        m = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        lines.append(line)
    return "\n".join(lines)


def fix_res(src_res, dest_res):
    """Old aapt rejects a few newer resource forms: rewrite the unpacked copies."""
    shutil.rmtree(dest_res, ignore_errors=True)
    for folder in os.listdir(src_res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest_res, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src_res, folder)):
            path = os.path.join(src_res, folder, f)
            target = os.path.join(dest_res, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r"<attr \1", text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>',
                              r'<item type="dimen" format="float" name="\1">\2</item>', text)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_attrs, text, flags=re.S)
                text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('="@id/', '="@+id/')
            open(target, "w", encoding="utf-8").write(text)
    return dest_res


def inline_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for folder in os.listdir(d):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(d, folder)):
                    text = open(os.path.join(d, folder, f), encoding="utf-8").read()
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[name] = value.strip()
    if not macros:
        return
    for d in res_dirs:
        for folder in os.listdir(d):
            for f in os.listdir(os.path.join(d, folder)):
                path = os.path.join(d, folder, f)
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"


def merge_manifests(aars):
    """The app's manifest with each library's components, meta-data and permissions added, as the
    Android build's manifest merger gives them (names made absolute, placeholders filled)."""
    import xml.etree.ElementTree as ET
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    app = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml")).getroot()
    application = app.find("application")
    name = "{%s}name" % ANDROID
    present = {(e.tag, e.get(name)): e for e in list(app) + list(application)}
    for dest in aars:
        path = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        package = lib.get("package")
        children = [e for e in lib if e.tag in ("uses-permission", "queries")]
        if lib.find("application") is not None:
            children += list(lib.find("application"))
        for e in children:
            if e.get("{%s}node" % TOOLS) == "remove":
                continue
            n = e.get(name)
            if n and n.startswith(".") and e.tag != "meta-data":
                e.set(name, package + n)
            key = (e.tag, e.get(name))
            if key in present:
                # A component that several libraries declare (androidx.startup's provider, Firebase's
                # discovery service) gets the meta-data of each.
                have = {m.get(name) for m in present[key]}
                present[key].extend(m for m in e if m.tag == "meta-data" and m.get(name) not in have)
                continue
            present[key] = e
            (app if e.tag in ("uses-permission", "queries") else application).append(e)
    out = os.path.join(T, "AndroidManifest.xml")
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)
    return out


def run_aapt(aars):
    gen = os.path.join(T, "generated-sources", "r")
    res_dirs, packages = [], []
    for dest in aars:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(fix_res(res, os.path.join(T, "aar-res", os.path.basename(dest))))
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    inline_macros(res_dirs)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(ROOT, "src", "main", "assets")
    # aapt v1 has no navigation type: navigation graphs link as xml resources, and R.navigation
    # names them below.
    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src", "main", "res"), app_res)
    graphs = []
    if os.path.isdir(os.path.join(app_res, "navigation")):
        graphs = [f[:-4] for f in os.listdir(os.path.join(app_res, "navigation"))]
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in os.listdir(os.path.join(app_res, "navigation")):
            shutil.move(os.path.join(app_res, "navigation", f), os.path.join(app_res, "xml", f))
        os.rmdir(os.path.join(app_res, "navigation"))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", merge_manifests(aars), "-I", FRAMEWORK,
           "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", os.path.join(T, "resources.ap_")]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    # androidx.core reads <styleable>_android_lStar, an API 31 attribute that old aapt can't link.
    for dirpath, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(dirpath, f)
            text = open(path, encoding="utf-8").read()
            adds = []
            for name, idx in re.findall(r"public static final int (\w+)_lStar\s*=\s*(\d+);", text):
                if f"{name}_android_lStar" not in text:
                    adds.append(f"        public static final int {name}_android_lStar = {idx};\n")
            if adds:
                marker = "public static final class styleable {\n"
                text = text.replace(marker, marker + "".join(adds), 1)
                open(path, "w", encoding="utf-8").write(text)
    if graphs:
        app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
        text = open(app_r, encoding="utf-8").read()
        fields = "".join(f"        public static final int {g} = xml.{g};\n" for g in graphs)
        text = text.replace("    public static final class xml {",
                            "    public static final class navigation {\n" + fields + "    }\n"
                            "    public static final class xml {", 1)
        open(app_r, "w", encoding="utf-8").write(text)
    config_dir = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as out:
        out.write(f"android_merged_manifest={os.path.join(T, 'AndroidManifest.xml')}\n")
        out.write(f"android_merged_assets={assets}\n")
        out.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        out.write(f"android_custom_package={APP_PACKAGE}\n")


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(T, "generated-sources", "app")
    listed = os.path.join(ROOT, "build", "excluded-sources.txt")
    excluded = set()
    if os.path.exists(listed):
        for line in open(listed, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel not in excluded and f.endswith((".java", ".kt")):
                wanted.add(rel)
    for dirpath, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


if __name__ == "__main__":
    main_aars = unpack_aars("main", os.path.join(T, "classes"))
    unpack_aars("test", os.path.join(T, "test-classes"), set(os.listdir(os.path.join(T, "aars", "main"))))
    run_aapt(main_aars)
    copy_sources()
