package com.ibm.etools.ejb.incrementalSupport.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One EJB prerequisite action contributed to the ejbPrereq extension point.
 * Actions are ordered by their display name.
 */
public class EJBPrereqAction implements Comparable {
	private IEJBPrereqRunnable _actionClass = null;
	private String _pluginId = null;
	private String _displayName = null;
	private Map _prereqs = new LinkedHashMap();

	/**
	 * @return the runnable created from the action's class
	 */
	public IEJBPrereqRunnable getActionClass() {
		return _actionClass;
	}
	/**
	 * @param actionClass the runnable created from the action's class
	 */
	public void setActionClass(IEJBPrereqRunnable actionClass) {
		_actionClass = actionClass;
	}
	/**
	 * @return the unique id of the contributing extension
	 */
	public String getPluginId() {
		return _pluginId;
	}
	/**
	 * @param pluginId the unique id of the contributing extension
	 */
	public void setPluginId(String pluginId) {
		_pluginId = pluginId;
	}
	/**
	 * @return the label of the contributing extension
	 */
	public String getDisplayName() {
		return _displayName;
	}
	/**
	 * @param displayName the label of the contributing extension
	 */
	public void setDisplayName(String displayName) {
		_displayName = displayName;
	}
	/**
	 * Adds a prerequisite action.
	 * @param id the full id of the prerequisite action
	 * @param required whether the prerequisite is required
	 */
	public void addPrereq(String id, boolean required) {
		_prereqs.put(id, Boolean.valueOf(required));
	}
	/**
	 * @return the prerequisite ids, in the order added, each mapped to its required flag (Boolean)
	 */
	public Map getPrereqs() {
		return _prereqs;
	}
	/**
	 * Compares by display name.
	 */
	public int compareTo(Object other) {
		return _displayName.compareTo(((EJBPrereqAction) other)._displayName);
	}
}
