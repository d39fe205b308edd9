#!/usr/bin/env bash
# Compiles every source, none left out (the Kotlin files too), and writes the compilers' messages to
# target/compile-all.log for ../shared/gaps/status (Kotlin first, so javac sees its classes when all .kt compile). Never fails on compile errors.
set -u
cd "$(dirname "$0")/.."
mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null || exit 1
cp="target/classes:$(cat target/cp.txt)"
out=target/compile-all
rm -rf "$out" && mkdir -p "$out"
find src/main/java stubs target/generated-sources/aapt -name '*.java' > "$out/sources.txt"
mvn -B -q -f tools/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$out/kotlinc-cp.txt" >/dev/null || exit 1
java -cp "$(cat "$out/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 -nowarn -Xskip-metadata-version-check \
    -cp "$cp" -d "$out/kotlin" $(find src/main/java stubs -name '*.kt') src/main/java stubs target/generated-sources/aapt > target/compile-all.log 2>&1
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$out" -cp "$cp:$out/kotlin" @"$out/sources.txt" >> target/compile-all.log 2>&1
grep -c ': error:' target/compile-all.log
