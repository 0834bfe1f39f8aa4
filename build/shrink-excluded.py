#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: starts from every file of src/main/java (or from the
current list with --keep), compiles, and leaves out each file that reports an error, until the
rest compiles. Run from the project's root; it runs Maven offline."""
import re, subprocess, sys

LIST = "build/excluded-sources.txt"
ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?/\S*?/target/generated-sources/app/(\S+?\.(?:kt|java))[:\s]")


def read():
    return {l.split("#", 1)[0].strip() for l in open(LIST) if l.split("#", 1)[0].strip()}


def write(excluded):
    with open(LIST, "w") as f:
        f.write("# Files of src/main/java still out of the build because they don't compile yet (build/android.py reads this).\n")
        for rel in sorted(excluded):
            f.write(rel + "\n")


excluded = read() if "--keep" in sys.argv else set()
while True:
    write(excluded)
    out = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True).stdout
    bad = {m.group(1) for line in out.splitlines() for m in [ERR.match(line)] if m}
    print(f"{len(excluded)} out, {len(bad)} more with errors", flush=True)
    if not bad:
        if "BUILD SUCCESS" not in out:
            print(out[-3000:])
            sys.exit(1)
        break
    excluded |= bad
