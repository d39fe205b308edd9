#!/usr/bin/env python3
"""Rewrites the build's exclusion list in pom.xml: every source (Java and Kotlin; first-commit files, and new ones that wait
on classes still missing) that does not compile yet, found by compiling the rest until nothing more fails. Run after `mvn generate-sources` and
`tools/compile-all.sh` (which leaves target/cp.txt)."""
import glob, os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
cp = "target/classes:" + open("target/cp.txt").read().strip()
roots = {}
for r in ("src/main/java", "stubs"):
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith(".java") and not d.startswith("stubs/server"):
                rel = os.path.join(d, f)[len(r) + 1:]
                if rel in roots: sys.exit(f"{rel} stands in both src/main/java and stubs: one class, one file")
                roots[rel] = r
java = sorted(roots)
kt = sorted(os.path.join(d, f) for r in ("src/main/java", "stubs") for d, _, fs in os.walk(r) for f in fs if f.endswith(".kt"))
other = [os.path.join(d, f) for r in ("stubs/server", "target/generated-sources/aapt") for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
out = "target/excludes-check"
# classes left in target/classes by an earlier build would hide what no longer compiles: only the AARs' classes stay
for r in ("src/main/java", "stubs"):
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith((".java", ".kt")):
                base = os.path.join("target/classes", d[len(r) + 1:], f.rsplit(".", 1)[0])
                for c in glob.glob(glob.escape(base) + ".class") + glob.glob(glob.escape(base) + "$*.class") + glob.glob(glob.escape(base) + "Kt.class"):
                    os.remove(c)
kcp = open("target/compile-all/kotlinc-cp.txt").read().strip()
def kotlin_ok(kts, files):
    """the Kotlin files that compile against these Java sources (the build compiles them before javac)"""
    while kts:
        subprocess.run(["rm", "-rf", out + "-kt"])
        r = subprocess.run(["java", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-jvm-target", "17", "-nowarn", "-Xskip-metadata-version-check",
                            "-cp", cp, "-d", out + "-kt"] + kts + [roots[f] + "/" + f for f in files] + other, capture_output=True, text=True)
        bad = set(m.group(1) for m in re.finditer(r"((?:src/main/java|stubs)/\S+?\.kt):\d+:\d+: error", r.stdout + r.stderr))
        if not bad: return kts
        kts = [f for f in kts if f not in bad]
    return kts
def failing(files):
    subprocess.run(["rm", "-rf", out]); os.makedirs(out)
    open(out + "/src.txt", "w").write("\n".join([roots[f] + "/" + f for f in files] + other))
    r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-proc:none", "-Xmaxerrs", "100000",
                        "-d", out, "-cp", cp + ":" + out + "-kt", "@" + out + "/src.txt"], capture_output=True, text=True)
    bad = set(m.group(2) for m in re.finditer(r"^(src/main/java|stubs)/(\S+?\.java):\d+: error", r.stderr, re.M))
    other_bad = set(m.group(1) for m in re.finditer(r"^((?:stubs/server|target)/\S+?\.java):\d+: error", r.stderr, re.M))
    if other_bad: print("errors outside src/main/java: " + " ".join(sorted(other_bad)))
    return bad
ok, kt_ok = list(java), list(kt)
while True:
    kt_ok = kotlin_ok(kt_ok, ok)
    bad = failing(ok)
    print(f"{len(ok)} compiling candidates, {len(bad)} failing, {len(kt_ok)} Kotlin files compile", flush=True)
    if not bad: break
    ok = [f for f in ok if f not in bad]
excluded = [f for f in java if f not in ok] + [f.split("/", 3)[-1] if f.startswith("src/") else f[len("stubs/"):] for f in kt if f not in kt_ok]
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{f}</exclude>\n" for f in excluded)
pom = re.sub(r"(<!--EXCLUDES-->\n).*?(          </excludes>)", lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
kbody = "".join(f"                <argument>${{project.basedir}}/{f}</argument>\n" for f in kt_ok)
pom = re.sub(r"(<!--KOTLIN-->\n).*?(              </arguments>)", lambda m: m.group(1) + kbody + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"excluded {len(excluded)} of {len(java) + len(kt)} sources")
