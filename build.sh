# aapt2 packs src/main/res under the ids of R.java; the tests take androidx.test:monitor out of its AAR.
set -e
mvn -q test-compile
awk '/class/{t=$5}/ int /{printf "com.zaltelix.app:%s/%s = 0x%x\n",t,$5,$7}' src/main/java/com/zaltelix/app/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -I $(find ~/.m2 -name android-all-14-robolectric-10818077.jar) -o target/resources.ap_ target/res.zip
unzip -p $(find ~/.m2 -name monitor-1.8.0.aar) classes.jar | (cd target/test-classes && jar x)
mvn test "$@"
