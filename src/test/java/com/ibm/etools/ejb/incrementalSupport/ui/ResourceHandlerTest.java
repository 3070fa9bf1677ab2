package com.ibm.etools.ejb.incrementalSupport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The plug-in's messages from increment_ui.properties.
 */
public class ResourceHandlerTest {
	/**
	 * Replacements are filled in.
	 */
	@Test
	public void formatsReplacements() {
		assertEquals("Prerequisite 2 of the EJB prerequisite a.b has no action attribute.",
			ResourceHandler.getExternalizedMessage("INC_XML_PREREQ_ACTION_ATT", new String[] {"2", "a.b"}));
	}

	/**
	 * A missing key gives "" and is logged with the bundle's name.
	 */
	@Test
	public void logsAMissingKey() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			assertEquals("", ResourceHandler.getExternalizedMessage("NO_SUCH_KEY"));
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("The key NO_SUCH_KEY is missing from increment_ui."));
	}
}
