package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class RenameCancelListener implements MaterialDialog.SingleButtonCallback {
	private final RenameClickListener renameListener;
	
	/**
	 * Does nothing; cancelling the rename needs no action.
	 */
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
	}
	
	RenameCancelListener(RenameClickListener renameClickListener) {
		this.renameListener = renameClickListener;
	}
}
