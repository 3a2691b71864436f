/*
 * A static-only holder for the text setter, which compares the old and new text before it writes.
 */
package adapters;

import android.widget.TextView;

/** The text binding adapter the generated bindings call for android:text. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text only when it differs, so a rebind does not reset the cursor or relayout. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // The same reference, or null against empty text, counts as no change. Example: binding
        // null to an empty view returns at once.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Compares by toString, so styled and plain text with the same characters count as equal.
        if (text != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
