/*
 * Pins down StringUtils helpers by their outputs. The builders take a capacity hint and append
 * each argument's string form. Two appenders add an XML parser position or a RecyclerView
 * description. A RemoteException factory also logs, a Parcel reader unwraps a binder, and the map
 * and list helpers check order and nulls. Robolectric runs each test so Android's Xml, Log, Parcel
 * and view classes work on the JVM.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Shayari;
import b.c.b.a.g.a.jh1;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void buildersKeepNullsAndEarlierContentButNotCapacity() {
        // The first argument is only a capacity. With 0 or 3 the result is still complete: three
        // one-letter parts with capacity 3 give "abc". A null part is appended as the text "null".
        assertEquals("id=7", StringUtils.buildString(0, "id=", 7));
        assertEquals("a1b2", StringUtils.buildString(16, "a", 1, "b", 2));
        assertEquals("nullx", StringUtils.buildString(3, null, "x"));
        assertEquals("abc", StringUtils.buildString(3, "a", "b", "c"));
        assertEquals("n5", StringUtils.concat("n", 5L));
        Fragment fragment = new Fragment();
        assertEquals("p" + fragment + "s", StringUtils.concat("p", fragment, "s"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("abc", StringUtils.concat("a", "b", "c"));
        assertEquals("n3", StringUtils.concatInt("n", 3));
        // newBuilder returns the builder itself, so toString gives its content. A null element
        // becomes "null", and a lone null argument also yields "null".
        assertEquals("anullcd", StringUtils.newBuilder(10, "a", null, "c", "d").toString());
        assertEquals("null", StringUtils.newBuilder(null).toString());
        // The leading 2 does not limit how many strings are joined: all four appear.
        assertEquals("abcd", StringUtils.joinStrings(2, "a", "b", "c", "d"));
        assertEquals("preab", StringUtils.appendBoth(new StringBuilder("pre"), "a", "b"));
        // The expected 6 equals the length of the text "null", which is 4, plus the 2 passed in.
        assertEquals(6, StringUtils.addLength(null, 2));
    }

    @Test
    public void appendsParserPositionAndRecyclerViewLabel() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<verse/>"));
        parser.next();
        String position = parser.getPositionDescription();
        // The parser's position description and then the suffix are appended after the builder's
        // existing "at ", and that builder's content is returned.
        assertEquals("at " + position + "!", StringUtils.appendPosition(parser, new StringBuilder("at "), "!"));

        Context context = RuntimeEnvironment.getApplication();
        RecyclerView view = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        view.setLayoutManager(layout);
        // The expected label shows the format: a space after the existing content, then the view's
        // toString, then adapter, layout and context. The unset adapter prints as "null".
        assertEquals("x " + view + ", adapter:null, layout:" + layout + ", context:" + context,
                StringUtils.appendLayoutInfo(view, new StringBuilder("x")));
    }

    @Test
    public void newRemoteExceptionLogsMessageAndCause() {
        Throwable cause = new IllegalStateException("cause");
        RemoteException exception = StringUtils.newRemoteException("binder failed", cause);
        assertNotNull(exception);
        // The factory's log entry is the newest one ShadowLog holds. It is at error level, with
        // the same message and the same cause object.
        ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("binder failed", logged.msg);
        assertSame(cause, logged.throwable);
    }

    @Test
    public void readAdapterUnwrapsTheBinderAndRecyclesTheParcel() {
        Object wrapped = new Object();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap(wrapped).asBinder());
        parcel.setDataPosition(0);
        assertSame(wrapped, ObjectWrapper.unwrap(StringUtils.readAdapter(parcel)));
        // Parcel.obtain handing back the same object shows readAdapter recycled the parcel into
        // the pool, so a caller must not touch it afterwards.
        assertSame(parcel, Parcel.obtain());
    }

    @Test
    public void putCheckedRefusesNullsAndAddEntryKeepsArgumentOrder() {
        LinkedHashMap<String, jh1> map = new LinkedHashMap<>();
        jh1 provider = new jh1() { };
        try {
            // A null value fails with the value's message.
            StringUtils.putChecked(null, "value missing", provider, "provider missing", map, "k", provider);
            fail();
        } catch (NullPointerException e) {
            assertEquals("value missing", e.getMessage());
        }
        try {
            // A null provider fails with the provider's own message.
            StringUtils.putChecked("v", "value missing", null, "provider missing", map, "k", provider);
            fail();
        } catch (NullPointerException e) {
            assertEquals("provider missing", e.getMessage());
        }
        // After both failures the map is still empty, so each check runs before anything is put.
        assertTrue(map.isEmpty());
        StringUtils.putChecked("v", "value missing", provider, "provider missing", map, "k", provider);
        assertSame(provider, map.get("k"));

        List<Shayari> list = new ArrayList<>();
        // Arguments go author, text, source, id, in the order the fields are checked below.
        StringUtils.addEntry("Ghalib", "text", "diwan", 9, list);
        Shayari entry = list.get(0);
        assertEquals("Ghalib", entry.author);
        assertEquals("text", entry.text);
        assertEquals("diwan", entry.source);
        assertEquals(9, entry.id);
    }
}
