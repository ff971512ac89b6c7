package valdabex.gtr2;

import android.content.Context;
import android.widget.EditText;

import java.util.Arrays;

/* Campo dei tag, separati da virgole */
public class TagField extends EditText {

	public TagField(Context context) {
		super(context);
	}

	/* I tag inseriti, senza quelli vuoti */
	public String[] getTags() {
		return Arrays.stream(getText().toString().split(",")).map(String::trim).filter(tag -> !tag.isEmpty()).toArray(String[]::new);
	}
}
