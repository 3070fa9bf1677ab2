package org.eclipse.core.runtime;

/**
 * Stand-in for the host IDE's old plug-in registry: only the member that the plug-in calls.
 */
public interface IPluginRegistry {
	/**
	 * @return the extension point pointId of the plug-in pluginId, or null
	 */
	public IExtensionPoint getExtensionPoint(String pluginId, String pointId);
}
