#!/bin/sh -e
# Builds the app, then tests it under Robolectric.
B=build C=node_modules/@capacitor/android/capacitor/src/main
npm install
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$B
java -jar $B/ivy-2.5.2.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]" -types jar aar bundle -warn
CP=$(ls $B/lib/*.jar | tr '\n' :) P=com.getcapacitor.android
for a in $B/lib/*.aar; do
    d=${a%.aar}; unzip -qo $a -d $d; CP=$CP$d/classes.jar:
    case $d in *splashscreen*) continue; esac
    P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o $B/lib/capacitor.zip
aapt2 compile --dir src/main/res -o $B/lib/app.zip
awk '/class/{t=$5} /0x/{if(t=="style")gsub("_",".",$4); print "com.fenretix.app:"t"/"$4"="$6}' \
    src/main/java/com/fenretix/app/R.java | tr -d ';' > $B/ids.txt
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets \
    -A $C/assets --java $B/gen --extra-packages $P --stable-ids $B/ids.txt $B/lib/*.zip
rm -r $B/gen/com/fenretix
javac -d $B/classes -cp $CP $(find src/*/java $C/java $B/gen -name '*.java')
java -cp $B/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.fenretix.app.MainActivityTest
