package valdabex.gtr2;

import android.view.View;
import android.widget.EditText;

import v0.b_2;

class AddTextClickListener implements View.OnClickListener{
	final WatchFaceActivity activity;
	
	AddTextClickListener(WatchFaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final v0.f_2 dialog = new v0.f_2.d_2(activity)
				.I(R.string.labelComment)
				.j(R.layout.dialog_comment,true)
				.D(R.string.sendCommentConfirm)
				.u(R.string.cancelButtonLabel)
				.c();
		// Taken before show; the listener set below replaces the default one, so only a passing
		// check closes the dialog.
		final View positiveAction = dialog.h(b_2.POSITIVE);
		dialog.show();
		EditText myEditTextView = dialog.r().findViewById(R.id.txt_comment);
		positiveAction.setEnabled(true);
		positiveAction.setOnClickListener(new TextInputValidator(this,myEditTextView,dialog));
	}
}
