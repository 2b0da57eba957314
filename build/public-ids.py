#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: for each resource that src/main/res defines and that a
generated id table of the first commit (src/main/java/**/R$<type>.java) names, the id that table gives,
so that aapt's R keeps those numbers. Where tables disagree, the id whose type byte most of that type's
ids share wins; a name or id that still clashes is left to aapt. Run after adding resources."""
import collections, os, re
ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC, RES = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'src/main/res')
ids = collections.defaultdict(collections.Counter)
for r, _, fs in os.walk(SRC):
    for f in fs:
        m = re.match(r'R\$(\w+?)(?:\.\d+)?\.java$', f)
        if m:
            for n, v in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+)', open(os.path.join(r, f)).read()):
                ids[(m.group(1), n)][int(v, 16)] += 1
type_byte = {}
for t in {t for t, _ in ids}:
    c = collections.Counter((v >> 16) & 0xff for (tt, _), vs in ids.items() if tt == t for v in vs)
    type_byte[t] = c.most_common(1)[0][0]
defined, in_values = set(), set()
TAGS = {'string': 'string', 'dimen': 'dimen', 'color': 'color', 'bool': 'bool', 'integer': 'integer',
        'fraction': 'fraction', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
        'integer-array': 'array', 'style': 'style', 'drawable': 'drawable'}
for d in os.listdir(RES) if os.path.isdir(RES) else []:
    base = d.split('-')[0]
    for f in os.listdir(os.path.join(RES, d)):
        p = os.path.join(RES, d, f)
        txt = open(p, errors='replace').read()
        if base == 'values':
            if f == 'public.xml': continue
            for tag, n in re.findall(r'<([\w-]+)\s+name="([\w.]+)"', txt):
                if tag in TAGS: defined.add((TAGS[tag], n))
            for n, t in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', txt): defined.add((t, n)); in_values.add((t, n))
            for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', txt): defined.add((t, n)); in_values.add((t, n))
        elif base != 'navigation':   # built as xml resources (build/android.groovy): their type differs
            defined.add((base, os.path.splitext(f)[0].split('.')[0]))
        for n in re.findall(r'@\+id/(\w+)', txt): defined.add(('id', n))
used, out = set(), []
for (t, n) in sorted(defined):
    if type_byte.get(t) == 1: continue      # aapt (v1) gives type 1 to attr alone: such a type's ids can't be kept
    vs = [v for v, _ in ids.get((t, n), collections.Counter()).most_common() if (v >> 16) & 0xff == type_byte.get(t)]
    vs = [v for v in vs if v not in used]
    if not vs: continue
    used.add(vs[0]); out.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, vs[0]))
    if t == 'id' and (t, n) not in in_values:   # aapt wants a public id defined in values, not only by @+id
        out.append('    <item type="id" name="%s" />' % n)
with open(os.path.join(RES, 'values/public.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/public-ids.py: the ids the first commit\'s R tables give -->\n<resources>\n')
    o.write('\n'.join(out) + ('\n' if out else '') + '</resources>\n')
print(len(out), 'public ids')
