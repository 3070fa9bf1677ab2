/*
 * Lists every contributed EJB prerequisite action with its plug-in id, quoted display name,
 * runnable class and prerequisites, then the deploy page's class, and finally shows that page in
 * an EJBPrereqWizardDialog. The display must exist before the shell is made on it, and it is
 * disposed only after open() returns.
 */
package com.example.ejbprereq;

import com.ibm.etools.ejb.incrementalSupport.ui.EJBPrereqAction;
import com.ibm.etools.ejb.incrementalSupport.ui.EJBPrereqWizardDialog;
import com.ibm.etools.ejb.incrementalSupport.ui.IProjectPage;
import com.ibm.etools.ejb.incrementalSupport.ui.RegistryReader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Does the host's part: prints the contributed actions and deploy page, then opens the
 * prerequisite wizard dialog on that page until it is finished or cancelled.
 */
public class SampleHost {
	/**
	 * Starts the example.
	 */
	public static void main(String[] args) {
		List actions = RegistryReader.getReader().getActions();
		for (int i = 0; i < actions.size(); i++) {
			EJBPrereqAction action = (EJBPrereqAction) actions.get(i);
			System.out.println(action.getPluginId() + " \"" + action.getDisplayName() + "\" " + action.getActionClass().getClass().getName());
			// Prerequisites print in the order they were added, since the action keeps them in a
			// LinkedHashMap; each value is the Boolean required flag.
			for (Iterator it = action.getPrereqs().entrySet().iterator(); it.hasNext();) {
				Map.Entry prereq = (Map.Entry) it.next();
				System.out.println("\tprerequisite " + prereq.getKey() + ", required: " + prereq.getValue());
			}
		}
		IProjectPage page = RegistryReader.getReader().getDeployPage();
		System.out.println("deploy page: " + (page == null ? null : page.getClass().getName()));

		Display display = new Display();
		Wizard wizard = new Wizard() {
			public boolean performFinish() {
				return true;
			}
		};
		// With no contributed page, the wizard is left with no pages.
		if (page != null)
			wizard.addPage(page);
		new EJBPrereqWizardDialog(new Shell(display), wizard).open();
		display.dispose();
	}
}
