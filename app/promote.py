#!/usr/bin/env python3
"""Moves first-commit files between src/main/java (compiled) and src/pending/java (waiting), so that the
build compiles the largest set of files that compiles together.

Starting from every file in both folders, it compiles them (Kotlin, then Java, as the build does), drops each
file with an error, and compiles again until nothing fails; then it moves the files that compiled to
src/main/java and the rest to src/pending/java (git mv). Run from the project root after
`mvn -q package -DskipTests -pl libs,stubs` (the classpath is read from the app module; this checkout's
libs/target/classes and stubs/target/classes stand for those modules):
    python3 app/promote.py [--dry-run]
Each round's compiler messages go to app/target/promote-errors.txt.
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN, PENDING = "src/main/java", "src/pending/java"
KOTLIN = "1.7.21"
M2 = os.path.expanduser("~/.m2/repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

def run(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)

def classpath(pom_dir, scope=None):
    out = tempfile.mktemp()
    args = ["mvn", "-q", "-f", pom_dir, "dependency:build-classpath", f"-Dmdep.outputFile={out}"]
    if scope:
        args.append(f"-DincludeScope={scope}")
    r = run(args)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return open(out).read().strip()

def compiler_classpath():
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0">
<modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>kotlinc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>{KOTLIN}</version></dependency></dependencies></project>""")
    return classpath(d)

def sources():
    files = {}
    for base in (MAIN, PENDING):
        for d, _, names in os.walk(os.path.join(ROOT, base)):
            for n in names:
                if n.endswith((".kt", ".java")):
                    rel = os.path.relpath(os.path.join(d, n), os.path.join(ROOT, base))
                    files[rel] = base
    return files

DECL = re.compile(r"^(?:[\w@]+\s+)*(?:class|interface|object|enum|@interface)\s+(\w+)", re.M)

def declarations(files):
    """Fully qualified name of each class declared in the files -> relative path."""
    index = {}
    for rel, base in files.items():
        text = open(os.path.join(ROOT, base, rel), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        for name in DECL.findall(text):
            index.setdefault(pkg + name, rel)
    return index

def owner(fqn, index):
    while fqn:
        if fqn in index:
            return index[fqn]
        fqn = fqn.rpartition(".")[0]
    return None

def failing(files, kotlinc_cp, app_cp, r_files, out):
    """Files of `files` (relative paths -> folder) that have a compile error."""
    paths = {os.path.join(ROOT, base, rel): rel for rel, base in files.items()}
    kt = [p for p in paths if p.endswith(".kt")]
    java = [p for p in paths if p.endswith(".java")]
    kae = f"{M2}/org/jetbrains/kotlin/kotlin-android-extensions/{KOTLIN}/kotlin-android-extensions-{KOTLIN}.jar"
    argfile = os.path.join(out, "kotlinc.args")
    with open(argfile, "w") as f:
        f.write("\n".join(["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xskip-metadata-version-check",
                           "-nowarn", "-Xnullability-annotations=@android.annotation:warn", f"-Xplugin={kae}",
                           "-P", "plugin:org.jetbrains.kotlin.android:package=com.pelrivel.readlaw",
                           "-P", f"plugin:org.jetbrains.kotlin.android:variant=main;{ROOT}/src/main/res",
                           "-cp", app_cp, "-d", os.path.join(out, "classes")] + kt + java + r_files))
    bad = set()
    if kt:
        r = run(["java", "-Xmx6g", "-cp", kotlinc_cp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile])
        LOG.write(r.stderr + r.stdout)
        for m in re.finditer(r"^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+: error", r.stderr + r.stdout, re.M):
            path = os.path.normpath(os.path.join(ROOT, m.group(1)))
            if path in paths:
                bad.add(paths[path])
        # "Supertypes of the following classes cannot be resolved" names classes, not files
        classes = re.findall(r"^\s+class ([\w.$]+), unresolved supertypes", r.stderr + r.stdout, re.M)
        if classes:
            index = declarations(files)
            bad.update(f for f in (owner(c.replace("$", "."), index) for c in classes) if f)
        if r.returncode and not bad:
            sys.exit("kotlinc failed with no file named:\n" + (r.stderr + r.stdout)[:20000])
        if bad:
            return bad
    argfile = os.path.join(out, "javac.args")
    with open(argfile, "w") as f:
        f.write("\n".join(["-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                           "-cp", app_cp + ":" + os.path.join(out, "classes"),
                           "-d", os.path.join(out, "classes")] + java + r_files))
    r = run(["javac", "@" + argfile])
    LOG.write(r.stderr + r.stdout)
    for m in re.finditer(r"^([^\s:]+\.java):\d+: error", r.stderr + r.stdout, re.M):
        path = os.path.normpath(os.path.join(ROOT, m.group(1)))
        if path in paths:
            bad.add(paths[path])
    if r.returncode and not bad:
        sys.exit("javac failed with no file named:\n" + (r.stderr + r.stdout)[-4000:])
    return bad

def main():
    dry = "--dry-run" in sys.argv
    out = tempfile.mkdtemp(prefix="promote")
    r = run(["bash", "app/aapt.sh", ".", out, FRAMEWORK])
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    r_files = [os.path.join(d, n) for d, _, ns in os.walk(os.path.join(out, "generated-sources/r")) for n in ns]
    kotlinc_cp = compiler_classpath()
    app_cp = classpath(os.path.join(ROOT, "app"), "compile")  # with provided, in the pom's order
    local = {"android-libs": "libs/target/classes", "stubs": "stubs/target/classes"}
    app_cp = ":".join(next((os.path.join(ROOT, d) for a, d in local.items() if f"/com/pelrivel/readlaw/{a}/" in p), p)
                      for p in app_cp.split(":"))
    files = sources()
    ok = dict(files)
    global LOG
    os.makedirs(os.path.join(ROOT, "app/target"), exist_ok=True)
    LOG = open(os.path.join(ROOT, "app/target/promote-errors.txt"), "w")
    round_ = 0
    while ok:
        round_ += 1
        bad = failing(ok, kotlinc_cp, app_cp, r_files, out)
        print(f"round {round_}: {len(ok)} files, {len(bad)} fail", flush=True)
        LOG.write(f"==== round {round_}: {len(ok)} files, {len(bad)} fail\n")
        if not bad:
            break
        for rel in bad:
            del ok[rel]
    moves = [(rel, base, MAIN if rel in ok else PENDING) for rel, base in sorted(files.items())]
    moves = [m for m in moves if m[1] != m[2]]
    print(f"{len(ok)} of {len(files)} files compile; {len(moves)} to move")
    for rel, src, dst in moves:
        print(f"  {src} -> {dst}: {rel}")
        if dry:
            continue
        target = os.path.join(ROOT, dst, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        tracked = run(["git", "ls-files", "--error-unmatch", os.path.join(src, rel)]).returncode == 0
        if tracked:
            run(["git", "mv", os.path.join(src, rel), os.path.join(dst, rel)]).check_returncode()
        else:
            os.rename(os.path.join(ROOT, src, rel), target)
    for base in (MAIN, PENDING):  # drop emptied folders
        for d, _, _ in sorted(os.walk(os.path.join(ROOT, base)), reverse=True):
            if d != os.path.join(ROOT, base) and not os.listdir(d):
                os.rmdir(d)

if __name__ == "__main__":
    main()
