/*
 * Exposes the Clojure namespace telemetry.main as a Java class. Loading the class loads the
 * namespace source, which binds the private Vars below. Each object method and the static entry
 * point then look up their Var and call the bound function with this instance and any arguments.
 * When a Var is unbound, the object methods fall back to Object's behaviour and main throws.
 */
package telemetry;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class main {
	private static final Var mainVar = Var.internPrivate("telemetry.main",
			"-main");
	private static final Var equalsVar = Var.internPrivate("telemetry.main",
			"-equals");
	private static final Var toStringVar = Var.internPrivate("telemetry.main",
			"-toString");
	private static final Var hashCodeVar = Var.internPrivate("telemetry.main",
			"-hashCode");
	private static final Var cloneVar = Var.internPrivate("telemetry.main",
			"-clone");
	static {
		// Clojure magic to load source of this class
		// Runs after the Vars above are interned; they stay unbound until this load defines them,
		// so each method checks isBound first.
		RT.var("clojure.core", "load").invoke("/telemetry/main");
	}

	public Object clone() {
		try {
			IFn f = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
			return f != null ? f.invoke(this) : super.clone();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public int hashCode() {
		IFn f = (IFn) (hashCodeVar.isBound() ? hashCodeVar.get() : null);
		// Any Number the function returns is narrowed, so a Long 4294967297 (2^32 + 1) becomes 1.
		return f != null ? ((Number) f.invoke(this)).intValue() : super
				.hashCode();
	}

	public String toString() {
		IFn f = (IFn) (toStringVar.isBound() ? toStringVar.get() : null);
		return f != null ? (String) f.invoke(this) : super.toString();
	}

	public boolean equals(Object arg0) {
		IFn f = (IFn) (equalsVar.isBound() ? equalsVar.get() : null);
		return f != null ? (Boolean) f.invoke(this, arg0) : super.equals(arg0);
	}

	public static void main(String[] args) {
		IFn f = (IFn) (mainVar.isBound() ? mainVar.get() : null);
		if (f != null)
			f.applyTo(RT.seq(args));
		else
			throw new UnsupportedOperationException(
					"telemetry.main/-main not defined");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		// The unchecked cast lets a checked Throwable escape without a throws clause. The return
		// type exists only so callers can write throw rethrow(t).
		throw (T) t;
	}
}
