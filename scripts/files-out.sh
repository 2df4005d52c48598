#!/bin/bash
# Lists the files under src/main/java that pom.xml does not yet bring into the build.
cd "$(dirname "$0")/.."
find src/main/java -type f | sort | while read -r f; do
    grep -q "<sourceDir>$f</sourceDir>" pom.xml || grep -q "<sourceDir>${f%/*}</sourceDir>" pom.xml || echo "$f"
done
