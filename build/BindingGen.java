// Writes the data-binding classes that the Android build's layout processor would make, for the
// layouts under src/main/res/layout whose root carries android:tag="layout/<name>_0".
// Usage: java build/BindingGen.java <projectBaseDir> <outDir>
// A layout belongs to the module whose DataBinderMapperImpl names it; classes that already exist
// under src/main/java or stubs/java are not written, and the missing half of a committed pair is
// made to fit the committed half.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class BindingGen {
  /**
   * Namespace URI for android: attributes; getAttributeNS only finds them because main makes the
   * parser namespace-aware.
   */
  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  /**
   * Order matters: the first entry is the app module used for the merged mapper, an earlier module
   * keeps a layout when two mappers name it, and rRef searches the modules in this order.
   */
  static final String[] MODULES = {"cn.com.peldetix.zgjyb", "com.callenix.mall", "com.callenix.base"};
  /**
   * Bare tag names resolved to android.view; any other bare name except WebView is taken as
   * android.widget.
   */
  static final Set<String> VIEW_CLASSES = Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView");
  /**
   * walk passes over elements with these tags together with everything inside them, so they never
   * yield fields or slots.
   */
  static final Set<String> SKIP_TAGS = Set.of("requestFocus", "tag", "fragment", "merge", "data", "layout");

  /**
   * Set once at the start of main from the two arguments; out is where write puts generated
   * sources.
   */
  static Path base, out, layoutDir;
  /**
   * Searched in this order by source, so a class under src/main/java hides one of the same name
   * under stubs/java.
   */
  static List<Path> srcRoots;
  /**
   * A TreeMap, so layouts are generated, and warned about, in name order.
   */
  static final Map<String, String> layoutPkg = new TreeMap<>();   // layout -> module package
  /**
   * Taken from the mapper case: a mapper returning new XBindingImpl for a layout gives XBinding
   * here.
   */
  static final Map<String, String> layoutClass = new HashMap<>(); // layout -> binding simple name
  /**
   * Every module gets an entry, empty when it has no committed R, so rRef can look up any module
   * without a null check.
   */
  static final Map<String, Set<String>> rNames = new HashMap<>(); // package -> "id/x", "layout/y"
  /**
   * Only layouts that parsed are here; one that failed is later treated as missing.
   */
  static final Map<String, Element> roots = new HashMap<>();
  static int warnings;

  /**
   * One bound view or include of a layout. slot is its index in the bindings array that
   * mapBindings fills; stub marks a ViewStub wrapped in ViewStubProxy; rootInclude is an include
   * directly under the root, registered through sIncludes; deepInclude is a deeper include with an
   * id, bound from its view with DataBindingUtil.bind.
   */
  static class Item {
    String field, id, type, incLayout;
    int slot;
    boolean stub, rootInclude, deepInclude;
  }

  /**
   * Collects the imports of one generated class keyed by simple name, so the first type with a
   * given simple name is imported and later types with the same simple name stay fully qualified.
   */
  static class Imports {
    final String pkg;
    final TreeMap<String, String> bySimple = new TreeMap<>();
    Imports(String pkg, String... fixed) {
      this.pkg = pkg;
      for (String f : fixed) bySimple.put(simple(f), f);
    }
    /**
     * Returns the name to write in the source. Example: with android.widget.TextView already held,
     * use("android.widget.TextView") gives TextView but use("com.a.TextView") gives the full name.
     * A type in pkg itself is not imported and is written short unless another import took its
     * simple name; a name without a dot comes back unchanged.
     */
    String use(String fq) {
      if (!fq.contains(".")) return fq;
      String s = simple(fq);
      String have = bySimple.get(s);
      if (have == null && !fq.substring(0, fq.lastIndexOf('.')).equals(pkg)) bySimple.put(s, have = fq);
      return fq.equals(have) || have == null ? s : fq;
    }
    /**
     * Sorts the imports into android., androidx., the module's R and everything else, each group
     * sorted and followed by a blank line; the fixed imports given to the constructor appear
     * whether the body uses them or not.
     */
    String header(String module) {
      List<List<String>> groups = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
      for (String fq : new TreeSet<>(bySimple.values())) {
        int g = fq.startsWith("android.") ? 0 : fq.startsWith("androidx.") ? 1 : fq.equals(module + ".R") ? 2 : 3;
        groups.get(g).add("import " + fq + ";\n");
      }
      StringBuilder b = new StringBuilder("package " + pkg + ";\n\n");
      for (List<String> g : groups) {
        if (!g.isEmpty()) b.append(String.join("", g)).append('\n');
      }
      return b.toString();
    }
  }

  /**
   * slots starts at 1 because slot 0 of the bindings array is always the root view; walk hands out
   * the rest in document order.
   */
  static class Layout {
    String name, pkg, cls, rootType, rootId;
    final List<Item> items = new ArrayList<>();
    int slots = 1;
  }

  /**
   * main must run first: it sets the paths and fills rNames, layoutPkg, layoutClass and roots,
   * which every later method reads. Each mapped layout is then parsed into a Layout, its field
   * list is taken from whichever half is committed, and the missing halves are rendered as text
   * and written under out. Warnings go to stderr and are counted rather than stopping the run.
   */
  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    out = Paths.get(args[1]).toAbsolutePath();
    layoutDir = base.resolve("src/main/res/layout");
    srcRoots = List.of(base.resolve("src/main/java"), base.resolve("stubs/java"));
    // Matches a mapper case such as if ("layout/dialog_select_phone_0".equals(tag)) { return new
    // DialogSelectPhoneBindingImpl, allowing // comments between the brace and the return; group 1
    // is the layout name, group 2 the class name before BindingImpl.
    Pattern caseP = Pattern.compile("\"layout/(\\w+)_0\"\\s*\\.equals\\(tag\\)\\)\\s*\\{(?:\\s*//[^\\n]*)*\\s*return\\s+new\\s+(\\w+)BindingImpl");
    for (String m : MODULES) {
      // Collects each module's R names: the last class X { line seen gives the resource type, so a
      // line declaring int title = inside class id adds "id/title".
      Path r = source(m + ".R");
      Set<String> names = new HashSet<>();
      if (r != null) {
        String type = null;
        for (String line : Files.readAllLines(r)) {
          Matcher c = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(line);
          if (c.find()) type = c.group(1);
          Matcher f = Pattern.compile("int\\s+(\\w+)\\s*=").matcher(line);
          if (f.find() && type != null) names.add(type + "/" + f.group(1));
        }
      }
      rNames.put(m, names);
      Path mp = source(m + ".DataBinderMapperImpl");
      // A module without a mapper contributes only its R names.
      if (mp == null) continue;
      Matcher x = caseP.matcher(Files.readString(mp));
      while (x.find()) {
        // putIfAbsent keeps the earlier module's claim when two mappers name the same layout.
        layoutPkg.putIfAbsent(x.group(1), m);
        layoutClass.putIfAbsent(x.group(1), x.group(2) + "Binding");
      }
    }
    if (Files.isDirectory(layoutDir)) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(layoutDir, "*.xml")) {
        for (Path p : ds) {
          String name = p.getFileName().toString().replaceFirst("\\.xml$", "");
          var f = DocumentBuilderFactory.newInstance();
          f.setNamespaceAware(true);
          try {
            roots.put(name, f.newDocumentBuilder().parse(p.toFile()).getDocumentElement());
          } catch (Exception x) {
            // A parse failure only warns; the layout is left out of roots and, if mapped, is
            // reported as missing below.
            warn(name + ": unreadable XML, skipped: " + x.getMessage());
          }
        }
      }
    }
    // Tagged layouts that no mapper names get no classes; iterating a TreeSet keeps these warnings
    // sorted.
    for (String name : new TreeSet<>(roots.keySet())) {
      if (bound(name) && !layoutPkg.containsKey(name)) warn(name + ": tagged, but no mapper names it; skipped");
    }
    for (var e : layoutPkg.entrySet()) {
      String name = e.getKey(), pkg = e.getValue();
      String cls = layoutClass.get(name);
      // source looks in both source roots, so a hand-written class under stubs/java also counts as
      // committed.
      boolean hasBinding = source(pkg + ".databinding." + cls) != null;
      boolean hasImpl = source(pkg + ".databinding." + cls + "Impl") != null;
      if (hasBinding && hasImpl) continue;
      if (!roots.containsKey(name)) { warn(name + ": mapped but src/main/res/layout/" + name + ".xml is missing"); continue; }
      // An untagged root is only warned about; the classes are still generated from it.
      if (!bound(name)) warn(name + ": root lacks android:tag=\"layout/" + name + "_0\"");
      Layout l = parse(name, pkg);
      // The field list fixes both the Binding constructor's parameters and the Impl's super
      // arguments, so a committed half dictates it: a committed Impl's super call, else a
      // committed Binding's constructor, else the layout itself.
      List<String[]> fields = hasImpl ? fieldsFromImpl(l) : hasBinding ? fieldsFromBinding(l) : fieldsFromLayout(l);
      if (!hasBinding) write(pkg + ".databinding." + cls, binding(l, fields));
      if (!hasImpl) write(pkg + ".databinding." + cls + "Impl", impl(l, fields));
    }
    // The first module is treated as the app; the merged mapper wraps only its mapper.
    String app = MODULES[0];
    if (source("androidx.databinding.DataBinderMapperImpl") == null && source(app + ".DataBinderMapperImpl") != null) {
      write("androidx.databinding.DataBinderMapperImpl", "package androidx.databinding;\n\n"
          + "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
          + "  DataBinderMapperImpl() {\n    addMapper(new " + app + ".DataBinderMapperImpl());\n  }\n}\n");
    }
    // Written as an empty interface when no source declares it, since every generated Impl imports
    // it.
    if (source("androidx.databinding.DataBindingComponent") == null) {
      write("androidx.databinding.DataBindingComponent", "package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n");
    }
    // Each module gets a BR only if writeBr's conditions hold.
    for (String m : MODULES) writeBr(m);
    if (warnings > 0) System.err.println("BindingGen: " + warnings + " warning(s)");
  }

  // ---- reading ----

  static boolean bound(String name) {
    // getAttributeNS gives an empty string, not null, when the attribute is absent, so an untagged
    // root simply compares unequal.
    Element r = roots.get(name);
    return r != null && ("layout/" + name + "_0").equals(r.getAttributeNS(ANDROID, "tag"));
  }

  static Layout parse(String name, String pkg) {
    Layout l = new Layout();
    l.name = name; l.pkg = pkg; l.cls = layoutClass.get(name);
    Element root = roots.get(name);
    l.rootType = viewType(root);
    l.rootId = idName(root.getAttributeNS(ANDROID, "id"));
    // idless is a one-element array so the count of id-less root includes survives across the
    // recursive calls.
    walk(l, root, true, new int[1]);
    return l;
  }

  /**
   * underRoot is true only for the root's direct children; only includes there may lack an id,
   * deeper ones need one to be bound.
   */
  static void walk(Layout l, Element parent, boolean underRoot, int[] idless) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element)) continue;
      Element c = (Element) n;
      String tag = c.getTagName();
      // This continue comes before the recursion at the end of the loop, so a skipped element's
      // children are not walked either.
      if (SKIP_TAGS.contains(tag)) continue;
      String id = idName(c.getAttributeNS(ANDROID, "id"));
      if (tag.equals("include")) {
        // Only the @layout/ prefix is stripped; the rest is used as the layout name.
        String inc = c.getAttribute("layout").replaceFirst("^@layout/", "");
        // An included layout that is tagged and mapped becomes a nested binding with its own slot;
        // any other include is flattened below into a single view.
        if (bound(inc) && layoutClass.containsKey(inc)) {
          Item it = new Item();
          it.incLayout = inc;
          it.type = layoutPkg.get(inc) + ".databinding." + layoutClass.get(inc);
          it.id = id;
          if (underRoot) {
            it.rootInclude = true;
            // Id-less root includes are named by their order: the first mboundView0, the second
            // mboundView02, the third mboundView03, since idless counts only these includes.
            it.field = id != null ? camel(id) : "mboundView0" + (idless[0] == 0 ? "" : String.valueOf(idless[0] + 1));
            if (id == null) idless[0]++;
          } else if (id != null) {
            it.deepInclude = true;
            it.field = camel(id);
          } else {
            warn(l.name + ": <include layout=\"@layout/" + inc + "\"> below the root without an id is not bound");
            continue;
          }
          // Slots follow document order, so l.slots ends as the size of the bindings array.
          it.slot = l.slots++;
          l.items.add(it);
        } else {
          // A plain include takes the include tag's id, else the included root's id, and the
          // included root's type; with neither id nothing is recorded, and the included layout's
          // children are never walked.
          Element ir = roots.get(inc);
          if (ir == null) { warn(l.name + ": included layout " + inc + " not found"); continue; }
          if (id == null) id = idName(ir.getAttributeNS(ANDROID, "id"));
          if (id != null) addView(l, id, viewType(ir));
        }
        continue;
      }
      // Every remaining element is recorded if it has an id and then searched, with underRoot
      // false for its whole subtree.
      if (id != null) addView(l, id, viewType(c));
      walk(l, c, false, idless);
    }
  }

  static void addView(Layout l, String id, String type) {
    // Checks the ids of all earlier items, includes too, so a later duplicate adds nothing and
    // takes no slot.
    for (Item o : l.items) {
      if (id.equals(o.id)) { warn(l.name + ": id " + id + " appears twice; the first one is bound"); return; }
    }
    // The root already has slot 0 and is handled apart as the root field, so its id must not get a
    // second slot.
    if (id.equals(l.rootId)) { warn(l.name + ": id " + id + " is also the root's"); return; }
    Item it = new Item();
    it.id = id;
    it.field = camel(id);
    // A ViewStub is exposed through ViewStubProxy; the stub flag tells impl to wrap the raw
    // ViewStub.
    it.stub = type.equals("android.view.ViewStub");
    it.type = it.stub ? "androidx.databinding.ViewStubProxy" : type;
    it.slot = l.slots++;
    l.items.add(it);
  }

  /**
   * Examples: TextView gives android.widget.TextView, ViewStub gives android.view.ViewStub, and
   * <view class="com.a.B"> or a dotted tag keeps its full name.
   */
  static String viewType(Element e) {
    String t = e.getTagName();
    if (t.equals("view")) t = e.getAttribute("class");
    if (t.contains(".")) return t;
    if (VIEW_CLASSES.contains(t)) return "android.view." + t;
    if (t.equals("WebView")) return "android.webkit.WebView";
    return "android.widget." + t;
  }

  static String idName(String v) {
    if (v == null || v.isEmpty()) return null;
    Matcher m = Pattern.compile("@(\\+?)(android:)?id/(\\w+)").matcher(v);
    if (!m.matches()) return null;
    return (m.group(2) != null ? "android:" : "") + m.group(3);
  }

  /**
   * Drops an android: prefix, drops each underscore and upper-cases the character after it unless
   * nothing has been written yet, then lower-cases the first character: user_hear_dialog_xc gives
   * userHearDialogXc, and _Title gives title.
   */
  static String camel(String id) {
    id = id.replaceFirst("^android:", "");
    StringBuilder b = new StringBuilder();
    boolean up = false;
    for (char ch : id.toCharArray()) {
      if (ch == '_') { up = b.length() > 0; continue; }
      b.append(up ? Character.toUpperCase(ch) : ch);
      up = false;
    }
    b.setCharAt(0, Character.toLowerCase(b.charAt(0)));
    return b.toString();
  }

  /**
   * android: names go to the platform R; a name in the layout's own module uses the imported short
   * R; one found in another module is written with that module's package; an unknown name warns
   * and still uses the short form. Example: R.layout.dialog_select_phone for a layout of its own
   * module.
   */
  static String rRef(Layout l, String type, String name) {
    if (name.startsWith("android:")) return "android.R." + type + "." + name.substring(8);
    if (rNames.get(l.pkg).contains(type + "/" + name)) return "R." + type + "." + name;
    for (String m : MODULES) {
      if (rNames.get(m).contains(type + "/" + name)) return m + ".R." + type + "." + name;
    }
    warn(l.name + ": R." + type + "." + name + " is in no committed R.java");
    return "R." + type + "." + name;
  }

  // Fields as {type, name}, in constructor order.
  static List<String[]> fieldsFromLayout(Layout l) {
    // The root's id field takes the root's own type; id-less root includes are left out because
    // impl keeps them as private fields.
    List<String[]> f = new ArrayList<>();
    if (l.rootId != null) f.add(new String[] {l.rootType, camel(l.rootId)});
    for (Item it : l.items) {
      if (!(it.rootInclude && it.id == null)) f.add(new String[] {it.type, it.field});
    }
    // Sorted by field name, which gives the order DialogSelectPhoneBinding uses: Cancel, Layout,
    // Photo, Xc.
    f.sort(Comparator.comparing(a -> a[1]));
    return f;
  }

  static List<String[]> fieldsFromBinding(Layout l) throws Exception {
    String cls = l.cls;
    String text = Files.readString(source(l.pkg + ".databinding." + cls));
    // Finds the constructor's parameter text up to the first closing parenthesis; a Binding
    // without such a constructor stops the whole run.
    Matcher m = Pattern.compile("protected\\s+" + cls + "\\s*\\(([^)]*)\\)").matcher(text);
    if (!m.find()) throw new IllegalStateException(cls + ": constructor not found");
    List<String[]> f = new ArrayList<>();
    String[] ps = m.group(1).split(",");
    // Starts at 3 to skip the component, root and local field count; annotations are removed, so
    // @NonNull TextView userHearDialogCancel gives {android.widget.TextView, userHearDialogCancel}
    // through the file's import.
    for (int i = 3; i < ps.length; i++) {
      String[] tn = ps[i].replaceAll("@\\w+", "").trim().split("\\s+");
      f.add(new String[] {qualify(text, l.pkg + ".databinding", tn[0]), tn[1]});
    }
    return f;
  }

  static List<String[]> fieldsFromImpl(Layout l) throws Exception {
    String text = Files.readString(source(l.pkg + ".databinding." + l.cls + "Impl"));
    Map<Integer, String> slotId = new HashMap<>();
    // Maps each slot to its id from the sViewsWithIds lines; root includes are not in that table,
    // so their slots and the root's slot 0 are added from the layout.
    Matcher m = Pattern.compile("sViewsWithIds\\.put\\(R\\.id\\.(\\w+),\\s*(\\d+)\\)").matcher(text);
    while (m.find()) slotId.put(Integer.parseInt(m.group(2)), m.group(1));
    if (l.rootId != null) slotId.put(0, l.rootId);
    for (Item it : l.items) if (it.rootInclude && it.id != null) slotId.putIfAbsent(it.slot, it.id);
    List<String[]> f = new ArrayList<>();
    // Reads casts in order from the super call onwards and stops at the first slot with no known
    // id. In DialogSelectPhoneBindingImpl this yields slots 4, 1, 2 and 3, then stops at
    // (FrameLayout) bindings[0] after the super call, because that root has no id.
    m = Pattern.compile("\\(([\\w.]+)\\)\\s*bindings\\[(\\d+)\\]").matcher(text.substring(text.indexOf("super(bindingComponent")));
    while (m.find()) {
      String id = slotId.get(Integer.parseInt(m.group(2)));
      if (id == null) break;
      f.add(new String[] {qualify(text, l.pkg + ".databinding", m.group(1)), camel(id)});
    }
    return f;
  }

  /**
   * Resolves a simple name: a matching import in text first, then View, then a class committed in
   * pkg or any name ending in Binding, taken to be in pkg; otherwise the name stays bare.
   */
  static String qualify(String text, String pkg, String type) {
    if (type.contains(".")) return type;
    Matcher m = Pattern.compile("import\\s+([\\w.]+\\." + type + ");").matcher(text);
    if (m.find()) return m.group(1);
    if (type.equals("View")) return "android.view.View";
    return source(pkg + "." + type) != null || type.endsWith("Binding") ? pkg + "." + type : type;
  }

  // ---- writing ----

  static String binding(Layout l, List<String[]> fields) {
    String c = l.cls;
    // The fixed imports are always written; use adds each field type as it is met.
    Imports im = new Imports(l.pkg + ".databinding", "android.view.LayoutInflater", "android.view.View",
        "android.view.ViewGroup", "androidx.annotation.NonNull", "androidx.annotation.Nullable",
        "androidx.databinding.DataBindingUtil", "androidx.databinding.ViewDataBinding", l.pkg + ".R");
    StringBuilder b = new StringBuilder();
    b.append("public abstract class ").append(c).append(" extends ViewDataBinding {\n");
    // The first three parameters are those ViewDataBinding's constructor takes; the field
    // parameters follow in the order of fields, which impl's super call must match.
    List<String> params = new ArrayList<>(List.of("Object _bindingComponent", "View _root", "int _localFieldCount"));
    for (String[] f : fields) {
      String t = im.use(f[0]);
      b.append("  @NonNull\n  public final ").append(t).append(' ').append(f[1]).append(";\n\n");
      params.add(t + " " + f[1]);
    }
    StringBuilder line = new StringBuilder("  protected " + c + "(");
    for (int i = 0; i < params.size(); i++) {
      String p = params.get(i) + (i + 1 < params.size() ? "," : ") {");
      // Wraps before a parameter that would carry the line past 100 characters; continuation lines
      // start with five spaces.
      if (i > 0 && line.length() + p.length() + 1 > 100) {
        b.append(line).append('\n');
        line = new StringBuilder("     ");
      }
      line.append(i > 0 ? " " : "").append(p);
    }
    b.append(line).append("\n    super(_bindingComponent, _root, _localFieldCount);\n");
    for (String[] f : fields) b.append("    this.").append(f[1]).append(" = ").append(f[1]).append(";\n");
    // Resolved once and reused by every inflate and bind method below.
    String lay = rRef(l, "layout", l.name);
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
    // ones, which call ViewDataBinding's inflateInternal or bind with the layout.
    b.append("  }\n\n")
        .append("  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n")
        .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
        .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @Deprecated\n  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n")
        .append("      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
        .append("    return ViewDataBinding.<").append(c).append(">inflateInternal(inflater, ").append(lay)
        .append(", root, attachToRoot, component);\n  }\n\n")
        .append("  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater) {\n")
        .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @Deprecated\n  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n")
        .append("      @Nullable Object component) {\n")
        .append("    return ViewDataBinding.<").append(c).append(">inflateInternal(inflater, ").append(lay)
        .append(", null, false, component);\n  }\n\n")
        .append("  public static ").append(c).append(" bind(@NonNull View view) {\n")
        .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @Deprecated\n  public static ").append(c).append(" bind(@NonNull View view, @Nullable Object component) {\n")
        .append("    return (").append(c).append(")bind(component, view, ").append(lay).append(");\n  }\n}\n");
    // The header is built last so it holds every import that use added while the body was written.
    return im.header(l.pkg) + b;
  }

  static String impl(Layout l, List<String[]> fields) {
    String c = l.cls + "Impl";
    // Links each field name, which may come from a committed half, back to the layout item that
    // owns its slot.
    Map<String, Item> byField = new HashMap<>();
    for (Item it : l.items) byField.put(it.field, it);
    Set<String> names = new HashSet<>();
    for (String[] f : fields) names.add(f[1]);
    List<Item> rootIncs = new ArrayList<>(), incs = new ArrayList<>(), stubs = new ArrayList<>();
    for (Item it : l.items) {
      if (it.rootInclude) rootIncs.add(it);
      // incs are the nested bindings this class must drive: id-less root includes, which it holds
      // privately, and includes whose field the Binding has. Stubs are driven only when the
      // Binding has their field.
      if ((it.rootInclude || it.deepInclude) && (it.id == null || names.contains(it.field))) incs.add(it);
      if (it.stub && names.contains(it.field)) stubs.add(it);
    }
    // If the root's id is a Binding field, the root is passed to super; otherwise it is kept in a
    // private field.
    String rootField = l.rootId != null && names.contains(camel(l.rootId)) ? camel(l.rootId) : null;
    boolean idless = rootIncs.stream().anyMatch(i -> i.id == null);
    // walk already gave the first id-less root include the name mboundView0, so the root's private
    // field then takes mboundView01.
    String rootPrivate = rootField == null ? (idless ? "mboundView01" : "mboundView0") : null;

    Imports im = new Imports(l.pkg + ".databinding", "android.util.SparseIntArray", "android.view.View",
        "androidx.annotation.NonNull", "androidx.annotation.Nullable", "androidx.databinding.DataBindingComponent",
        "androidx.databinding.ViewDataBinding", l.pkg + ".R");
    // Imported only when the setLifecycleOwner override below is written.
    if (!incs.isEmpty()) im.use("androidx.lifecycle.LifecycleOwner");
    StringBuilder b = new StringBuilder();
    b.append("public class ").append(c).append(" extends ").append(l.cls).append(" {\n\n")
        .append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
        .append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
    if (rootIncs.isEmpty()) {
      b.append("        sIncludes = null;\n");
    } else {
      // All root includes are registered under slot 0, the root, with their layout names, slots
      // and layout ids in walk order; two includes at slots 2 and 3, for example, give new int[]
      // {2, 3}.
      b.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(l.slots).append(");\n")
          .append("        sIncludes.setIncludes(0, \n            new String[] {");
      b.append(String.join(", ", rootIncs.stream().map(i -> "\"" + i.incLayout + "\"").toList()))
          .append("},\n            new int[] {");
      b.append(String.join(", ", rootIncs.stream().map(i -> String.valueOf(i.slot)).toList()))
          .append("},\n            new int[] {");
      b.append(String.join(", ", rootIncs.stream().map(i -> rRef(l, "layout", i.incLayout)).toList()))
          .append("});\n");
    }
    // Views and deeper includes are found by id; root includes are found through sIncludes
    // instead, so they are left out here.
    List<Item> withIds = l.items.stream().filter(i -> !i.rootInclude).toList();
    if (withIds.isEmpty()) {
      b.append("        sViewsWithIds = null;\n");
    } else {
      b.append("        sViewsWithIds = new SparseIntArray();\n");
      for (Item it : withIds) {
        b.append("        sViewsWithIds.put(").append(rRef(l, "id", it.id)).append(", ").append(it.slot).append(");\n");
      }
    }
    b.append("    }\n");
    if (rootPrivate != null) b.append("    @NonNull\n    private final ").append(im.use(l.rootType)).append(' ').append(rootPrivate).append(";\n");
    for (Item it : rootIncs) {
      if (it.id == null) b.append("    @NonNull\n    private final ").append(im.use(it.type)).append(' ').append(it.field).append(";\n");
    }
    // mapBindings fills an array of l.slots entries from the view tree, and the private
    // constructor takes the views from it.
    b.append("\n    public ").append(c).append("(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
        .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(l.slots)
        .append(", sIncludes, sViewsWithIds));\n    }\n")
        .append("    private ").append(c).append("(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
        .append("        super(bindingComponent, root, 0\n");
    // Arguments follow fields, so they line up with the Binding constructor. The root field takes
    // bindings[0]; a field with no layout item gets null with a warning; a stub is wrapped in
    // ViewStubProxy; a deeper include is bound from its view with DataBindingUtil.bind; anything
    // else is cast from its slot.
    for (String[] f : fields) {
      Item it = byField.get(f[1]);
      String arg;
      String t = im.use(f[0]);
      if (rootField != null && f[1].equals(rootField)) arg = "(" + t + ") bindings[0]";
      else if (it == null) { warn(l.name + ": no view for field " + f[1] + "; passing null"); arg = "null"; }
      else if (it.stub) arg = "new " + t + "((" + im.use("android.view.ViewStub") + ") bindings[" + it.slot + "])";
      else if (it.deepInclude) arg = "(" + t + ") " + im.use("androidx.databinding.DataBindingUtil") + ".bind((View) bindings[" + it.slot + "], bindingComponent)";
      else {
        arg = "(" + t + ") bindings[" + it.slot + "]";
        // Warns only when even the simple names differ, so a bare TextView field against
        // android.widget.TextView in the layout passes.
        if (!it.type.equals(f[0]) && !simple(it.type).equals(simple(f[0]))) {
          warn(l.name + ": field " + f[1] + " is " + f[0] + " but the layout has " + it.type);
        }
      }
      b.append("            , ").append(arg).append('\n');
    }
    b.append("            );\n");
    // Private include fields can only be assigned once super returns; each nested binding is then
    // attached with setContainedBinding.
    for (Item it : incs) {
      if (it.id == null) b.append("        this.").append(it.field).append(" = (").append(im.use(it.type)).append(") bindings[").append(it.slot).append("];\n");
      b.append("        setContainedBinding(this.").append(it.field).append(");\n");
    }
    if (rootPrivate != null) b.append("        this.").append(rootPrivate).append(" = (").append(im.use(l.rootType)).append(") bindings[0];\n");
    // Clears the tag the layout set on the root view, through whichever field holds the root.
    b.append("        this.").append(rootField != null ? rootField : rootPrivate).append(".setTag(null);\n");
    // Each stub proxy gets this binding to pass to the layout it inflates later.
    for (Item it : stubs) b.append("        this.").append(it.field).append(".setContainingBinding(this);\n");
    // setRootTag and invalidateAll end the constructor, so the first rebind is requested once
    // every field is set.
    b.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
        .append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n")
        .append("                mDirtyFlags = 0x1L;\n        }\n");
    // invalidateAll and hasPendingBindings also cover the nested bindings, so the whole tree
    // rebinds and reports pending work together.
    for (Item it : incs) b.append("        ").append(it.field).append(".invalidateAll();\n");
    b.append("        requestRebind();\n    }\n\n")
        .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n")
        .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
    for (Item it : incs) {
      b.append("        if (").append(it.field).append(".hasPendingBindings()) {\n            return true;\n        }\n");
    }
    b.append("        return false;\n    }\n\n");
    if (!incs.isEmpty()) {
      // Passes the lifecycle owner on to every nested binding.
      b.append("    @Override\n    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {\n")
          .append("        super.setLifecycleOwner(lifecycleOwner);\n");
      for (Item it : incs) b.append("        ").append(it.field).append(".setLifecycleOwner(lifecycleOwner);\n");
      b.append("    }\n\n");
    }
    // The emitted setVariable binds nothing and reports true for any id; executeBindings only
    // clears the flags and runs the nested and inflated stub bindings.
    b.append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n")
        .append("        boolean variableSet = true;\n        return variableSet;\n    }\n\n")
        .append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n")
        .append("        return false;\n    }\n\n")
        .append("    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n")
        .append("            mDirtyFlags = 0;\n        }\n");
    for (Item it : incs) b.append("        executeBindingsOn(").append(it.field).append(");\n");
    // A stub's binding exists only after the stub has been inflated, hence the null check.
    for (Item it : stubs) {
      b.append("        if (").append(it.field).append(".getBinding() != null) {\n            executeBindingsOn(")
          .append(it.field).append(".getBinding());\n        }\n");
    }
    // The field starts with every bit set; the constructor's invalidateAll then replaces it.
    b.append("    }\n    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
    return im.header(l.pkg) + b;
  }

  static void writeBr(String m) throws Exception {
    // BR is written only when none is committed, the module has a mapper to read names from, and
    // some source refers to BR.
    if (source(m + ".BR") == null && source(m + ".DataBinderMapperImpl") != null && usesBr(m)) {
      String text = Files.readString(source(m + ".DataBinderMapperImpl"));
      int at = text.indexOf("class InnerBrLookup");
      StringBuilder b = new StringBuilder("package " + m + ";\n\npublic class BR {\n");
      // Reads only the sKeys.put lines after class InnerBrLookup; without that class the BR comes
      // out empty. A line sKeys.put(3, "name") becomes public static final int name = 3;
      Matcher x = Pattern.compile("sKeys\\.put\\((\\d+),\\s*\"(\\w+)\"\\)").matcher(at < 0 ? "" : text.substring(at));
      while (x.find()) b.append("  public static final int ").append(x.group(2)).append(" = ").append(x.group(1)).append(";\n");
      write(m + ".BR", b.append("}\n").toString());
    }
  }

  static boolean usesBr(String m) throws Exception {
    // Matches BR. followed by a name; it counts only in files whose package is the module's own.
    Pattern use = Pattern.compile("\\bBR\\.\\w");
    for (Path r : srcRoots) {
      if (!Files.isDirectory(r)) continue;
      try (var s = Files.walk(r)) {
        for (Path p : (Iterable<Path>) s.filter(p -> p.toString().matches(".*\\.(java|kt)"))::iterator) {
          String t = Files.readString(p);
          if (t.contains("import " + m + ".BR")) return true;
          // The optional semicolon lets Kotlin package lines match; the .databinding subpackage
          // counts as the module's too.
          boolean inPkg = Pattern.compile("(?m)^package\\s+" + Pattern.quote(m) + "(\\.databinding)?\\s*;?\\s*$").matcher(t).find();
          if (inPkg && use.matcher(t).find()) return true;
        }
      }
    }
    return false;
  }

  /**
   * lastIndexOf gives -1 without a dot, so the whole name comes back.
   */
  static String simple(String t) { return t.substring(t.lastIndexOf('.') + 1); }

  /**
   * Tries src/main/java before stubs/java and .java before .kt, returning the first file that
   * exists, or null.
   */
  static Path source(String fqcn) {
    for (Path r : srcRoots) {
      for (String ext : new String[] {".java", ".kt"}) {
        Path p = r.resolve(fqcn.replace('.', '/') + ext);
        if (Files.exists(p)) return p;
      }
    }
    return null;
  }

  /**
   * Always writes a .java file under out, creating directories and replacing any earlier file.
   */
  static void write(String fqcn, String text) throws Exception {
    Path p = out.resolve(fqcn.replace('.', '/') + ".java");
    Files.createDirectories(p.getParent());
    Files.writeString(p, text);
  }

  /**
   * Counted for main's closing summary line.
   */
  static void warn(String s) {
    warnings++;
    System.err.println("BindingGen: warning: " + s);
  }
}
