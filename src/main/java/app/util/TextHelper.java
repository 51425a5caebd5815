package app.util;

import android.widget.TextView;

/**
 * Text of input fields.
 */
public final class TextHelper {
	/**
	 * The field's text without leading and trailing whitespace; "" when it has none.
	 */
	public static String textOf(TextView field) {
		CharSequence text = field.getText();
		return text == null ? "" : text.toString().trim();
	}
}
