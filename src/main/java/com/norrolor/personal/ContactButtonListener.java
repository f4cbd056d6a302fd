/*
 * Click handler that opens the context menu registered on the clicked view, so a plain tap on the
 * contact button shows the same menu as a long press.
 */
package com.norrolor.personal;

import android.view.View;

final class ContactButtonListener implements View.OnClickListener
{
	final ContactFragment fragment;

	ContactButtonListener(ContactFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		fragment.getActivity().openContextMenu(view);
	}
}
