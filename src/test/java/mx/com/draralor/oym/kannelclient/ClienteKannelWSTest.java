/*
 * Tests the SMS client end to end against a local Axis SimpleAxisServer that deploys the service
 * in stubs/server-config.wsdd. The server listens on the port of the URL under the property
 * endponit in config.properties. It is started once for the class and shared by every test, so a
 * test that takes it down must bring it back. ejecuta drives the command-line entry point and
 * captures its console output in impreso, while other tests reach the service through the proxy
 * and the locator directly.
 */
package mx.com.draralor.oym.kannelclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import mx.com.draralor.oym.kannelclient.ws.Kannel;
import mx.com.draralor.oym.kannelclient.ws.KannelProxy;
import mx.com.draralor.oym.kannelclient.ws.KannelServiceLocator;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the client against the stand-in service from stubs/, started on the port config.properties names.
 */
public class ClienteKannelWSTest {

	private static SimpleAxisServer server;
	/**
	 * Full endpoint URL: its port is where the server listens, and the proxy and locator tests
	 * call it.
	 */
	private static String endpoint;
	/**
	 * Console text of the last ejecuta run, set in finally so it exists even when the run throws.
	 */
	private String impreso;

	@BeforeClass
	public static void startStandIn() throws Exception {
		Properties prop = new Properties();
		// If config.properties is missing from the test classpath, the stream is null, load fails
		// and every test in the class errors.
		prop.load(ClienteKannelWSTest.class.getClassLoader().getResourceAsStream("config.properties"));
		endpoint = prop.getProperty("endponit");
		server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider("stubs/server-config.wsdd"));
		// Only the URL's port is used; a URL without a port gives -1, which ServerSocket rejects.
		server.setServerSocket(new ServerSocket(new URL(endpoint).getPort()));
		server.start(true);
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop();
	}

	// Runs the program as main does, keeping what it prints on stdout and stderr.
	private String ejecuta(String... args) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		// stderr shares the capturing stream, so error messages also land in impreso, where the
		// no-server test looks for "ERROR: ".
		System.setErr(System.out);
		try {
			return new ClienteKannelWS().ejecutaClienteWS(args);
		} finally {
			// Restoring in finally keeps a failing run from silencing the console for later tests.
			System.setOut(out);
			System.setErr(err);
			impreso = salida.toString();
		}
	}

	@Test
	public void cincoArgumentosEnviaMsgSMS() {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		// The appender is attached only around this run, so the log it gathers shows that the
		// password is masked with asterisks and never written.
		Logger.getLogger(ClienteKannelWS.class).addAppender(appender);
		String respuesta = ejecuta("usuario", "password", "Hola", "5550001", "5512345678");
		Logger.getLogger(ClienteKannelWS.class).removeAppender(appender);
		assertEquals("SMS enviado de 5550001 a 5512345678: Hola", respuesta);
		assertTrue(impreso.contains("Respuesta ws msg: " + respuesta));
		assertTrue(log.toString().contains("****") && !log.toString().contains("password"));
	}

	@Test
	public void cuatroArgumentosEnviaMsgSMS2() {
		// Four arguments give no sender, so the reply carries the service's default sender
		// 5550000.
		assertEquals("SMS enviado de 5550000 a 5512345678: Hola", ejecuta("usuario", "password", "Hola", "5512345678"));
	}

	@Test
	public void tresArgumentosEnviaMsgSMS3() {
		// Three arguments carry no message either, so the service's default text comes back.
		assertEquals("SMS enviado de 5550000 a 5512345678: Mensaje de prueba", ejecuta("usuario", "password", "5512345678"));
	}

	@Test
	public void proxyConEndpointLlegaAlServicio() throws Exception {
		assertEquals("SMS enviado de 5550000 a 5512345678: Hola",
				new KannelProxy(endpoint).enviaMsgSMS2("usuario", "password", "Hola", "5512345678"));
	}

	@Test
	public void locatorEntregaElPuertoKannel() throws Exception {
		KannelServiceLocator locator = new KannelServiceLocator();
		locator.setEndpointAddress("Kannel", endpoint);
		// The locator must accept the port name Kannel and hand back a Kannel implementation bound
		// to the endpoint set above.
		Kannel kannel = (Kannel) locator.getPort(new QName("http://oym.draralor.com.mx", "Kannel"), Kannel.class);
		assertEquals("SMS enviado de 5550000 a 5512345678: Mensaje de prueba", kannel.enviaMsgSMS3("usuario", "password", "5512345678"));
	}

	@Test
	public void menosDeTresArgumentosNoEnviaNada() {
		// Two arguments are too few for any operation, so the program returns null but still
		// prints its reply line.
		assertNull(ejecuta("usuario", "password"));
		assertTrue(impreso.contains("Respuesta ws msg: null"));
	}

	@Test
	public void passwordIncorrectoTraeElRechazo() {
		// A wrong password comes back as an ordinary string reply, not a fault, and is returned
		// like a success.
		assertEquals("Usuario rechazado: usuario", ejecuta("usuario", "otro", "5512345678"));
	}

	@Test
	public void sinServidorImprimeErrorYDevuelveNull() throws Exception {
		// Closing the socket ends the listener; stop() would also end Axis's shared worker pool.
		server.getServerSocket().close();
		try {
			assertNull(ejecuta("usuario", "password", "Hola", "5512345678"));
			// With nothing listening, the program must print a line starting with "ERROR: " and
			// return null instead of throwing.
			assertTrue(impreso.startsWith("ERROR: "));
		} finally {
			// Reopens the server on the same port so that later tests find it.
			startStandIn();
		}
	}

	@Test
	public void locatorRechazaPuertosDesconocidos() {
		KannelServiceLocator locator = new KannelServiceLocator();
		try {
			// Kannel is the only accepted port name, so any other name must raise
			// ServiceException.
			locator.setEndpointAddress("Otro", endpoint);
			fail("puerto desconocido aceptado");
		} catch (ServiceException esperada) {
		}
		try {
			// An interface other than Kannel must be refused the same way.
			locator.getPort(Runnable.class);
			fail("interfaz desconocida aceptada");
		} catch (ServiceException esperada) {
		}
	}
}
