import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites AAR resources (compiled for aapt2) so that aapt v1 + API 29 framework-res.apk accept them:
 *   java tools/AarResFix.java DIR...
 *  - <macro name="m">V</macro> is dropped and every @macro/m is replaced by V (aapt2-only feature);
 *  - <id name="x"/> -> <item type="id" name="x"/> (aapt2 shorthand);
 *  - <attr format=".." name="android:x"> -> <attr name="android:x"> (aapt1: "already been defined");
 *  - android:lStar (API 31, unknown to the API 29 framework-res.apk) is removed; the styleables that
 *    listed it are remembered in DIR/lstar-styleables.txt, and the second mode
 *      java tools/AarResFix.java --fix-r GEN_R_DIR DIR/lstar-styleables.txt
 *    puts it back into the generated R.java files (array entry 0x01010647 + X_android_lStar index),
 *    because androidx.core reads R.styleable.ColorStateListItem_android_lStar at run time;
 *  - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt1: "Fraction types not allowed");
 *  - in layouts etc. (not values), ="@id/x" -> ="@+id/x" (aapt1 rejects forward references to ids).
 */
public class AarResFix {
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*\\n?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static final int LSTAR = 0x01010647; // android.R.attr.lStar (API 31)
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        if (args[0].equals("--fix-r")) { fixR(Paths.get(args[1]), Paths.get(args[2])); return; }
        java.util.TreeSet<String> lstarStyleables = new java.util.TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Stream.of(args).map(Paths::get).flatMap(AarResFix::walk)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : files) {
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path p : files) {
            String in = read(p), s = in;
            Matcher st = STYLEABLE.matcher(s);
            while (st.find()) if (st.group(2).contains("\"android:lStar\"")) lstarStyleables.add(st.group(1));
            s = MACRO.matcher(s).replaceAll("");
            for (int i = 0; i < 10 && s.contains("@macro/"); i++) { // macros may refer to macros
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + p);
                    m.appendReplacement(b, Matcher.quoteReplacement(v));
                }
                m.appendTail(b);
                s = b.toString();
            }
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            s = s.replaceAll("(?m)^\\s*<item name=\"android:lStar\">[^<]*</item>\\s*\\n", "");
            s = s.replaceAll("(?m)^\\s*<attr name=\"android:lStar\"\\s*/>\\s*\\n", "");
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            if (!p.getParent().getFileName().toString().startsWith("values")) s = s.replace("=\"@id/", "=\"@+id/");
            if (!s.equals(in)) { Files.writeString(p, s, StandardCharsets.UTF_8); changed++; }
        }
        Files.write(Paths.get(args[0], "lstar-styleables.txt"), lstarStyleables);
        System.out.println("AarResFix: " + files.size() + " xml files, " + changed + " rewritten, " + macros.size() + " macros inlined");
    }

    /** Re-inserts android:lStar into the styleables listed in listFile, in every R.java under genR. */
    static void fixR(Path genR, Path listFile) throws IOException {
        List<String> names = Files.readAllLines(listFile);
        List<Path> rs;
        try (Stream<Path> s = Files.walk(genR)) { rs = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String s = read(r);
            for (String name : names) {
                Matcher m = Pattern.compile("public static final int\\[\\] " + Pattern.quote(name) + " = \\{([^}]*)\\};").matcher(s);
                if (!m.find()) continue;
                List<Integer> ids = new java.util.ArrayList<>();
                for (String t : m.group(1).split(",")) if (!t.isBlank()) ids.add(Integer.decode(t.trim()));
                if (ids.contains(LSTAR)) continue;
                int k = 0;
                while (k < ids.size() && Integer.compareUnsigned(ids.get(k), LSTAR) < 0) k++;
                ids.add(k, LSTAR);
                String arr = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
                int blockStart = m.start(), arrEnd = m.end();
                int next = s.indexOf("public static final int[] ", arrEnd);
                int blockEnd = next < 0 ? s.length() : next;
                // next styleable block begins at the javadoc before it; fields of this styleable lie in between
                String block = s.substring(arrEnd, blockEnd);
                Matcher fm = Pattern.compile("(public static final int " + Pattern.quote(name) + "_\\w+ = )(\\d+);").matcher(block);
                StringBuilder nb = new StringBuilder();
                final int kk = k;
                while (fm.find()) {
                    int idx = Integer.parseInt(fm.group(2));
                    fm.appendReplacement(nb, Matcher.quoteReplacement(fm.group(1) + (idx >= kk ? idx + 1 : idx) + ";"));
                }
                fm.appendTail(nb);
                String fixed = "public static final int[] " + name + " = {\n            " + arr + "\n        };\n"
                    + "        public static final int " + name + "_android_lStar = " + k + ";" + nb;
                s = s.substring(0, blockStart) + fixed + s.substring(blockEnd);
            }
            Files.writeString(r, s, StandardCharsets.UTF_8);
        }
        System.out.println("AarResFix --fix-r: " + names + " in " + rs.size() + " R.java files");
    }

    static Stream<Path> walk(Path p) {
        try { return Files.walk(p).collect(Collectors.toList()).stream(); } catch (IOException e) { throw new RuntimeException(e); }
    }

    static String read(Path p) {
        try { return Files.readString(p, StandardCharsets.UTF_8); } catch (IOException e) { throw new RuntimeException(e); }
    }
}
