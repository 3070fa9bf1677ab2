package com.ibm.etools.ejb.incrementalSupport.ui;

import com.ibm.etools.ejbdeploy.plugin.EJBDeployPlugin;
import com.ibm.etools.ejbdeploy.ui.plugin.EJBDeployUIPlugin;
import com.ibm.etools.logging.util.AbstractMessageLogger;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPluginRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Singleton that reads the deploy page and EJB prerequisite action extensions once, on first use,
 * so later registry changes are not seen.
 */
public class RegistryReader {
	private static RegistryReader _reader = null;
	private List _actions = null;
	private IConfigurationElement _deployPageElement = null;

	//identifier for the "id" attribute in the plugin.xml
	public static final String ATT_ID = "id";

	//identifier for the "name" attribute in the plugin.xml
	public static final String ATT_NAME = "name";

	//identifier for the "prerequisite" tag in the plugin.xml. 
	public static final String TAG_PREREQUISITE = "prerequisite";
					
	//identifier for the "action" tag in the plugin.xml. 
	public static final String TAG_ACTION = "action";
					
	//identifier for the "class" attribute in the plugin.xml. 
	public static final String ATT_CLASS = "class";
					
	//identifier for the "required" attribute in the plugin.xml. 
	public static final String ATT_REQUIRED = "required";

	//identifier for the "run" tag in the plugin.xml. 
	public static final String TAG_RUN = "run";	
	/**
	 * RegistryReader constructor
	 */
	private RegistryReader() {
		_actions = new Vector();
		readRegistry();
		// Sorting needs every EJBPrereqAction to be mutually comparable, otherwise
		// Collections.sort throws ClassCastException.
		Collections.sort(_actions);
	}
	/**
	 * Get the list of EJBPrereqActions
	 * @return The list of EJBPrereqAction objects
	 */
	public List getActions() {
		// Returns the internal list itself, so changes made by a caller affect every later caller
		// of the shared reader.
		return _actions;
	}
	/**
	 * Answers the Extension Point that is extended to define a Deploy Page
	 */
	private IExtensionPoint getDeployExtensionPoint() {
		EJBDeployUIPlugin.getDefault();
		IPluginRegistry registry = Platform.getPluginRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.etools.ejbdeploy.ui", "deployPage");

		if (extensionPoint == null) {
			//extension point moved or removed.
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_DEPLOYPAGE_EP_REMOVED"));
			}
		}

		return extensionPoint;
	}
	/**
	 * Null when no deploy page extension was found; otherwise the page class is instantiated again
	 * on each call.
	 */
	public IProjectPage getDeployPage() {
		if (_deployPageElement == null)
			return null;
		else
			return getDeployPage(_deployPageElement);
	}
	private IProjectPage getDeployPage(IConfigurationElement element) {
		IProjectPage page = null;
		
		//read the class attribute


		try {
			// Catching Throwable also covers a class that does not implement IProjectPage and
			// fails the cast; any such failure yields null.
			page = (IProjectPage)element.createExecutableExtension(
										ATT_CLASS);
		
		} catch(Throwable exc) {
			//the extension could not be instantiated
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();
	
			if (msgLogger.isLoggingLevel(6)) {	
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_DEPLOYPAGE_INSTEXC"));
				msgLogger.write(exc);

			}
	
			page = null;
		}		

		return page;
	}



	/**
	 * Parse the EJBPrereqAction from the IConfigurationElement
	 */
	private EJBPrereqAction getEJBPrereqAction(IConfigurationElement element, String id) {
						
			// Returns null when the action child or its class attribute is missing or the runnable
			// cannot be created; prerequisites are optional.
			EJBPrereqAction action = null;

			IEJBPrereqRunnable runnable = null;

			//read the action tag			
			IConfigurationElement[] actions = element.getChildren(TAG_ACTION);
			if (actions == null || actions.length == 0) {
				//missing the action element (required)
				AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

				if (msgLogger.isLoggingLevel(6)) {
					msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_ACTION_ELEMENT", new String[] {id}));
				}
	
				return null;
			}
			
			// Extra action children are only logged; just the first one is used.
			if (actions.length > 1) {
				AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();
				if (msgLogger.isLoggingLevel(6)) {
					msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_ACTION_MULT", new String[] {id}));
				}				
			}
					
			//read the class attribute
			String className = actions[0].getAttribute(ATT_CLASS);
							
			// An empty class attribute is treated the same as a missing one.
			if (className == null || className.equals("")) {
				//missing the class attribute (required)
				AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

				if (msgLogger.isLoggingLevel(6)) {
					msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_ACTION_CLASS_MISSING", new String[] {id}));
				}
	
				return null;
			}

			// A failure here drops only this element; readExtension goes on with the other
			// elements.
			try {
				runnable = (IEJBPrereqRunnable)element.createExecutableExtension(
												TAG_ACTION);
		
			} catch(Throwable exc) {
				//the extension could not be instantiated
				AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();
	
				if (msgLogger.isLoggingLevel(6)) {	
					msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_EJBPREREQ_INSTEXC", new String[] {id}));
					msgLogger.write(exc);

				}
	
				return null;
			}

			action = new EJBPrereqAction();
			action.setActionClass(runnable);
			
			// The prerequisite elements are optional
			IConfigurationElement[] preqs = element.getChildren(TAG_PREREQUISITE); 
			if (preqs == null || preqs.length == 0) {
				//missing prerequisite element(s) (optional)
			}
			else {
				for (int i=0; i < preqs.length; i++) {
					//read the action attribute
					String prereqID = preqs[i].getAttribute("action");
							
					// A prerequisite without an action attribute is skipped; the index in the
					// message is zero-based.
					if (prereqID == null || prereqID.equals("")) {
						//missing the action attribute (required)
						AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

						if (msgLogger.isLoggingLevel(6)) {
							msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_PREREQ_ACTION_ATT", new String[] {String.valueOf(i), id}));
						}
						continue;
					}					

					String reqAsText = preqs[i].getAttribute(ATT_REQUIRED);				
					// Only the exact text "true" sets required; null, empty, "True" or any other
					// value gives false.
					boolean required = (reqAsText!=null && !reqAsText.equals(""))? reqAsText.equals("true") : false;
			
					//set the prereq ID on the action					
					action.addPrereq(prereqID, required);				

				}
			}

			return action;
	}
	/**
	 * Answers the Extension Point that is extended to define an EJB prerequisite action
	 */
	private IExtensionPoint getExtensionPoint() {
		EJBDeployUIPlugin.getDefault();
		IPluginRegistry registry = Platform.getPluginRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.etools.ejbdeploy.ui", "ejbPrereq");

		if (extensionPoint == null) {
			//extension point moved or removed.
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_EP_REMOVED"));
			}
		}

		return extensionPoint;
	}
	
	/**
	 * @return instance of RegistryReader
	 */
	public static RegistryReader getReader() {
		// Created on the first call; the registry is never read again after that.
		if (_reader == null) {
			_reader = new RegistryReader();
		}
		return _reader;
	}
	/**
	 * Parse the extensions in the registry for deployment page
	 */
	private void readDeployExtension(IExtension extension) {
		String id = extension.getUniqueIdentifier();
		
		//id is a required attribute of the extension, so don't continue if it
		//doesn't exist
		if (id == null || id.equals("")) {
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {	
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_DEPLOYPAGE_ID_ATT"));
			}
			
			return;
		}				
	
		// Only the first element of an extension is kept, and each later extension overwrites it,
		// so the last one wins.
		IConfigurationElement[] elements = extension.getConfigurationElements();
		if (elements.length > 0) {
				_deployPageElement = elements[0];
		}
		if (elements.length == 0) {
			//There has to be atleast one element. 
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_DEPLOYPAGE_NO_EXTENSIONS"));
			}

		}
		
	}
	/**
	 * Parse the extensions in the registry
	 */
	private void readExtension(IExtension extension) {
		EJBPrereqAction action = null;

		// Both id and label are required; without either one the whole extension is skipped.
		String id = extension.getUniqueIdentifier();
		
		//id is a required attribute of the extension, so don't continue if it
		//doesn't exist
		if (id == null || id.equals("")) {
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {	
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_EJBPREREQ_ID_ATT"));
			}
			
			return;
		}				
		String name = extension.getLabel();		
		
		//name is a required attribute of the extension, so don't continue if it
		//doesn't exist
		if (name == null || name.equals("")) {
			AbstractMessageLogger msgLogger = EJBDeployPlugin.getDefault().getMsgLogger();

			if (msgLogger.isLoggingLevel(6)) {
				msgLogger.write(ResourceHandler.getExternalizedMessage("INC_XML_EJBPREREQ_NAME_ATT"));
			}
			return;
		}				
	
		IConfigurationElement[] elements = extension.getConfigurationElements();
		// Each configuration element yields at most one action, and all of them share the
		// extension's id and label.
		for (int i=0; i<elements.length; i++) {
				action = getEJBPrereqAction(elements[i], id);
				if (action == null)
					continue;
				
				//set the id
				action.setPluginId(id);
				
				action.setDisplayName(name);
				_actions.add(action);
		}
		// Keeps the list sorted after each extension; the constructor sorts again once all
		// extensions are read.
		Collections.sort(_actions);
		
	}
	/**
	 * Parse the registry to get the deploy page and the actions
	 */
	private void readRegistry() {
			
		// The deploy page point is read first; if it is absent, the prerequisite actions are never
		// read and the list stays empty.
		IExtensionPoint extensionPoint = getDeployExtensionPoint();
		
		if (extensionPoint == null) {
			//extension point moved or removed.
			return;
		}

		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i=0; i<extensions.length; i++) {
				readDeployExtension(extensions[i]);
		}

		extensionPoint = getExtensionPoint();
		
		if (extensionPoint == null) {
			//extension point moved or removed.
			return;
		}

		extensions = extensionPoint.getExtensions();
		for (int i=0; i<extensions.length; i++) {
				readExtension(extensions[i]);
		}
	}
}
