/*
 * Stateless static helpers, mostly for building strings. Some build strings with fixed-capacity
 * StringBuilder chains or plain concatenation. Others append to a caller's builder and return its
 * entire contents. The rest wrap a message into a RemoteException after passing it to d_2.c, read
 * a binder from a Parcel and then recycle it, null-check two values before a map put, and add a
 * Shayari to a list.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Shayari;
import b.c.b.a.d.p.d_2;
import b.c.b.a.g.a.jh1;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static int addLength(String text, int extra) {
        // String.valueOf turns null into "null", so addLength(null, 2) returns 4 + 2 = 6.
        return String.valueOf(text).length() + extra;
    }

    public static RemoteException newRemoteException(String message, Throwable cause) {
        // The message and cause go only to d_2.c; the returned RemoteException carries neither.
        d_2.c(message, cause);
        return new RemoteException();
    }

    public static IObjectWrapper readAdapter(Parcel parcel) {
        // Reads the strong binder at the parcel's current position and wraps it; the parcel is
        // recycled afterwards, so the caller must not touch it again.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static String buildString(int capacity, String first, int second) {
        // Capacity is only the initial buffer size and does not change the output: buildString(16,
        // "page ", 3) gives "page 3". A negative capacity throws.
        return (new StringBuilder(capacity)).append(first).append(second).toString();
    }

    public static String buildString(int capacity, String first, int second, String third, int fourth) {
        // The values are appended in argument order: buildString(0, "a", 1, "b", 2) gives "a1b2".
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String buildString(int capacity, String first, String second) {
        return (new StringBuilder(capacity)).append(first).append(second).toString();
    }

    public static String buildString(int capacity, String first, String second, String third) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
    }

    public static String appendLayoutInfo(RecyclerView view, StringBuilder builder) {
        // Appends a leading space and the view's description, then returns the whole builder,
        // including any text already in it; the caller's builder is changed.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concat(String text, long number) {
        // concat("id=", 42L) gives "id=42"; a null text becomes "null42".
        return text + number;
    }

    public static String concat(String prefix, Fragment fragment, String suffix) {
        // The fragment is rendered through its toString, or as "null" if absent.
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        // Mutates the caller's builder, and the result includes whatever it already held.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The parser's position description, followed by the suffix, is appended to the caller's
        // builder.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(int capacity, String first, String second, String third, String fourth) {
        // Returns the builder, not a String, so callers can keep appending.
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String text) {
        // Uses the default capacity; a null text is appended as "null".
        return (new StringBuilder()).append(text);
    }

    public static void putChecked(String value, String valueMessage, jh1 checked, String checkedMessage, LinkedHashMap map, String key, jh1 entry) {
        // Both checks run before the put and throw NullPointerException with the given message, so
        // the map stays unchanged on failure; the map receives key and entry, not the checked
        // values.
        Preconditions.checkNotNull(value, valueMessage);
        Preconditions.checkNotNull(checked, checkedMessage);
        map.put(key, entry);
    }

    public static void addEntry(String author, String text, String source, int id, List list) {
        // Arguments pass straight through in the Shayari constructor's order: author, text,
        // source, id.
        list.add(new Shayari(author, text, source, id));
    }

    public static String joinStrings(int capacity, String first, String second, String third, String fourth) {
        // Same chain as the four-string newBuilder, but returns the finished String.
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatInt(String text, int number) {
        // concatInt("page ", 7) gives "page 7".
        return text + number;
    }
}
