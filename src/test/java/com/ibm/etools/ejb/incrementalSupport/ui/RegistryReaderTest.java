/*
 * Tests what RegistryReader.getReader() yields from the sample plug-in's contributions. The read
 * happens once in @BeforeClass with standard error captured, and each test then checks the
 * actions, the fault messages or the deploy page against that one reader and log. Only three of
 * the contributed actions are expected to come through.
 */
package com.ibm.etools.ejb.incrementalSupport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.example.ejbprereq.SamplePage;
import com.example.ejbprereq.SampleRunnable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads the sample plug-in's contributions through the registry, once for the whole class.
 */
public class RegistryReaderTest {
	private static RegistryReader _reader = null;
	private static String _log = null;

	/**
	 * Reads the registry, capturing what is logged meanwhile.
	 */
	@BeforeClass
	public static void read() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush sends each println to the buffer at once; the capture holds only what is
		// written while getReader() runs, so the expected messages must be logged during this
		// call.
		System.setErr(new PrintStream(out, true));
		try {
			_reader = RegistryReader.getReader();
		} finally {
			// Restoring in finally puts standard error back even if the read throws.
			System.setErr(err);
		}
		_log = out.toString();
	}

	/**
	 * The good actions, sorted by name, with their runnables and prerequisites.
	 */
	@Test
	public void readsTheGoodActionsSorted() {
		List actions = _reader.getActions();
		assertEquals(3, actions.size());
		// Order follows the display names Alpha, Beta, Gamma rather than the ids second, third,
		// first, because compareTo compares display names.
		assertAction(actions.get(0), "second", "Alpha", "{com.example.ejbprereq.first=true}");
		assertAction(actions.get(1), "third", "Beta", "{com.example.ejbprereq.second=false}");
		assertAction(actions.get(2), "first", "Gamma", "{}");
	}

	/**
	 * Checks one action.
	 */
	private static void assertAction(Object o, String id, String name, String prereqs) {
		EJBPrereqAction action = (EJBPrereqAction) o;
		assertEquals("com.example.ejbprereq." + id, action.getPluginId());
		assertEquals(name, action.getDisplayName());
		assertTrue(action.getActionClass() instanceof SampleRunnable);
		// Compares the map's toString, so "{com.example.ejbprereq.first=true}" means one
		// prerequisite marked required, and "{}" means none.
		assertEquals(prereqs, action.getPrereqs().toString());
	}

	/**
	 * Each faulty contribution is logged with its own message.
	 */
	@Test
	public void logsEachFault() {
		String[] messages = {
			"A deploy page extension has no id.",
			"A deploy page extension has no element.",
			"An EJB prerequisite extension has no id.",
			"An EJB prerequisite extension has no name.",
			"The EJB prerequisite com.example.ejbprereq.noAction has no action element.",
			"The action of the EJB prerequisite com.example.ejbprereq.emptyClass has no class attribute.",
			"The action of the EJB prerequisite com.example.ejbprereq.missingClass could not be created.",
			"The EJB prerequisite com.example.ejbprereq.third has more than one action element; the first is used.",
			"Prerequisite 1 of the EJB prerequisite com.example.ejbprereq.second has no action attribute."};
		// contains() finds each message anywhere in the log, whatever the order.
		for (int i = 0; i < messages.length; i++)
			assertTrue(messages[i] + " in " + _log, _log.contains(messages[i]));
	}

	/**
	 * The good deploy page, created anew on each call.
	 */
	@Test
	public void createsTheDeployPageOnEachCall() {
		IProjectPage page = _reader.getDeployPage();
		assertTrue(page instanceof SamplePage);
		assertNotSame(page, _reader.getDeployPage());
	}
}
