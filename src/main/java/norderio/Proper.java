package norderio;

public class Proper // pelkkä tietoluokka, joka toimii
{                   // kohdeobjektin attribuutti-listan kenttinä
    
    // olion property tyyppi//
    // attribuutin tunniste //
    String pName;  
    
    // property-tyyppin arvo//
    // merkkijonona //
    String pData;
    
    // property-datan tietotyyppi //    
    String pDtype;
    
    // property-datan järjestysnumero //   
    int index =-1;
    
    // Konstruktori //
    public Proper(String Pname)
    {
        pName = Pname;
    }
    
    /**
     * The data is kept as a string whatever pDtype says. No conversion or check is done.
     */
    public void setPData(String Pdata)
    {
        pData = Pdata;
    }
    
    /**
     * Until this is called, getPIndex returns -1.
     */
    public void setIndex(int i)
    {
        index =i;
    }
    
    public void setDType (String Pdtype)
    {
        pDtype = Pdtype;
    }
    
    public String getPData()
    {
        return pData;
    }
    
    public String getPDType()
    {
        return pDtype;
    }
    
    public String getPName()
    {
        return pName;
    }
    
    public int getPIndex()
    {
        return index;
    }
}
