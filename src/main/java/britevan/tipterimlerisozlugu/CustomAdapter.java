package britevan.tipterimlerisozlugu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the dictionary list; each row shows a word's source term, its English and its
 * Turkish form, read from a Kelime.
 */
public class CustomAdapter extends ArrayAdapter<Kelime>{

   public ArrayList<Kelime> KelimeArrayList;

    //Parametresiz kurucu yazmamıza gerek kalmadı çünkü burada hazır kurucu metotumuzu kullandık
    CustomAdapter(Context c, ArrayList<Kelime> KelimeArrayList){
        // The same list is handed to ArrayAdapter, so getItem(pos) and the getCount used by the
        // list view both read from it.
        super(c, R.layout.custom_row, KelimeArrayList);

        this.KelimeArrayList = KelimeArrayList;
    }

    //Bu metot sayesinde yeni çıkan TextView’i manuel olarak liste şıkkına kendimiz ekleyeceğiz
    //View nesnesiyle birlikte liste bilgilerimizi manuel olarak çektik
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        //Burada, çizdiğimiz Layout sayfamıza ait XML referansını oluşturduk
        LayoutInflater myInflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call and convertView is not reused; attachToRoot is false
        // because the ListView itself attaches the returned row.
        View customView = myInflater.inflate(R.layout.custom_row, parent,false);

        //Burada ise View nesnesine bağlı olan bileşenlerimizin referansını çektik
        TextView txtKaynak = customView.findViewById(R.id.txtKelimeKaynak);
        TextView txtIng = customView.findViewById(R.id.txtKelimeIngilizce);
        TextView txtTr = customView.findViewById(R.id.txtKelimeTurkce);

        //Sonunda oluşturduğumuz ViewNesnesine alınan kelime bilgileri setText eder ve return ile döner
        txtKaynak.setText(getItem(pos).getKelimeKaynak());
        // A Kelime built with the no-argument constructor and never filled holds null strings
        // here.
        txtIng.setText(getItem(pos).getKelimeIngilizce());
        txtTr.setText(getItem(pos).getKelimeTurkce());

        return customView;
    }

}
