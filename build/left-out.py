#!/usr/bin/env python3
"""The build's left-out list: first-commit files that don't compile yet, each with what it lacks.

  python3 build/left-out.py --check [PATH_PREFIX ...]  compile everything once (nothing left
        out) and print the errors of the files under the prefixes: what a part still lacks.
  python3 build/left-out.py --update                   recompute the list in pom.xml: leave out
        the failing files until the rest compiles.
Needs `mvn generate-sources` to have run (R classes, library classes in target/classes).
"""
import collections, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
POM = 'pom.xml'
BEGIN = '<!-- LEFT-OUT: each file below does not compile yet; the comment names what it lacks -->'
END = '</excludes>'


def classpath():
    cpfile = 'target/left-out.cp'
    if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(POM):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + os.path.abspath(cpfile)], check=True)
    jars = [p for p in open(cpfile).read().strip().split(':') if not p.endswith('.aar')]
    return ':'.join(jars + [ROOT + '/target/aar-classes'])


# Compiled after the rest, with the Dagger component that the build makes (pom.xml).
HELD_BACK = ('MainApplication.java', 'MainApplication_MembersInjector.java', 'AppComponent.java')


def sources():
    out = []
    for top in ('src/main/java', 'target/generated-sources/r', 'stubs/java'):
        for d, _, fs in os.walk(top):
            out += [os.path.join(d, f) for f in fs
                    if f.endswith('.java') and f != 'R$styleable.java' and f not in HELD_BACK]
    return sorted(out)


def compile_errors(files, cp):
    with tempfile.TemporaryDirectory() as tmp:
        open(tmp + '/srcs', 'w').write('\n'.join(files))
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                            '-d', tmp + '/out', '-cp', cp, '@' + tmp + '/srcs'], capture_output=True, text=True)
    errs = collections.OrderedDict()
    lines = r.stderr.split('\n')
    for i, l in enumerate(lines):
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', l)
        if not m:
            continue
        sym = next((re.sub(r'\s+', ' ', s.split('symbol:', 1)[1]).strip() for s in lines[i + 1:i + 5]
                    if 'symbol:' in s), '')
        errs.setdefault(m.group(1), []).append('%s: %s%s' % (m.group(2), m.group(3), ' (' + sym + ')' if sym else ''))
    if r.returncode != 0 and not errs:
        sys.exit('javac failed:\n' + r.stderr[-3000:])
    return errs


def check(prefixes):
    errs = compile_errors(sources(), classpath())
    for f, msgs in errs.items():
        if not prefixes or any(f.startswith(p) or ('src/main/java/' + p) in f for p in prefixes):
            for m in msgs:
                print('%s:%s' % (f, m))


def update():
    cp = classpath()
    srcs = sources()
    left = collections.OrderedDict()
    while True:
        errs = compile_errors([s for s in srcs if s not in left], cp)
        if not errs:
            break
        bad = [f for f in errs if not f.startswith('src/main/java/')]
        if bad:
            sys.exit('not first-commit files, mend them: ' + ', '.join(bad))
        for f, msgs in errs.items():
            why = msgs[0].split(': ', 1)[1]
            left[f] = why
    pom = open(POM).read()
    a = pom.index(BEGIN) + len(BEGIN)
    b = pom.index(END, a)
    body = ''.join('\n            <exclude>%s</exclude> <!-- %s -->' % (
        f[len('src/main/java/'):], why.replace('--', '- -')) for f, why in sorted(left.items()))
    open(POM, 'w').write(pom[:a] + body + '\n          ' + pom[b:])
    print('%d files left out' % len(left))


if __name__ == '__main__':
    if len(sys.argv) > 1 and sys.argv[1] == '--update':
        update()
    else:
        check(sys.argv[2:] if len(sys.argv) > 1 else [])
