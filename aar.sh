# Run by the pom (exec, generate-sources) with MAVEN_HOME LOCAL_REPO: copies the AARs/jars in L
# (no :jar = AAR) to target/aar, unpacks their classes into target/classes and compiles R
# classes generated from each AAR's R.txt with unique 0x7f ids.
set -e
mkdir -p target/classes; cd target
[ aar.ok -nt ../aar.sh ] && exit
rm -rf aar r; mkdir aar r
L="androidx.compose.runtime:runtime{,-saveable}-android:1.7.6
androidx.compose.ui:ui{,-geometry,-graphics,-text,-unit,-util}-android:1.7.6
androidx.compose.foundation:foundation{,-layout}-android:1.7.6
androidx.compose.animation:animation-core-android:1.7.6
androidx.lifecycle:lifecycle-{runtime,viewmodel,runtime-compose}-android:2.8.3
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.3 androidx.lifecycle:lifecycle-common-jvm:2.8.3:jar
androidx.core:core:1.13.1 androidx.activity:activity:1.9.3 androidx.savedstate:savedstate:1.2.1
androidx.customview:customview-poolingcontainer:1.0.0 androidx.emoji2:emoji2:1.3.0
androidx.arch.core:core-runtime:2.2.0 androidx.arch.core:core-common:2.2.0:jar
androidx.collection:collection-jvm:1.4.4:jar androidx.annotation:annotation-jvm:1.8.1:jar
org.jetbrains.kotlinx:kotlinx-coroutines-{core-jvm,android}:1.7.3:jar androidx.test:monitor:1.8.0"
for x in $(eval echo $L); do IFS=: read g a v t <<<"$x"
i+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type></artifactItem>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><outputDirectory>.</outputDirectory><artifactItems>$i</artifactItems></configuration></plugin></plugins></build></project>" >aar/pom.xml
"$1/bin/mvn" -q -f aar/pom.xml -Dmaven.repo.local="$2" dependency:copy
for f in aar/*.jar; do unzip -qqo $f -d classes; done
for f in aar/*.aar; do
  rm -rf x; unzip -qqo $f -d x classes.jar R.txt AndroidManifest.xml || [ $? = 11 ]
  unzip -qqo x/classes.jar -d classes
  [ -s x/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/== \1/p' x/AndroidManifest.xml && cat x/R.txt
done >r/R.txt
awk 'function id(k){if(!(k in m)){if(!($2 in c))c[$2]=++T;m[k]=2130706432+c[$2]*65536+ ++N[$2]}return m[k]}
function end(){if(o){print (t?"}}":"}")>o;close(o)}}
/^== /{end();o="r/"++n"/R.java";system("mkdir r/"n);t="";print "package "$2";public final class R{">o;next}
$2!=t{print (t?"}":"")"public static final class "$2"{">o;t=$2}
{print "public static "$1" "$3"="($1=="int[]"?substr($0,index($0,"{")):$2=="styleable"?$4:id($2" "$3))";">o}
END{end()}' r/R.txt
rm -rf classes/module-info.class classes/META-INF/versions
javac -d classes r/*/R.java
touch aar.ok
