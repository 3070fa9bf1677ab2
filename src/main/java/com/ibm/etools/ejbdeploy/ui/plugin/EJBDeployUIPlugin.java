package com.ibm.etools.ejbdeploy.ui.plugin;

/**
 * The plug-in class of com.ibm.etools.ejbdeploy.ui, named in its plugin.xml.
 */
public class EJBDeployUIPlugin {
	private static EJBDeployUIPlugin _default = null;

	/**
	 * @return the one instance of this plug-in, created on the first call
	 */
	public static EJBDeployUIPlugin getDefault() {
		if (_default == null)
			_default = new EJBDeployUIPlugin();

		return _default;
	}
}
