/*
 * Java-facing class for the zalvenor.telemetry namespace. Its static initializer loads the
 * namespace, and every instance method and main forward to the function bound in the matching
 * private Var, passing this first. If a Var is unbound, clone, hashCode, toString and equals use
 * Object's versions, and main throws UnsupportedOperationException.
 */
package zalvenor;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class telemetry {
	private static final Var mainVar = Var.internPrivate("zalvenor.telemetry",
			"-main");
	private static final Var equalsVar = Var.internPrivate("zalvenor.telemetry",
			"-equals");
	private static final Var toStringVar = Var.internPrivate(
			"zalvenor.telemetry", "-toString");
	private static final Var hashCodeVar = Var.internPrivate(
			"zalvenor.telemetry", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("zalvenor.telemetry",
			"-clone");
	static {
		// Clojure magic to load source of this class
		// Runs after the Vars above are interned, so they exist unbound until this load binds
		// them; each method checks isBound and falls back to Object.
		RT.var("clojure.core", "load").invoke("/zalvenor/telemetry");
	}

	public Object clone() {
		try {
			IFn f = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
			// With no -clone bound, Object.clone throws CloneNotSupportedException because this
			// class does not implement Cloneable; rethrow lets that exception escape without a
			// throws clause.
			return f != null ? f.invoke(this) : super.clone();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public int hashCode() {
		IFn f = (IFn) (hashCodeVar.isBound() ? hashCodeVar.get() : null);
		return f != null ? ((Number) f.invoke(this)).intValue() : super
				.hashCode();
	}

	public String toString() {
		IFn f = (IFn) (toStringVar.isBound() ? toStringVar.get() : null);
		return f != null ? (String) f.invoke(this) : super.toString();
	}

	public boolean equals(Object arg0) {
		IFn f = (IFn) (equalsVar.isBound() ? equalsVar.get() : null);
		// The result is unboxed, so a function returning nil throws NullPointerException and one
		// returning a non-Boolean throws ClassCastException.
		return f != null ? (Boolean) f.invoke(this, arg0) : super.equals(arg0);
	}

	public static void main(String[] args) {
		IFn f = (IFn) (mainVar.isBound() ? mainVar.get() : null);
		if (f != null)
			f.applyTo(RT.seq(args));
		else
			throw new UnsupportedOperationException(
					"zalvenor.telemetry/-main not defined");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}
}
