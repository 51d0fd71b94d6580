/*
 * Turns every .aar in target/aars into inputs for javac and aapt. main reads each archive once, in
 * sorted name order, extracting jars into the shared classes directory, collecting manifest
 * packages and holding res/ entries in memory; macro definitions from all archives are pooled
 * before any resource is written, so a macro defined in one archive expands in another. A second
 * pass writes each archive's resources through fix, adding one 'res' line per archive that wrote a
 * file, then one 'pkg' line per distinct package in sorted order.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the aars that maven-dependency-plugin copied into {@code <target>/aars}: their classes (classes.jar and
 * libs/*.jar) into {@code <target>/classes}, their res/ into {@code <target>/aar-res/<aar>} with the fix-ups that
 * Debian's aapt1 needs, and writes {@code <target>/aapt-libs.txt} ("res <dir>" and "pkg <package>" lines).
 */
public class Unpack {
    /**
     * Group 1 is the macro name and group 2 its body; DOTALL with the lazy .*? lets a body span
     * lines but stop at the first closing tag.
     */
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Opening tag, body and closing tag are captured separately so fix rewrites only the body.
     */
    private static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches both a self-closing <attr .../> and an <attr ...>...</attr> with a body; group 1 is
     * the name.
     */
    private static final Pattern ATTR = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    private static final Pattern HIGH_VERSION = Pattern.compile(".*-v(\\d+)$");

    public static void main(String[] args) throws IOException {
        Path target = Path.of(args[0]);
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> lines = new ArrayList<>();
        // Without an aars directory an empty aapt-libs.txt is still written, so later steps find
        // the file.
        if (!Files.isDirectory(aars)) {
            Files.write(target.resolve("aapt-libs.txt"), lines);
            return;
        }
        Map<String, Map<String, byte[]>> resources = new LinkedHashMap<>();
        Set<String> packages = new TreeSet<>();
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files;
        try (var stream = Files.list(aars)) {
            // Sorting fixes the order of the output lines and which archive's definition wins when
            // two define the same macro.
            files = stream.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Map<String, byte[]> res = new LinkedHashMap<>();
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    byte[] data = zip.readAllBytes();
                    // Jars of all archives share one directory, so a class present in two is
                    // overwritten by the later archive.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractJar(data, classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(data, StandardCharsets.UTF_8));
                        // Only the first package= attribute is taken; the TreeSet drops duplicates
                        // and keeps the pkg lines sorted.
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/")) {
                        res.put(n.substring(4), data);
                    }
                }
            }
            for (Map.Entry<String, byte[]> e : res.entrySet()) {
                if (e.getKey().startsWith("values") && e.getKey().endsWith(".xml")) {
                    // Any values folder counts, qualified ones such as values-v21 too; a later
                    // definition of the same name replaces an earlier one.
                    Matcher m = MACRO.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            // An archive without res/ entries gets no directory and no res line.
            if (!res.isEmpty()) resources.put(name, res);
        }
        for (Map.Entry<String, Map<String, byte[]>> aar : resources.entrySet()) {
            Path dir = resRoot.resolve(aar.getKey());
            boolean any = false;
            for (Map.Entry<String, byte[]> e : aar.getValue().entrySet()) {
                String path = e.getKey();
                // folder is the first path segment, empty for a file directly under res/.
                String folder = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
                Matcher v = HIGH_VERSION.matcher(folder);
                // Folders qualified with API 30 or higher are skipped: values-v31 is dropped,
                // values-v29 kept.
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                byte[] data = e.getValue();
                if (path.endsWith(".xml")) {
                    data = fix(folder.startsWith("values"), new String(data, StandardCharsets.UTF_8), macros)
                            .getBytes(StandardCharsets.UTF_8);
                }
                Path out = dir.resolve(path);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
                any = true;
            }
            if (any) lines.add("res " + dir.toAbsolutePath());
        }
        for (String p : packages) lines.add("pkg " + p);
        Files.write(target.resolve("aapt-libs.txt"), lines);
    }

    private static String fix(boolean values, String xml, Map<String, String> macros) {
        for (Map.Entry<String, String> m : macros.entrySet()) {
            // A reference is replaced only when followed by '<' or '"', that is as element text or
            // a whole attribute value: with macro m defined as @string/x, '>@macro/m<' becomes
            // '>@string/x<'.
            xml = xml.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                    .replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
        }
        if (!values) return xml.replace("\"@id/", "\"@+id/");
        xml = MACRO.matcher(xml).replaceAll("");
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // E.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">50%</item>.
        xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        Matcher s = STYLEABLE.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (s.find()) {
            // seen is reset for each styleable, so one attr may still appear in two different
            // styleables.
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(s.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                String replacement;
                // The second and later attrs of one name in a styleable are replaced by nothing;
                // of two <attr name="x"/> only the first stays.
                if (!seen.add(name)) {
                    replacement = "";
                } else if (name.startsWith("android:")) {
                    replacement = "<attr name=\"" + name + "\"/>";
                } else {
                    replacement = a.group();
                }
                // quoteReplacement stops '$' and '\' in the XML from being read as group
                // references.
                a.appendReplacement(body, Matcher.quoteReplacement(replacement));
            }
            a.appendTail(body);
            s.appendReplacement(sb, Matcher.quoteReplacement(s.group(1) + body + s.group(3)));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    /**
     * Module descriptors, multi-release version folders and signature and manifest files are
     * skipped, so metadata of one jar is not merged into the shared classes directory.
     */
    private static void extractJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }
}
