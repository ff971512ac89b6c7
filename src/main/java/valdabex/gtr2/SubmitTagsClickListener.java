/*
 * Handles a click on the submit-tags button by checking the activity's TagField. If there are
 * tags, it opens a confirm dialog whose positive button goes to SubmitTagsConfirmListener, which
 * sends the tags for the face named by fileUrl. activity and fileUrl are package-visible so that
 * listener can read them.
 */
package valdabex.gtr2;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

class SubmitTagsClickListener implements View.OnClickListener {
	final WatchFaceActivity activity;
	final String fileUrl;
	
	SubmitTagsClickListener(WatchFaceActivity activity,String fileUrl) {
		this.activity = activity;
        this.fileUrl = fileUrl;
	}
	
	@Override
	public void onClick(View v) {
		// With no tags only a toast is shown and the confirm dialog never opens.
		if(activity.tagGroup.getTags().length==0){
			Toast.makeText(activity.getApplicationContext(),R.string.toastTagMissingMessage,Toast.LENGTH_SHORT).show();
		}
		else {new MaterialDialog.Builder(activity)
				.title(R.string.dialogTitle)
				.content(R.string.renameMessage)
				.positiveText(R.string.renameFile)
				.negativeText(R.string.labelConfirmRename)
				.onPositive(new SubmitTagsConfirmListener(this))
				.onNegative(new SubmitTagsCancelListener(this))
				.show();}
	}
}
