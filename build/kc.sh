#!/bin/bash
# Compiles a few Kotlin (and the Java they need) files by hand, the way the build does, against the class
# path of the last `mvn compile` (target/classpath.txt), target/classes and any class folders in KC_CP.
# Usage: build/kc.sh OUT_DIR FILE_OR_DIR...     (heap: KC_HEAP, default 3g); then javac for the .java files
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
M=~/.m2/repository/org/jetbrains
K=2.2.21
CC=$M/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$M/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$M/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$M/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/annotations/13.0/annotations-13.0.jar
OUT=$1; shift
mkdir -p "$OUT"
java -Xmx${KC_HEAP:-3g} -cp "$CC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -d "$OUT" \
  -cp "$(cat "$ROOT/target/classpath.txt"):$ROOT/target/classes${KC_CP:+:$KC_CP}" \
  -Xplugin=$ROOT/target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar \
  -Xplugin=$ROOT/target/kotlin-plugins/kotlin-parcelize-compiler.jar \
  -Xplugin=$M/kotlin/kotlin-serialization-compiler-plugin-embeddable/$K/kotlin-serialization-compiler-plugin-embeddable-$K.jar \
  -Xnullability-annotations=@android.annotation:ignore -Xfriend-paths=$ROOT/target/classes \
  "$@"
# then javac for the Java files among the arguments, against what kotlinc wrote
JAVA=$(for a in "$@"; do case "$a" in *.java) echo "$a";; -*) ;; *) [ -d "$a" ] && find "$a" -name '*.java';; esac; done; true)
[ -z "$JAVA" ] || javac -nowarn -Xmaxerrs 100000 -proc:none --release 17 -d "$OUT" -cp "$OUT:$(cat "$ROOT/target/classpath.txt"):$ROOT/target/classes${KC_CP:+:$KC_CP}" $JAVA
