package org.eclipse.core.runtime;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the host IDE's Platform: on first use it reads every plugin.xml on the class
 * path, whose root element has an id, into a real extension registry.
 */
public final class Platform {
	private static IPluginRegistry _registry = null;

	/**
	 * @return the plug-in registry, built on the first call
	 */
	public static IPluginRegistry getPluginRegistry() {
		if (_registry == null) {
			final IExtensionRegistry registry = RegistryFactory.createRegistry(null, Platform.class, null);
			try {
				Enumeration urls = Platform.class.getClassLoader().getResources("plugin.xml");
				while (urls.hasMoreElements()) {
					URL url = (URL) urls.nextElement();
					InputStream in = url.openStream();
					String id = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getAttribute("id");
					in.close();
					if (id.equals(""))
						continue;
					in = url.openStream();
					registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, url.toString(), null, Platform.class);
					in.close();
				}
			} catch (Exception exc) {
				throw new RuntimeException(exc);
			}
			_registry = new IPluginRegistry() {
				public IExtensionPoint getExtensionPoint(String pluginId, String pointId) {
					return registry.getExtensionPoint(pluginId, pointId);
				}
			};
		}
		return _registry;
	}
}
