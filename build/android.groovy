// Runs inside Maven (gmavenplus, phase generate-sources); bindings: project, session, log.
// 0. links the files of src/main/java that are in the build (all but those build/out-of-build.txt names)
//    into target/src-in, the source root that kotlinc and javac compile
// 1. unpacks every resolved AAR (classes.jar, res/, AndroidManifest.xml, assets/) under target/aar/
// 2. turns each AAR artifact into a plain jar artifact whose file is its classes.jar, so that
//    kotlinc, javac and surefire all see it on their class paths
// 3. runs aapt over src/main/res + the AARs' res/: R.java for the app package, each AAR package and
//    ${android.extraPackages}, and the resource apk that Robolectric reads (binary resources mode)
// 4. writes com/android/tools/test_config.properties for Robolectric
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def props = project.properties

// ---- the sources in the build ----
def srcRoot = new File(project.basedir, 'src/main/java')
def outLines = new File(project.basedir, 'build/out-of-build.txt').readLines()
// -Dbuild.outExtra=FILE: more paths to leave out of this one build (drafts while files are brought in)
def outExtra = session.userProperties['build.outExtra']; if (outExtra) outLines += new File(outExtra).readLines()
def outList = outLines
        .collect { it.trim() }.findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] }
def outFiles = outList.findAll { !it.endsWith('/') } as Set
def outDirs = outList.findAll { it.endsWith('/') }
def srcIn = new File(props['build.sources'])
if (srcIn.exists()) srcIn.deleteDir()
int inBuild = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (!(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    if (rel in outFiles || outDirs.any { rel.startsWith(it) }) return
    def link = new File(srcIn, rel); link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
    inBuild++
}
srcIn.mkdirs()
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcIn.path)
def stubs = new File(project.basedir, 'stubs'); if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
log.info("android.groovy: ${inBuild} files of src/main/java in the build")

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory) return
            def n = e.name
            if (!(n == 'classes.jar' || n == 'AndroidManifest.xml' || n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
            def f = new File(dest, n); f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
}

def pkgOf = { File m -> javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m).documentElement.getAttribute('package') }
// aapt (v1, Android 10) cannot read some things that aapt2-built AARs contain: fix our unpacked copies
def FIXES = " fixes:8"   // bump when fixRes changes, to unpack again
// framework attrs that aapt's framework-res.apk (Android 10) knows
def fwAttrsFile = new File(target, 'android/framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    fwAttrsFile.parentFile.mkdirs()
    def dump = ['aapt', 'dump', 'resources', props['android.framework']].execute().text
    fwAttrsFile.text = (dump =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def fixRes = { File dir ->
    def res = new File(dir, 'res'); if (!res.exists()) return
    // aapt2 macros (<macro name="x">value</macro>, used as @macro/x): aapt knows none, so inline their values
    def macros = [:]
    res.eachDir { d -> if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
        (f.text =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    } }
    // resources for API 30 and later can name framework attrs that aapt's Android 10 framework lacks: the
    // base versions of them stay
    res.eachDir { d -> def m = d.name =~ /-v(\d+)$/; if (m.find() && (m.group(1) as int) >= 30) d.deleteDir() }
    // aapt2 takes a forward @id/x to an id that a later @+id/x makes; aapt wants @+id/x at first use
    res.eachDir { d -> if (!d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.text; if (t.contains('"@id/')) f.text = t.replace('"@id/', '"@+id/')
    } }
    if (macros) {
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.text, o = t
            t = t.replaceAll(/\s*<macro name="\w+">[^<]*<\/macro>/, '')
            for (int i = 0; i < 3 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
            if (t != o) f.text = t
        }
    }
    res.eachDir { d ->
        if (!d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.text, o = t
            t = t.replaceAll(/<id name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')   // aapt2-only tag
            // a unitless <dimen>4</dimen> is a float dimen that aapt wants spelled as an item
            t = t.replaceAll(/<dimen name="(\w+)">(-?[\d.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
            t = t.replaceAll(/<dimen name="(\w+)">(-?[\d.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // aapt2 accepts a format on a reference to a framework attr, aapt says "already defined"
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                 .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
            // framework attrs newer than Android 10 (android:lStar, API 31) in a declare-styleable: aapt cannot
            // resolve them; drop them here, and put them back into R.styleable after aapt (patchR below)
            t = t.replaceAll(/(?s)<declare-styleable name="(\w+)">(.*?)<\/declare-styleable>/) { all, sname, body ->
                def b = body.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { a2, an ->
                    if (an in fwAttrs) return a2
                    new File(dir, '.newer-attrs') << "${sname} ${an}\n"; return ''
                }
                "<declare-styleable name=\"${sname}\">${b}</declare-styleable>"
            }
            if (t != o) f.text = t
        }
    }
}
def newerAttrs = [] as LinkedHashSet
def extraJars = []
def resDirs = [], packages = [] as LinkedHashSet
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path + FIXES) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir); fixRes(dir); stamp.text = a.file.path + FIXES
    }
    (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []).each { lib ->      // jars inside the AAR (emoji2 has one)
        def x = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.versionRange, a.scope,
                'jar', 'libs-' + lib.name.replace('.jar', ''), jarHandler)
        x.file = lib; x.resolved = true; extraJars << x
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { // some AARs ship no code
        classes = new File(dir, 'empty.jar'); if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler          // now isAddedToClasspath() == true
    n++
    if (a.scope in ['compile', 'runtime']) {
        def na = new File(dir, '.newer-attrs'); if (na.exists()) na.readLines().findAll { it }.each { newerAttrs << it.split(' ').toList() }
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res').path
        if (new File(dir, 'assets').exists()) log.warn("AAR ${a} has assets/, which this script does not merge")
        def m = new File(dir, 'AndroidManifest.xml')
        if (m.exists()) { def pkg = pkgOf(m); if (pkg) packages << pkg }
    }
}
if (extraJars) {   // new artifacts must go into resolvedArtifacts: Maven rebuilds getArtifacts() from it for each mojo
    def all = new LinkedHashSet(project.@resolvedArtifacts); all.addAll(extraJars); project.setResolvedArtifacts(all)
}
log.info("android.groovy: ${n} AARs on the class path, ${resDirs.size()} res dirs, ${packages.size()} R packages")

// ---- aapt ----
def manifest = new File(props['android.manifest'])
def appPkg = pkgOf(manifest)
// the R packages the code imports besides the manifest's (build/r-packages.txt, one a line)
new File(project.basedir, 'build/r-packages.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') }.each { packages << it }
packages.remove(appPkg)
def rDir = new File(target, 'android/r-java'); rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'android/resources.ap_'); apk.parentFile.mkdirs()
def appRes = new File(project.basedir, 'src/main/res')
// aapt (v1) knows no navigation resource type: the graphs of res/navigation go in as xml resources (NavInflater
// reads any XML resource), and R gets a navigation class with their ids (after aapt, below)
def navNames = []
if (new File(appRes, 'navigation').exists()) {
    def staged = new File(target, 'android/res'); staged.deleteDir()
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = appRes.toPath().relativize(f.toPath()).toString()
        def isNav = rel.startsWith('navigation/')
        if (isNav) navNames << f.name.replaceAll(/\.xml$/, '')
        def out = new File(staged, isNav ? 'xml/' + f.name : rel); out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) out.text = f.text.replace('@navigation/', '@xml/') else out.bytes = f.bytes
    }
    appRes = staged
}
def appAssets = new File(project.basedir, 'src/main/assets')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', props['android.framework'],
           '-J', rDir.path, '-F', apk.path,
           // the debug build's apk (android:debuggable), the variant that unit tests run, as Gradle's do
           '--debug-mode']
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it] }        // earlier -S wins: app first, then consumers before their dependencies
if (appAssets.exists()) cmd += ['-A', appAssets.path]
// aapt writes one R for the manifest's package; every other package gets a small R whose classes extend
// its classes (below), which the JVM and kotlinc resolve to the same fields
new File(target, 'android/aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
if (proc.waitFor() != 0) { log.error(out); throw new RuntimeException('aapt failed, see above; command in target/android/aapt-command.txt') }
if (out.trim()) log.info(out.readLines().take(20).join('\n'))
// put the dropped newer framework attrs back into every R.styleable array, with their ids from android-all
if (newerAttrs) {
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def rAttr = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
    rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        def t = f.text
        newerAttrs.each { sname, an ->
            int id = rAttr.getField(an).getInt(null)
            def m = t =~ /(public static final int\[\] ${sname} = \{)([^}]*)(\};)/
            if (!m.find()) return
            def ids = m.group(2).split(',')*.trim().findAll { it }.collect { Long.decode(it).intValue() }
            int idx = ids.findIndexOf { Integer.compareUnsigned(it, id) > 0 }; if (idx < 0) idx = ids.size()
            ids.add(idx, id)
            def arr = m.group(1) + '\n            ' + ids.collect { String.format('0x%08x', it) }.join(', ') + '\n        ' + m.group(3)
            t = t.substring(0, m.start()) + arr + t.substring(m.end())
            t = t.replaceAll(/(public static final int ${sname}_\w+ = )(\d+);/) { all, pre, v -> pre + ((v as int) >= idx ? (v as int) + 1 : v) + ';' }
            t = t.replace("public static final int[] ${sname} = {", "public static final int ${sname}_android_${an} = ${idx};\n        public static final int[] ${sname} = {")
        }
        f.text = t
    }
    log.info("android.groovy: put back into R.styleable: ${newerAttrs.collect { it.join('_android_') }}")
}
def appR = new File(rDir, appPkg.replace('.', '/') + '/R.java')
appR.text = appR.text.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
if (navNames) {
    def xmlIds = navNames.collect { nav -> def m = appR.text =~ /(?s)public static class xml \{.*?public static final int ${nav}=(0x[0-9a-f]+);/; m.find() ? "        public static final int ${nav}=${m.group(1)};\n" : '' }
    appR.text = appR.text.replaceFirst(/public static class xml \{/, 'public static class navigation {\n' + xmlIds.join('') + '    }\n    public static class xml {')
}
def rTypes = (appR.text =~ /public static class (\w+) \{/).collect { it[1] }
packages.each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package ${pkg};\n\npublic final class R {\n" +
            rTypes.collect { "    public static final class ${it} extends ${appPkg}.R.${it} {}\n" }.join('') + "}\n"
}
// compile the R classes once with javac and put them on the class path as a directory, which keeps the
// ~70 generated R.java files (about 90 MB of source) out of kotlinc's source roots
def rClasses = new File(target, 'r-classes'); rClasses.deleteDir(); rClasses.mkdirs()
def rSources = []; rDir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) rSources << it.path }
def javacOut = new StringWriter()
def javac = javax.tools.ToolProvider.systemJavaCompiler
def ok = javac.getTask(javacOut, null, null, ['-d', rClasses.path, '-nowarn', '-proc:none', '--release', '17'], null,
        javac.getStandardFileManager(null, null, null).getJavaFileObjectsFromStrings(rSources)).call()
if (!ok) { log.error(javacOut.toString()); throw new RuntimeException('javac of R.java failed') }
def rArt = new org.apache.maven.artifact.DefaultArtifact(project.groupId, project.artifactId + '-r', project.version,
        'compile', 'jar', 'r', jarHandler)
rArt.file = rClasses; rArt.resolved = true
def all = new LinkedHashSet(project.@resolvedArtifacts); all.add(rArt); project.setResolvedArtifacts(all)

// ---- Robolectric: binary resources mode ----
def tc = new File(target, 'test-classes/com/android/tools/test_config.properties'); tc.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.path
p['android_resource_apk'] = apk.path
p['android_custom_package'] = appPkg
tc.withWriter { p.store(it, 'written by build/android.groovy') }

// the compile class path, for compiling a few files by hand (build/kc.sh)
def cp = project.@resolvedArtifacts.findAll { it.scope in ['compile', 'provided', 'runtime', 'system'] && it.file }.collect { it.file.path }
new File(target, 'classpath.txt').text = cp.join(File.pathSeparator) + '\n'
