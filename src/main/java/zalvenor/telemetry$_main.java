package zalvenor;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.net.ServerSocket;

public final class telemetry$_main extends RestFn {
	// The default port of the basic telemetry server.
	public static final Object const__0 = Long.valueOf(5555L);
	public static final Var const__1 = RT.var("clojure.core", "println");

	protected Object doInvoke(Object args) {
		try {
			// Binding fails here, before the banner, so a taken port ends -main with its error.
			ServerSocket server = new ServerSocket(RT.intCast(const__0));
			((IFn) const__1.getRawRoot()).invoke(
					"Telemetry server listening on port", const__0);
			for (;;)
				new Thread(new telemetry$_main$fn__17(server.accept()))
						.start();
		} catch (IOException e) {
			throw Util.sneakyThrow(e);
		}
	}

	public int getRequiredArity() {
		return 0;
	}
}
