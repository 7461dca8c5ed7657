#!/usr/bin/env bash
# Builds Capacitor, its libraries and the app's resources, then runs the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 compile --dir $c/res -o cap.zip
for a in deps/*.aar; do
  rm -rf x; unzip -qo $a -d x; unzip -qo x/classes.jar -d classes
  [ -d x/res ] && aapt2 compile --dir x/res -o $(basename $a).zip
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/AndroidManifest.xml)
done
aapt2 link -o app.apk -I deps/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $c/assets \
  --java gen --custom-package com.getcapacitor.android --extra-packages ${p#:} *.zip
javac -d classes -cp classes:$(ls deps/*.jar | tr '\n' :) $(find $c/java gen -name '*.java')
cd .. && mvn test "$@"
