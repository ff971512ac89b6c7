package valdabex.gtr2;

import v0.b_2;

class RenameCancelListener implements v0.f_2.i_2 {
	private final RenameClickListener renameListener;
	
	/**
	 * Does nothing; cancelling the rename needs no action.
	 */
	@Override public void a(v0.f_2 dialog, b_2 which) {
	}
	
	RenameCancelListener(RenameClickListener renameClickListener) {
		this.renameListener = renameClickListener;
	}
}
