/*
 * Initializes the telemetry.main namespace when the class loads. __init0 fills the constant
 * fields, then the namespace and class loader bindings are pushed. load then switches into the
 * namespace, runs its loading function, and installs -main with its metadata. The finally pops the
 * pushed bindings even when load fails, and any failure is rethrown unchanged.
 */
package telemetry;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class main__init {
	public static Var const__0;
	public static AFn const__1;
	public static Var const__2;
	public static Keyword const__3;
	public static Keyword const__4;
	public static Object const__5;
	public static Keyword const__6;
	public static Object const__7;
	public static AFn const__8;

	static {
		try {
			__init0();
			clojure.lang.Compiler.pushNSandLoader(Class.forName("telemetry.main__init")
					.getClassLoader());
			try {
				load();
			} finally {
				Var.popThreadBindings();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static void load() {
		((IFn) const__0.getRawRoot()).invoke(const__1);
		new main$loading__4784__auto__().invoke();
		const__2.setMeta((IPersistentMap) const__8);
		// The metadata is set before the root is bound, so the Var already carries it once -main
		// becomes callable.
		const__2.bindRoot(new main$_main());
	}

	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = Symbol.intern(null, "telemetry.main");
		const__2 = RT.var("telemetry.main", "-main");
		const__3 = RT.keyword(null, "file");
		const__4 = RT.keyword(null, "line");
		const__5 = Integer.valueOf(4);
		const__6 = RT.keyword(null, "arglists");
		const__7 = PersistentList.create(Arrays.asList(new Object[] { RT
				.vector(new Object[] { Symbol.intern(null, "&"),
						Symbol.intern(null, "args") }) }));
		// Metadata for -main: the variadic arglists [& args] plus its source file and line,
		// attached to the Var in load.
		const__8 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] { RT
						.vector(new Object[] { Symbol.intern(null, "&"),
								Symbol.intern(null, "args") }) })),
				RT.keyword(null, "line"), Integer.valueOf(4),
				RT.keyword(null, "file"), "telemetry/main.clj" });
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}
}
