import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks the AARs for a plain JVM build: their classes onto the class path, their res rewritten for aapt v1.
 * Usage: java AarPrep.java AAR_DIR OUT_DIR CLASSES_DIR FRAMEWORK_API
 * Writes OUT_DIR/aapt-res-args.txt ("-S dir ..."), aar-packages.txt (packages whose R.txt is not empty)
 * and lstar-patch-includes.txt.
 */
public class AarPrep {
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]), out = Paths.get(args[1]), classes = Paths.get(args[2]);
        int api = Integer.parseInt(args[3]);
        Files.createDirectories(out);
        Files.createDirectories(classes);
        StringBuilder resArgs = new StringBuilder();
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            deleteTree(dir);
            unzip(aar, dir);
            for (Path jar : jarsOf(dir)) unzipClasses(jar, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixRes(res, api);
                resArgs.append("-S ").append(res.toAbsolutePath()).append(' ');
            }
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        Files.writeString(out.resolve("aapt-res-args.txt"), resArgs.toString().trim());
        Files.writeString(out.resolve("aar-packages.txt"), String.join("\n", packages) + "\n");
        Files.writeString(out.resolve("lstar-patch-includes.txt"), api >= 31 ? "none" : "**/R.java");
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void fixRes(Path res, int api) throws IOException {
        // folders for a newer API than the framework that aapt links against
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = VERSION.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > api) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Set<String> plusIds = new TreeSet<>();
        for (Path p : xmls) {
            String text = Files.readString(p, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2));
            Matcher ids = PLUS_ID.matcher(text);
            while (ids.find()) plusIds.add(ids.group(1));
        }
        for (Path p : xmls) {
            String text = Files.readString(p, StandardCharsets.UTF_8), fixed = text;
            fixed = MACRO.matcher(fixed).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            if (p.getParent().getFileName().toString().startsWith("values")) {
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                fixed = fixed.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                fixed = fixed.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            }
            if (!fixed.equals(text)) Files.writeString(p, fixed, StandardCharsets.UTF_8);
        }
        if (!plusIds.isEmpty()) {
            Path values = res.resolve("values");
            Files.createDirectories(values);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : plusIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(values.resolve("aapt1-ids.xml"), sb.append("</resources>\n").toString());
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        Path root = dir.normalize();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = dir.resolve(e.getName()).normalize();
                if (!target.startsWith(root)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        Path root = classes.normalize();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path target = classes.resolve(e.getName()).normalize();
                if (!target.startsWith(root)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
