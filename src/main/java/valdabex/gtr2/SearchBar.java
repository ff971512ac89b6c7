/*
 * Wraps a single EditText and runs the given Runnable after every change to its text. MainActivity
 * passes its filter method here, and tests reach the EditText as child 0.
 */
package valdabex.gtr2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

/* Barra di ricerca: getText() restituisce il testo digitato, ogni modifica esegue onChange */
public class SearchBar extends FrameLayout {

	private final EditText input;

	public SearchBar(Context context, Runnable onChange) {
		super(context);
		input = new EditText(context);
		input.setHint(R.string.searchHint);
		input.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			// Only afterTextChanged triggers the callback, so each keystroke or setText call runs
			// onChange once.
			@Override public void afterTextChanged(Editable s) { onChange.run(); }
		});
		addView(input);
	}

	public String getText() {
		return input.getText().toString();
	}
}
