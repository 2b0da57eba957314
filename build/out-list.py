#!/usr/bin/env python3
"""Keeps build/out-of-build.txt, the one list of the files of src/main/java that stay out of the build.
  out-list.py in PATH...           bring files (or whole folders) into the build
  out-list.py out REASON PATH...   put files (or folders) out, with a short reason
The list is written grouped by reason; a folder entry (ending in /) stands for every file under it."""
import os, sys, collections
ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/out-of-build.txt')
HEAD = ('# Files of src/main/java that are NOT in the build, each with why (build/android.groovy reads the first\n'
        '# word of each line; an entry ending in / is a folder and stands for every file under it).\n'
        '# Kept by build/out-list.py; everything not named here is compiled.\n')

def all_files():
    out = []
    for r, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                out.append(os.path.relpath(os.path.join(r, f), SRC))
    return sorted(out)

def read():
    files = all_files(); reason = {}
    if not os.path.exists(LIST): return files, reason
    cur = None
    for line in open(LIST):
        line = line.rstrip('\n')
        if line.startswith('## '): cur = line[3:]; continue
        if not line.strip() or line.startswith('#'): continue
        p = line.split()[0]
        for f in (files if p.endswith('/') else [p]):
            if f == p or (p.endswith('/') and f.startswith(p)): reason[f] = cur
    return files, reason

def write(files, reason):
    by_dir = collections.defaultdict(list)
    for f in files: by_dir[os.path.dirname(f)].append(f)
    groups = collections.defaultdict(list)
    def under(d):
        return [f for f in files if f.startswith(d + '/')] if d else files
    done = set()
    # the highest folders whose every file is out for one reason
    dirs = sorted({os.path.dirname(f) for f in files} | {'/'.join(f.split('/')[:i]) for f in files for i in range(1, f.count('/') + 1)}, key=lambda d: (d.count('/'), d))
    for d in dirs:
        if not d or any(d.startswith(x + '/') for x in done): continue
        fs = under(d)
        rs = {reason.get(f) for f in fs}
        if len(rs) == 1 and None not in rs:
            groups[rs.pop()].append(d + '/'); done.add(d)
    for f, r in reason.items():
        if not any(f.startswith(x + '/') for x in done): groups[r].append(f)
    with open(LIST, 'w') as o:
        o.write(HEAD)
        for r in sorted(groups):
            o.write('\n## %s\n' % r)
            for p in sorted(groups[r]): o.write(p + '\n')
    print('%d of %d files out of the build' % (len(reason), len(files)))

if __name__ == '__main__':
    files, reason = read()
    cmd = sys.argv[1]
    if cmd == 'in':
        for p in sys.argv[2:]:
            p = p.replace('src/main/java/', '')
            for f in list(reason):
                if f == p or f.startswith(p.rstrip('/') + '/'): del reason[f]
    elif cmd == 'out':
        r = sys.argv[2]
        for p in sys.argv[3:]:
            p = p.replace('src/main/java/', '')
            for f in files:
                if f == p or f.startswith(p.rstrip('/') + '/'): reason[f] = r
    write(files, reason)
