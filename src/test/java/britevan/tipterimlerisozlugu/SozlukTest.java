/*
 * Tests check that Sozluk's table mirrors the raw tipterim resource line for line in three cases:
 * on first creation, after opening a database left at an older version, and when the resource
 * stream reports no available bytes. assertRowsAreLines rebuilds each row as an INSERT statement
 * and compares the result with the file's lines in order, so the file must hold exactly one such
 * statement per line, with values quoted as they are stored.
 */
package britevan.tipterimlerisozlugu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SozlukTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Asserts that the rows are the raw file's insert lines, in its order. */
    private void assertRowsAreLines(List<Kelime> kelimeler) {
        List<String> rows = new ArrayList<>();
        for (Kelime k : kelimeler) {
            // The string has to match a file line character for character, spacing and trailing
            // semicolon included, or the list comparison fails.
            rows.add("INSERT INTO Sozluk (KelimeKaynak, KelimeIngilizce, KelimeTurkce) VALUES ('"
                    + k.getKelimeKaynak() + "', '" + k.getKelimeIngilizce() + "', '" + k.getKelimeTurkce() + "');");
        }
        assertEquals(new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.tipterim), StandardCharsets.UTF_8))
                .lines().collect(Collectors.toList()), rows);
    }

    @Test
    public void getAllKelimeListsRowsInFileOrderWithIdsFromOne() {
        List<Kelime> kelimeler = new Sozluk(context).getAllKelime();

        assertRowsAreLines(kelimeler);
        for (int i = 0; i < kelimeler.size(); i++) {
            // Ids follow file order starting at 1, so the third line's row must have id 3.
            assertEquals(i + 1, kelimeler.get(i).getKelimeID());
        }
    }

    @Test
    public void upgradeFromOlderVersionRefillsTable() {
        // The database is built by hand under the same name, with one extra row and version 17.
        // The result can equal the file's lines only if opening it through Sozluk drops that row
        // and refills the table.
        SQLiteDatabase old = context.openOrCreateDatabase("tipterim", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE Sozluk(KelimeID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " KelimeKaynak TEXT, KelimeIngilizce TEXT, KelimeTurkce TEXT)");
        old.execSQL("INSERT INTO Sozluk (KelimeKaynak, KelimeIngilizce, KelimeTurkce) VALUES (?, ?, ?)",
                new Object[] {"eski", "old", "eski"});
        old.setVersion(17);
        old.close();

        assertRowsAreLines(new Sozluk(context).getAllKelime());
    }

    @Test
    public void fillsWholeFileFromStreamThatReportsNoAvailableBytes() {
        final Resources res = context.getResources();
        // Like a stream from a pipe, it reports no bytes as available before they are read.
        Context slow = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        final InputStream in = res.openRawResource(id);
                        // Only read() is overridden, so available() keeps InputStream's default of
                        // 0 and bulk reads go through read() one byte at a time. Filling code that
                        // sized its reads from available() would load nothing or only part of the
                        // file.
                        return new InputStream() {
                            @Override
                            public int read() throws IOException {
                                return in.read();
                            }
                        };
                    }
                };
            }
        };

        assertRowsAreLines(new Sozluk(slow).getAllKelime());

        // Setting the version back to 17 makes the next Sozluk open take the refill path, so that
        // path is also checked against the slow stream.
        SQLiteDatabase old = context.openOrCreateDatabase("tipterim", Context.MODE_PRIVATE, null);
        old.setVersion(17);
        old.close();
        assertRowsAreLines(new Sozluk(slow).getAllKelime());
    }
}
