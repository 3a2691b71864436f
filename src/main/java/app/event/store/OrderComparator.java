/*
 * Chooses one of three orderings by mode. Mode 0 compares File names in reverse, so larger names
 * come first. Mode 1 compares strings from index 4 onward. Any other mode uses natural String
 * order.
 */
package app.event.store;

import java.io.File;
import java.util.Comparator;

public final class OrderComparator implements Comparator
{
    public final int mode;

    public OrderComparator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return ((String)o).compareTo((String) o2);
            }
            case 0: {
                final File file = (File) o;
                // Swapping the operands turns String's ascending order into descending. Example:
                // "b" sorts before "a".
                return ((File) o2).getName().compareTo(file.getName());
            }
            case 1: {
                // Compares from the fifth character on; on a common prefix the shorter string sorts first
                final String s = (String) o;
                final String s2 = (String) o2;
                final int min = Math.min(s.length(), s2.length());
                // The first four characters are skipped. Example: "abcd9" against "wxyz10"
                // compares '9' with '1' at index 4 and returns 1.
                int i = 4;
                while (i < min) {
                    final char char1 = s.charAt(i);
                    final char char2 = s2.charAt(i);
                    if (char1 != char2) {
                        if (char1 >= char2) {
                            return 1;
                        }
                        return -1;
                    }
                    else {
                        ++i;
                    }
                }
                final int length = s.length();
                final int length2 = s2.length();
                // Reached only when all characters from index 4 up to the shorter length match.
                // Example: "abcd1" against "wxyz12" returns -1.
                if (length == length2) {
                    return 0;
                }
                if (length >= length2) {
                    return 1;
                }
                return -1;
            }
        }
    }
}
