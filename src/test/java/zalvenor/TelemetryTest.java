/*
 * Each test launches a program, gathers its merged output on a daemon thread into a queue, and
 * asserts on that output. Server tests wait for the banner, connect clients on a fixed port and
 * expect the sent readings to be printed back. The last test holds the port itself and expects the
 * child to exit with a BindException.
 */
package zalvenor;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

// Starts each program as a user does, in a child JVM on the test class path, and reads what it prints.
public class TelemetryTest {
	/**
	 * Must equal the port the server binds, since the child gets no arguments.
	 */
	private static final int PORT = 5555;

	private Process program;
	/**
	 * Filled by the reader thread and drained by expect, so each line is consumed at most once.
	 */
	private final BlockingQueue<String> printed = new LinkedBlockingQueue<>();

	@After
	public void stop() throws InterruptedException {
		if (program != null) {
			program.destroy();
			// Waiting for exit lets the child's sockets close before the next test binds the port.
			program.waitFor();
		}
	}

	private void start(String mainClass) throws IOException {
		program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(program.getInputStream()));
		Thread reader = new Thread(() -> {
			try {
				for (String line = out.readLine(); line != null; line = out.readLine())
					printed.add(line);
			} catch (IOException e) {
				// The program was stopped.
			}
		});
		// Daemon, so a reader blocked on a running child cannot keep the test JVM alive.
		reader.setDaemon(true);
		reader.start();
	}

	private void startServer(String mainClass) throws Exception {
		start(mainClass);
		expect("Telemetry server listening on port " + PORT);
	}

	private void expect(String text) throws InterruptedException {
		// Non-matching lines are discarded, so expects must follow print order; thirty silent
		// seconds ends the wait.
		for (String line = printed.poll(30, TimeUnit.SECONDS); line != null; line = printed.poll(30,
				TimeUnit.SECONDS))
			if (line.contains(text))
				return;
		fail("not printed: " + text);
	}

	private static void send(Socket client, String reading) throws IOException {
		// The newline lets the server's readLine return the reading without waiting for the socket
		// to close.
		client.getOutputStream().write((reading + "\n").getBytes(StandardCharsets.UTF_8));
		client.getOutputStream().flush();
	}

	@Test
	public void telemetryMainPrintsWhatAClientSends() throws Exception {
		startServer("telemetry.main");
		try (Socket client = new Socket("localhost", PORT)) {
			send(client, "speed=42");
			expect("speed=42");
		}
	}

	@Test
	public void printsReadingsOfTwoClientsWhileOneIsQuiet() throws Exception {
		startServer("zalvenor.telemetry");
		// The quiet client connects first but sends last, showing it does not hold up the busy
		// one.
		try (Socket quiet = new Socket("localhost", PORT);
				Socket busy = new Socket("localhost", PORT)) {
			send(busy, "rpm=3000");
			expect("rpm=3000");
			send(quiet, "temp=90");
			expect("temp=90");
		}
	}

	@Test
	public void servesTheNextClientAfterOneDrops() throws Exception {
		startServer("zalvenor.telemetry");
		Socket dropped = new Socket("localhost", PORT);
		// Linger zero makes close send a reset, so the server sees an aborted connection.
		dropped.setSoLinger(true, 0);
		dropped.close();
		try (Socket next = new Socket("localhost", PORT)) {
			send(next, "fuel=0.5");
			expect("fuel=0.5");
		}
	}

	@Test
	public void endsWithTheErrorWhenThePortIsTaken() throws Exception {
		try (ServerSocket taken = new ServerSocket(PORT)) {
			start("zalvenor.telemetry");
			assertTrue(program.waitFor(30, TimeUnit.SECONDS));
			// -main rethrows the bind error, so the child dies with an uncaught exception.
			assertNotEquals(0, program.exitValue());
			expect("java.net.BindException");
		}
	}
}
