package valdabex.gtr2;

import android.view.View;
import android.widget.Toast;

class RenameClickListener implements View.OnClickListener {
	final WatchFaceActivity activity;
	final String fileUrl;
	
	RenameClickListener(WatchFaceActivity activity,String fileUrl) {
		this.activity = activity;
        this.fileUrl = fileUrl;
	}
	
	@Override
	public void onClick(View v) {
		// With no tags only a toast is shown and the rename dialog never opens.
		if(activity.tagGroup.getTags().length==0){
			Toast.makeText(activity.getApplicationContext(),R.string.toastTagMissingMessage,Toast.LENGTH_SHORT).show();
		}
		else {new v0.f_2.d_2(activity)
				.I(R.string.dialogTitle)
				.g(R.string.renameMessage)
				.D(R.string.renameFile)
				.u(R.string.labelConfirmRename)
				.A(new RenameConfirmListener(this))
				.y(new RenameCancelListener(this))
				.F();}
	}
}
