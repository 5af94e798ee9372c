#!/usr/bin/env python3
"""Points an unpacked AAR that was built on the old support library (android.support.*) at the AndroidX classes that
replaced them, so that it runs next to AndroidX: rewrites the class names in its classes.jar (constant pools) and in
its res/ XML. Only the names in MAP are moved (the ones the served AARs use); android.support.v4.media and the other
names that AndroidX itself still carries stay. Run by unpack.sh: jetify.py <unpacked AAR dir>
"""
import os, re, struct, sys, zipfile

MAP = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/content/res/ResourcesCompat": "androidx/core/content/res/ResourcesCompat",
    "android/support/v4/graphics/drawable/DrawableCompat": "androidx/core/graphics/drawable/DrawableCompat",
    "android/support/v4/util/SimpleArrayMap": "androidx/collection/SimpleArrayMap",
    "android/support/v4/graphics/ColorUtils": "androidx/core/graphics/ColorUtils",
    "android/support/v4/view/animation/PathInterpolatorCompat": "androidx/core/view/animation/PathInterpolatorCompat",
    "android/support/v7/widget/AppCompatCheckBox": "androidx/appcompat/widget/AppCompatCheckBox",
    "android/support/v7/widget/AppCompatEditText": "androidx/appcompat/widget/AppCompatEditText",
    "android/support/v7/widget/AppCompatRadioButton": "androidx/appcompat/widget/AppCompatRadioButton",
    "android/support/v7/widget/TintTypedArray": "androidx/appcompat/widget/TintTypedArray",
    "android/support/v7/widget/GridLayoutManager": "androidx/recyclerview/widget/GridLayoutManager",
    "android/support/v7/widget/LinearLayoutManager": "androidx/recyclerview/widget/LinearLayoutManager",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
PATTERN = re.compile("|".join(re.escape(k) for k in MAP))
DOTTED = {k.replace("/", "."): v.replace("/", ".") for k, v in MAP.items()}
DOTTED_PATTERN = re.compile("|".join(re.escape(k) for k in DOTTED))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite_class(data):
    """The class file with every name in MAP replaced in its UTF-8 constants (names, descriptors, signatures)."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = PATTERN.sub(lambda m: MAP[m.group(0)], data[pos + 3:pos + 3 + n].decode("latin-1"))
            s = DOTTED_PATTERN.sub(lambda m: DOTTED[m.group(0)], s).encode("latin-1")
            out.append(b"\x01" + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):  # long and double take two slots
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)

def main(d):
    jar = os.path.join(d, "classes.jar")
    if not os.path.exists(jar):
        return
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(n.endswith(".class") and PATTERN.search(data.decode("latin-1")) for n, data in
               ((info.filename, data) for info, data in entries)):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, rewrite_class(data) if info.filename.endswith(".class") else data)
    for root, _, names in os.walk(os.path.join(d, "res")):
        for n in names:
            if n.endswith(".xml"):
                p = os.path.join(root, n)
                text = open(p, encoding="utf-8").read()
                new = DOTTED_PATTERN.sub(lambda m: DOTTED[m.group(0)], text)
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)
    print(f"jetified {d}")

if __name__ == "__main__":
    main(sys.argv[1])
