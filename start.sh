#!/usr/bin/env bash
# Starts the app under Robolectric with this terminal's standard input (see README.md).
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/classpath.txt)" \
    org.junit.runner.JUnitCore com.garlatec.easyshare.host.AppHost
