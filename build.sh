set -e
apt-get update && apt-get install -y aapt
npm ci
mvn -q dependency:copy-dependencies
C=../node_modules/@capacitor/android/capacitor/src/main
cd target
mkdir -p src
cp -r ../src/main/java/. $C/java/. src
for a in dependency/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ -d $d/res ] && R="$R -S $d/res"
    P=$P:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $C/res $R -A ../src/main/assets -A $C/assets \
    -I dependency/android-all-*.jar -F app.apk -J src --custom-package com.getcapacitor.android --extra-packages ${P#:}
cd ..
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
