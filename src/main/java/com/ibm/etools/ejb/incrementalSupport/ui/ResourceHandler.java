/*
 * Looks up messages by key in the increment_ui resource bundle and can fill their placeholders.
 * When a lookup or format fails, it logs at level 6 and returns an empty string rather than
 * throwing. The replacement form formats the result of the plain form. The lazily created handler
 * instance only supplies the class passed to the bundle lookup.
 */
package com.ibm.etools.ejb.incrementalSupport.ui;

import com.ibm.etools.ejbdeploy.plugin.EJBDeployPlugin;
import com.ibm.etools.logging.util.AbstractMessageLogger;
import com.ibm.etools.wft.nls.J2EEResourceHandler;

import java.text.MessageFormat;
import java.util.MissingResourceException;

public final class ResourceHandler {

	private static final String PROP_FILE_NAME = "increment_ui";
	private static ResourceHandler _handler = null;
	private ResourceHandler() {
		super();
	}
	public static String getExternalizedMessage(String key) {

		String message = "";
		try {
			message = J2EEResourceHandler.getExternalizedMessage(PROP_FILE_NAME, key, getHandler().getClass());
		}
		catch (MissingResourceException resExc) {
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();
			if (msgLogger.isLoggingLevel(6)) {

				msgLogger.write(getExternalizedMessage("INC_PROPERTY_MISSING", new String[] {key, PROP_FILE_NAME}));
				msgLogger.write(resExc);
			}
		}
		return message;
	}
	public static String getExternalizedMessage(String key, String[] replacements) {
		String message = "";
		try {
			// Each {n} placeholder in the looked-up message takes replacements[n].
			message = MessageFormat.format(getExternalizedMessage(key), replacements);
		}
		catch (NullPointerException nullExc) {
			// For replacements {"a", "b"} the logged list reads "\ta, \tb, ".
			StringBuffer sb = new StringBuffer();
			for (int i=0; i<replacements.length;i++) {
				sb.append("\t");
				sb.append(replacements[i]);
				sb.append(", ");
			}
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();
			if (msgLogger.isLoggingLevel(6)) {

				msgLogger.write(getExternalizedMessage("INC_PROPERTY_NULL", new String[] {key, sb.toString(), PROP_FILE_NAME}));
				msgLogger.write(nullExc);

			}
		}

		return message;
	}
	public static ResourceHandler getHandler() {
		if (_handler == null)
			_handler = new ResourceHandler();

		return _handler;
	}
}
