#!/usr/bin/env python3
"""Gradle-like resolution of AndroidX/Kotlin dependencies for a Maven build.

Walks POMs from the root coordinates in tools/aar-roots.txt, takes the HIGHEST version of every
groupId:artifactId (as Gradle does; Maven would take the nearest, and fails on AndroidX's
exact-version ranges like [1.9.4]), ignores the <type> the POMs claim (many AndroidX POMs name
an AAR without <type>aar</type>), and takes each artifact's real type from its own <packaging>.
Writes a flat list of <dependency> elements, each with exclusions *:*, between the
AAR-LOCK-BEGIN/END markers of pom.xml, so that Maven itself does no transitive resolution for them.
POMs are fetched with Maven (one mvn run per batch) into the local repository.
usage: tools/aar-lock.py [pom.xml] [-Dmaven.repo.local=...]
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
pom = next((a for a in sys.argv[1:] if not a.startswith('-D')), 'pom.xml')
mvn_opts = [a for a in sys.argv[1:] if a.startswith('-D')]
repo = next((a.split('=',1)[1] for a in mvn_opts if a.startswith('-Dmaven.repo.local=')),
            os.path.expanduser('~/.m2/repository'))
here = os.path.dirname(os.path.abspath(pom))
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS = set()  # e.g. {'org.jetbrains.kotlin'} to leave to Maven

def vkey_old(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in parts] + [(0, 0, '')] * 0 + \
           ([(1, 0, '')] if not re.search(r'alpha|beta|rc|dev', v) else [])

def vkey(v):
    m = re.match(r'(\d+(?:\.\d+)*)(.*)', v)
    if not m: return ([], 0, v)
    return ([int(x) for x in m.group(1).split('.')], 1 if not m.group(2) else 0, m.group(2))

def pom_path(g, a, v):
    return os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    """download the POMs of gavs (set of (g,a,v)) with one mvn run; drops unresolvable ones"""
    gavs = {x for x in gavs if not os.path.exists(pom_path(*x))}
    while gavs:
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>' for g, a, v in sorted(gavs))
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, 'pom.xml'), 'w').write(
                '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
            r = subprocess.run(['mvn', '-B', '-q', *mvn_opts, '-f', os.path.join(d, 'pom.xml'),
                                'dependency:resolve'], capture_output=True, text=True)
        missing = {x for x in gavs if not os.path.exists(pom_path(*x))}
        if r.returncode == 0 or missing == gavs:
            for m in missing: print('  not served:', ':'.join(m), file=sys.stderr)
            return
        gavs = missing

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    for e in root.findall(f'{NS}properties/*'): props[e.tag.replace(NS, '')] = (e.text or '').strip()
    def txt(e, tag, d=''):
        x = e.find(NS + tag); s = (x.text or '').strip() if x is not None else d
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    cons = []   # Gradle publishes its version-alignment constraints as <dependencyManagement>
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        cv = re.sub(r'[\[\]]', '', txt(d, 'version'))
        if cv and '$' not in cv and txt(d, 'scope', 'compile') != 'import': cons.append(((txt(d, 'groupId'), txt(d, 'artifactId')), cv))
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        scope = txt(d, 'scope', 'compile'); opt = txt(d, 'optional', 'false')
        if scope not in ('compile', 'runtime') or opt == 'true': continue
        ver = txt(d, 'version')
        m = re.fullmatch(r'\[([^,\]]+)\]', ver) or re.fullmatch(r'[\[(]([^,]+),.*', ver)
        if m: ver = m.group(1)
        if not ver or '$' in ver: continue
        deps.append((txt(d, 'groupId'), txt(d, 'artifactId'), ver, scope))
    return txt(root, 'packaging', 'jar'), deps, cons

# roots: lines "g:a:v[:test]" in tools/aar-roots.txt
roots = []
for line in open(os.path.join(here, 'tools/aar-roots.txt')):
    line = line.split('#')[0].strip()
    if line:
        f = line.split(':'); roots.append((f[0], f[1], f[2], 'test' if len(f) > 3 and f[3] == 'test' else 'compile'))
best = {}
for g, a, v, _ in roots: best[(g, a)] = v if (g, a) not in best or vkey(v) > vkey(best[(g, a)]) else best[(g, a)]
pinned = {(g, a) for g, a, v, _ in roots}      # versions named in tools/aar-roots.txt win
while True:
    # walk with current best versions; collect every requested version
    scope_of, pack, seen, changed, constraint = {}, {}, set(), False, {}
    frontier = [((g, a), s) for g, a, v, s in roots]
    while frontier:
        fetch({(g, a, best[(g, a)]) for (g, a), s in frontier})
        nxt = []
        for ga, s in frontier:
            if (ga, s) in seen or (ga, 'compile') in seen: continue
            seen.add((ga, s))
            if scope_of.get(ga) != 'compile': scope_of[ga] = s
            r = parse(ga[0], ga[1], best[ga])
            if r is None: pack[ga] = None; continue
            pack[ga], deps, cons = r
            for k, cv in cons:
                if k not in constraint or vkey(cv) > vkey(constraint[k]): constraint[k] = cv
            for dg, da, dv, _ in deps:
                k = (dg, da)
                if k not in best or (k not in pinned and vkey(dv) > vkey(best[k])):
                    if k in best: changed = True
                    best[k] = dv
                nxt.append((k, s))
        frontier = nxt
    for k, cv in constraint.items():
        if k in scope_of and k not in pinned and vkey(cv) > vkey(best[k]):
            best[k] = cv; changed = True
    if not changed: break
    print('versions moved up, walking again', file=sys.stderr)

out = []
for ga in sorted(scope_of):
    if ga[0] in SKIP_GROUPS or pack.get(ga) is None: continue
    t = {'aar': 'aar', 'pom': None}.get(pack[ga], 'jar')
    if t is None: continue
    sc = '' if scope_of[ga] == 'compile' else '<scope>test</scope>'
    out.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>'
               f'<version>{best[ga]}</version><type>{t}</type>{sc}<exclusions><exclusion>'
               f'<groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
text = open(pom).read()
text = re.sub(r'(<!-- AAR-LOCK-BEGIN[^>]*-->\n).*?(\s*<!-- AAR-LOCK-END -->)',
              lambda m: m.group(1) + '\n'.join(out) + m.group(2), text, flags=re.S)
open(pom, 'w').write(text)
print(f'{len(out)} locked dependencies written to {pom}', file=sys.stderr)
