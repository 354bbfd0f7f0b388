#!/bin/sh
# Unzips the AARs and links R and the resources.
set -e
mkdir -p target/r target/aars && cd target
for aar in $(echo "$1" | tr , ' '); do unzip -qo "$aar" -d "aars/$(basename "$aar")"; done
sed -i 's/<id name=/<item type="id" name=/' aars/*/res/values*/*.xml
find aars -path '*/classes.jar' -o -path '*/libs/*.jar' | xargs -n1 unzip -qo -d classes
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
    $(for res in aars/*/res; do echo "-S $res"; done) \
    --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
