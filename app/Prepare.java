/*
 * Runs the app's preparation as a fixed sequence: source links first, then aapt, then the
 * Robolectric properties file that points at the resources.ap_ aapt wrote, then a gcc build of the
 * JNI library. Each generated directory is emptied with delete before it is refilled, so a rerun
 * leaves no stale output. External tools go through run, which works in the project root and
 * throws on a non-zero exit, so the remaining steps do not run.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The app's generate-sources step, run by Maven: args {@code <root> <target> <aapt-libs.txt>}.
 * 1. target/src: a link to each file of src/main/java that app/out-of-build.txt does not name;
 * 2. R (app's into generated-sources/r-app, the libraries' into r-libs) and target/resources.ap_ by Debian's aapt;
 * 3. Robolectric's test_config.properties for binary resources;
 * 4. target/native/libnative-lib.so from the stand-in stubs/native-lib/native-lib.c.
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String PACKAGE = "tweeter.gif.twittervideodownloader";

    public static void main(String[] args) throws Exception {
        // toRealPath resolves symbolic links and requires the root to exist, so the links made in
        // linkSources point at real absolute paths.
        Path root = Path.of(args[0]).toRealPath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path libs = Path.of(args[2]);
        linkSources(root, target);
        runAapt(root, target, libs);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
        // The JDK's include and include/linux directories hold jni.h and its platform header,
        // which the C source needs to compile as a JNI library.
        Path jdk = Path.of(System.getProperty("java.home"));
        Files.createDirectories(target.resolve("native"));
        run(root, "gcc", "-shared", "-fPIC", "-I" + jdk.resolve("include"), "-I" + jdk.resolve("include/linux"),
                "-o", target.resolve("native/libnative-lib.so").toString(),
                root.resolve("stubs/native-lib/native-lib.c").toString());
    }

    /**
     * Wipes target/src, then mirrors every regular file under src/main/java as a symbolic link at
     * the same relative path unless excluded. An entry ending in '/' excludes a subtree by prefix,
     * any other entry one exact path: 'foo/' skips foo/A.java and foo/b/C.java, while 'foo/A.java'
     * skips only that file.
     */
    static void linkSources(Path root, Path target) throws IOException {
        Path java = root.resolve("src/main/java");
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(root.resolve("app/out-of-build.txt"))) {
            // Everything from '#' on is dropped and the rest trimmed, so 'a/B.java # old' yields
            // 'a/B.java' and comment-only lines vanish.
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) out.add(line);
        }
        Path src = target.resolve("src");
        delete(src);
        try (Stream<Path> files = Files.walk(java)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = java.relativize(f).toString();
                if (out.stream().anyMatch(o -> o.endsWith("/") ? rel.startsWith(o) : rel.equals(o))) continue;
                Path link = src.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
            }
        }
    }

    /**
     * aapt writes every R class into one fresh directory; afterwards the app's R.java is moved to
     * r-app and the whole remaining directory is renamed to r-libs, so the app's R and the
     * libraries' R classes end up apart.
     */
    static void runAapt(Path root, Path target, Path libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        delete(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(),
                "-S", root.resolve("src/main/res").toString()));
        if (Files.isDirectory(root.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", root.resolve("src/main/assets").toString()));
        }
        List<String> packages = new ArrayList<>();
        // Each 'res <dir>' line adds one more -S resource directory after the app's own; each 'pkg
        // <name>' line other than the app's package asks aapt for one more R class, e.g. 'pkg x.y'
        // yields x/y/R.java.
        for (String line : Files.readAllLines(libs)) {
            if (line.startsWith("res ")) cmd.addAll(List.of("-S", line.substring(4)));
            if (line.startsWith("pkg ") && !line.substring(4).equals(PACKAGE)) packages.add(line.substring(4));
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(root, cmd.toArray(new String[0]));
        Path appR = Path.of(PACKAGE.replace('.', '/'), "R.java");
        Path rApp = target.resolve("generated-sources/r-app");
        Path rLibs = target.resolve("generated-sources/r-libs");
        // Both destinations are cleared first because Files.move without REPLACE_EXISTING throws
        // when the target already exists.
        delete(rApp);
        delete(rLibs);
        Files.createDirectories(rApp.resolve(appR).getParent());
        Files.move(gen.resolve(appR), rApp.resolve(appR));
        Files.move(gen, rLibs);
    }

    static void run(Path dir, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /**
     * Deletes a tree deepest-first: reverse path order puts each child before its parent, because
     * a child's path extends its parent's. A missing path is a no-op, and Files.walk does not
     * follow links, so the links in target/src are removed without touching their sources.
     */
    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(f);
        }
    }
}
