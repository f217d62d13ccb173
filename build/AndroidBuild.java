// Build step run by exec-maven-plugin (generate-sources): unpacks the AARs and jars that
// maven-dependency-plugin copied into target/libs (and target/test-libs), then runs aapt for
// R.java and the resource package that Robolectric loads, and records the build time.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Builds a small apk that declares android:attr/lStar, unpacks every library jar and AAR, runs
 * aapt once over the app and library resources, and then writes BuildConfig and Robolectric's
 * config. The steps must run in the order main calls them.
 */
public class AndroidBuild {
    /**
     * A fixed absolute path on the build machine, passed to aapt with -I as the base framework.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Path.of("target").toAbsolutePath(), gen = target.resolve("generated-sources/r");
        // lStarStub(target) runs while this list is built, so the stub apk exists before any
        // library is unpacked. unpackAll later appends one -S per library after the app's
        // src/main/res.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-I", lStarStub(target),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        // Gets the manifest package of each AAR that has resources, in the same sorted order as
        // its -S entry. Joined with ':', these go to --extra-packages so that aapt also writes an
        // R.java for each library package.
        List<String> packages = new ArrayList<>();
        unpackAll(target.resolve("libs"), target.resolve("classes"), target.resolve("aar-res"), aapt, packages);
        // Test libraries pass null for res, so their resources are never unpacked. They add no -S
        // entry and no package; only their classes reach test-classes.
        unpackAll(target.resolve("test-libs"), target.resolve("test-classes"), null, aapt, packages);
        aapt.add("--extra-packages");
        aapt.add(String.join(":", packages));
        // gen must exist before aapt writes R.java into it.
        Files.createDirectories(gen);
        run(aapt);

        // This code creates no directory for the file. Files.writeString needs
        // com/calnezo/qnscanner under gen to exist already, which the aapt run above leaves
        // behind, so this must come after run(aapt).
        Path buildConfig = gen.resolve("com/calnezo/qnscanner/BuildConfig.java");
        // Whole seconds from integer division. For example, 1234567 ms gives 1234L. The value
        // changes on every build.
        Files.writeString(buildConfig, "package com.calnezo.qnscanner;\n\npublic final class BuildConfig {\n"
                + "    public static final long BUILD_TIME = " + System.currentTimeMillis() / 1000 + "L;\n}\n");
        // Robolectric reads com/android/tools/test_config.properties from the test classpath. The
        // entries point it at the manifest, at the resources.ap_ that aapt just wrote, and at the
        // app package.
        Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig, "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.calnezo.qnscanner\n");
    }

    // Classes go into classes; resources (main libraries only) into res/<lib>, added to aapt's -S.
    static void unpackAll(Path libs, Path classes, Path res, List<String> aapt, List<String> packages) throws IOException {
        // A libs folder that is missing adds nothing and is not an error.
        if (!Files.isDirectory(libs)) return;
        try (var files = Files.list(libs)) {
            // Sorted so the run is repeatable. When two archives hold the same path, the one later
            // by file name wins, because unzip replaces existing files.
            for (Path lib : files.sorted().toList()) {
                String name = lib.getFileName().toString();
                // Only names ending in .jar count as plain jars. Every other file is opened as an
                // AAR, and a file that is not a zip makes ZipFile throw, which stops the build.
                if (name.endsWith(".jar")) {
                    try (InputStream in = Files.newInputStream(lib)) { unzip(in, classes); }
                    continue;
                }
                try (ZipFile aar = new ZipFile(lib.toFile())) {
                    String pkg = null;
                    boolean hasRes = false;
                    for (ZipEntry e : Collections.list(aar.entries())) {
                        String n = e.getName();
                        // Takes classes.jar and jars directly under libs/. The [^/]+ pattern skips
                        // jars in deeper folders.
                        if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                            try (InputStream in = aar.getInputStream(e)) { unzip(in, classes); }
                        } else if (n.equals("AndroidManifest.xml")) {
                            // Reads the plain-text manifest and keeps the first package="…" match.
                            // For example, <manifest package="androidx.core"> gives androidx.core.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(aar.getInputStream(e).readAllBytes()));
                            if (m.find()) pkg = m.group(1);
                        } else if (res != null && n.startsWith("res/") && !e.isDirectory()) {
                            hasRes = true;
                            // Each AAR gets its own folder named after its file, such as
                            // aar-res/core.aar/res/values/values.xml. This keeps files with the
                            // same name from different libraries apart.
                            Path out = res.resolve(name).resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] data = aar.getInputStream(e).readAllBytes();
                            // Matches values and every qualified variant such as values-v21. Only
                            // the self-closing form is rewritten, so <id name="tag"/> becomes
                            // <item name="tag" type="id"/>.
                            if (n.startsWith("res/values")) {
                                // aapt1 does not know aapt2's <id name="x"/>.
                                data = new String(data, "UTF-8").replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>").getBytes("UTF-8");
                            }
                            Files.write(out, data);
                        }
                    }
                    // Adds an -S entry and a package only when the AAR had at least one file under
                    // res/, so the two lists stay in step.
                    if (hasRes) {
                        aapt.add("-S");
                        aapt.add(res.resolve(name).resolve("res").toString());
                        packages.add(pkg);
                    }
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories, the jar manifest, every module-info.class and the multi-release
            // META-INF/versions tree, so only one copy of each class lands in dest.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies just the current entry, because the ZipInputStream ends each read at the
            // entry's end. Files that exist already are replaced.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // core 1.13.1 uses android:lStar (API 31), which Android 10's framework-res lacks.
    static String lStarStub(Path target) throws Exception {
        // Rebuilt on every run; -f overwrites the apk. A manifest with package "android" and a
        // public lStar attribute make the stub a second -I beside framework-res, so library
        // references to android:attr/lStar resolve.
        Path dir = target.resolve("lstar"), values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(values.resolve("attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
        String apk = dir.resolve("lstar.apk").toString();
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", values.getParent().toString(), "-F", apk));
        return apk;
    }

    // aapt's warnings about the lStar stub's entry count are harmless, and many: they are left out.
    static void run(List<String> command) throws Exception {
        // Standard error is merged into standard output, so one reader drains all output before
        // waitFor, and no unread pipe is left to fill.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(process.getInputStream())).lines()
                .filter(line -> !line.contains("entry count inconsistent") && !line.contains("beyond type entryCount"))
                .forEach(System.out::println);
        int code = process.waitFor();
        // Any nonzero exit stops the build, and the message carries the full command line.
        if (code != 0) throw new IllegalStateException("failed (" + code + "): " + String.join(" ", command));
    }
}
