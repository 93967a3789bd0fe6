/*
 * Hands all its arguments, through clojure.core/apply, to the root function of
 * zalvenor.telemetry's -main Var and returns that call's result.
 */
package telemetry;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

public final class main$_main extends RestFn {
	public static final Var const__0 = RT.var("clojure.core", "apply");
	public static final Var const__1 = RT.var("zalvenor.telemetry", "-main");

	protected Object doInvoke(Object args) {
		return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), args);
	}

	/**
	 * Zero means any number of arguments is accepted, including none.
	 */
	public int getRequiredArity() {
		return 0;
	}
}
