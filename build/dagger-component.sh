#!/usr/bin/env bash
# Writes injection/DaggerAppComponent.java, Dagger's generated component, from AppComponent and
# ActivityBuilder against the compiled classes (run `mvn compile` first; the argument is the
# build directory, target/ by default). Only Dagger's core
# processor runs, and only over AppComponent: the *_Factory, *_MembersInjector and subcomponent
# modules already in src are used as they are, never generated again.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
classes=${1:-target}/classes
work=target/dagger
mkdir -p "$work/gen" "$work/out"
cat > "$work/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>local</groupId><artifactId>dagger-processor</artifactId><version>1</version>
  <dependencies>
    <dependency><groupId>com.google.dagger</groupId><artifactId>dagger-compiler</artifactId><version>2.48.1</version></dependency>
  </dependencies>
</project>
POM
mvn -q -B -f "$work/pom.xml" dependency:build-classpath -Dmdep.outputFile=processor.cp
[ -f target/left-out.cp ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$root/target/left-out.cp"
cp=$(tr ':' '\n' < target/left-out.cp | grep -v '\.aar$' | paste -sd: -):$classes
inj=src/main/java/com/garvetor/mobiletechbooks/injection
rm -rf "$work/gen"/*
javac -proc:only -nowarn -encoding UTF-8 -processorpath "$(cat "$work/processor.cp")" -cp "$cp" \
  -s "$work/gen" -d "$work/out" "$inj/AppComponent.java" \
  src/main/java/com/garvetor/mobiletechbooks/MainApplication.java
cp "$work/gen/com/garvetor/mobiletechbooks/injection/DaggerAppComponent.java" "$inj/"
echo "wrote $inj/DaggerAppComponent.java"
# A factory or members injector that the component calls and that src lacks (a class the first
# commit didn't have) is taken from the same run, in the same generated form; those in src stay.
(cd "$work/gen" && find . -name '*.java') | while read -r f; do
  if [ ! -f "src/main/java/$f" ] && grep -qw "$(basename "$f" .java)" "$inj/DaggerAppComponent.java"; then
    mkdir -p "$(dirname "src/main/java/$f")"
    cp "$work/gen/$f" "src/main/java/$f"
    echo "wrote src/main/java/${f#./}"
  fi
done
