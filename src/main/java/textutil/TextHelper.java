package textutil;

import android.widget.EditText;

/**
 * Text of the tag editor's input fields.
 */
public final class TextHelper {
	/**
	 * The field's text as typed, untrimmed; a field without text reads "null".
	 */
	public static String readText(EditText field) {
		return String.valueOf(field.getText());
	}
}
