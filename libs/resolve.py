#!/usr/bin/env python3
"""Lists the transitive closure of the Android libraries named in roots.txt, read from Maven Central's POMs.

Android POMs name their AAR dependencies without <type>aar</type>, so Maven can't resolve them itself;
this walks the POMs, keeps the highest version asked for (a root's version wins), and writes the
AARs (unpacked) and jars (plain dependencies) between the "resolved" marks of libs/pom.xml.
Run: python3 libs/resolve.py
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
NS = "{http://maven.apache.org/POM/4.0.0}"
cache = {}

def pom(g, a, v):
    key = (g, a, v)
    if key not in cache:
        url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        try:
            cache[key] = ET.fromstring(urllib.request.urlopen(url).read())
        except Exception:
            sys.exit(f"not served: {url}")
    return cache[key]

def served(g, a, v):
    """The version asked for if Central has it, else the nearest one it has above it (or the highest below)."""
    url = f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata.xml"
    try:
        have = [x.text for x in ET.fromstring(urllib.request.urlopen(url).read()).iter("version")]
    except Exception:
        sys.exit(f"not served: {g}:{a}")
    if v in have:
        return v
    above = sorted((x for x in have if vkey(x) > vkey(v)), key=vkey)
    pick = above[0] if above else sorted(have, key=vkey)[-1]
    print(f"{g}:{a}:{v} is not served: took {pick}")
    return pick

def text(e, tag):
    t = e.find(NS + tag)
    return t.text.strip() if t is not None and t.text else None

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.-]", v)]

def deps(g, a, v):
    p = pom(g, a, v)
    props = {"project.version": v}
    pr = p.find(NS + "properties")
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    out = []
    ds = p.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = text(d, "version") or ""
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv).strip("[]()").split(",")[0]
        out.append((text(d, "groupId"), text(d, "artifactId"), dv))
    return out

HERE = os.path.dirname(os.path.abspath(__file__))
roots = [l.split()[0].split(":") for l in open(os.path.join(HERE, "roots.txt")) if l.strip() and not l.startswith("#")]
pinned = {(g, a): v for g, a, v in roots}
chosen, todo = dict(pinned), [tuple(r) for r in roots]
while todo:
    g, a, v = todo.pop()
    for dg, da, dv in deps(g, a, v):
        # Kotlin, Okio and RxJava come from the app's own dependencies; the old support library is replaced by AndroidX.
        if not dv or dg.startswith("org.jetbrains.kotlin") or dg in ("com.android.support", "com.squareup.okio", "io.reactivex"):
            print(f"left out: {dg}:{da}:{dv} (asked for by {g}:{a})")
            continue
        dv = served(dg, da, dv)
        k = (dg, da)
        if k in pinned:
            continue
        if k not in chosen or vkey(dv) > vkey(chosen[k]):
            chosen[k] = dv
            todo.append((dg, da, dv))
aars, jars = [], []
names = set()
for (g, a), v in sorted(chosen.items()):
    packaging = text(pom(g, a, v), "packaging") or "jar"
    if packaging == "aar":
        # A second AAR with the same artifactId (material-dialogs' core after androidx's) takes its group's last part.
        name = a if a not in names else f"{g.split('.')[-1]}-{a}"
        names.add(a)
        aars.append(f"""                <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>
                  <destFileName>{name}.aar</destFileName></artifactItem>""")
    else:
        jars.append(f"""    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>""")
path = os.path.join(HERE, "pom.xml")
xml = open(path).read()
for mark, lines in (("jars", jars), ("aars", aars)):
    xml = re.sub(rf"(<!-- resolved:{mark}:begin -->).*?\n([ ]*<!-- resolved:{mark}:end -->)",
                 lambda m: m.group(1) + "".join("\n" + l for l in lines) + "\n" + m.group(2), xml, flags=re.S)
open(path, "w").write(xml)
