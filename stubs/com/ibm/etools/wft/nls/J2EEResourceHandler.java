package com.ibm.etools.wft.nls;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the NLS helper plug-in: reads messages from properties bundles.
 */
public class J2EEResourceHandler {
	/**
	 * Answers the key's text from the named bundle, found through the caller's class loader.
	 * @throws java.util.MissingResourceException when the bundle or the key is missing
	 */
	public static String getExternalizedMessage(String bundleName, String key, Class caller) {
		return ResourceBundle.getBundle(bundleName, Locale.getDefault(), caller.getClassLoader()).getString(key);
	}
}
