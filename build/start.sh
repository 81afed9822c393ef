#!/usr/bin/env bash
# Starts the app as its users run it: Robolectric hosts it from its launcher (SplashActivity, with
# CbjApp) against the backend stand-in, on real time. Commands come from standard input, or from
# the file given as the first argument; screenshots go to target/screens/.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  org.junit.runner.JUnitCore cn.com.peldetix.zgjyb.host.AppHost < "${1:-/dev/stdin}"
