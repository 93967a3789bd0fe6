/*
 * Builds the zalvenor.telemetry namespace when this class loads. __init0 fills the constant
 * fields, then the namespace and class loader bindings are pushed. load switches into the
 * namespace, runs its loading function and an extra function inside a transaction, then installs
 * -main with doc metadata. The bindings are popped in finally whether or not load succeeds, and
 * any failure leaves the static initializer unchanged through rethrow.
 */
package zalvenor;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class telemetry__init {
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	public static Keyword const__4;
	public static Keyword const__5;
	public static Object const__6;
	public static Keyword const__7;
	public static Object const__8;
	public static Keyword const__9;
	public static Object const__10;
	public static Keyword const__11;
	public static AFn const__12;

	static {
		try {
			__init0();
			clojure.lang.Compiler.pushNSandLoader(Class.forName("zalvenor.telemetry__init")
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

	/**
	 * load reads the const fields, so __init0 must run first, which the static block guarantees.
	 */
	public static void load() throws Exception {
		((IFn) const__0.getRawRoot()).invoke(const__1);
		new telemetry$loading__4910__auto__().invoke();
		// const__1 names zalvenor.telemetry and const__2 names clojure.core, so this test is true
		// and telemetry$fn__14 always runs, inside an STM transaction.
		if (!const__1.equals(const__2))
			LockingTransaction.runInTransaction(new telemetry$fn__14());
		// Metadata goes on before the root is bound, so the Var already carries its doc and
		// arglists once telemetry.main can find -main.
		const__3.setMeta((IPersistentMap) const__12);
		const__3.bindRoot(new telemetry$_main());
	}

	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = Symbol.intern(null, "zalvenor.telemetry");
		const__2 = Symbol.intern(null, "clojure.core");
		const__3 = RT.var("zalvenor.telemetry", "-main");
		const__4 = RT.keyword(null, "file");
		const__5 = RT.keyword(null, "column");
		const__6 = Integer.valueOf(1);
		const__7 = RT.keyword(null, "line");
		const__8 = Integer.valueOf(4);
		const__9 = RT.keyword(null, "arglists");
		const__10 = PersistentList.create(Arrays.asList(new Object[] { RT
				.vector(new Object[] { Symbol.intern(null, "&"),
						Symbol.intern(null, "args") }) }));
		const__11 = RT.keyword(null, "doc");
		// The keys mirror the keyword constants above: arglists [& args], column, doc string, line
		// and source file for -main.
		const__12 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] { RT
						.vector(new Object[] { Symbol.intern(null, "&"),
								Symbol.intern(null, "args") }) })),
				RT.keyword(null, "column"),
				Integer.valueOf(1),
				RT.keyword(null, "doc"),
				"Starts up a basic telemetry server with all the default settings.",
				RT.keyword(null, "line"),
				Integer.valueOf(4),
				RT.keyword(null, "file"),
				"zalvenor/telemetry.clj" });
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}
}
