import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The part of AGP's view binding and data binding that this Maven build needs, run with the JDK's
 * source launcher by tools/android-resources.sh. Each folder under the res root is one module
 * namespace (a package), whose layouts make classes in PACKAGE.databinding.
 *
 *   java tools/BindingGen.java layouts NS_RES
 *     rewrites every data binding layout (root <layout>) into the plain layout that aapt takes: the
 *     <data> block and the binding expressions go, the root gets the tag layout/NAME_0 and each view
 *     with an expression but no id the tag binding_N.
 *   java tools/BindingGen.java classes RES OUT SRC_IN APP_PACKAGE
 *     writes, for the layouts whose binding class the sources in SRC_IN name and do not hold: the
 *     view binding class (plain layouts), or the data binding class and its Impl (data binding
 *     layouts); the BR and DataBinderMapperImpl classes the sources name and do not hold; and
 *     androidx.databinding.DataBinderMapperImpl, the mapper that DataBindingUtil asks.
 * Expressions that the Impl classes carry out: click handlers (android:onClick="@{x::m}",
 * "@{() -> x.m()}", "@{(v) -> x.m(v)}"); other expressions are dropped with a warning.
 */
public class BindingGen {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final Pattern WORD = Pattern.compile("\\b([A-Z]\\w*Binding(?:Impl)?|BR|DataBinderMapperImpl)\\b");
    static final Pattern QUALIFIED = Pattern.compile("\\b((?:[a-z_]\\w*\\.)+)(BR|DataBinderMapperImpl)\\b");

    /** One layout, as analysed. */
    static class Layout {
        String ns, name, cls;
        boolean dataBinding, merge;
        String rootType;
        final Map<String, String> variables = new LinkedHashMap<>(); // name -> type
        final List<Bound> bound = new ArrayList<>(); // index 1..n, in document order
    }

    /** A view that the binding reaches: by id, by tag binding_N, or an include. */
    static class Bound {
        int index;
        String id, type, include; // include: the included layout's name
        final Map<String, String> expressions = new LinkedHashMap<>(); // attribute -> expression
    }

    public static void main(String[] args) throws Exception {
        if (args[0].equals("layouts")) {
            rewriteLayouts(Paths.get(args[1]));
        } else {
            classes(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4]);
        }
    }

    // ---------------------------------------------------------------- analysis

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(file.toFile());
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }

    static Layout analyse(String ns, Path file, Document doc) {
        Layout l = new Layout();
        l.ns = ns;
        l.name = file.getFileName().toString().replaceFirst("\\.xml$", "");
        l.cls = camel(l.name, true) + "Binding";
        Element root = doc.getDocumentElement();
        Map<String, String> imports = new HashMap<>();
        if (root.getTagName().equals("layout")) {
            l.dataBinding = true;
            Element content = null;
            for (Element c : children(root)) {
                if (c.getTagName().equals("data")) {
                    for (Element d : children(c)) {
                        if (d.getTagName().equals("import")) {
                            String type = d.getAttribute("type");
                            String alias = d.getAttribute("alias");
                            imports.put(alias.isEmpty() ? type.substring(type.lastIndexOf('.') + 1) : alias, type);
                        }
                    }
                    for (Element d : children(c)) {
                        if (d.getTagName().equals("variable")) {
                            l.variables.put(d.getAttribute("name"), resolveType(d.getAttribute("type"), imports));
                        }
                    }
                } else if (content == null) {
                    content = c;
                }
            }
            root = content;
        }
        l.merge = root.getTagName().equals("merge");
        l.rootType = l.merge ? "android.view.View" : viewType(root);
        int[] next = {1};
        walk(root, l, next, true);
        return l;
    }

    static String resolveType(String type, Map<String, String> imports) {
        Matcher m = Pattern.compile("\\b[A-Za-z_]\\w*\\b").matcher(type);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String r = imports.get(m.group());
            m.appendReplacement(b, Matcher.quoteReplacement(r != null && !type.contains("." + m.group()) ? r : m.group()));
        }
        m.appendTail(b);
        return b.toString().replace("$", ".");
    }

    static void walk(Element e, Layout l, int[] next, boolean isRoot) {
        String tag = e.getTagName();
        if (!isRoot && !tag.equals("requestFocus") && !tag.equals("tag")) {
            String id = idOf(e);
            Map<String, String> expr = expressions(e);
            boolean include = tag.equals("include");
            if (id != null || !expr.isEmpty()) {
                Bound b = new Bound();
                b.index = next[0]++;
                b.id = id;
                b.type = include ? null : tag.equals("fragment") ? "android.view.View" : viewType(e);
                if (include) b.include = e.getAttribute("layout").replaceFirst("^@layout/", "");
                b.expressions.putAll(expr);
                l.bound.add(b);
            }
        }
        for (Element c : children(e)) walk(c, l, next, false);
    }

    static Map<String, String> expressions(Element e) {
        Map<String, String> out = new LinkedHashMap<>();
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue().trim();
            if ((v.startsWith("@{") || v.startsWith("@={")) && v.endsWith("}")) {
                out.put(a.getName(), v.substring(v.indexOf('{') + 1, v.length() - 1).trim());
            }
        }
        return out;
    }

    static String idOf(Element e) {
        String id = e.getAttributeNS(ANDROID, "id");
        if (id.startsWith("@+id/")) return id.substring(5);
        if (id.startsWith("@id/")) return id.substring(4);
        return null;
    }

    static String viewType(Element e) {
        String tag = e.getTagName();
        if (tag.equals("view")) tag = e.getAttribute("class");
        if (tag.contains(".")) return tag.replace('$', '.');
        switch (tag) {
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    static String camel(String s, boolean upperFirst) {
        StringBuilder b = new StringBuilder();
        boolean up = upperFirst;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '.' || c == '-') { up = true; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    static List<Path> layoutFiles(Path nsDir) throws IOException {
        if (!Files.isDirectory(nsDir)) return List.of();
        try (Stream<Path> s = Files.list(nsDir)) {
            List<Path> dirs = s.filter(p -> p.getFileName().toString().matches("layout(-.*)?")).sorted().collect(Collectors.toList());
            List<Path> out = new ArrayList<>();
            for (Path d : dirs) try (Stream<Path> f = Files.list(d)) { f.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(out::add); }
            return out;
        }
    }

    static List<Path> namespaces(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    }

    // ---------------------------------------------------------------- layouts mode

    static void rewriteLayouts(Path nsRes) throws Exception {
        int n = 0;
        for (Path ns : namespaces(nsRes)) {
            for (Path file : layoutFiles(ns)) {
                Document doc = parse(file);
                if (!doc.getDocumentElement().getTagName().equals("layout")) continue;
                Layout l = analyse(ns.getFileName().toString(), file, doc);
                Element layout = doc.getDocumentElement();
                Element content = null;
                for (Element c : children(layout)) if (!c.getTagName().equals("data")) { content = c; break; }
                NamedNodeMap attrs = layout.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Attr a = (Attr) attrs.item(i);
                    if (a.getName().startsWith("xmlns")) content.setAttribute(a.getName(), a.getValue());
                }
                if (!l.merge) content.setAttributeNS(ANDROID, "android:tag", "layout/" + l.name + "_0");
                Map<Element, Integer> tags = new HashMap<>();
                collectTagged(content, l, new int[] {1}, tags, true);
                for (Map.Entry<Element, Integer> t : tags.entrySet()) {
                    t.getKey().setAttributeNS(ANDROID, "android:tag", "binding_" + t.getValue());
                }
                stripExpressions(content);
                Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                out.appendChild(out.importNode(content, true));
                Transformer t = TransformerFactory.newInstance().newTransformer();
                t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                t.transform(new DOMSource(out), new StreamResult(file.toFile()));
                n++;
            }
        }
        System.out.println("BindingGen: " + n + " data binding layouts rewritten");
    }

    /** The same walk as analyse(): views with expressions and no id get their binding index as a tag. */
    static void collectTagged(Element e, Layout l, int[] next, Map<Element, Integer> tags, boolean isRoot) {
        String tag = e.getTagName();
        if (!isRoot && !tag.equals("requestFocus") && !tag.equals("tag")) {
            String id = idOf(e);
            Map<String, String> expr = expressions(e);
            if (id != null || !expr.isEmpty()) {
                int index = next[0]++;
                if (id == null && !tag.equals("include")) tags.put(e, index);
            }
        }
        for (Element c : children(e)) collectTagged(c, l, next, tags, false);
    }

    static void stripExpressions(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (a.getValue().trim().startsWith("@{") || a.getValue().trim().startsWith("@={")) drop.add(a);
        }
        for (Attr a : drop) e.removeAttributeNode(a);
        for (Element c : children(e)) stripExpressions(c);
    }

    // ---------------------------------------------------------------- classes mode

    static void classes(Path res, Path out, Path srcIn, String appPkg) throws Exception {
        // what the sources name, and which classes they hold
        Set<String> named = new HashSet<>();
        Set<String> qualified = new HashSet<>();
        Set<String> held = new HashSet<>(); // package.Class
        List<Path> sources;
        try (Stream<Path> s = Files.walk(srcIn)) {
            sources = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList());
        }
        Pattern pkgPattern = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        for (Path p : sources) {
            String text = Files.readString(p, StandardCharsets.UTF_8);
            Matcher m = WORD.matcher(text);
            while (m.find()) named.add(m.group(1));
            m = QUALIFIED.matcher(text);
            while (m.find()) qualified.add(m.group(1) + m.group(2));
            Matcher pm = pkgPattern.matcher(text);
            String pkg = pm.find() ? pm.group(1) : "";
            held.add(pkg + "." + p.getFileName().toString().replaceFirst("\\.(java|kt)$", ""));
            if (text.contains("object BR") || text.contains("class BR")) held.add(pkg + ".BR");
        }

        // every layout, by name (the first namespace holding it, in the order aapt takes them)
        Map<String, Layout> byName = new LinkedHashMap<>();
        List<Path> nsDirs = new ArrayList<>(namespaces(res));
        nsDirs.sort((a, b) -> a.getFileName().toString().equals(appPkg) ? -1 : b.getFileName().toString().equals(appPkg) ? 1 : a.compareTo(b));
        Set<String> variableNames = new TreeSet<>();
        for (Path ns : nsDirs) {
            for (Path file : layoutFiles(ns)) {
                Layout l = analyse(ns.getFileName().toString(), file, parse(file));
                variableNames.addAll(l.variables.keySet());
                Layout had = byName.get(l.name);
                if (had == null || (had.ns.equals(l.ns) && file.getParent().getFileName().toString().equals("layout"))) byName.put(l.name, l);
            }
        }

        // the layouts to make classes for: those named by the sources, and the layouts they include
        List<Layout> make = new ArrayList<>();
        TreeSet<String> todo = new TreeSet<>();
        for (Layout l : byName.values()) {
            boolean heldBinding = held.contains(l.ns + ".databinding." + l.cls);
            boolean heldImpl = !l.dataBinding || held.contains(l.ns + ".databinding." + l.cls + "Impl");
            if ((named.contains(l.cls) || named.contains(l.cls + "Impl")) && !(heldBinding && heldImpl)) todo.add(l.name);
        }
        Set<String> done = new HashSet<>();
        while (!todo.isEmpty()) {
            Layout l = byName.get(todo.pollFirst());
            if (!done.add(l.name)) continue;
            make.add(l);
            for (Bound b : l.bound) if (b.include != null && b.id != null && byName.containsKey(b.include)) todo.add(b.include);
        }
        for (Layout l : make) {
            boolean heldBinding = held.contains(l.ns + ".databinding." + l.cls);
            if (!heldBinding) write(out, l.ns + ".databinding", l.cls, l.dataBinding ? dataBinding(l, byName) : viewBinding(l, byName));
            if (l.dataBinding && !held.contains(l.ns + ".databinding." + l.cls + "Impl")) {
                if (heldBinding) System.err.println("BindingGen: " + l.cls + " is in the tree without its Impl; not made");
                else write(out, l.ns + ".databinding", l.cls + "Impl", dataBindingImpl(l, byName));
            }
        }

        // BR: the variable names of every layout; the same ids in each namespace
        Set<String> brPackages = new TreeSet<>();
        for (Layout l : make) if (l.dataBinding) brPackages.add(l.ns);
        for (String q : qualified) if (q.endsWith(".BR")) brPackages.add(q.substring(0, q.length() - 3));
        for (String pkg : brPackages) {
            if (held.contains(pkg + ".BR")) continue;
            StringBuilder s = header(pkg, "BR");
            s.append("public class BR {\n  public static final int _all = 0;\n");
            int i = 1;
            for (String v : variableNames) s.append("  public static final int ").append(v).append(" = ").append(i++).append(";\n");
            s.append("}\n");
            write(out, pkg, "BR", s.toString());
        }

        // module mappers that the sources name and do not hold: those of this build are answered by the
        // root mapper below, so they answer nothing themselves
        List<String> treeMappers = new ArrayList<>();
        for (String h : held) if (h.endsWith(".DataBinderMapperImpl") && !h.startsWith("androidx.databinding.")) treeMappers.add(h);
        for (String q : qualified) {
            if (!q.endsWith(".DataBinderMapperImpl") || held.contains(q) || q.startsWith("androidx.databinding.DataBinderMapperImpl")) continue;
            String pkg = q.substring(0, q.length() - ".DataBinderMapperImpl".length());
            StringBuilder s = header(pkg, "DataBinderMapperImpl");
            s.append("public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {\n");
            s.append("  @Override public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent c, android.view.View v, int layoutId) { return null; }\n");
            s.append("  @Override public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent c, android.view.View[] v, int layoutId) { return null; }\n");
            s.append("  @Override public int getLayoutId(String tag) { return 0; }\n");
            s.append("  @Override public String convertBrIdToString(int id) { return null; }\n}\n");
            write(out, pkg, "DataBinderMapperImpl", s.toString());
        }

        // the root mapper: the data binding layouts made here, then the mappers the tree holds
        StringBuilder s = header("androidx.databinding", "DataBinderMapperImpl");
        s.append("public class DataBinderMapperImpl extends MergedDataBinderMapper {\n");
        s.append("  DataBinderMapperImpl() {\n    addMapper(new Made());\n");
        for (String m : new TreeSet<>(treeMappers)) s.append("    addMapper(new ").append(m).append("());\n");
        s.append("  }\n\n  static class Made extends DataBinderMapper {\n");
        s.append("    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View view, int layoutId) {\n");
        for (Layout l : make) {
            if (!l.dataBinding || l.merge || held.contains(l.ns + ".databinding." + l.cls + "Impl")) continue;
            s.append("      if (layoutId == ").append(l.ns).append(".R.layout.").append(l.name).append(") return new ")
                .append(l.ns).append(".databinding.").append(l.cls).append("Impl(c, view);\n");
        }
        s.append("      return null;\n    }\n");
        s.append("    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View[] views, int layoutId) { return null; }\n");
        s.append("    @Override public int getLayoutId(String tag) {\n");
        for (Layout l : make) {
            if (!l.dataBinding || l.merge) continue;
            s.append("      if (\"layout/").append(l.name).append("_0\".equals(tag)) return ").append(l.ns).append(".R.layout.").append(l.name).append(";\n");
        }
        s.append("      return 0;\n    }\n");
        s.append("    @Override public String convertBrIdToString(int id) {\n      String[] names = {\"_all\"");
        for (String v : variableNames) s.append(", \"").append(v).append('"');
        s.append("};\n      return id >= 0 && id < names.length ? names[id] : null;\n    }\n  }\n}\n");
        write(out, "androidx.databinding", "DataBinderMapperImpl", s.toString());
        System.out.println("BindingGen: " + make.size() + " binding classes made");
    }

    static StringBuilder header(String pkg, String cls) {
        StringBuilder s = new StringBuilder();
        s.append("// Generated by tools/BindingGen.java. Do not edit.\npackage ").append(pkg).append(";\n\n");
        return s;
    }

    static void write(Path out, String pkg, String cls, String text) throws IOException {
        Path dir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(cls + ".java"), text, StandardCharsets.UTF_8);
    }

    static String fieldType(Bound b, Map<String, Layout> byName) {
        if (b.include == null) return b.type;
        Layout inc = byName.get(b.include);
        return inc == null ? "android.view.View" : inc.ns + ".databinding." + inc.cls;
    }

    /** The expression that turns the view found for b into its field's value. */
    static String convert(Bound b, String view, Map<String, Layout> byName, boolean dataBindingOwner) {
        String type = fieldType(b, byName);
        if (b.include == null) return "(" + type + ") " + view;
        Layout inc = byName.get(b.include);
        if (inc == null) return view;
        if (inc.dataBinding && dataBindingOwner) return "(" + type + ") bind(null, " + view + ", " + inc.ns + ".R.layout." + inc.name + ")";
        return type + ".bind(" + view + ")";
    }

    static List<Bound> fields(Layout l) {
        return l.bound.stream().filter(b -> b.id != null).collect(Collectors.toList());
    }

    static String viewBinding(Layout l, Map<String, Layout> byName) {
        StringBuilder s = header(l.ns + ".databinding", l.cls);
        s.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n");
        s.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.viewbinding.ViewBinding;\n\n");
        s.append("public final class ").append(l.cls).append(" implements ViewBinding {\n");
        s.append("  @NonNull private final ").append(l.rootType).append(" rootView;\n");
        Set<String> seen = new HashSet<>();
        List<Bound> fields = new ArrayList<>();
        for (Bound b : fields(l)) if (seen.add(b.id)) fields.add(b);
        for (Bound b : fields) s.append("  @NonNull public final ").append(fieldType(b, byName)).append(' ').append(camel(b.id, false)).append(";\n");
        s.append("\n  private ").append(l.cls).append("(@NonNull ").append(l.rootType).append(" rootView");
        for (Bound b : fields) s.append(", ").append(fieldType(b, byName)).append(' ').append(camel(b.id, false));
        s.append(") {\n    this.rootView = rootView;\n");
        for (Bound b : fields) s.append("    this.").append(camel(b.id, false)).append(" = ").append(camel(b.id, false)).append(";\n");
        s.append("  }\n\n  @Override @NonNull public ").append(l.rootType).append(" getRoot() { return rootView; }\n\n");
        if (l.merge) {
            s.append("  @NonNull public static ").append(l.cls).append(" inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n");
            s.append("    inflater.inflate(").append(l.ns).append(".R.layout.").append(l.name).append(", parent);\n    return bind(parent);\n  }\n\n");
        } else {
            s.append("  @NonNull public static ").append(l.cls).append(" inflate(@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n");
            s.append("  @NonNull public static ").append(l.cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n");
            s.append("    View root = inflater.inflate(").append(l.ns).append(".R.layout.").append(l.name).append(", parent, false);\n");
            s.append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
        }
        s.append("  @NonNull public static ").append(l.cls).append(" bind(@NonNull View rootView) {\n");
        for (Bound b : fields) {
            String v = camel(b.id, false);
            s.append("    View ").append(v).append("View = rootView.findViewById(").append(l.ns).append(".R.id.").append(b.id).append(");\n");
            s.append("    if (").append(v).append("View == null) throw new NullPointerException(\"Missing required view with ID: ").append(b.id).append("\");\n");
        }
        s.append("    return new ").append(l.cls).append("((").append(l.rootType).append(") rootView");
        for (Bound b : fields) s.append(", ").append(convert(b, camel(b.id, false) + "View", byName, false));
        s.append(");\n  }\n}\n");
        return s.toString();
    }

    static String dataBinding(Layout l, Map<String, Layout> byName) {
        StringBuilder s = header(l.ns + ".databinding", l.cls);
        s.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n");
        s.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n");
        s.append("public abstract class ").append(l.cls).append(" extends ViewDataBinding {\n");
        Set<String> seen = new HashSet<>();
        List<Bound> fields = new ArrayList<>();
        for (Bound b : fields(l)) if (seen.add(b.id)) fields.add(b);
        for (Bound b : fields) s.append("  @NonNull public final ").append(fieldType(b, byName)).append(' ').append(camel(b.id, false)).append(";\n");
        for (Map.Entry<String, String> v : l.variables.entrySet()) s.append("  protected ").append(v.getValue()).append(" m").append(camel(v.getKey(), true)).append(";\n");
        s.append("\n  protected ").append(l.cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Bound b : fields) s.append(", ").append(fieldType(b, byName)).append(' ').append(camel(b.id, false));
        s.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Bound b : fields) s.append("    this.").append(camel(b.id, false)).append(" = ").append(camel(b.id, false)).append(";\n");
        s.append("  }\n\n");
        for (Map.Entry<String, String> v : l.variables.entrySet()) {
            String n = camel(v.getKey(), true);
            s.append("  public abstract void set").append(n).append("(@Nullable ").append(v.getValue()).append(" ").append(v.getKey()).append(");\n\n");
            s.append("  @Nullable public ").append(v.getValue()).append(" get").append(n).append("() { return m").append(n).append("; }\n\n");
        }
        String id = l.ns + ".R.layout." + l.name;
        s.append("  @NonNull public static ").append(l.cls).append(" inflate(@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n");
        s.append("  @NonNull public static ").append(l.cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n");
        s.append("    return ViewDataBinding.<").append(l.cls).append(">inflateInternal(inflater, ").append(id).append(", root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        s.append("  public static ").append(l.cls).append(" bind(@NonNull View view) {\n");
        s.append("    return (").append(l.cls).append(") ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, ").append(id).append(");\n  }\n}\n");
        return s.toString();
    }

    static final Pattern METHOD_REF = Pattern.compile("^([A-Za-z_]\\w*)::([A-Za-z_]\\w*)$");
    static final Pattern LAMBDA = Pattern.compile("^\\(?\\s*([A-Za-z_]\\w*)?\\s*\\)?\\s*->\\s*(.+)$", Pattern.DOTALL);

    static String dataBindingImpl(Layout l, Map<String, Layout> byName) {
        String cls = l.cls + "Impl";
        StringBuilder s = header(l.ns + ".databinding", cls);
        s.append("import android.util.SparseIntArray;\nimport android.view.View;\n");
        s.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.databinding.DataBindingComponent;\n\n");
        s.append("public class ").append(cls).append(" extends ").append(l.cls).append(" {\n");
        int count = l.bound.size() + 1;
        s.append("  private static final SparseIntArray sViewsWithIds = new SparseIntArray();\n  static {\n");
        for (Bound b : l.bound) if (b.id != null) s.append("    sViewsWithIds.put(").append(l.ns).append(".R.id.").append(b.id).append(", ").append(b.index).append(");\n");
        s.append("  }\n  private final Object[] mBound;\n  private long mDirtyFlags = -1L;\n\n");
        s.append("  public ").append(cls).append("(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n");
        s.append("    this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(count).append(", null, sViewsWithIds));\n  }\n\n");
        s.append("  private ").append(cls).append("(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n");
        s.append("    super(bindingComponent, root, 0");
        Set<String> seen = new HashSet<>();
        for (Bound b : fields(l)) if (seen.add(b.id)) s.append(", ").append(convert(b, "(View) bindings[" + b.index + "]", byName, true));
        s.append(");\n    mBound = bindings;\n    setRootTag(root);\n    invalidateAll();\n  }\n\n");
        s.append("  @Override public void invalidateAll() {\n    synchronized (this) { mDirtyFlags = -1L; }\n    requestRebind();\n  }\n\n");
        s.append("  @Override public boolean hasPendingBindings() {\n    synchronized (this) { return mDirtyFlags != 0; }\n  }\n\n");
        s.append("  @Override public boolean setVariable(int variableId, @Nullable Object variable) {\n");
        for (Map.Entry<String, String> v : l.variables.entrySet()) {
            s.append("    if (").append(l.ns).append(".BR.").append(v.getKey()).append(" == variableId) {\n      set").append(camel(v.getKey(), true))
                .append("((").append(boxed(v.getValue())).append(") variable);\n      return true;\n    }\n");
        }
        s.append("    return false;\n  }\n\n");
        for (Map.Entry<String, String> v : l.variables.entrySet()) {
            String n = camel(v.getKey(), true);
            s.append("  @Override public void set").append(n).append("(@Nullable ").append(v.getValue()).append(' ').append(v.getKey()).append(") {\n");
            s.append("    this.m").append(n).append(" = ").append(v.getKey()).append(";\n    synchronized (this) { mDirtyFlags = -1L; }\n    requestRebind();\n  }\n\n");
        }
        s.append("  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n    return false;\n  }\n\n");
        s.append("  @Override protected void executeBindings() {\n    synchronized (this) { mDirtyFlags = 0; }\n");
        for (Map.Entry<String, String> v : l.variables.entrySet()) {
            s.append("    final ").append(v.getValue()).append(' ').append(v.getKey()).append(" = m").append(camel(v.getKey(), true)).append(";\n");
        }
        for (Bound b : l.bound) {
            for (Map.Entry<String, String> e : b.expressions.entrySet()) {
                String code = clickHandler(e.getKey(), e.getValue(), l.variables.keySet());
                String view = "((View) mBound[" + b.index + "])";
                if (code == null) {
                    System.err.println("BindingGen: " + l.name + ": " + e.getKey() + "=\"@{" + e.getValue() + "}\" is not carried out");
                    continue;
                }
                s.append("    if (mBound[").append(b.index).append("] instanceof View) ").append(view).append(".setOnClickListener(").append(code).append(");\n");
            }
        }
        s.append("  }\n}\n");
        return s.toString();
    }

    static String boxed(String type) {
        switch (type) {
            case "int": return "Integer";
            case "boolean": return "Boolean";
            case "long": return "Long";
            case "float": return "Float";
            case "double": return "Double";
            default: return type;
        }
    }

    /** A View.OnClickListener for android:onClick="@{...}", or null for any other expression. */
    static String clickHandler(String attribute, String expression, Set<String> variables) {
        if (!attribute.equals("android:onClick")) return null;
        Matcher m = METHOD_REF.matcher(expression);
        if (m.matches() && variables.contains(m.group(1))) {
            return "v -> { if (" + m.group(1) + " != null) " + m.group(1) + "." + m.group(2) + "(v); }";
        }
        m = LAMBDA.matcher(expression);
        if (m.matches()) {
            String param = m.group(1) == null ? "v" : m.group(1);
            String body = m.group(2).trim();
            String target = body.replaceFirst("^([A-Za-z_]\\w*).*$", "$1");
            String guard = variables.contains(target) ? "if (" + target + " != null) " : "";
            return param + " -> { " + guard + body + "; }";
        }
        return null;
    }
}
