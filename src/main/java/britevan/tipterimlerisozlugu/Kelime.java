package britevan.tipterimlerisozlugu;

/**
 * One row of the Sozluk table: an integer id plus three text columns, in the column order that
 * Sozluk reads from the cursor.
 */
public class Kelime
{
    //Burada kelime tablomuzdaki sütunların tutulacağı nesneyi oluşturduk.
    //Sütun isimlerine karşılık değişkenlerimizi oluşturduk.
    private int KelimeID;
    private String KelimeKaynak;
    private String KelimeIngilizce;
    private String KelimeTurkce;

    //Parametreli bir kurucu metot oluşturuldu. Amaç gönderilecek parametreleri kurucuya atayabilmek.
    public Kelime(int kelimeID, String kelimeKaynak, String kelimeIngilizce, String kelimeTurkce)
    {
        KelimeID = kelimeID;
        KelimeKaynak = kelimeKaynak;
        KelimeIngilizce = kelimeIngilizce;
        KelimeTurkce = kelimeTurkce;
    }

    /**
     * KelimeID is not set here, so it stays 0 until setKelimeID is called.
     */
    public Kelime(String kelimeKaynak, String kelimeIngilizce, String kelimeTurkce)
    {
        KelimeKaynak = kelimeKaynak;
        KelimeIngilizce = kelimeIngilizce;
        KelimeTurkce = kelimeTurkce;
    }

    //Parametresiz kurucu metot; alanlar sonradan set metotlarıyla doldurulur.
    public Kelime()
    {
    }

    //Nitelikleri almak ve setlemek için gerekli get ve set metotları eklendi.
    public int getKelimeID()
    {
        // Returns 0 for objects built without an id.
        return KelimeID;
    }

    public String getKelimeKaynak()
    {
        return KelimeKaynak;
    }

    public String getKelimeIngilizce()
    {
        return KelimeIngilizce;
    }

    public String getKelimeTurkce()
    {
        return KelimeTurkce;
    }

    public void setKelimeID(int kelimeID)
    {
        KelimeID = kelimeID;
    }

    public void setKelimeKaynak(String kelimeKaynak)
    {
        KelimeKaynak = kelimeKaynak;
    }

    public void setKelimeIngilizce(String kelimeIngilizce)
    {
        KelimeIngilizce = kelimeIngilizce;
    }

    public void setKelimeTurkce(String kelimeTurkce)
    {
        KelimeTurkce = kelimeTurkce;
    }
}
