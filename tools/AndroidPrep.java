/*
 * Prepares Android build inputs, choosing a mode from the first argument. Main mode reads the
 * framework's public attribute names, unpacks each AAR's jars into one classes directory, and
 * extracts its resources with the XML patched for aapt 1. It then runs aapt once over the app and
 * library resource directories. Sources mode rebuilds an output tree of Kotlin and Java files
 * minus a skip list. Test mode unpacks only AARs absent from the main set and writes a properties
 * file naming the manifest, resource package, assets and package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a JDK single-file program (java tools/AndroidPrep.java ...).
 *
 *   main <aarDir> <classesOut> <work> <manifest> <resDir> <frameworkApk> <rJavaOut> <apOut> <assetsDir>
 *       unzips every AAR's classes.jar + libs/*.jar into classesOut, extracts its res/ (patched for
 *       Debian's aapt 1 + API 29 framework), runs aapt to produce R.java (app + every library package)
 *       and the resources .ap_.
 *   sources <projectDir> <outOfBuildList> <outDir> <srcDir>...
 *       copies the .kt/.java files of each srcDir (relative to projectDir) into outDir, less the files named in
 *       outOfBuildList (one project-relative path a line; '#' starts a comment).
 *   test <testAarDir> <mainAarDir> <testClassesOut> <manifest> <apOut> <assetsDir> <package>
 *       unzips test-only AARs into testClassesOut and writes com/android/tools/test_config.properties.
 */
public class AndroidPrep {
    /**
     * Any first word other than "sources" or "main" selects test mode, and an empty argument array
     * throws at a[0].
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("sources")) sourcesMode(a); else if (a[0].equals("main")) mainMode(a); else testMode(a);
    }

    /**
     * A missing directory yields an empty list, so the loops below simply do nothing. Sorting
     * fixes the extraction order, and because later copies replace earlier ones, the last AAR by
     * name wins a clash.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    }

    /** Copies the entries of classes.jar and libs/*.jar inside the AAR into out. */
    static void unzipClasses(Path aar, Path out) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Only classes.jar and jars under libs/ are opened; every other AAR entry is
                // ignored here.
                if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                // The inner jar is read as a stream straight out of the outer zip, with no
                // temporary file.
                try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                    for (ZipEntry ie; (ie = in.getNextEntry()) != null; ) {
                        String in2 = ie.getName();
                        // Each jar carries its own manifest and possibly a module descriptor;
                        // merged into one directory they would overwrite one another, so both are
                        // dropped.
                        if (ie.isDirectory() || in2.equals("META-INF/MANIFEST.MF") || in2.endsWith("module-info.class")) continue;
                        Path t = out.resolve(in2).normalize();
                        // An entry whose normalized path leaves out, such as "../x.class", is
                        // skipped.
                        if (!t.startsWith(out)) continue;
                        Files.createDirectories(t.getParent());
                        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Captures the manifest's package attribute, e.g. package="com.example.app" gives
     * com.example.app; match uses only the first occurrence.
     */
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

    static void mainMode(String[] a) throws Exception {
        Path aarDir = Paths.get(a[1]), classes = Paths.get(a[2]), work = Paths.get(a[3]);
        Path manifest = Paths.get(a[4]), res = Paths.get(a[5]), fw = Paths.get(a[6]);
        Path rOut = Paths.get(a[7]), ap = Paths.get(a[8]), assets = Paths.get(a[9]);
        Files.createDirectories(classes); Files.createDirectories(rOut); Files.createDirectories(work);
        // Must come before the AAR loop, since patchXml needs this attribute set for every
        // resource XML.
        Set<String> fwAttrs = frameworkAttrs(fw, work);
        String appPkg = match(PKG, Files.readString(manifest));
        List<String> resDirs = new ArrayList<>();
        TreeSet<String> extra = new TreeSet<>();
        int n = 0;
        for (Path aar : aars(aarDir)) {
            n++;
            unzipClasses(aar, classes);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libRes = work.resolve("res").resolve(name);
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                String pkg = match(PKG, new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8));
                ZipEntry rtxt = z.getEntry("R.txt");
                // A library gets its own R class only if its R.txt is non-empty and its package
                // differs from the app's. The TreeSet removes duplicates and sorts the names.
                if (rtxt != null && z.getInputStream(rtxt).readAllBytes().length > 0 && !pkg.equals(appPkg)) extra.add(pkg);
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // Entry names keep their "res/" prefix, so the directory handed to aapt is
                    // libRes/res.
                    Path t = libRes.resolve(e.getName());
                    Files.createDirectories(t.getParent());
                    byte[] b = z.getInputStream(e).readAllBytes();
                    // Only .xml resources are patched; images and other binaries are written
                    // unchanged.
                    if (e.getName().endsWith(".xml")) b = patchXml(new String(b, StandardCharsets.UTF_8), fwAttrs, e.getName()).getBytes(StandardCharsets.UTF_8);
                    Files.write(t, b);
                    hasRes = true;
                }
            }
            if (hasRes) resDirs.add(libRes.resolve("res").toString());
        }
        // The app's res directory comes first, so it takes precedence over library resources of
        // the same name. --auto-add-overlay accepts resources that exist only in the later
        // directories.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", fw.toString(), "-J", rOut.toString(), "-F", ap.toString(),
                "-S", res.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Packages are joined with colons, e.g. a.b and c.d give "a.b:c.d".
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // The exact command is written before running, so it is on disk even when aapt fails.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        // The package count adds one for the app itself.
        System.out.println("AndroidPrep: " + n + " AARs unpacked, " + resDirs.size() + " res dirs, R for " + (extra.size() + 1) + " packages -> " + ap);
    }

    static void sourcesMode(String[] a) throws IOException {
        Path project = Paths.get(a[1]), out = Paths.get(a[3]);
        Set<String> skip = new HashSet<>();
        if (Files.exists(Paths.get(a[2])))
            for (String l : Files.readAllLines(Paths.get(a[2]))) {
                // Strips comments and whitespace, e.g. "app/src/Foo.kt  # slow" becomes
                // "app/src/Foo.kt". A missing list file means nothing is skipped.
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) skip.add(l);
            }
        // Clears the old output deepest-first, so files from an earlier run that are now skipped
        // don't linger; Files.copy below would also fail on an existing target.
        if (Files.exists(out)) try (var w = Files.walk(out)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        int n = 0, left = 0;
        for (int i = 4; i < a.length; i++) {
            Path dir = project.resolve(a[i]);
            // A source directory that doesn't exist is skipped silently.
            if (!Files.isDirectory(dir)) continue;
            try (var w = Files.walk(dir)) {
                for (Path f : w.filter(Files::isRegularFile).sorted().toList()) {
                    // Uses forward slashes so the path matches skip-list entries whatever the
                    // platform separator.
                    String rel = project.relativize(f).toString().replace('\\', '/');
                    if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                    if (skip.contains(rel)) { left++; continue; }
                    // Keeps the source-dir prefix, e.g. src/main/java/a/B.kt goes to
                    // out/src/main/java/a/B.kt.
                    Path t = out.resolve(a[i]).resolve(dir.relativize(f));
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t);
                    n++;
                }
            }
        }
        System.out.println("AndroidPrep: " + n + " source files in the build, " + left + " left out (" + a[2] + ")");
    }

    static void testMode(String[] a) throws Exception {
        Path aarDir = Paths.get(a[1]), mainAars = Paths.get(a[2]), classes = Paths.get(a[3]);
        // Drops the mode word, so a[3] through a[6] now hold the manifest, resource package,
        // assets directory and package name.
        a = Arrays.copyOfRange(a, 1, a.length);
        Files.createDirectories(classes);
        int n = 0;
        for (Path aar : aars(aarDir)) {
            if (Files.exists(mainAars.resolve(aar.getFileName()))) continue;   // already in target/classes
            unzipClasses(aar, classes); n++;
        }
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        // Absolute paths keep the properties valid whatever directory the tests run from.
        p.setProperty("android_merged_manifest", Paths.get(a[3]).toAbsolutePath().toString());
        p.setProperty("android_resource_apk", Paths.get(a[4]).toAbsolutePath().toString());
        p.setProperty("android_merged_assets", Paths.get(a[5]).toAbsolutePath().toString());
        p.setProperty("android_custom_package", a[6]);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidPrep.java"); }
        System.out.println("AndroidPrep: " + n + " test AARs unpacked; wrote " + cfg);
    }

    /** Public attrs of the framework apk given to aapt (Debian's is API 29). */
    static Set<String> frameworkAttrs(Path fw, Path work) throws Exception {
        // Once written, the cached list is reused and aapt isn't run again.
        Path cache = work.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", fw.toString()).redirectErrorStream(true).start();
            Set<String> s = new TreeSet<>();
            // Output is read fully before waitFor, so a full pipe can't stall aapt. A line like
            // "spec resource 0x01010000 android:attr/foo" yields foo.
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) s.add(m.group(1));
            // Fails on a nonzero exit, or when no attribute was found at all.
            if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources " + fw + " failed");
            Files.write(cache, s);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /** aapt 1 compatibility: <id name=x/> shorthand, and android: attrs newer than the framework apk. */
    static String patchXml(String s, Set<String> fwAttrs, String name) {
        // Rewrites the shorthand, e.g. <id name="foo"/> becomes <item type="id" name="foo"/>.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // android: attributes used as XML attributes or as <attr>/<item> names
        Matcher m = Pattern.compile("(?:\\s|name=\")android:(\\w+)(?=[=\"])").matcher(s);
        Set<String> unknown = new TreeSet<>();
        while (m.find()) if (!fwAttrs.contains(m.group(1))) unknown.add(m.group(1));
        for (String u : unknown) {
            // Each unknown name is removed in three forms: an attr declaration, a style item, and
            // an XML attribute. (?s) lets an item's value span lines, and .*? stops at the first
            // </item>.
            s = s.replaceAll("<attr name=\"android:" + u + "\"\\s*/>", "");
            s = s.replaceAll("(?s)<item name=\"android:" + u + "\">.*?</item>", "");
            s = s.replaceAll("\\s+android:" + u + "=\"[^\"]*\"", "");
        }
        if (!unknown.isEmpty()) System.out.println("AndroidPrep: stripped API>29 attrs " + unknown + " from " + name);
        return s;
    }

    static String match(Pattern p, String s) {
        Matcher m = p.matcher(s);
        // A text without a package attribute stops the build here.
        if (!m.find()) throw new IllegalStateException("no match " + p);
        return m.group(1);
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's own output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }
}
