/*
 * Runs one of three build steps picked by the first argument. The --classes-only step pulls class
 * jars out of AARs, and --link-sources rebuilds a tree of symbolic links to source files. The
 * --resources step unpacks each AAR's res, R.txt and manifest and pools all assets. It then
 * rewrites the library XML for aapt1, builds a stub framework package and merges the manifests,
 * all before one aapt run. That run's symbol table then supplies the values for every library R,
 * and the step ends by writing the test configuration that points at the outputs.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven with plain java (no Android SDK here):
 *   --classes-only LIST OUT [EXCLUDE]   unzip classes.jar and libs/*.jar of each AAR in LIST into OUT
 *   --link-sources SRC OUT FILES...     a tree of links to the listed first-commit sources
 *   --resources TARGET APPRES MANIFEST AARLIST FRAMEWORK ANDROIDALL  res of app and AARs through Debian's aapt:
 *       R for the app, R for each library from its R.txt, a merged manifest and Robolectric's test_config.properties
 */
public class ResTool {
    /**
     * The generated R.java is read from this package's directory under generated-sources/r, so it
     * must equal the package attribute that aapt finds in the merged manifest.
     */
    static final String APP_PACKAGE = "com.torvozo.pdfreader.pdfviewer";
    /** Packages whose R is a copy of the whole app R: the code reads the app's own ids through them (the document engine's UI classes read theirs through com.artifex.sonui.editor.R). */
    static final List<String> FULL_R_COPIES = List.of("com.karumi.dexter", "com.artifex.sonui.editor");

    /**
     * A missing first argument throws ArrayIndexOutOfBoundsException, and an unknown one names
     * itself in the IllegalArgumentException.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "--classes-only" -> classesOnly(Path.of(a[1]), Path.of(a[2]), a.length > 3 ? Path.of(a[3]) : null);
            case "--link-sources" -> linkSources(Path.of(a[1]), Path.of(a[2]), Arrays.copyOfRange(a, 3, a.length));
            case "--resources" -> resources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * Reads a list file of paths joined by the platform path separator, for example
     * "a.aar:b.aar\n" on Unix, giving [a.aar, b.aar]; an empty or blank file gives an empty list.
     */
    static List<Path> list(Path file) throws IOException {
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Path::of).collect(Collectors.toList());
    }

    /**
     * Skipping matches on file name only, so any AAR with an excluded name is skipped whatever its
     * directory. Entries land in one output tree with overwrite, so a class present in two AARs
     * ends up as the copy from the later one in the list.
     */
    static void classesOnly(Path aarList, Path out, Path exclude) throws IOException {
        Set<String> skip = new HashSet<>();
        if (exclude != null && Files.exists(exclude)) for (Path p : list(exclude)) skip.add(p.getFileName().toString());
        for (Path aar : list(aarList)) {
            if (skip.contains(aar.getFileName().toString())) continue;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // Each inner jar is read as a nested zip stream straight from the AAR,
                        // with no temporary file.
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { unzip(in, out, "", true); }
                    }
                }
            }
        }
    }

    /**
     * Copies each file entry whose name starts with prefix, with prefix cut off. When classesOnly
     * is set, META-INF entries are dropped except META-INF/services/ files and .kotlin_module
     * files; for example META-INF/MANIFEST.MF is dropped and META-INF/x.kotlin_module is kept.
     */
    static void unzip(ZipInputStream in, Path out, String prefix, boolean classesOnly) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
            if (classesOnly && e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                    && !e.getName().endsWith(".kotlin_module")) continue;
            Path p = out.resolve(e.getName().substring(prefix.length()));
            Files.createDirectories(p.getParent());
            // Files.copy reads the zip stream only up to the end of the current entry, so the loop
            // can go on to the next one.
            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * File names may arrive as separate arguments or as one space-separated string, because they
     * are joined and then split on whitespace. Each link points to an absolute path. A missing
     * source throws before its link is made, leaving the links already created in place.
     */
    static void linkSources(Path src, Path out, String[] files) throws IOException {
        if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // it is deleted; File.delete reports failure by returning false, not by throwing.
            w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        for (String f : String.join(" ", files).trim().split("\\s+")) {
            if (f.isBlank()) continue;
            Path from = src.resolve(f.trim()).toAbsolutePath();
            if (!Files.exists(from)) throw new FileNotFoundException(from.toString());
            Path to = out.resolve(f.trim());
            Files.createDirectories(to.getParent());
            Files.createSymbolicLink(to, from);
        }
    }

    // ---------------------------------------------------------------- resources

    static void resources(Path target, Path appRes, Path manifest, Path aarList, Path framework, Path androidAll) throws Exception {
        // The work directory is wiped on each run, so files from AARs no longer listed do not
        // linger.
        Path work = target.resolve("aar-res");
        if (Files.exists(work)) try (Stream<Path> w = Files.walk(work)) {
            w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        Files.createDirectories(work);
        Path assets = target.resolve("merged-assets");
        Files.createDirectories(assets);
        // App assets are expected next to the manifest; they are copied after all AAR assets, so
        // an app file overwrites a library file at the same path.
        Path appAssets = manifest.getParent().resolve("assets");

        List<Lib> libs = new ArrayList<>();
        int n = 0;
        for (Path aar : list(aarList)) {
            Lib lib = new Lib();
            // A zero-padded index keeps AAR order and keeps two AARs with the same file name
            // apart; for example the third AAR, foo-1.0.aar, unpacks into 002-foo-1.0.
            lib.dir = work.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replace(".aar", "")));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    Path to = null;
                    if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) to = lib.dir.resolve(name);
                    else if (name.startsWith("assets/")) to = assets.resolve(name.substring(7));
                    if (to == null) continue;
                    Files.createDirectories(to.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
            Path m = lib.dir.resolve("AndroidManifest.xml");
            // An AAR without a manifest is left out of libs: its res is not passed to aapt and
            // nothing of it is merged, though its assets were already copied.
            if (!Files.exists(m)) continue;
            // Takes the first package="..." in the manifest text; if none is found pkg stays null
            // and no R is written for that library.
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            lib.pkg = pm.find() ? pm.group(1) : null;
            libs.add(lib);
        }
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        // Must run before aapt, since it edits the extracted XML in place.
        rewrite(libs);
        Path stub = androidStub(work, framework, androidAll);
        Path merged = target.resolve("merged-manifest/AndroidManifest.xml");
        // The merged manifest has to exist before the command below, which passes it with -M.
        mergeManifest(manifest, libs, merged);

        Path rDir = target.resolve("generated-sources/r");
        Path symbols = work.resolve("symbols");
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        // -m writes R.java into package directories under -J, and --auto-add-overlay lets later -S
        // directories add resources, not only override them. The framework and the stub are -I
        // include packages, and --output-text-symbols writes the full symbol table as R.txt into
        // symbols.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", merged.toString(), "-I", framework.toString(), "-I", stub.toString(), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--min-sdk-version", "24", "--target-sdk-version", "34",
                "-A", assets.toString(), "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        // Library res directories follow the app's, in AAR list order.
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) { cmd.add("-S"); cmd.add(lib.dir.resolve("res").toString()); }
        // The exact command is saved next to aapt.log so the run can be repeated by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        run(cmd, work.resolve("aapt.log"));

        // Maps "type name" to its value from the app's symbol table. For example "int id foo
        // 0x7f0b0001" gives key "id foo" and value "0x7f0b0001". The split limit of 4 keeps a
        // styleable array such as "{ 0x1, 0x2 }" whole as the value.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        String appRText = Files.readString(appR);
        // Holds packages whose R is already written; seeding it with the app package and the full
        // copies keeps a library R from replacing them, and between two libraries with the same
        // package the first wins.
        Set<String> done = new HashSet<>(List.of(APP_PACKAGE));
        for (String pkg : FULL_R_COPIES) {
            Path to = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(to.getParent());
            // Only the package line changes, so this relies on aapt writing exactly "package
            // <name>;".
            Files.writeString(to, appRText.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";"));
            done.add(pkg);
        }
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // done.add runs before the R.txt check, so a library without R.txt still claims its
            // package.
            if (lib.pkg == null || !done.add(lib.pkg) || !Files.exists(rtxt)) continue;
            writeLibraryR(lib.pkg, Files.readAllLines(rtxt), values, rDir);
        }
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Paths are absolute so the tests find the files whatever their working directory.
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * dir is the library's extraction directory; pkg is its manifest package, or null when the
     * manifest has none.
     */
    static class Lib { Path dir; String pkg; }

    /**
     * Copies regular files only, keeping their relative paths and overwriting existing ones; empty
     * directories are not recreated.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> w = Files.walk(from)) {
            for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Blocks until the process ends, with stdout and stderr both going to the log. On a nonzero
     * exit it prints at most the last 4000 log lines that do not mention ResourceType; for
     * example, with 10000 such lines the first 6000 are skipped.
     */
    static void run(List<String> cmd, Path log) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        if (p.waitFor() != 0) {
            List<String> lines = Files.readAllLines(log);
            List<String> kept = lines.stream().filter(l -> !l.contains("ResourceType")).collect(Collectors.toList());
            kept.stream().skip(Math.max(0, kept.size() - 4000)).forEach(System.err::println);
            throw new IllegalStateException("aapt failed, see " + log);
        }
    }

    /**
     * DOTALL lets a macro body span lines, and the lazy body stops at the first closing tag, so
     * each macro is matched on its own.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches <id name="x"/> and <id name="x"></id>; group 1 keeps the name attribute with its
     * leading whitespace.
     */
    static final Pattern ID_SHORT = Pattern.compile("<id(\\s+name=\"[^\"]+\"\\s*)(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Group 1 is the attribute text, and group 2 is either "/>" or the rest of the element through
     * </attr>.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    /**
     * Matches a dimen whose value ends in %, for example <dimen name="w">50%</dimen>, which
     * becomes an item of type dimen with format fraction.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>([^<]*%)</dimen>");

    /** Rewrites what only aapt2 reads into what Debian's aapt (aapt1) reads. */
    static void rewrite(List<Lib> libs) throws IOException {
        // Macros are gathered from every library's values files before any file is rewritten, so a
        // reference resolves across libraries; for a duplicate name the one read last wins.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> w = Files.walk(res)) { w.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
        }
        for (Path p : xmls) {
            // startsWith also takes qualified directories such as values-v21.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = MACRO.matcher(s).replaceAll("");
                // For example <id name="a"/> becomes <item type="id" name="a"/>.
                s = ID_SHORT.matcher(s).replaceAll("<item type=\"id\"$1/>");
                s = FRACTION.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                Matcher st = STYLEABLE.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (st.find()) {
                    // Names are tracked per styleable, so one attribute may still appear in
                    // several styleables.
                    Set<String> seen = new HashSet<>();
                    Matcher at = ATTR.matcher(st.group(2));
                    StringBuilder body = new StringBuilder();
                    while (at.find()) {
                        Matcher nm = NAME.matcher(at.group(1));
                        // An attr without a name gets the key "", so a second unnamed attr in the
                        // same styleable is dropped as well.
                        String name = nm.find() ? nm.group(1) : "", rest = at.group(1);
                        // A repeated attr name within one styleable is removed, keeping the first
                        // occurrence.
                        if (!seen.add(name)) { at.appendReplacement(body, ""); continue; }
                        // Declarations of android: attributes lose their format, for example <attr
                        // name="android:text" format="string"/> becomes <attr
                        // name="android:text"/>.
                        if (name.startsWith("android:")) rest = rest.replaceAll("\\s*format=\"[^\"]*\"", "");
                        // quoteReplacement stops $ and backslashes in the XML from being read as
                        // group references.
                        at.appendReplacement(body, Matcher.quoteReplacement("<attr" + rest + at.group(2)));
                    }
                    at.appendTail(body);
                    st.appendReplacement(sb, Matcher.quoteReplacement(st.group(1) + body + st.group(3)));
                }
                st.appendTail(sb);
                s = sb.toString();
            } else {
                // Outside values files an @id/ reference becomes @+id/, so that the reference also
                // declares the id.
                s = s.replace("=\"@id/", "=\"@+id/");
            }
            // Up to five passes let a macro whose value names another macro resolve. An unknown
            // name is left as it is, which keeps the text containing @macro/ until the cap is
            // reached.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group(0))));
                mm.appendTail(sb);
                s = sb.toString();
            }
            // Only files whose text changed are written back.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    /** A package "android" with the API 30-35 framework resources that framework-res 29 lacks, at their real ids. */
    static Path androidStub(Path work, Path framework, Path androidAll) throws Exception {
        Path dir = work.resolve("android-stub");
        Files.createDirectories(dir.resolve("res/values"));
        Path dumpLog = work.resolve("framework-dump.txt");
        // The framework's dump lists every resource it defines, one spec line per resource.
        run(List.of("aapt", "dump", "resources", framework.toString()), dumpLog);
        Set<String> have = new HashSet<>();
        // Captures type and name from spec lines such as "spec resource 0x... android:attr/foo:".
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):").matcher(Files.readString(dumpLog));
        while (m.find()) have.add(m.group(1) + "/" + m.group(2));
        StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent makes android.R load from the given jar alone, not from the running JVM's
        // classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "integer", "bool", "string", "id", "drawable")) {
                // Passing false skips static initialisation; only the field values are read.
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> typeBytes = new HashMap<>();
                List<Field> fields = new ArrayList<>();
                for (Field f : c.getFields()) {
                    // Non-int fields, such as styleable arrays, and resources the framework
                    // already has are skipped.
                    if (f.getType() != int.class || have.contains(type + "/" + f.getName())) continue;
                    fields.add(f);
                    typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                if (fields.isEmpty()) continue;
                // Picks the type byte, bits 16 to 23 of the id, shared by most of this type's
                // missing fields; for example attr ids 0x0101xxxx have type byte 0x01. Fields with
                // any other type byte are left out.
                int common = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : fields) {
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != common) continue;
                    String name = f.getName();
                    // The values are placeholders; only each resource's name, type and public id
                    // matter for linking.
                    defs.append(switch (type) {
                        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
                        case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                        case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                        default -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                    }).append('\n');
                    // Pins the resource to its framework id; %08x keeps all eight hex digits, so
                    // id 0x01010001 is written as 0x01010001.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                }
            }
        }
        Files.writeString(dir.resolve("res/values/stub.xml"), defs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = work.resolve("android-stub.apk");
        // The stub APK is returned for the main aapt run, which takes it as an -I include next to
        // the framework.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), work.resolve("android-stub.log"));
        return apk;
    }

    /** Adds each library's application children and permissions to the app manifest (no tools: rules). */
    static void mergeManifest(Path appManifest, List<Lib> libs, Path out) throws Exception {
        // Namespace awareness is needed for the getAttributeNS lookups on android:name and
        // tools:node.
        var f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        var b = f.newDocumentBuilder();
        var doc = b.parse(appManifest.toFile());
        var root = doc.getDocumentElement();
        String pkg = root.getAttribute("package");
        // Uses the first application element in the document; the library steps below check it for
        // null.
        var app = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        String ns = "http://schemas.android.com/apk/res/android";
        Map<String, org.w3c.dom.Element> byName = new HashMap<>();
        Set<String> perms = new HashSet<>();
        for (var n = root.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element e && e.getTagName().startsWith("uses-permission")) perms.add(e.getAttributeNS(ns, "name"));
        if (app != null) for (var n = app.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element e) byName.put(e.getAttributeNS(ns, "name"), e);
        for (Lib lib : libs) {
            var ld = b.parse(lib.dir.resolve("AndroidManifest.xml").toFile());
            for (var n = ld.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element e)) continue;
                String tag = e.getTagName();
                // A permission is added only when its name was not seen before, and it is inserted
                // before application; if there is no application, insertBefore with a null
                // reference appends at the end.
                if ((tag.equals("uses-permission") || tag.equals("permission")) && perms.add(e.getAttributeNS(ns, "name"))) {
                    root.insertBefore(doc.importNode(e, true), app);
                } else if (tag.equals("application") && app != null) {
                    for (var c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (!(c instanceof org.w3c.dom.Element ce)) continue;
                        // Entries marked tools:node="remove" are not copied.
                        if ("remove".equals(ce.getAttributeNS("http://schemas.android.com/tools", "node"))) continue;
                        String name = ce.getAttributeNS(ns, "name");
                        // A relative name is qualified with the library package; for example
                        // ".Foo" in package a.b becomes a.b.Foo.
                        if (name.startsWith(".")) name = lib.pkg + name;
                        var have = byName.get(name);
                        // For a component that already exists, only the library entry's child
                        // elements, such as intent filters, are appended; the library's attributes
                        // are not merged.
                        if (have != null) {
                            for (var cc = ce.getFirstChild(); cc != null; cc = cc.getNextSibling())
                                if (cc instanceof org.w3c.dom.Element) have.appendChild(doc.importNode(cc, true));
                        } else {
                            var imported = (org.w3c.dom.Element) doc.importNode(ce, true);
                            // Writes the qualified name back so the copy does not keep the
                            // relative form.
                            imported.setAttributeNS(ns, "android:name", name);
                            app.appendChild(imported);
                            // Registered so later libraries merge into this entry instead of
                            // adding it again.
                            byName.put(name, imported);
                        }
                    }
                }
            }
        }
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        var sw = new StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw));
        Files.createDirectories(out.getParent());
        // Replaces the ${applicationId} placeholder with the app manifest's package.
        Files.writeString(out, sw.toString().replace("${applicationId}", pkg));
    }

    /** A library's R from its R.txt, with the values that aapt gave the app (what the Android plugin does). */
    static void writeLibraryR(String pkg, List<String> rtxt, Map<String, String> values, Path rDir) throws IOException {
        // A TreeMap writes the nested type classes in name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rtxt) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            // Each library symbol takes the app's value, and one the app table lacks is left out.
            // For example, a library line "int string title 0x7f010000" with an app value of
            // 0x7f120033 becomes title = 0x7f120033 in class string.
            String v = values.get(p[1] + " " + p[2]);
            if (v == null) continue;
            // Fields are static but not final, and int[] entries keep their brace initialiser
            // exactly as R.txt gives it.
            String decl = p[0].equals("int[]") ? "public static int[] " : "public static int ";
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(decl).append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (var e : types.entrySet()) sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        Path to = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(to.getParent());
        Files.writeString(to, sb.append("}\n").toString());
    }
}
