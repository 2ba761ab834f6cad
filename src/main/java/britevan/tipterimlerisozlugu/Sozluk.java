/*
 * Keeps one SQLite table of terms, each row holding an id, a source term, an English term and a
 * Turkish term, and fills that table from a raw text resource. The table is created and seeded in
 * onCreate and reseeded in onUpgrade. The three query methods each open a readable database, read
 * the cursor and close both before returning. Each Kelime is built through its setters from column
 * indexes 0 to 3.
 */
package britevan.tipterimlerisozlugu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Sozluk extends SQLiteOpenHelper {

    //Veritabanını oluşturan sınıfımız.
    //Sınıfımız SQLiteOpenHelper abstract sınıfından türediği için bir kurucu eklemeliyiz.
    //Bu başlangıç kurucusu veritabanı bilgilerine karşılık gelen metotları içerir
    //ve gönderilen değişkenlerle içeriği oluşturur.
    private static final int DATABASE_VERSION = 18;

    //Buradaki değişkenler veritabanımızın ismini ve tablolarını oluşturur.
    private static final String DATABASE_NAME = "tipterim";
    private static final String TABLE_NAME = "Sozluk";
    private static final String KELIME_ID = "KelimeID";
    private static final String KELIME_KAYNAK = "KelimeKaynak";
    private static final String KELIME_ING = "KelimeIngilizce";
    private static final String KELIME_TR = "KelimeTurkce";
    /**
     * Static, so it holds whichever context the constructor last received; onCreate and onUpgrade
     * read it to open the raw resource, which works because the constructor sets it before any
     * database is opened.
     */
    private static Context ctx;

    public ArrayList<Kelime> getAllKelime()
    {
        Log.i("Method", "getAllExams()");
        ArrayList<Kelime> myKelimeList = new ArrayList<Kelime>();

        String SQL_Query = "SELECT  * FROM " + TABLE_NAME;
        Log.i("Query", SQL_Query);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SQL_Query, null);
        Log.i("Row", "db.rawQuery(selectQuery, null)");

        //Her satır bir Kelime nesnesine aktarılıp listeye eklenir.
        if (cursor.moveToFirst())
        {
            do
            {
                Kelime myKelime = new Kelime();
                // Indexes 0 to 3 follow the column order written in onCreate's CREATE TABLE;
                // reordering those columns changes what each setter receives.
                myKelime.setKelimeID(cursor.getInt(0));
                myKelime.setKelimeKaynak(cursor.getString(1));
                myKelime.setKelimeIngilizce(cursor.getString(2));
                myKelime.setKelimeTurkce(cursor.getString(3));

                myKelimeList.add(myKelime);
            }
            while(cursor.moveToNext());
        }
        cursor.close();

        if(db.isOpen())
        {
            db.close();
        }

        //Listeyi döner.
        return myKelimeList;
    }

    /**
     * Any lang other than 1 switches the search from the source column to the English column; the
     * Turkish column is never searched.
     */
    public ArrayList<Kelime> getKelime(String kelime, int lang)
    {
        ArrayList<Kelime> myKelimeList = new ArrayList<Kelime>();

        String SQL_Query = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KELIME_KAYNAK + " LIKE ?";
        if(lang != 1)
        {
            SQL_Query = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KELIME_ING + " LIKE ?";
        }
        Log.i("Query", SQL_Query);

        SQLiteDatabase db = getReadableDatabase();
        // The term is bound as a parameter and wrapped in percent signs, so "kard" matches any row
        // whose column contains "kard" anywhere; a % or _ typed by the user still acts as a LIKE
        // wildcard.
        Cursor cursor = db.rawQuery(SQL_Query, new String[]{"%" + kelime + "%"});
        Log.i("Row", "db.rawQuery(selectQuery, null)");

        if (cursor.moveToFirst())
        {
            do
            {
                Kelime myKelime = new Kelime();
                myKelime.setKelimeID(cursor.getInt(0));
                myKelime.setKelimeKaynak(cursor.getString(1));
                myKelime.setKelimeIngilizce(cursor.getString(2));
                myKelime.setKelimeTurkce(cursor.getString(3));

                myKelimeList.add(myKelime);
            }
            while(cursor.moveToNext());
        }
        cursor.close();

        if(db.isOpen())
        {
            db.close();
        }

        return myKelimeList;
    }

    public int getKelimeCount()
    {
        // COUNT(*) always yields exactly one row, so icount ends up as the table's row count,
        // which is 0 for an empty table.
        String SQL_Query = "SELECT  COUNT(*) FROM " + TABLE_NAME;
        Log.i("Query", SQL_Query);

        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(SQL_Query, null);

        int icount = 0;
        if(c.moveToFirst())
        {
            icount = c.getInt(0);
        }
        Log.i("Count:", icount + "");

        if (!c.isClosed())
        {
            c.close();
        }

        if(db.isOpen())
        {
            db.close();
        }

        return  icount;
    }

    public Sozluk(Context c)
    {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = c;
    }

    //Sürüm yükseldiğinde tablodaki kayıtlar silinir ve raw kaynaktaki SQL satırlarıyla yeniden doldurulur.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Only the rows are removed and the table is kept, so every line in the raw file must fit
        // the schema built in onCreate.
        String SQL_Query = "Delete from " + TABLE_NAME;
        try
        {
            db.execSQL(SQL_Query);

            InputStream raw = ctx.getResources().openRawResource(R.raw.tipterim);
            BufferedReader br = new BufferedReader(new InputStreamReader(raw));

            String line = null;
            // Every line read is run as one full SQL statement, so a blank line makes execSQL throw.
            while((line = br.readLine()) != null)
            {
                db.execSQL(line);
            }
            br.close();
        }
        catch (IOException e)
        {
            // Only read errors are caught here; an SQL line that fails makes execSQL throw out of
            // onUpgrade.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        Log.i("BloodDb:", "onCreate Metodu Calisti");
        String SQL_Query = "CREATE TABLE " + TABLE_NAME
                + "(" + KELIME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KELIME_KAYNAK + " TEXT,"
                + KELIME_ING + " TEXT,"
                + KELIME_TR + " TEXT)";

        // SQLiteOpenHelper runs onCreate inside a transaction, so a failing line below rolls back
        // the table creation as well.
        db.execSQL(SQL_Query);

        try
        {
            InputStream raw = ctx.getResources().openRawResource(R.raw.tipterim);
            BufferedReader br = new BufferedReader(new InputStreamReader(raw));

            String line = null;
            while((line = br.readLine()) != null)
            {
                // Each line of the raw file is run on its own as one complete SQL statement.
                db.execSQL(line);
            }
            br.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
