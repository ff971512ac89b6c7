/*
 * Negative-button callback for the tag confirmation dialog. It keeps the SubmitTagsClickListener
 * it was built with, but its onClick has no body, so cancelling runs no code of its own.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class SubmitTagsCancelListener implements MaterialDialog.SingleButtonCallback {
	private final SubmitTagsClickListener submitTagsListener;
	
	/**
	 * Does nothing; cancelling needs no action.
	 */
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
	}
	
	SubmitTagsCancelListener(SubmitTagsClickListener submitTagsClickListener) {
		this.submitTagsListener = submitTagsClickListener;
	}
}
