package britevan.tipterimlerisozlugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ToggleButton tbDil;
    private EditText txtAra;
    private ListView lvSozluk;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tbDil = (ToggleButton) activity.findViewById(R.id.tbDil);
        txtAra = (EditText) activity.findViewById(R.id.txtAra);
        lvSozluk = (ListView) activity.findViewById(R.id.lvSozluk);
    }

    /** The source terms of the listed rows. */
    private List<String> listed() {
        List<String> words = new ArrayList<>();
        ListAdapter adapter = lvSozluk.getAdapter();
        // A null adapter gives an empty list here, so tests that must tell "no adapter" from "no
        // rows" check getAdapter() directly.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            words.add(((Kelime) adapter.getItem(i)).getKelimeKaynak());
        }
        return words;
    }

    private boolean searchKey(int action) {
        // A null KeyEvent stands for a keyboard action rather than a hardware key press; the
        // returned boolean is whether the listener handled the action.
        return shadowOf(txtAra).getOnEditorActionListener().onEditorAction(txtAra, action, null);
    }

    @Test
    public void launchFillsTableAndShowsEmptyList() throws Exception {
        // The table is expected to hold one row per line of the raw resource, so a file of N lines
        // must give a count of N.
        long lines = new BufferedReader(new InputStreamReader(
                activity.getResources().openRawResource(R.raw.tipterim), StandardCharsets.UTF_8)).lines().count();
        assertEquals(lines, new Sozluk(activity).getKelimeCount());
        // The toggle starts checked, and nothing is listed until a search runs.
        assertTrue(tbDil.isChecked());
        assertNull(lvSozluk.getAdapter());
    }

    @Test
    public void typingListsSourceMatchesWithAllThreeWords() {
        // setText alone fires the search, so matches appear as the user types, with no key or
        // button press.
        txtAra.setText("hepa");
        assertEquals(Arrays.asList("hepar", "hepatitis"), listed());

        // A null convertView makes the adapter build a new row, so all three column views can be
        // read from it.
        View row = lvSozluk.getAdapter().getView(0, null, lvSozluk);
        assertEquals("hepar", ((TextView) row.findViewById(R.id.txtKelimeKaynak)).getText().toString());
        assertEquals("liver", ((TextView) row.findViewById(R.id.txtKelimeIngilizce)).getText().toString());
        assertEquals("karaciğer", ((TextView) row.findViewById(R.id.txtKelimeTurkce)).getText().toString());
    }

    @Test
    public void toggleSearchesOtherColumnAtOnce() {
        // With the toggle checked, "liver" matches no source term. Unchecking switches to the
        // column that holds "liver" and lists "hepar" without retyping, and a second click
        // switches back.
        txtAra.setText("liver");
        assertEquals(Arrays.asList(), listed());

        tbDil.performClick();
        assertFalse(tbDil.isChecked());
        assertEquals(Arrays.asList("hepar"), listed());

        tbDil.performClick();
        assertEquals(Arrays.asList(), listed());
    }

    @Test
    public void searchKeySearchesAndOtherActionsDoNot() {
        txtAra.setText("cor");
        // Dropping the list typed into the box means any list shown afterwards can only come from
        // the action under test.
        lvSozluk.setAdapter(null);

        // Only the search action lists anything: DONE returns false and leaves the adapter null.
        assertFalse(searchKey(EditorInfo.IME_ACTION_DONE));
        assertNull(lvSozluk.getAdapter());

        assertTrue(searchKey(EditorInfo.IME_ACTION_SEARCH));
        assertEquals(Arrays.asList("cor"), listed());
    }

    @Test
    public void magnifierSearches() {
        txtAra.setText("ren");
        lvSozluk.setAdapter(null);

        activity.findViewById(R.id.imgAra).performClick();
        assertEquals(Arrays.asList("ren"), listed());
    }

    @Test
    public void emptyBoxSearchesNothingAndKeepsList() {
        txtAra.setText("ren");
        // The adapter object from a real search is kept so that assertSame can show that none of
        // the later actions replaced it while the box was empty.
        ListAdapter shown = lvSozluk.getAdapter();
        txtAra.setText("");

        tbDil.performClick();
        searchKey(EditorInfo.IME_ACTION_SEARCH);
        activity.findViewById(R.id.imgAra).performClick();
        assertSame(shown, lvSozluk.getAdapter());
    }

    @Test
    public void emptyTableShowsToastAndListsNothing() {
        // Deleting every row through a second Sozluk on the same database leaves the table empty.
        // A search then shows the toast and sets no adapter.
        new Sozluk(activity).getWritableDatabase().execSQL("DELETE FROM Sozluk");

        txtAra.setText("ren");
        assertEquals("Veritabanında kayıt bulunmamaktadır.", ShadowToast.getTextOfLatestToast());
        assertNull(lvSozluk.getAdapter());
    }

    @Test
    public void copyrightItemOpensDialogAndTamamClosesIt() {
        shadowOf(activity).clickMenuItem(R.id.btnTelif);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Telif Hakları", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Tıp Terimleri Çalışma Grubu"));

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The dismissal from a button click is posted to the main looper, so the queue must be
        // drained before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
