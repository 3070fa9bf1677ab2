/*
 * Deploy page of the sample plug-in, showing one label; the registry test expects the reader to
 * return an instance of it.
 */
package com.example.ejbprereq;

import com.ibm.etools.ejb.incrementalSupport.ui.IProjectPage;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The sample plug-in's deploy page.
 */
public class SamplePage extends WizardPage implements IProjectPage {
	/**
	 * Constructor
	 */
	public SamplePage() {
		super("samplePage", "Sample deploy page", null);
	}
	/**
	 * Makes one label.
	 */
	public void createControl(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText("The sample plug-in's deploy page.");
		// The label becomes the page's control, which the wizard dialog then shows.
		setControl(label);
	}
}
