package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class RenameConfirmListener implements MaterialDialog.SingleButtonCallback {
	private final RenameClickListener renameListener;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		// Keeps the name after the last slash minus its last four characters, e.g. a/b/face42.zip
		// gives face42.
		renameListener.activity.watchFaceId=renameListener.fileUrl.substring(renameListener.fileUrl.lastIndexOf("/")+1,renameListener.fileUrl.length()-4);
		renameListener.activity.new SubmitTagsTask(renameListener.activity).execute(renameListener.activity.watchFaceId);	}
	
	RenameConfirmListener(RenameClickListener renameListener) {
		this.renameListener = renameListener;
	}
}
