package valdabex.gtr2;

/*Classe contenitore per le informazioni di un elemento:
    * id, indirizzo, label, chiave, classifica, visibilità
  */
class WatchFaceInfo {
    
    private int id;
    private String url;
    
    public String getLabel() {
        return label;
    }
    
    private String label;
    private String key;
    private int count;
    private boolean visible;
    
    /*ottiene la chiave come una stringa*/
    public String getKey(){
        return key;
    }
    
    /* ottiene la classifica*/
    public int getCount(){
        return count;
    }
	
	/* ottiene l'id*/
    public int getId() {
        return id;
    }
	
    /**
     * Every field is set once here and has no setter, so an instance does not change after
     * construction.
     */
    public WatchFaceInfo (int id, String url, String label, String key, int count, boolean visible)
    {
        this.id         =   id;
        this.url        =   url;
        this.label      =   label;
        this.key        =   key;
        this.count      =   count;
        this.visible    =   visible;
    }
}
