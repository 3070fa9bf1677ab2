package com.ibm.etools.ejb.incrementalSupport.ui;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is the incremental wizard dialog. 
 * The shell style is set in its constructor. 
 * 
 *
 */
public class EJBPrereqWizardDialog extends WizardDialog {
	
	/**
	 * Constructor - the WizardDialog is set to an application modal,
	 * resizable shell with a title and border. 
	 * 
	 * @param parent
	 * @param newWizard
	 */
	public EJBPrereqWizardDialog(Shell parent, IWizard newWizard) {
		super(parent, newWizard);

		// Replaces the inherited shell style rather than adding to it; it takes effect because the
		// shell is only created when the dialog opens.
		setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
	}
}
