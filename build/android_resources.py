#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs that the copy step put in target/aar: their classes go into target/classes, their
res/ folders into target/aar-res with the three aapt2-only forms rewritten for Debian's aapt (aapt1).
Then aapt makes R for the app and for every library package, and packages the resources, the
assets and the manifest into target/resources.ap_, which Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
framework = "/usr/share/android-framework-res/framework-res.apk"

ID_ITEM = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>')


def rewrite(path, text):
    folder = os.path.basename(os.path.dirname(path))
    if folder.startswith("values"):
        text = ID_ITEM.sub(r'<item type="id" name="\1"/>', text)
        text = ANDROID_ATTR.sub(r'<attr name="\1"/>', text)
    elif folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    stamp = os.path.join(res_out, name + ".stamp")
    packages = []
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
                and os.path.exists(os.path.join(classes, ".aar-" + name)):
            return packages, os.path.join(res_out, name)
        res_dir = os.path.join(res_out, name)
        shutil.rmtree(res_dir, ignore_errors=True)
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(target, "aar-jars", name, entry)
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for c in j.namelist():
                        if c.endswith(".class") or (not c.endswith("/") and not c.startswith("META-INF/")):
                            j.extract(c, classes)
            elif entry.startswith("res/") and not entry.endswith("/"):
                out = os.path.join(res_dir, entry[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml"):
                    data = rewrite(out, data.decode("utf-8")).encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
    open(os.path.join(classes, ".aar-" + name), "w").close()
    open(stamp, "w").close()
    return packages, os.path.join(res_out, name)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(res_out, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith(".aar"):
            pkgs, res_dir = unpack(os.path.join(aars, aar))
            packages += pkgs
            if os.path.isdir(res_dir):
                res_dirs.append(res_dir)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages) - {"com.midelia.photo.pdf.pics2pdf"})
    cmd += ["--extra-packages", ":".join(extra)]
    done = subprocess.run(cmd)
    sys.exit(done.returncode)


if __name__ == "__main__":
    main()
