#!/usr/bin/env python3
"""Makes Maven resolve AndroidX like Gradle does (highest version wins, exact [x] ranges overridden).
Loops `mvn dependency:tree -Dverbose`; adds <dependencyManagement> pins to pom.xml for
 (a) 'Could not resolve version conflict among [...]' errors and
 (b) every artifact for which a higher version was 'omitted for conflict'.
Run after changing dependencies; commit the resulting pom.xml."""
import re, subprocess

def vkey(v):
    return [(1, int(x)) if x.isdigit() else (0, x) for x in re.split(r'[.-]', v)]

def pin(g, a, t, v):
    pom = open('pom.xml').read()
    typ = '' if t == 'jar' else '<type>%s</type>' % t
    line = '      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency>\n' % (g, a, v, typ)
    pat = re.compile(r'      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>[^<]*</version>%s</dependency>\n' % (re.escape(g), re.escape(a), re.escape(typ)))
    if pat.search(pom):
        pom = pat.sub(line, pom)
    else:
        pom = pom.replace('  <dependencyManagement>\n    <dependencies>\n', '  <dependencyManagement>\n    <dependencies>\n' + line, 1)
    open('pom.xml', 'w').write(pom)
    print('pin %s:%s:%s:%s' % (g, a, t, v))

for i in range(80):
    out = subprocess.run(['mvn', '-B', 'dependency:tree', '-Dverbose'], capture_output=True, text=True).stdout
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', out)
    if m:
        vs = {}
        for part in m.group(1).split(', '):
            g, a, t, v = part.split(' -> ')[-1].split(':')[:4]
            vs.setdefault((g, a, t), []).append(v.strip('[]').split(',')[0])
        (g, a, t), v = next(iter(vs.items()))
        pin(g, a, t, max(v, key=vkey)); continue
    if 'BUILD SUCCESS' not in out:
        print(out[-3000:]); break
    best = {}
    for g, a, t, v, sel in re.findall(r'\(([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):\w+ - omitted for conflict with ([\w.\-]+)\)', out):
        if vkey(v) > vkey(sel) and vkey(v) > vkey(best.get((g, a, t), sel)):
            best[(g, a, t)] = v
    if not best:
        print('resolution OK, highest versions selected'); break
    for (g, a, t), v in best.items():
        pin(g, a, t, v)
