import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies the source tree into the folder the build compiles, less the files (or folders, ending in "/")
 * that README.md names in backticks under its heading "## Not yet in the build".
 * Usage: java Stage.java README TOP_DIR SOURCE_DIR(relative to TOP_DIR) OUT_DIR
 */
public class Stage {
    public static void main(String[] args) throws IOException {
        Path top = Paths.get(args[1]), src = top.resolve(args[2]), out = Paths.get(args[3]);
        List<String> leftOut = new ArrayList<>();
        boolean inSection = false;
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.startsWith("## ")) inSection = line.trim().equals("## Not yet in the build");
            if (!inSection) continue;
            Matcher m = Pattern.compile("`(" + Pattern.quote(args[2]) + "/[^`]*)`").matcher(line);
            while (m.find()) leftOut.add(m.group(1));
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0, left = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path p : files) {
            String rel = top.relativize(p).toString().replace('\\', '/');
            if (leftOut.stream().anyMatch(k -> k.endsWith("/") ? rel.startsWith(k) : rel.equals(k))) {
                left++;
                continue;
            }
            Path target = out.resolve(src.relativize(p));
            Files.createDirectories(target.getParent());
            Files.copy(p, target);
            copied++;
        }
        System.out.println("Stage: " + copied + " files in the build, " + left + " left out (README, \"Not yet in the build\")");
    }
}
