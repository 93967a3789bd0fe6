/*
 * Serves one client connection: reads the captured socket line by line, prints each line to
 * standard output, and closes the socket at end of stream or when reading fails.
 */
package zalvenor;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public final class telemetry$_main$fn__17 extends AFunction {
	Object socket;

	public telemetry$_main$fn__17(Object socket) {
		this.socket = socket;
	}

	public Object invoke() {
		Socket s = (Socket) socket;
		try {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						s.getInputStream()));
				// PrintStream.println holds the stream's lock, so each reading prints whole.
				for (String line = in.readLine(); line != null; line = in.readLine())
					System.out.println(line);
				return null;
			} finally {
				s.close();
			}
		} catch (IOException e) {
			// sneakyThrow lets the checked IOException leave invoke unwrapped and undeclared.
			throw Util.sneakyThrow(e);
		}
	}
}
