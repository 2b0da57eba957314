#!/usr/bin/env python3
"""Flatten the androidx/Google dependency tree of the roots given in aar-roots.txt
(Gradle semantics: highest version wins, POM <type> ignored, KMP root -> -android/-jvm),
and write the flat list between the GENERATED markers of pom.xml, each entry with
exclusions */* so that Maven does no transitive resolution of its own for them.
Run by hand after changing aar-roots.txt; needs mvn (fetches POMs with dependency:get)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
# Compose Multiplatform's JetBrains artifacts only redirect to androidx on Android (Gradle metadata): leave them out
SKIP = ('org.jetbrains.compose', 'org.jetbrains.androidx', 'org.jetbrains.skiko', 'com.adjust.signature',
        'com.github.xgouchet.Elmyr', 'org.junit', 'org.mockito', 'org.assertj', 'net.bytebuddy', 'org.objenesis',
        'org.opentest4j', 'org.apiguardian')   # the Datadog SDK's POMs list its test libraries as runtime dependencies
def walked(g):                                    # every group is flattened here but Kotlin's own, whose stdlib the pom pins
    return g != 'org.jetbrains.kotlin'
def vkey(v):
    return [(1, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)]
def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def get_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        if os.environ.get('POM_REPO'):              # a repository URL: fetch the POM alone, much faster than mvn
            os.makedirs(os.path.dirname(p), exist_ok=True)
            subprocess.run(['curl', '-sSf', '-o', p, f"{os.environ['POM_REPO']}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        else:
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(p):
        raise FileNotFoundError(f'{g}:{a}:{v}')
    return ET.parse(p).getroot()
def t(e, n):
    x = e.find('{http://maven.apache.org/POM/4.0.0}' + n)
    return x.text.strip() if x is not None and x.text else None
NS = '{http://maven.apache.org/POM/4.0.0}'
def deps(g, a, v, mgmt=False):
    root = get_pom(g, a, v)
    ds = root.find(NS + 'dependencies') if not mgmt else root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    out = []
    for d in (ds if ds is not None else []):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
            continue
        ver = t(d, 'version') or ''
        nums = re.findall(r'\d[\w.\-]*', ver)
        if not nums:
            continue
        out.append((t(d, 'groupId'), t(d, 'artifactId'), max(nums, key=vkey)))
    return t(root, 'packaging') or 'jar', out
lines_in = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
boms = [l[0][4:] for l in lines_in if l[0].startswith('bom:')]
main_roots = [l[0] for l in lines_in if not l[0].startswith('bom:') and 'test' not in l[1:]]
test_roots = [l[0] for l in lines_in if not l[0].startswith('bom:') and 'test' in l[1:]]

def closure(roots):
    chosen, other, cons = {}, {}, {}
    for b in boms:                                # a BOM acts like a Gradle platform: its versions are constraints
        for dg, da, dv in deps(*b.split(':'), mgmt=True)[1]:
            cons[(dg, da)] = max(dv, cons.get((dg, da), '0'), key=vkey)
    changed = True
    while changed:
        changed = False
        seen, stack, missing = set(), [tuple(r.split(':')) for r in roots], set()
        for g, a, v in stack:
            if vkey(v) > vkey(chosen.get((g, a), '0')):
                chosen[(g, a)] = v
        while stack:
            g, a, _ = stack.pop()
            v = chosen[(g, a)]
            if (g, a) in seen: continue
            seen.add((g, a))
            try:
                ds = deps(g, a, v)[1]
                for cg, ca, cv in deps(g, a, v, mgmt=True)[1]:   # Gradle constraints published as dependencyManagement
                    if walked(cg) and vkey(cv) > vkey(cons.get((cg, ca), '0')):
                        cons[(cg, ca)] = cv; changed = True
            except FileNotFoundError:
                missing.add((g, a, v)); continue
            for dg, da, dv in ds:
                if dg.startswith(SKIP): continue
                if not walked(dg):
                    if vkey(dv) > vkey(other.get((dg, da), '0')): other[(dg, da)] = dv
                    continue
                for ca in (da, da.removesuffix('-android'), da.removesuffix('-jvm')):   # constraints name KMP roots
                    dv = max(dv, cons.get((dg, ca), '0'), key=vkey)
                if vkey(dv) > vkey(chosen.get((dg, da), '0')):
                    if (dg, da) in chosen and (dg, da) in seen: changed = True
                    chosen[(dg, da)] = dv
                stack.append((dg, da, dv))
        chosen = {k: v for k, v in chosen.items() if k in seen}
        if not changed and missing:
            sys.exit('POMs not served: ' + ', '.join(':'.join(m) for m in sorted(missing)))
    return chosen, other

main_chosen, main_other = closure(main_roots)
chosen, other = closure(main_roots + test_roots)     # one version of each artifact for main and test
test_only = set(chosen) - set(main_chosen)
test_other = set(other) - set(main_other)
edges = {k: [(dg, da) for dg, da, _ in deps(*k, v)[1] if (dg, da) in chosen] for k, v in chosen.items()}
order, done = [], set()
def visit(k):
    if k in done: return
    done.add(k)
    for d in sorted(edges[k]): visit(d)
    order.append(k)
for k in sorted(chosen): visit(k)
order.reverse()                                   # consumers first, their dependencies after
lines = []
for (g, a) in order:
    v = chosen[(g, a)]
    packaging, ds = deps(g, a, v)
    if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in ds):
        continue                                  # KMP root: its platform artifact is listed instead
    typ = 'aar' if packaging == 'aar' else 'jar'
    scope = '<scope>test</scope>' if (g, a) in test_only else ''
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                 f'<type>{typ}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
for (g, a), v in sorted(other.items()):
    if g == 'org.jetbrains.kotlin': continue     # the pom pins kotlin-stdlib itself
    scope = '<scope>test</scope>' if (g, a) in test_other else ''
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{scope}</dependency>')
pom = sys.argv[2]
txt = open(pom).read()
outside = re.sub(r'<!-- BEGIN GENERATED.*?<!-- END GENERATED', '', txt, flags=re.S)
by_hand = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', outside))
lines = [l for l in lines if tuple(re.search(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>', l).groups()) not in by_hand]
new = re.sub(r'(<!-- BEGIN GENERATED[^\n]*\n).*?(\s*<!-- END GENERATED)', lambda m: m.group(1) + '\n'.join(lines) + '\n    <!-- END GENERATED', txt, flags=re.S)
open(pom, 'w').write(new)
print(f'{len(lines)} entries ({sum(1 for l in lines if "<type>aar" in l)} aar) written to {pom}')
