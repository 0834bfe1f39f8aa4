#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: starts from every file of src/main/java (or from the
current list with --keep), compiles, and leaves out each file that reports an error, until the
rest compiles. Each line keeps the file's first error as the reason it is out. Run from the
project's root; it runs Maven offline."""
import re, subprocess, sys

LIST = "build/excluded-sources.txt"
ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?/\S*?/target/generated-sources/app/(\S+?\.(?:kt|java))[:\s]\s*(?:\(\d+, \d+\)|\[\d+,\d+\])?\s*(.*)")


def read():
    out = {}
    for line in open(LIST):
        path, _, why = line.partition("#")
        if path.strip():
            out[path.strip()] = why.strip()
    return out


def write(excluded):
    with open(LIST, "w") as f:
        f.write("# Files of src/main/java still out of the build, each with the first error that keeps it out\n"
                "# (build/android.py reads this list; build/shrink-excluded.py recomputes it).\n")
        for rel in sorted(excluded):
            f.write(f"{rel}  # {excluded[rel]}\n" if excluded[rel] else rel + "\n")


excluded = read() if "--keep" in sys.argv else {}
while True:
    write(excluded)
    out = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True).stdout
    open("target/shrink-last.log", "w").write(out)
    if not excluded:
        open("target/shrink-first.log", "w").write(out)
    bad = {}
    lines = out.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m and m.group(1) not in bad:
            why = m.group(2).strip()
            symbol = [l.split("symbol:", 1)[1].strip() for l in lines[i + 1:i + 3] if "symbol:" in l]
            bad[m.group(1)] = (why + (": " + symbol[0] if symbol else ""))[:160]
    print(f"{len(excluded)} out, {len(bad)} more with errors", flush=True)
    if not bad:
        if "BUILD SUCCESS" not in out:
            print(out[-3000:])
            sys.exit(1)
        break
    excluded.update(bad)
