#!/usr/bin/env python3
"""For POMs that list AAR dependencies without <type>aar</type> ("Could not find artifact x:y:jar:v"):
adds an <exclusion> of that artifact to the direct dependency that drags it in, and (if the aar isn't in the
graph anyway) declares it directly with <type>aar</type>; runs pin-conflicts.py each round. Loops until resolved.
Afterwards check that nothing needed vanished (here: play-services-tasks had to be declared by hand)."""
import re, subprocess
def pom_edit(fn):
    p = open('pom.xml').read(); p2 = fn(p); open('pom.xml', 'w').write(p2); return p2 != p
for i in range(30):
    subprocess.run(['python3', 'tools/pin-conflicts.py'], capture_output=True)
    out = subprocess.run(['mvn', '-B', 'dependency:list', '-DoutputFile=target/deps.txt'], capture_output=True, text=True).stdout
    m = re.search(r'The following artifacts could not be resolved: (.*?): ', out)
    if not m:
        print('BUILD SUCCESS' in out and 'resolution OK' or out[-2000:]); break
    missing = {tuple(x.split(':')[:2]) for x in m.group(1).split(', ')}
    tree = subprocess.run(['mvn', '-B', 'dependency:tree', '-Dverbose'], capture_output=True, text=True).stdout
    stack, excl, aars = [], set(), {}
    for line in tree.splitlines():
        mm = re.match(r'\[INFO\] ([| ]*)[+\\]- \(?([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+)', line)
        if not mm: continue
        depth = len(mm.group(1)) // 3
        g, a, t, v = mm.group(2, 3, 4, 5)
        stack[depth:] = [(g, a, t)]
        if t == 'aar': aars[(g, a)] = v
        if t == 'jar' and (g, a) in missing and depth > 0:
            excl.add((stack[0], (g, a), v))
    for (tg, ta, tt), (g, a), v in sorted(excl):
        def add(p, tg=tg, ta=ta, g=g, a=a):
            pat = re.compile(r'(<dependency><groupId>%s</groupId><artifactId>%s</artifactId>.*?)(</dependency>)' % (re.escape(tg), re.escape(ta)), re.S)
            mm = pat.search(p, p.index('</dependencyManagement>'))     # the direct dependency, not a pin
            if not mm or ('<groupId>%s</groupId><artifactId>%s</artifactId></exclusion>' % (g, a)) in mm.group(1): return p
            e = '<exclusion><groupId>%s</groupId><artifactId>%s</artifactId></exclusion>' % (g, a)
            body = mm.group(1)
            body = body.replace('</exclusions>', e + '</exclusions>') if '</exclusions>' in body else body + '\n      <exclusions>' + e + '</exclusions>'
            return p[:mm.start()] + body + mm.group(2) + p[mm.end():]
        if pom_edit(add): print('exclude %s:%s from %s:%s' % (g, a, tg, ta))
        if (g, a) not in aars:
            line = '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type></dependency>\n' % (g, a, v)
            if pom_edit(lambda p: p if line in p else p.replace('    <!-- tests -->', line + '    <!-- tests -->', 1)):
                aars[(g, a)] = v; print('declare %s:%s:aar:%s' % (g, a, v))
