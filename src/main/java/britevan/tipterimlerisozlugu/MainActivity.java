package britevan.tipterimlerisozlugu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * Main search screen; the selected language, the search box and the list are shared by all the
 * search triggers below.
 */
public class MainActivity extends AppCompatActivity {

    //Listeye itemlerimizi eklemek için ListView oluşturdu.
    ListView myListView;
    EditText txtAra;
    /**
     * 1 searches the KelimeKaynak column, any other value searches KelimeIngilizce (see
     * Sozluk.getKelime); it starts at 1 before the toggle is touched.
     */
    int secim = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    // The theme has to be set before super.onCreate and setContentView so that the layout is
    // inflated with it.
    setTheme(R.style.AppTheme);
    try {
        // This blocks the main thread for one second before the layout is shown.
        Thread.sleep(1000);
    } catch (InterruptedException e) {
        e.printStackTrace();
    }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Veritabanı oluşturuldu.
        final Sozluk db = new Sozluk(getBaseContext());
        // getKelimeCount opens and closes the database, so the first call also runs onCreate or
        // onUpgrade when needed.
        Log.i("Kontrol", "" + db.getKelimeCount());

        final ToggleButton tbDil = (ToggleButton)findViewById(R.id.tbDil);
        tbDil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Changing the language runs the current search again at once, so the list matches
                // the new column.
                if (tbDil.isChecked() == true)
                    secim = 1;
                else
                    secim = 0;

                // txtAra is assigned further down in onCreate, but this listener only runs after a
                // click, by which time the field is set.
                if(txtAra.getText().length() != 0) {
                //Gönderilecek kelimeleri tutmaları için arraylist type oluşturulması lazım.
                ArrayList<Kelime> KelimeArrayListTmp = new ArrayList<Kelime>();

                //Eğer veri tabanında en az bir kelime varsa işlemleri başlatır.
                //getKelimeCount metodu 0 ‘dan büyük ise devam eder.
                if(db.getKelimeCount() > 0)
                {
                    try {
                        //Aranan kelimeye uyan kayıtlar getKelime metoduyla arraylist olarak alınır.
                        String s = txtAra.getText().toString();
                        // The text is passed as it is and matched as a substring, for example
                        // "kalp" matches any entry containing "kalp".
                        KelimeArrayListTmp = db.getKelime(s, secim);
                        //Parametreli bir kurucu oluşturup kelimeleri taşıyacak arraylisti adaptöre
                        //setledik.
                        CustomAdapter myAdapter = new CustomAdapter(getBaseContext(), KelimeArrayListTmp);

                        /*
                         * XML tarafında listviewe id verip tanıtmak gerekiyor
                         * bu şekilde java tarafında kullanabiliyoruz.
                         * */

                        myListView = (ListView) findViewById(R.id.lvSozluk);
                        //Adaptörü listview'e atıyoruz.
                        myListView.setAdapter(myAdapter);

                    } catch (Exception e) {
                        Log.e("getAllExams()","" + e.getMessage() );
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), "Veritabanında kayıt bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                }
                }

            }
        });

        //Burada anlık text değişimlerinde kontrol yapar.
        txtAra = (EditText)findViewById(R.id.txtAra);
        // Searches on every keystroke; each change runs a COUNT query and then a LIKE query on the
        // main thread.
        txtAra.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Gönderilecek kelimeleri tutmaları için arraylist type oluşturulması lazım.
                if(txtAra.getText().length() != 0) {
                // When the box becomes empty nothing runs, so the list keeps showing the last
                // results.
                ArrayList<Kelime> KelimeArrayListTmp = new ArrayList<Kelime>();

                if(db.getKelimeCount() > 0)
                {
                    try {
                        String s = txtAra.getText().toString();
                        KelimeArrayListTmp = db.getKelime(s, secim);
                        CustomAdapter myAdapter = new CustomAdapter(getBaseContext(), KelimeArrayListTmp);
                        // A new adapter is set each time, which replaces the whole list rather
                        // than updating it.
                        myListView = (ListView) findViewById(R.id.lvSozluk);
                        myListView.setAdapter(myAdapter);
                    } catch (Exception e) {
                        Log.e("getAllExams()","" + e.getMessage() );
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), "Veritabanında kayıt bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                }
            }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtAra.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the search action of the keyboard is handled; returning true consumes it
                // even when the box is empty, and any other action goes on to the default
                // handling.
                if (i== EditorInfo.IME_ACTION_SEARCH) {
                    if(txtAra.getText().length() != 0) {
                        //Gönderilecek kelimeleri tutmaları için arraylist type oluşturulması lazım.
                        ArrayList<Kelime> KelimeArrayListTmp = new ArrayList<Kelime>();

                        //Eğer veri tabanında en az bir kelime varsa işlemleri başlatır.
                        //getKelimeCount metodu 0 ‘dan büyük ise devam eder.
                        if(db.getKelimeCount() > 0)
                        {
                            try {
                                //Aranan kelimeye uyan kayıtlar getKelime metoduyla arraylist olarak alınır.
                                String s = txtAra.getText().toString();
                                KelimeArrayListTmp = db.getKelime(s, secim);
                                //Parametreli bir kurucu oluşturup kelimeleri taşıyacak arraylisti adaptöre
                                //setledik.
                                CustomAdapter myAdapter = new CustomAdapter(getBaseContext(), KelimeArrayListTmp);

                                /*
                                 * XML tarafında listviewe id verip tanıtmak gerekiyor
                                 * bu şekilde java tarafında kullanabiliyoruz.
                                 * */

                                myListView = (ListView) findViewById(R.id.lvSozluk);
                                //Adaptörü listview'e atıyoruz.
                                myListView.setAdapter(myAdapter);

                            } catch (Exception e) {
                                Log.e("getAllExams()","" + e.getMessage() );
                            }
                        }
                        else
                        {
                            Toast.makeText(getBaseContext(), "Veritabanında kayıt bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        //Burada büyüteç resmine tıklanınca arama yapar.
        ImageView imgAra = (ImageView)findViewById(R.id.imgAra);
        // The magnifier icon repeats the same search as the keyboard action.
        imgAra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(txtAra.getText().length() != 0) {
                //Gönderilecek kelimeleri tutmaları için arraylist type oluşturulması lazım.
                ArrayList<Kelime> KelimeArrayListTmp = new ArrayList<Kelime>();

                //Eğer veri tabanında en az bir kelime varsa işlemleri başlatır.
                //getKelimeCount metodu 0 ‘dan büyük ise devam eder.
                if(db.getKelimeCount() > 0)
                {
                    try {
                        //Aranan kelimeye uyan kayıtlar getKelime metoduyla arraylist olarak alınır.
                        String s = txtAra.getText().toString();
                        KelimeArrayListTmp = db.getKelime(s, secim);
                        //Parametreli bir kurucu oluşturup kelimeleri taşıyacak arraylisti adaptöre
                        //setledik.
                        CustomAdapter myAdapter = new CustomAdapter(getBaseContext(), KelimeArrayListTmp);

                        /*
                         * XML tarafında listviewe id verip tanıtmak gerekiyor
                         * bu şekilde java tarafında kullanabiliyoruz.
                         * */

                        myListView = (ListView) findViewById(R.id.lvSozluk);
                        //Adaptörü listview'e atıyoruz.
                        myListView.setAdapter(myAdapter);

                    } catch (Exception e) {
                        Log.e("getAllExams()","" + e.getMessage() );
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), "Veritabanında kayıt bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btnTelif)
        {
            AlertDialog.Builder altBuilder = new AlertDialog.Builder(MainActivity.this);
            AlertDialog alert = altBuilder.create();

            alert.setTitle("Telif Hakları");
            alert.setMessage(  "Tıp Terimleri Çalışma Grubu\n\n" +
                    "Prof. Dr. Ali Demir (Başkan),\n" +
                    "Prof. Dr. Veli Kaya (Türk Dili uzmanı),\n" +
                    "Prof. Dr. Ayşe Çelik,\n" +
                    "Prof. Dr. Fatma Şahin,\n" +
                    "Prof. Dr. Zeynep Arslan,\n" +
                    "Prof. Dr. Elif Doğan,\n" +
                    "Prof. Dr. Murat Koç,\n" +
                    "Prof. Dr. Kemal Kurt,\n" +
                    "Prof. Dr. Hasan Aslan,\n" +
                    "Dr. Öğr. Üyesi Selin Tekin,\n" +
                    "Uzm. Dr. Oğuz Polat\n\n" +
                    "Katkıda bulunanlar\n\n" +
                    "Prof. Dr. Burak Öztürk,\n" +
                    "Prof. Dr. Deniz Erdem,\n" +
                    "Uzm. Dr. Emre Güneş ve\n" +
                    "katkı sağlayan diğer meslektaşlar\n" +
                    "\nTelif hakları yukarıda ismi yazılan Tıp Terimleri Çalışma Grubu’na aittir."
            );

            // The single neutral button only closes the dialog.
            alert.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alert.show();
        }

        return super.onOptionsItemSelected(item);
    }
}
